/*
 * Turns tracking preferences into a `FusedLocationProviderClient` request and keeps at most one
 * active request and callback. `startTracking` skips a request equal to the current one and
 * replaces a different one. `stopTracking` fetches one last current location, delivers it to the
 * outgoing callback, then removes that callback's updates. MissingPermission lint is suppressed,
 * so permissions are not checked in this class.
 */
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
import timber.log.Timber;

@SuppressLint("MissingPermission")
public class GeolocationUpdatesHandler {

    private final javax.inject.Provider<GeolocationLocationCallback> callbackProvider;
    private final javax.inject.Provider<GeolocationPreferences> preferencesProvider;

    private final com.google.android.gms.location.FusedLocationProviderClient locationClient;

    /**
     * The last request made; null when not tracking, and compared with new requests to skip
     * duplicates.
     */
    private LocationRequest locationRequest;

    /**
     * The callback currently registered; `stopTracking` hands it off and nulls this field.
     */
    private GeolocationLocationCallback callback;


    @javax.inject.Inject
    GeolocationUpdatesHandler(com.google.android.gms.location.FusedLocationProviderClient locationClient, javax.inject.Provider<GeolocationLocationCallback> callbackProvider, javax.inject.Provider<GeolocationPreferences> preferencesProvider) {

        Timber.d("Creating GeolocationUpdatesHandler");

        this.locationClient = locationClient;
        this.callbackProvider = callbackProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Wraps a single final location as a `LocationResult` for the callback before removing
     * updates. A null location skips delivery, but updates are still removed.
     */
    private void onCurrentLocationFetched(GeolocationLocationCallback stoppingCallback, Location currentLocation) {

        Timber.d("onCurrentLocationFetched was called with currentLocation = %s", currentLocation);

        if (stoppingCallback != null) {

            if (currentLocation != null) {

                List<Location> locations = new ArrayList<>();
                locations.add(currentLocation);

                LocationResult data = LocationResult.create(locations);
                stoppingCallback.onLocationResult(data);
            }

            locationClient.removeLocationUpdates(stoppingCallback);

        } else {
            Timber.e("Can't removeLocationUpdates location updates as geolocationCallback is null");
        }
    }

    void startTracking(Context context){

        Timber.d("Geolocation startTracking is called");

        GeolocationPreferences pref = preferencesProvider.get();

        if (pref == null) {
            Timber.e("Can't start tracking as geolocationPreferencesProvider.get() returned null");
            return;
        }

        int proximity;
        int frequencyInSeconds;
        Accuracy accuracy;
        // Action-based frequency is in minutes and converted to seconds, so 5 becomes 300 s.
        // Manual mode uses the distance filter and upload frequency as seconds, with High
        // accuracy.
        if(pref.isActionBasedTrackingEnabled()){
            LocationTracking data = pref.getActionBasedSession();
            if(data == null) {
                Timber.e("Can't start tracking, as getActionBasedTrackSessionProperties() returned null");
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

        // The interval is seconds × 1000 as a long, so 300 s gives 300000 ms.
        // `setMaxUpdateAgeMillis(0)` means no historical cached location is accepted for the first
        // update.
        LocationRequest newLocationRequest = new LocationRequest.Builder(priority, frequencyInSeconds * 1000L)
                .setMinUpdateDistanceMeters(proximity)
                .setMaxUpdateAgeMillis(0L)
                .build();


        if(newLocationRequest.equals(locationRequest)) {
            Timber.d("There is already a running location updates provider with the exact LocationRequest's properties");
            return;
        }

        // Stopping first hands the old callback to a final fetch before the new callback replaces
        // it.
        if(locationRequest != null){
            Timber.d("There is already a running location updates provider with different LocationRequest's properties");
            stopTracking();
        }

        locationRequest = newLocationRequest;
        // A new callback is taken from the provider for each started request.
        callback = callbackProvider.get();
        if (callback == null) {
            Timber.e("Can't request geolocation tracking updates as geolocationCallbackProvider.get() returned null");
            return;
        }

        Timber.d("Requesting geolocation tracking updates. Frequency %s seconds | Proximity %s meters | Accuracy %s", frequencyInSeconds, proximity, accuracy);
        // Callbacks are delivered on the main looper of the given context.
        locationClient.requestLocationUpdates(locationRequest, callback, context.getMainLooper());
    }

    /**
     * The request is cleared before the callback check, so a later start is never treated as a
     * duplicate even when no callback exists.
     */
    void stopTracking(){

        Timber.d("Geolocation stopTracking is called");
        locationRequest = null;


        if (callback == null) {
            Timber.e("Can't stopTracking as geolocationCallback is null");
            return;
        }

        // The local copy means a following `startTracking` can install a new callback without this
        // stop removing it. Success, cancel and failure all route to `onCurrentLocationFetched`,
        // so updates are removed in every outcome.
        final GeolocationLocationCallback stoppingCallback = callback;
        callback = null;
        locationClient
                .getCurrentLocation(100, null)
                .addOnSuccessListener(location -> onCurrentLocationFetched(stoppingCallback, location))
                .addOnCanceledListener(() -> onCurrentLocationFetched(stoppingCallback, null))
                .addOnFailureListener(e -> {
                    Timber.e(e, "Geolocation failed to fetch current location");
                    onCurrentLocationFetched(stoppingCallback, null);
                });
    }

}
