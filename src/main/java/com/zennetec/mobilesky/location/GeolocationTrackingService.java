package com.zennetec.mobilesky.location;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import app.resources2.ResourceIdTableTwo;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.utils.NotificationHelper;
import timber.log.Timber;

/**
 * A foreground service that keeps a location tracking session running by means of
 * [GeolocationUpdatesHandler].
 */
public class GeolocationTrackingService extends dagger.android.DaggerService {

    /**
     * ID of the foreground location tracking notification.
     */
    private static final int LOCATION_TRACKING_NOTIFICATION_ID = 100;

    /**
     * Filled by injection before onStartCommand uses it to build the notification.
     */
    @javax.inject.Inject NotificationHelper notificationHelper;

    /**
     * Handler of the running tracking session, null while no session is running.
     */
    private GeolocationUpdatesHandler trackingHandler;

    /**
     * Provides the tracking handler lazily when a tracking session starts.
     */
    @javax.inject.Inject
    javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider;

    /**
     * Started service only; binding is not supported.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("Creating geolocation service");
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        Timber.d("Start intent received by geolocation service");
        startLocationTrackingSession();
        // Not sticky: if the process is killed, the system does not restart the service until it
        // is started again explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Timber.d("Destroying geolocation tracking");
        super.onDestroy();
        // Runs after super.onDestroy, so the handler is stopped and the foreground state dropped
        // even when the service goes away without an explicit stop.
        terminateLocationTrackingSession();
    }

    /**
     * Starts a location tracking session
     */
    private void startLocationTrackingSession() {
        Timber.d("startLocationTrackingSession is called");

        // create the tracking handler if it hasn't been created so far
        if (trackingHandler == null) {
            trackingHandler = trackingHandlerProvider.get();
        }
        // The handler is created once per session and reused if start commands repeat.
        final GeolocationUpdatesHandler handler = trackingHandler;
        if (handler != null) {
            handler.startTracking(this);
        } else {
            Timber.e("Can't initializeTracking as geolocationUpdatesHandlerProvider.get() returned null. The service is now running for nothing");
        }

        // Runs even when no handler was obtained, so the service still goes to the foreground
        // after being started.
        startForegroundTracking();
    }

    private void startForegroundTracking() {
        Timber.d("Foregrounding geolocation tracking service");

        final String notificationContentText = getApplication().getString(R.string.geolocation_tracking);
        final Notification notification = notificationHelper.buildNotification(
                this,
                GeolocationSettingsActivity.class,
                notificationContentText,
                ResourceIdTableTwo.ic_navbar_location
        );
        try {
            startForeground(LOCATION_TRACKING_NOTIFICATION_ID, notification);
        } catch (SecurityException e) {
            Timber.d("Failed to start foreground geolocation tracking service, no background permission");
        }
    }

    /**
     *  Terminates a location tracking session
     */
    private void terminateLocationTrackingSession() {
        Timber.d("terminateLocationTrackingSession was called");

        // stop the tracking handler if one was created so far
        if (trackingHandler != null) {
            trackingHandler.stopTracking();
            // Cleared so that the next start obtains a fresh handler from the provider.
            trackingHandler = null;
        }

        stopForegroundTracking();
    }

    private void stopForegroundTracking() {
        Timber.d("Stop foreground of geolocation tracking service (if applicable)");
        // true also removes the tracking notification.
        stopForeground(true);
    }
}
