package com.zennetec.sdk.auth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Keeps the app process in the foreground while the user signs in in the browser, when the instance
 * asks for it (custom property preventAppKillOnAuth). SSOLoginActivity starts it with
 * START_AUTH_FOREGROUND_SERVICE before the browser opens and stops it with
 * STOP_AUTH_FOREGROUND_SERVICE when the sign-in result comes back.
 */
public class AuthenticationService extends Service {
    static final String ACTION_START = "START_AUTH_FOREGROUND_SERVICE";
    static final String ACTION_STOP = "STOP_AUTH_FOREGROUND_SERVICE";
    private static final String CHANNEL_ID = "auth_foreground";
    private static final int NOTIFICATION_ID = 4201;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START.equals(action)) {
            startForeground(NOTIFICATION_ID, buildNotification());
        } else {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(appName)
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
