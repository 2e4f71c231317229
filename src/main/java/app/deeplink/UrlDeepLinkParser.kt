package app.deeplink

import android.net.Uri
import com.zennetec.sdk.utils.UrlHelper
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class UrlDeepLinkParser @Inject constructor(private val urlUtils: UrlHelper) :
    DeepLinkHandler2 {

    companion object {}

    /**
     * An empty "snapp" value counts as absent, the same as a missing parameter.
     */
    private fun hasSnappParam(deepLinkUri: Uri) =
        !deepLinkUri.getQueryParameter("snapp").isNullOrEmpty()

    /**
     * Parse a mobile deep link and return the corresponding MobileDeepLink metadata.
     * A mobile deep link is expected to be an hierarchical, valid, mobileapplink uri resource.
     *
     * @param deeplinkUri the uri to be resolved.
     *
     * @return the parsed mobile deep link data if the deep link Uri is a valid Mobile Deep Link.
     * Returns null if unable to resolve deep link Uri.
     * @throws Throwable(message="Invalid mobile app link: $url") if the deeplink Uri is not a
     * valid Mobile Deep Link.
     */
    private fun parseMobileLink(deeplinkUri: Uri): MobileDeepLink? {
        // Returning null here makes resolveDeepLink complete empty rather than fail.
        if (!isValidDeepLink(deeplinkUri)) {
            return null
        }

        // A link that passed isValidDeepLink but lacks "snapp" throws instead of returning null,
        // so it reaches the subscriber as an error.
        val snappSource = if (hasSnappParam(deeplinkUri)) {
            deeplinkUri.getQueryParameter("snapp")
        } else {
            throw Throwable("Invalid mobile app link: $deeplinkUri")
        }

        // should be formatted: snapp://<collapsible path>
        // apply collapsible deep link path to end of path
        val customSchemeLink = Uri.Builder().scheme(snappSource).appendPath(deeplinkUri.host)

        // append query portion of Uri to new deep link Uri if mobile link contains
        // parameters (host/path?param1=val1&param2=val2&...)
        deeplinkUri.getQueryParameter("params")?.let {
            customSchemeLink.appendQueryParameter("params", it)
        }

        // Links built here are always outbound and always require authentication.
        return MobileDeepLink(
            isFirebaseLink = false,
            isCustomSchemeMatch = true,
            customSchemeLink = customSchemeLink.build()
        )
    }

    /**
     * Both checks are needed: a valid "mobileapplink" URL without "snapp" is not handled.
     */
    override fun canHandleDeepLink(deepLinkUri: Uri): Boolean {
        return isValidDeepLink(deepLinkUri) && hasSnappParam(deepLinkUri)
    }

    /**
     * Valid means hierarchical, accepted by UrlHelper.isHttpUri, and with "mobileapplink" as the
     * first path segment; a null Uri is invalid.
     */
    override fun isValidDeepLink(deepLinkUri: Uri?): Boolean {
        val deepLink = deepLinkUri
            ?.takeIf { uri -> uri.isHierarchical }
            ?.takeIf { uri -> urlUtils.isHttpUri(uri) }
        return when {
            deepLink == null -> false
            else -> deepLink.pathSegments?.takeIf { path -> path.size >= 1 }?.let { segments ->
                // Check that the first path segment leading after the fdqn is 'mobileapplink'
                segments[0] == "mobileapplink"
            } ?: false
        }
    }

    /**
     * Emits success for a parsed link, completes empty when the link fails isValidDeepLink, and
     * errors for null, invalid or "snapp"-less input.
     */
    override fun resolveDeepLink(deepLinkUri: Uri?): Maybe<MobileDeepLink> {
        if (deepLinkUri == null) {
            return Maybe.error(Throwable("Unable to parse null deep link"))
        }
        return if (!urlUtils.isValidUri(deepLinkUri)) {
            Maybe.error(Throwable("Uri $deepLinkUri is invalid"))
        } else {
            // Parsing runs per subscription, inside create, so its exceptions reach the emitter.
            Maybe.create { emitter ->
                val mobileDeepLink = parseMobileLink(deepLinkUri)
                // tryOnError avoids an undeliverable-error crash if the emitter is already
                // disposed.
                try {
                    mobileDeepLink?.let {
                        emitter.onSuccess(it)
                    } ?: emitter.onComplete()
                } catch (throwable: Throwable) {
                    emitter.tryOnError(throwable)
                }
            }
        }
    }
}
