package app.deeplink

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe

/**
 * Parses the instance's mobile deep links (the "mobileapplink" links and the older "deeplink"
 * ones) into the app's custom scheme link.
 */
interface DeepLinkHandler2 {
    /** Succeeds with the parsed link, completes empty for a link that is no deep link, or fails. */
    fun resolveDeepLink(deepLinkUri: Uri?): Maybe<MobileDeepLink>

    fun canHandleDeepLink(deepLinkUri: Uri): Boolean

    fun isValidDeepLink(deepLinkUri: Uri?): Boolean
}
