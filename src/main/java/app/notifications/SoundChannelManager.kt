package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import com.zennetec.mobilesky.R
import javax.inject.Inject

/**
 * Chooses the notification channel for a push's sound. Android fixes a channel's sound when the
 * channel is first created, so each sound bundled with the app (res/raw) gets its own channel,
 * created on first use with the app's notification audio attributes. Sounds the app does not
 * bundle play the default notification sound on the default channels.
 */
class SoundChannelManager @Inject constructor(
    private val context: Context,
    private val audioAttributes: AudioAttributes,
) {

    private val notificationManager: NotificationManager
        get() = context.getSystemService(NotificationManager::class.java)

    /**
     * Channel for a critical push: high importance and allowed through Do Not Disturb. A channel
     * has no volume of its own, so the channel is chosen by sound only.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resolveChannelForAlert(sound: String?, volume: Float?): String {
        val baseId = context.getString(R.string.critical_alert_default_channel_id)
        val soundName = bundledSoundName(sound)
        val channelId = if (soundName == null) baseId else "${baseId}_$soundName"
        val name = context.getString(
            if (soundName == null) R.string.push_notifications_critical_default_channel_name
            else R.string.push_notifications_critical_alert_channel_name
        )
        ensureChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH, getSoundUriOrDefault(sound), bypassDnd = true)
        return channelId
    }

    /** Channel playing [sound]; the default channel when the app does not bundle that sound. */
    fun resolveChannelForSound(sound: String): String {
        val defaultId = context.getString(R.string.default_notification_channel_id)
        val soundName = bundledSoundName(sound) ?: return defaultId
        val channelId = "${defaultId}_$soundName"
        ensureChannel(
            channelId,
            context.getString(R.string.push_notifications_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
            getSoundUriOrDefault(sound),
            bypassDnd = false
        )
        return channelId
    }

    /** The bundled raw sound named by the push, or the default notification sound. */
    fun getSoundUriOrDefault(sound: String?): Uri {
        val soundName = bundledSoundName(sound)
            ?: return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath("raw")
            .appendPath(soundName)
            .build()
    }

    /** The push's sound name without its file extension when res/raw has it, else null. */
    private fun bundledSoundName(sound: String?): String? {
        val name = sound?.substringBeforeLast('.')?.takeIf { it.isNotBlank() } ?: return null
        val id = context.resources.getIdentifier(name, "raw", context.packageName)
        return if (id != 0) name else null
    }

    private fun ensureChannel(id: String, name: String, importance: Int, soundUri: Uri, bypassDnd: Boolean) {
        val manager = notificationManager
        if (manager.getNotificationChannel(id) != null) return
        val channel = NotificationChannel(id, name, importance)
        channel.setSound(soundUri, audioAttributes)
        channel.setBypassDnd(bypassDnd)
        manager.createNotificationChannel(channel)
    }
}
