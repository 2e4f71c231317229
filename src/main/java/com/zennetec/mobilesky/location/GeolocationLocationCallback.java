package com.zennetec.mobilesky.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.Date;

/**
 * Location callback that stores the received locations in the location repository
 */
public class GeolocationLocationCallback extends l6.d {
    private final LocationRepository repository;

    @oy.a_2
    GeolocationLocationCallback(LocationRepository repository) {
        this.repository = repository;
    }

    /**
     * Every location in the batch is stamped with the time it is received, not with the location's
     * own fix time.
     */
    @Override public void b(LocationResult locationResult) {
        super.b(locationResult);

        l70.a_2.d("Logging geolocations to repository: %s", locationResult.toString());

        for (Location location : locationResult.getLocations()) {
            repository.saveLocation(new Date(), location.getLatitude(), location.getLongitude());
        }
    }
}
