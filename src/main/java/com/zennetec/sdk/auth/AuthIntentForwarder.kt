/*
 * Reroutes an auth response so that its embedded intent first opens a chosen return activity,
 * which then launches the original intent. attachReturnActivity replaces the "authIntent" extra
 * with an intent aimed at the return activity, carrying the original under "intent".
 * startPendingIntent, called from that activity with its saved state, reads "intent" back and
 * starts it. This only happens on first creation, so recreating the activity after a configuration
 * change does not launch the intent again.
 */
package com.zennetec.sdk.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.lang.R
import javax.inject.Inject

internal class AuthIntentForwarder @Inject constructor() {
    /**
     * Written on every call and only read within that same call.
     */
    private var firstCreate = false


    fun startPendingIntent(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        firstCreate = savedInstanceState == null

        if (firstCreate) {
            val pendingIntent = activity.intent.extras?.getParcelable<Intent>(
                INTENT
            )
            if (pendingIntent != null) {
                // resolveActivity returns null when no installed activity can handle the intent; a
                // toast is shown instead of calling startActivity.
                if (pendingIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(pendingIntent)
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        R.string.common_err_no_app_for_action,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    companion object {
        private const val AUTH_INTENT = "authIntent"

        private const val INTENT = "intent"

        @JvmStatic
        fun <T : AppCompatActivity> attachReturnActivity(
            context: Context,
            authResponseIntent: Intent?,
            returnActivityClass: Class<T>,
        ) {
            if (authResponseIntent != null) {
                val extras = authResponseIntent.extras
                if ((extras != null) && extras.containsKey(AUTH_INTENT)) {
                    // The safe cast skips a parcelable that is not an Intent, leaving the extra
                    // unchanged.
                    val pendingIntent = extras.getParcelable<Parcelable>(AUTH_INTENT) as? Intent
                    if (pendingIntent != null) {
                        // The wrapper is written under the same key, so whoever later reads
                        // "authIntent" gets the return-activity intent.
                        authResponseIntent.putExtra(
                            AUTH_INTENT,
                            createReturnIntent(
                                context,
                                pendingIntent,
                                returnActivityClass,
                            ),
                        )
                    }
                }
            }
        }

        private fun <T : AppCompatActivity> createReturnIntent(
            context: Context,
            pendingIntent: Intent,
            activityToSendInstanceStatusClass: Class<T>,
        ): Intent {
            // Wraps the original intent in an intent that opens the return activity.
            val extras = Intent(context, activityToSendInstanceStatusClass)
            // Stored under "intent", which is the key startPendingIntent reads in the return
            // activity.
            extras.putExtra(INTENT, pendingIntent)

            return extras
        }
    }
}
