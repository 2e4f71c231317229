/*
 * Starts and stops `GeolocationTrackingService` as a foreground service. An `AtomicBoolean`
 * records whether this instance believes it started the service, so a start is sent only when not
 * running or forced, and a stop only when running. `startTracking` checks
 * `isManualTrackingAllowed()` before starting anything.
 */
package com.zennetec.mobilesky.location;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zennetec.mobilesky.SkyNowApp;

import java.util.concurrent.atomic.AtomicBoolean;

import reporting.ErrorReporter;
import timber.log.Timber;

public class LocationTrackingSession {

    private final SkyNowApp app;
    private final GeolocationPreferences preferences;

    /**
     * Set before the start intent is sent and reset on a failed start or a stop; it reflects only
     * this instance's requests.
     */
    private final AtomicBoolean isServiceRunning = new AtomicBoolean(false);

    @javax.inject.Inject
    LocationTrackingSession(GeolocationPreferences preferences, SkyNowApp app) {
        Timber.d("Creating a new LocationTrackingSession");
        this.preferences = preferences;
        this.app = app;
    }

    /**
     * The compare-and-set claims the start. If the flag is already true and `restart` is false, it
     * returns; with `restart` true, another start intent is sent to the running service.
     */
    private void startGeolocationService(boolean restart) {

        Timber.d("startGeolocationService is called. forceRestart? %s", restart);

        try {

            if(!isServiceRunning.compareAndSet(false, true)) {
                if(!restart) {
                    Timber.d("Geolocation service is already running, not starting it");
                    return;
                }
            }

            Intent intent = new Intent(app, GeolocationTrackingService.class);
            ContextCompat.startForegroundService(app, intent);
        } catch (SecurityException e){
            Timber.d("Failed to start foreground geolocation tracking service, no background permission");
            isServiceRunning.compareAndSet(true, false);
        } catch (Exception e) {
            isServiceRunning.compareAndSet(true, false);
            ErrorReporter.report(e, "Unable to start Geolocation service");
        }
    }

    private void stopGeolocationService() {
        Timber.d("Stopping geolocation service");

        // `stopService` is sent only if the flag was true, and the flag is reset in the same
        // atomic step.
        if(isServiceRunning.compareAndSet(true, false)) {
            Intent intent = new Intent(app, GeolocationTrackingService.class);
            app.stopService(intent);
        } else {
            Timber.d("Geolocation service is not running, not stopping it");
        }
    }

    public void startTracking(boolean forceRestart){
        if(preferences.isManualTrackingAllowed()){
            startGeolocationService(forceRestart);
        } else {
            Timber.d("Not starting geolocation tracking since the server tracking property is false.");
        }
    }

    public void stopTracking(){
        Timber.d("Stop messages received for the user tracked session");
        stopGeolocationService();
    }

}
