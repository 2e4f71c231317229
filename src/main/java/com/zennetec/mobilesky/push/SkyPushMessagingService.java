/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to an injected
 * PushMessagingHandler, whose attach and dispose calls follow the service's onCreate and
 * onDestroy.
 */
package com.zennetec.mobilesky.push;

import app.notifications.PushMessagingHandler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import timber.log.Timber;

import javax.inject.Inject;

public class SkyPushMessagingService extends FirebaseMessagingService {
    @Inject
    PushMessagingHandler pushHandler;

    @Override
    public void onCreate() {
        // Injection must run first so pushHandler is set before attachService uses it.
        AndroidInjection.inject(this);
        super.onCreate();
        pushHandler.attachService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pushHandler.dispose();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logs the whole data map at info level before handing the message on.
        Timber.i("Push notification message received: %s", remoteMessage.getData().toString());
        pushHandler.processMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        Timber.i("Firebase Token received");
        pushHandler.onNewToken(token);
    }
}
