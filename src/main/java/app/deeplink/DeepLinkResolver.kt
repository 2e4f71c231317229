/*
 * Resolves http(s) links whose first path segment is "deeplink" into MobileDeepLink values
 * delivered through an RxJava Maybe. resolveDeepLink rejects null and invalid uris at once;
 * otherwise each subscription hands the uri to the injected repository's handleDeepLink together
 * with a FirebaseLinkCallback. That callback calls resolveAndEmit with either the original uri or
 * the link the repository produced. emitParsed then completes empty for non-deep-links, errors for
 * malformed ones and otherwise succeeds with a MobileDeepLink carrying a rewritten custom-scheme
 * uri.
 */
package app.deeplink

import android.net.Uri
import com.zennetec.mobilesky.repository.FavoritesHelper
import com.zennetec.sdk.utils.UrlHelper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import javax.inject.Inject

/**
 * Resolve deep links of type 'http(s)://host/deeplink/[appId]?params=[base64 encoded params JSON]'
 */
class DeepLinkResolver @Inject constructor(
    private val deepLinkScheme: String,
    private val firebaseDynamicLinkRepository: FavoritesHelper,
    private val urlUtils: UrlHelper
) {

    companion object {
        /**
         * Allowed values of the third segment in the four-segment redirect shape accepted by
         * isValidDeepLink.
         */
        private val REDIRECT_PATHS = setOf("redirect")
    }

    fun resolveAndEmit(emitter: MaybeEmitter<MobileDeepLink>, uri: Uri, isFirebaseLink: Boolean) {
        emitParsed(emitter, uri, isFirebaseLink)
    }

    private fun buildPlainUri(deepLinkUri: Uri): Uri {
        val paths: List<String> = deepLinkUri.pathSegments
        val encodedParams = deepLinkUri.getQueryParameter("params")
        val appId = paths[1]

        val uriBuilder = Uri.Builder()
        uriBuilder.scheme(appId)
        uriBuilder.appendPath(deepLinkUri.host)

        for (pathIndex in 2 until paths.size) {
            val path = paths[pathIndex]
            uriBuilder.appendPath(path)
        }

        if (encodedParams != null) {
            uriBuilder.appendQueryParameter("params", encodedParams)
        }

        return uriBuilder.build()
    }

    /**
     * Accepts exactly two shapes: two segments with a non-empty params value, or four segments
     * whose third is listed in REDIRECT_PATHS. For example, /deeplink/app without params, or any
     * three-segment path, returns false.
     */
    private fun isValidDeepLink(deepLinkUri: Uri): Boolean {
        val segments = deepLinkUri.pathSegments
        if (segments.size < 2) return false
        val firstPathSegment = segments[0]
        if ("deeplink" != firstPathSegment) return false

        if (segments.size == 2) {
            // uri looks like /deeplink/*mobile-client-name*?params=*base64-encoded-params*
            val encodedParams = deepLinkUri.getQueryParameter("params")
            return !encodedParams.isNullOrEmpty()
        } else if (segments.size == 4) {
            // uri looks like /deeplink/redirect/*mobile-client-name*/shortCode
            return REDIRECT_PATHS.contains(segments[2])
        }

        return false
    }

    @Throws(Throwable::class)
    private fun parseDeepLink(deepLinkUri: Uri, isFirebaseLink: Boolean): MobileDeepLink? {
        // Links that are not deep links at all yield null, which emitParsed turns into an empty
        // completion; deep links with the wrong shape throw instead and become an error.
        if (!isDeepLink(deepLinkUri)) return null
        if (!isValidDeepLink(deepLinkUri)) throw Throwable("Invalid mobile deep link: $deepLinkUri")

        val isCustomSchemeLink = deepLinkUri.pathSegments[1] == deepLinkScheme // app id segment equals the app's own deep link scheme
        val customSchemeLink = buildPlainUri(deepLinkUri)

        return MobileDeepLink(
            isFirebaseLink,
            isCustomSchemeLink,
            customSchemeLink
        )
    }

    /**
     * Makes exactly one terminal call on the emitter: onComplete for null, onSuccess for a parsed
     * link, or onError for anything thrown while parsing.
     */
    private fun emitParsed(emitter: MaybeEmitter<MobileDeepLink>, deepLinkUri: Uri, isFirebaseLink: Boolean) {
        try {
            val mobileDeepLink = parseDeepLink(deepLinkUri, isFirebaseLink)
            if (mobileDeepLink == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(mobileDeepLink)
            }
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    /**
     * Needs a hierarchical uri that urlUtils accepts as http, with "deeplink" as its first path
     * segment; null or any other uri gives false.
     */
    fun isDeepLink(deepLinkUri: Uri?): Boolean {
        if(deepLinkUri == null) return false

        if (!deepLinkUri.isHierarchical ||
            !urlUtils.isHttpUri(deepLinkUri)) return false

        val segments = deepLinkUri.pathSegments ?: return false
        return segments.size >= 1 && "deeplink" == segments[0]
    }

    /**
     * Public check for callers; it applies the same two tests that parseDeepLink uses to decide
     * between null, error and success.
     */
    fun canHandleDeepLink(deepLinkUri: Uri): Boolean =
        isDeepLink(deepLinkUri) && isValidDeepLink(deepLinkUri)

    /**
     * The emitter is finished later by the callback rather than here, so the Maybe stays pending
     * until the repository reports back.
     */
    private fun subscribeEmitter(deepLinkUri: Uri, emitter: MaybeEmitter<MobileDeepLink>) {
        firebaseDynamicLinkRepository.handleDeepLink(
            deepLinkUri,
            FirebaseLinkCallback(
                this,
                emitter,
                deepLinkUri
            )
        )
    }

    /**
     * Only the null and validity checks run eagerly; the repository call waits until subscription
     * and runs again for each new subscriber.
     */
    fun resolveDeepLink(deepLinkUri: Uri?): Maybe<MobileDeepLink> {
        // Reject null deep links
        if (deepLinkUri == null) return Maybe.error(Throwable("Unable to parse null deep link"))

        // Reject invalid URLs such as 'NOT A DEEPLINK'
        if (!urlUtils.isValidUri(deepLinkUri)) return Maybe.error(Throwable("Uri $deepLinkUri is invalid"))

        // Resolve through Firebase first, then parse the resulting deep link
        return Maybe.create<MobileDeepLink> { subscribeEmitter(deepLinkUri, it) }
    }

}
