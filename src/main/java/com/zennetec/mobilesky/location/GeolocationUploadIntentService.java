/*
 * Handles the geolocation upload alarm. The nested receiver starts this intent service, and
 * onHandleIntent runs the upload on the service's worker thread unless the app is offline. The
 * uploader and the offline gate are field-injected before use.
 */
package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.resources2.OfflineModeManager;
import timber.log.Timber;

/**
 * Handle an intent received from the geolocation upload alarm,
 * triggering upload of data
 */
public class GeolocationUploadIntentService extends dagger.android.DaggerIntentService {

    @javax.inject.Inject GeolocationUploader uploader;
    @javax.inject.Inject OfflineModeManager uploadGate;


    public GeolocationUploadIntentService() {
        super("Location tracking alarm receiver service");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleIntent(final Intent intent) {
        // While offline the intent is dropped; nothing here retries it, so pending locations wait
        // for a later alarm.
        if (uploadGate.isOffline()) {
            return;
        }

        uploader.uploadLocations();
    }

    /**
     * Receives the geolocation post alarm and starts the upload service.
     */
    public static class LocationPostAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Timber.d("handling receive of geolocation post alarm");
            try {
                // startService can throw IllegalStateException when the app may not start services
                // from the background. The exception is logged and that alarm's upload is skipped.
                context.startService(new Intent(context, GeolocationUploadIntentService.class));
            } catch (final IllegalStateException e) {
                Timber.v("Unable to start geolocation uploader, we are not in the foreground");
            }
        }
    }
}
