/*
 * Opens a URL outside the app. By default there is no app-link intent and no preferred browser
 * package, and custom tabs are allowed.
 */
package app.support

import android.content.Context

interface UrlOpener {
    fun openInExternalBrowser(
        context: Context,
        customTabsOptions: CustomTabsOptions?,
        url: String,
        errorString: Int,
        handleAppLinkWithIntent: Boolean = false,
        externalBrowserPackageName: String = "",
        bypassCustomTabs: Boolean = false
    )
}
