/*
 * Starts a view intent for the URL and logs, rather than crashes, when no app can open it.
 */
package legend

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

/**
 * Opens a map attribution's URL in the browser.
 */
class HandleShowMapAttributionUrlUseCase {
    fun handle(context: Context, url: String) {
        // NEW_TASK allows starting from a non-activity context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(e)
        }
    }
}
