/*
 * Routes each deep link URI to one of two injected parsers by its first path segment. Links whose
 * first segment is exactly "mobileapplink" go to the URL parser, and all others go to the legacy
 * resolver. All three overrides use the same test, so each parser only receives its own kind of
 * link.
 */
package app.deeplink

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class CompositeDeepLinkParser @Inject constructor(
    private val legacyMobileDeepLinkParser: DeepLinkResolver,
    private val mobileDeepLinkParser: UrlDeepLinkParser,
) : DeepLinkHandler2 {
    /**
     * A null URI fails the Maybe with an error rather than completing empty, so subscribers must
     * handle onError.
     */
    override fun resolveDeepLink(deepLinkUri: Uri?): Maybe<MobileDeepLink> {
        if (deepLinkUri == null) {
            return Maybe.error(Throwable("Unable to parse null deep link"))
        }
        return if (isMobileAppLink(deepLinkUri)) {
            mobileDeepLinkParser.resolveDeepLink(deepLinkUri)
        } else {
            legacyMobileDeepLinkParser.resolveDeepLink(deepLinkUri)
        }
    }

    override fun canHandleDeepLink(deepLinkUri: Uri): Boolean {
        return if (isMobileAppLink(deepLinkUri)) {
            mobileDeepLinkParser.canHandleDeepLink(deepLinkUri)
        } else {
            legacyMobileDeepLinkParser.canHandleDeepLink(deepLinkUri)
        }
    }

    /**
     * For legacy links, validity comes from the resolver's isDeepLink check, and a null URI is
     * simply invalid.
     */
    override fun isValidDeepLink(deepLinkUri: Uri?): Boolean {
        if (deepLinkUri == null) {
            return false
        }
        return if (isMobileAppLink(deepLinkUri)) {
            mobileDeepLinkParser.isValidDeepLink(deepLinkUri)
        } else {
            legacyMobileDeepLinkParser.isDeepLink(deepLinkUri)
        }
    }

    /**
     * Example: a URI with path /mobileapplink/offers has pathSegments [mobileapplink, offers], so
     * this returns true. An empty path returns false without indexing.
     */
    private fun isMobileAppLink(deepLinkUri: Uri): Boolean {
        val paths = deepLinkUri.pathSegments
        return paths.isNotEmpty() && paths[0] == "mobileapplink"
    }

    companion object
}
