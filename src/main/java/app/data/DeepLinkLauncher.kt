package app.data

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.linking.DeepLink
import com.zennetec.sdk.RestClient
import javax.inject.Inject

class DeepLinkLauncher @Inject constructor() {

    companion object {
        /**
         * Returns true if [fullUrl] contains `://` and has a non-blank scheme other
         * than http or https.
         */
        fun isExternalScheme(fullUrl: String): Boolean {
            if (!fullUrl.contains("://")) return false
            val scheme = fullUrl.split("://").first()
            return scheme.isNotBlank() &&
                    !scheme.equals("http", ignoreCase = true) &&
                    !scheme.equals("https", ignoreCase = true)
        }
    }

    /**
     * Extracts the scheme (with `://`) from an external deep link URL.
     * Returns null if [fullUrl] does not use an external scheme.
     */
    fun extractScheme(fullUrl: String): String? =
        if (isExternalScheme(fullUrl)) fullUrl.split("://").first() + "://" else null

    /**
     * Returns true if [scheme] matches any scheme in the deep link whitelist of the app properties.
     */
    fun isRegisteredScheme(scheme: String): Boolean {
        val whitelist = RestClient.getInstance().appProperties?.deeplinkWhitelist ?: emptySet()
        return whitelist.any { it.equals(scheme.replace("://", ""), ignoreCase = true) }
    }

    /**
     * Attempts to open [fullUrl] via [Intent.ACTION_VIEW].
     * Returns true if an activity was found to handle the intent, false if none was found.
     * Does NOT fall back to the Play Store — use [openDeepLink] or [openPlayStore] for that.
     */
    fun tryOpenUrl(context: Context, fullUrl: String): Boolean {
        return try {
            // Only ActivityNotFoundException is caught; other exceptions from startActivity reach
            // the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
            true
        } catch (_: ActivityNotFoundException) {
            false
        }
    }

    /**
     * Attempts to open [fullUrl] via [Intent.ACTION_VIEW].
     * If no activity handles the intent, opens the Play Store page of [deepLinkApp] instead.
     */
    fun openDeepLink(
        context: Context,
        deepLinkApp: DeepLink,
        fullUrl: String,
    ) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
        } catch (ex: ActivityNotFoundException) {
            // Any activity lookup failure sends the user to the store page for the app's package.
            openPlayStore(context, deepLinkApp.packageName)
        }
    }

    /**
     * Opens the Play Store listing for [packageName].
     * Looks up the Google Play Store activity among the resolved handlers and targets it explicitly.
     * Falls back to an HTTPS link if the Play Store app does not handle the intent.
     */
    fun openPlayStore(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        val resolvedActivities = context.packageManager.queryIntentActivities(intent, 0)
        for (resolvedActivity in resolvedActivities) {
            // Only the Play Store app is targeted, so other market handlers never receive the
            // intent.
            if (resolvedActivity.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val playStoreComponent = ComponentName(
                    resolvedActivity.activityInfo.applicationInfo.packageName,
                    resolvedActivity.activityInfo.name,
                )
                // New task lets a non-activity context start it; the other flags reuse an existing
                // store task rather than stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.component = playStoreComponent
                context.startActivity(intent)
                return
            }
        }
        // The web fallback has no NEW_TASK flag, so it needs an activity context.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
            )
        )
    }
}
