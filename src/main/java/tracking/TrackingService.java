package tracking;

import android.content.Intent;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.location.GeolocationTrackingService;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Controls the foreground geolocation tracking service directly, without a tracking session, so it
 * can be stopped even when no session started it in this process.
 */
public class TrackingService {
    private final SkyNowApp app;

    @Inject
    public TrackingService(SkyNowApp app) {
        this.app = app;
    }

    /** Stops the geolocation tracking service if it is running. */
    public void stop() {
        Timber.d("Stopping the geolocation tracking service");
        app.stopService(new Intent(app, GeolocationTrackingService.class));
    }
}
