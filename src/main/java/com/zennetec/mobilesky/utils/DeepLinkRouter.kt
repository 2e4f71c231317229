/*
 * Sends phone links to the dialer and routes other URLs to DeepLinkLauncher or an alert dialog.
 * handleUrl first tries to parse a DeepLink, then falls back to a bare scheme prefix. It returns
 * true once it has opened something or shown an alert, and false when neither path applies,
 * leaving the URL to the caller.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import app.data.DeepLinkLauncher
import app.linking.DeepLink
import javax.inject.Inject

class DeepLinkRouter @Inject constructor(
    private val mobileAppDeepLinkUtil: DeepLinkLauncher,
    private val linkManagerAlertHandler: AppAlertDialogs,
    private val intentFactory: IntentFactory
) {

    fun openDialer(context: Context, numberWithTelScheme: String) {
        // If the factory returns no intent, nothing is started.
        intentFactory.dialTelUriIntent(numberWithTelScheme)?.let {
            context.startActivity(it)
        }
    }

    fun handleUrl(context: Context, url: String): Boolean {
        val deepLink = DeepLink.fromUrl(url)
        if (deepLink != null) {
            // A parsed deep link with an unregistered scheme gets the blocked-app alert with the
            // link's display name.
            if (mobileAppDeepLinkUtil.isRegisteredScheme(deepLink.scheme)) {
                mobileAppDeepLinkUtil.openDeepLink(context, deepLink, url)
            } else {
                linkManagerAlertHandler.showBlacklistedAppAlert(context, deepLink.displayName)
            }
            return true
        }

        val schemePrefix = mobileAppDeepLinkUtil.extractScheme(url)
        if (schemePrefix != null) {
            if (!mobileAppDeepLinkUtil.isRegisteredScheme(schemePrefix)) {
                // There is no parsed link here, so the alert has no display name.
                linkManagerAlertHandler.showBlacklistedAppAlert(context, null)
            } else if (!mobileAppDeepLinkUtil.tryOpenUrl(context, url)) {
                // The scheme is registered but the launcher could not open the URL, so the
                // uninstalled-app alert is shown.
                linkManagerAlertHandler.showUninstalledAppAlert(context)
            }
            return true
        }
        return false
    }
}
