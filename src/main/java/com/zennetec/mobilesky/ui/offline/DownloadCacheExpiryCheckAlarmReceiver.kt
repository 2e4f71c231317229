package com.zennetec.mobilesky.ui.offline

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Inject
import logging.Logging
import dagger.android.DaggerBroadcastReceiver
import app.resources2.ResourceIdTableTwo

/**
 * Broadcast receiver that notifies the user when scheduled downloads are
 * enabled and the offline cache is missing or has expired, and then
 * reschedules the expiry check.
 */
class DownloadCacheExpiryCheckAlarmReceiver: DaggerBroadcastReceiver() {

    @JvmField
    @Inject
    var offlineManager: OfflineCacheManager? = null

    @JvmField
    @Inject
    var syncSettings: ServerPropertiesPreferences? = null

    @Inject
    lateinit var downloadCacheExpiryAlarmManager: OfflineAlarmScheduler

    lateinit var notificationManager: NotificationManagerCompat

    /**
     * Returns an Android Notification object initialized with necessary parameters such as title, content etc.
     * @param ctx: The context required to resolve resources.
     */
    private fun buildExpiryNotification(ctx: Context): Notification {
        val channelId = ctx.getString(R.string.default_notification_channel_id)

        val intent = SingleTabActivity.createIntent(ctx, OfflineSettingsFragment.getDestination())
        intent.putExtra("key_screen_source", "FLAG_CACHE_EXPIRY_NOTIFICATION")
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the
        // extra is always the current one. FLAG_IMMUTABLE is required for apps targeting Android
        // 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            ctx,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(ctx, channelId)
            .setAutoCancel(true)
            .setContentTitle(ctx.getString(R.string.offline_cache_has_expired_title))
            .setContentText(ctx.getString(R.string.offline_cache_has_expired_desc))
            .setSmallIcon(ResourceIdTableTwo.notificationIcon)
            .setContentIntent(pendingIntent)
            .build()
    }

    /*
    * returns isCacheExpired flag
    *  */
    private fun isCacheExpired(): Boolean {
        // If the feature is not enabled, the cache counts as not expired.
        if(isCachePresent()){
            val now = System.currentTimeMillis()
            // A null manager or no recorded sync gives 0, so the cache counts as expired.
            val last = offlineManager?.getLastSyncTime()?.time?: 0
            // Any sync time before now counts as expired. For example, last = 1000 and now = 1001
            // returns true.
            if (now > last) {
                return true
            }
        } else{
            return false
        }
        return false
    }

    /*
    * Cache Present flag
    * */
    private fun isCachePresent(): Boolean {
        // A null manager counts as no cache.
        return offlineManager?.isFeatureEnabled() == true
    }

    /**
     * notify() needs the notification permission on Android 13 and later; the
     * areNotificationsEnabled check below gates the call.
     */
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val isScheduledDownloadEnabled = syncSettings?.isScheduledDownloadEnabled2() == true

        Logging.Logger.log("isScheduledDownloadEnabled : %s, isCachePresent: %s, cache expired: %s",isScheduledDownloadEnabled, isCachePresent(), isCacheExpired())

        // Checks if the automatic download is enabled
        if (isScheduledDownloadEnabled &&
            ((!isCachePresent()) || (isCacheExpired()))) {
            // Get the instance of NotificationManager which will be used to build and notify the user
            notificationManager = NotificationManagerCompat.from(context)
            val notification = buildExpiryNotification(context)
            // send the notification only if notifications are enabled
            if (notificationManager.areNotificationsEnabled()) {
                // A fixed id means a repeated alert replaces the earlier notification rather than
                // stacking a new one.
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        }
        // Re-schedule the alarm
        downloadCacheExpiryAlarmManager.scheduleExpiry()
    }

    companion object {
        /**
         * The id to be used for the notification for cache expiring
         */
        private const val NOTIFICATION_ID = 2087
    }
}
