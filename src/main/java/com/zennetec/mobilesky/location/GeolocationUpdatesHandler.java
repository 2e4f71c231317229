package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.zennetec.sdk.rest.models.actions.Accuracy;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Requests location updates from the location client; only one request and callback are active at
 * a time. Permission is not checked here, so callers must hold location permission.
 */
@SuppressLint("MissingPermission")
public class GeolocationUpdatesHandler {

    private final oy.b<GeolocationLocationCallback> callbackProvider;
    private final oy.b<GeolocationPreferences> preferencesProvider;

    private final l6.b locationClient;

    private LocationRequest locationRequest;

    private GeolocationLocationCallback callback;


    @oy.a_2
    GeolocationUpdatesHandler(l6.b locationClient, oy.b<GeolocationLocationCallback> callbackProvider, oy.b<GeolocationPreferences> preferencesProvider) {

        l70.a_2.d("Creating GeolocationUpdatesHandler");

        this.locationClient = locationClient;
        this.callbackProvider = callbackProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Delivers the last known fix, if there is one, through the callback and then unregisters it.
     * This runs on success, cancellation and failure, so the callback is always released.
     */
    private void onCurrentLocationFetched(Location currentLocation) {

        l70.a_2.d("onCurrentLocationFetched was called with currentLocation = %s", currentLocation);

        if (callback != null) {

            if (currentLocation != null) {

                List<Location> locations = new ArrayList<>();
                locations.add(currentLocation);

                LocationResult data = LocationResult.l(locations);
                callback.onLocationResult(data);
            }

            locationClient.f(callback);
            callback = null;

        } else {
            l70.a_2.g("Can't removeLocationUpdates location updates as geolocationCallback is null");
        }
    }

    void startTracking(Context context){

        l70.a_2.d("Geolocation startTracking is called");

        GeolocationPreferences pref = preferencesProvider.get();

        if (pref == null) {
            l70.a_2.g("Can't start tracking as geolocationPreferencesProvider.get() returned null");
            return;
        }

        int proximity;
        int frequencyInSeconds;
        Accuracy accuracy;
        // Action-based frequency is given in minutes, e.g. 2 becomes 120 s. Manual tracking uses
        // the stored upload frequency as seconds, with high accuracy.
        if(pref.isActionBasedTrackingEnabled()){
            LocationTracking data = pref.getActionBasedSession();
            if(data == null) {
                l70.a_2.g("Can't start tracking, as getActionBasedTrackSessionProperties() returned null");
                return;
            }
            proximity = data.getProximity();
            frequencyInSeconds = (int) TimeUnit.MINUTES.toSeconds(data.getFrequency());
            accuracy = data.getAccuracy();

        } else {
            proximity = (int) pref.getDistanceFilter();
            frequencyInSeconds = (int) pref.getUploadFrequency();
            accuracy = Accuracy.High;
        }

        int priority = Accuracy.toPriority(accuracy);

        // The interval is in milliseconds, e.g. 120 s gives 120000 ms; proximity is the minimum
        // distance between updates in meters.
        LocationRequest newLocationRequest = new LocationRequest.a_2(priority, frequencyInSeconds * 1000L)
                .h(proximity)
                .e(0L)
                .a();


        // An identical active request is left running; a different one is stopped before the new
        // one is registered.
        if(newLocationRequest.equals(locationRequest)) {
            l70.a_2.d("There is already a running location updates provider with the exact LocationRequest's properties");
            return;
        }

        if(locationRequest != null){
            l70.a_2.d("There is already a running location updates provider with different LocationRequest's properties");
            stopTracking();
        }

        // The request is stored before the callback check, so when the callback is null the
        // request stays recorded with no updates registered.
        locationRequest = newLocationRequest;
        callback = callbackProvider.get();
        if (callback == null) {
            l70.a_2.g("Can't request geolocation tracking updates as geolocationCallbackProvider.get() returned null");
            return;
        }

        l70.a_2.d("Requesting geolocation tracking updates. Frequency %s seconds | Proximity %s meters | Accuracy %s", frequencyInSeconds, proximity, accuracy);
        locationClient.d(locationRequest, callback, context.getMainLooper());
    }

    void stopTracking(){

        l70.a_2.d("Geolocation stopTracking is called");


        if (callback == null) {
            l70.a_2.g("Can't stopTracking as geolocationCallback is null");
            return;
        }

        // Asks once for a current fix before unregistering, so one final location is recorded.
        locationClient
                .b(100, null)
                .h(this::onCurrentLocationFetched)
                .b(() -> onCurrentLocationFetched(null))
                .f(e -> {
                    l70.a_2.i(e, "Geolocation failed to fetch current location");
                    onCurrentLocationFetched(null);
                });
    }

}
