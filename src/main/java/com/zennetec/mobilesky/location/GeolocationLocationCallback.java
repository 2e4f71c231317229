package com.zennetec.mobilesky.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.Date;
import timber.log.Timber;

/**
 * Location callback that stores the received locations in the location repository
 */
public class GeolocationLocationCallback extends com.google.android.gms.location.LocationCallback {
    private final LocationRepository repository;

    @javax.inject.Inject
    GeolocationLocationCallback(LocationRepository repository) {
        this.repository = repository;
    }

    /**
     * Every location in the batch is stamped with the location's own fix time.
     */
    @Override public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);

        Timber.d("Logging geolocations to repository: %s", locationResult.toString());

        for (Location location : locationResult.getLocations()) {
            repository.saveLocation(new Date(location.getTime()), location.getLatitude(), location.getLongitude());
        }
    }
}
