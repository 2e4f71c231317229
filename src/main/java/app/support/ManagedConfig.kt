package app.support

import android.content.RestrictionsManager
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserMatcher

/**
 * Values of the managed configuration (the app restrictions an administrator sets) that
 * [RestrictionsSettings] hands out.
 */
object ManagedConfig {
    private const val AUTHENTICATION_BROWSER = "SNAuthenticationBrowserAndroid"

    /** The sign-in browser set by the administrator, or any browser when none is set. */
    fun cache(restrictionsManager: RestrictionsManager?): BrowserMatcher =
        ServiceConfig.create(restrictionsManager?.applicationRestrictions?.getString(AUTHENTICATION_BROWSER))?.endpoint
            ?: AnyBrowserMatcher.INSTANCE

    /** The managed configuration gives no base URL of its own. */
    fun baseUrl(): String = ""

    /** The package of the external browser set by the administrator, or "" when none is set. */
    fun deviceId(externalBrowser: String?): String = ServiceConfig.create(externalBrowser)?.baseUrl ?: ""
}
