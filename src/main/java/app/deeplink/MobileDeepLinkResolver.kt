package app.deeplink

import android.net.Uri
import io.reactivex.Maybe

/**
 * Interface to handle deep link resolving and mapping
 */
interface MobileDeepLinkResolver {

    /**
     * Check if [deepLinkUri] can be handled
     */
    fun canHandleDeepLink(deepLinkUri: Uri): Boolean

    /**
     * Check if [deepLinkUri] is a deep link
     */
    fun isDeepLink(deepLinkUri: Uri?): Boolean

    /**
     * Resolve [deepLinkUri] to a MobileDeepLink object
     */
    fun resolveDeepLink(deepLinkUri: Uri): Maybe<MobileDeepLink>
}
