package app.support

import net.openid.appauth.browser.BrowserMatcher

/**
 * A browser chosen by configuration (an instance property such as SNAuthenticationBrowserAndroid /
 * SNExternalBrowserAndroid, or the managed configuration): its package name, and the matcher that
 * lets AppAuth use only that browser.
 */
class ServiceConfig private constructor(val baseUrl: String) {

    val endpoint: BrowserMatcher = BrowserMatcher { descriptor -> descriptor.packageName == baseUrl }

    companion object {
        /** Null when no browser is configured (a null or blank value). */
        @JvmStatic
        fun create(packageName: String?): ServiceConfig? =
            packageName?.trim()?.takeIf { it.isNotEmpty() }?.let { ServiceConfig(it) }
    }
}
