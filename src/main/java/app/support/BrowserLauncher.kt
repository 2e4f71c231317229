package app.support

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import java.util.Objects
import javax.inject.Inject
import logging.Logger

/**
 * Opens URLs in a custom tab when possible, otherwise through a plain VIEW intent.
 */
open class BrowserLauncher @Inject constructor() : UrlOpener {
    /**
     * Tries to find an installed browser application on the device that supports custom tabs.
     */
    private fun findBrowserPackage(
        context: Context,
        url: String,
        preferredPackage: String?
    ): String? {
        val PM = context.packageManager

        // Get default VIEW intent handler.
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val defaultViewHandlerInfo = PM.resolveActivity(viewIntent, 0)
        // A preferred package overrides the system default handler, even if that package is not
        // installed.
        val defaultViewHandlerPackage = preferredPackage?.takeIf { it.isNotEmpty() }
            ?: defaultViewHandlerInfo?.activityInfo?.packageName

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = PM.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)
        val packagesSupportingCustomTabs = mutableListOf<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (PM.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        return if (packagesSupportingCustomTabs.isEmpty()) {
            null
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackage) && !hasSpecializedHandler(
                context,
                viewIntent
            ) && packagesSupportingCustomTabs.contains(defaultViewHandlerPackage)
        ) {
            defaultViewHandlerPackage
        } else {
            // Otherwise the first candidate in resolver order is used, which may not be the user's
            // default browser.
            packagesSupportingCustomTabs[0]
        }
    }

    /**
     * Used to check whether there is a specialized handler for a given intent.
     *
     * @param intent The intent to check with.
     * @return Whether there is a specialized handler for the given intent.
     */
    private fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter: IntentFilter = resolveInfo.filter ?: continue
                // A filter counts as specialized only if it declares both a data authority and a
                // data path; generic browser filters lack these.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            Logger.d("Runtime exception while getting specialized handlers")
        }
        return false
    }

    /**
     * Fallback: open url and let the OS decide what to handle.
     *
     * @param context The context from activity for opening url.
     * @param url     The url to be opened.
     */
    private fun openUrlFallback(
        context: Context,
        url: String,
        errorMessage: Int
    ) {
        // An empty URL is silently ignored, with no toast shown.
        if (TextUtils.isEmpty(url)) {
            // The url is null or empty so don't launch an activity
            return
        }

        val fullUrl: String = addDefaultScheme(url)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))

        Objects.requireNonNull(context, "Context not found.")
        if (intent.resolveActivity(context.packageManager) != null) {
            // These flags reuse an existing instance at the top of the stack instead of stacking a
            // duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens the url in a custom tab of a supporting browser if one is installed,
     * else falls back to a plain VIEW intent.
     */
    override fun openInExternalBrowser(
        context: Context,
        customTabsOptions: CustomTabsOptions?,
        url: String,
        errorString: Int,
        handleAppLinkWithIntent: Boolean,
        externalBrowserPackageName: String,
        bypassCustomTabs: Boolean
    ) {
        // The preferred package is passed as a hint, but the result may be a different browser.
        val packageName = findBrowserPackage(context, url, externalBrowserPackageName)
        if (packageName == null) {
            openUrlFallback(context, url, errorString)
            return
        }

        // If the preferred browser is not included in the default browser then redirect to the
        // play store to get it
        if (externalBrowserPackageName.isNotEmpty()
            && externalBrowserPackageName != packageName
        ) {
            context.startActivity(playStoreIntent(externalBrowserPackageName))
            return
        }

        // If bypass CCT or should handle appLink with full intent
        if (bypassCustomTabs || handleAppLinkWithIntent) {
            // This path skips addDefaultScheme and the resolve check, so it can throw if no
            // activity handles the URL.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return
        }

        // If not bypass CCT and CCT is supported
        val customTabsIntent = if (customTabsOptions == null) {
            CustomTabsIntent.Builder().setShowTitle(true).build()
        } else {
            customTabsOptions.createIntent()
        }
        // Pinning the package makes sure the tab opens in the browser that was verified to support
        // custom tabs.
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    /**
     * Check if a URL has a scheme. If not, add "https://" to the beginning of the given
     * URL.
     *
     * @param fullUrl the URL in question.
     * @return the same URL, maybe with a default scheme attached to the beginning.
     */
    fun addDefaultScheme(fullUrl: String): String {
        val schemePatterns = listOf("http://", "https://", "tel:", "sms:", "mailto:", "geo:")
        for (pattern in schemePatterns) {
            if (fullUrl.startsWith(pattern)) {
                return fullUrl
            }
        }
        return "https://$fullUrl"
    }

    /**
     * Redirect to play store to install a package.
     *
     * @param packageName the name of the package to install.
     * @return Intent with play store URI
     */
    open fun playStoreIntent(packageName: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        // Pinned to the Play Store app; startActivity throws if that app is not installed.
        intent.setPackage("com.android.vending")
        return intent
    }
}
