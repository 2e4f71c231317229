/*
 * Builds NotificationCompat builders preset with the app's notification icon, the current theme's
 * accent color, auto-cancel, and an optional sound and tap intent. Callers finish and post the
 * returned builder themselves.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.resources2.ResourceIdTableTwo
import app.theme2.ThemeRepository
import com.zennetec.mobilesky.R
import javax.inject.Inject

class NotificationFactory @Inject constructor(
    private val context: Context,
    private val themeRepository: ThemeRepository,
) {

    val defaultChannelId: String = context.getString(R.string.default_notification_channel_id)

    val appName: String = context.getString(R.string.app_name_short)

    /**
     * Only message has no default. The title falls back to the short app name and channelId to the
     * default channel id, both read from resources once when the factory is built.
     */
    fun buildNotification(
            channelId: String = defaultChannelId,
            title: String = appName,
            message: String?,
            pendingIntent: PendingIntent? = null,
            soundUri: Uri? = null
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(ResourceIdTableTwo.notificationIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setColor(themeRepository.currentTheme().accentColor)
                .setContentIntent(pendingIntent)
    }
}
