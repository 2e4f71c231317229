package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.database.entities.LocationEntity;
import com.zennetec.sdk.RestClient;

import app.network2.GeoLocationData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Uploads tracked locations to the server
 */
public class GeolocationUploader {
    private final CompositeDisposable uploadSubscription = new CompositeDisposable();

    private final LocationRepository locationRepository;
    private final javax.inject.Provider<GeolocationPreferences> preferencesProvider;
    private final RestClient sdkClientProvider;
    private final Single<String> batchSizeProvider;

    /**
     * Static, so the time is shared by every uploader instance; it starts at 0, so the first query
     * reads from epoch.
     */
    private static long lastUploadTimeMillis;

    @javax.inject.Inject
    GeolocationUploader(
            final LocationRepository locationRepository,
            final javax.inject.Provider<GeolocationPreferences> preferencesProvider,
            final RestClient sdkClientProvider,
            final Single<String> batchSizeProvider) {
        this.locationRepository = locationRepository;
        this.preferencesProvider = preferencesProvider;
        this.sdkClientProvider = sdkClientProvider;
        this.batchSizeProvider = batchSizeProvider;

        Timber.d("Creating GeolocationUploader");
    }

    /**
     * Uploads the given locations and deletes them from the repository once the upload succeeds.
     *
     * @param locations The locations to upload.
     * @return A completable that results in a network call for the locations passed in.
     */
    private Completable uploadBatch(final RestClient restClient, final List<LocationEntity> locations) {
        Timber.d("handleLocationsInBatch #found %s geolocations for upload", locations.size());

        // Returns an immediately completing result, with no network call.
        if (locations.isEmpty()) { // Don't upload anything if there are no locations pending upload.
            return Completable.complete();
        }

        return batchSizeProvider.flatMapCompletable(batchSize -> {
            final List<GeoLocationData> geoLocationDataList = new ArrayList<>();
            for (LocationEntity location : locations) {
                geoLocationDataList.add(new GeoLocationData(location.latitude, location.longitude, location.timestamp));
            }

            // Locations are deleted only after the post succeeds; a failed post keeps them for a
            // later retry.
            return restClient.postLocations(geoLocationDataList, batchSize).doOnSuccess(result -> {
                // delete the uploaded locations from the repository
                locationRepository.deleteLocations(locations);
            }).ignoreElement();
        });
    }

    /**
     * Resets an internal timestamp that keeps track of the last upload.
     *
     * @return The time in milliseconds at which this method was last called if the upload time is
     * consumed, 0 otherwise.
     */
    long consumeLastUploadTime(boolean resetLastUploadTimeAfterUpload) {

        // The stamp is updated before the query runs, so locations saved during the upload fall
        // into the next window.
        if (resetLastUploadTimeAfterUpload) {
            long lastUploadAge = lastUploadTimeMillis;
            // Reset timestamp before starting to query records.
            lastUploadTimeMillis = System.currentTimeMillis();
            return lastUploadAge;
        }

        // Even without a reset, the timestamp moves forward while 0 is returned, so every stored
        // location is queried.
        lastUploadTimeMillis = System.currentTimeMillis();
        return 0;
    }

    /**
     * Reads the pending locations from the repository and uploads them.
     */
    public void uploadLocations() {
        uploadPendingLocations(false);
    }

    /**
     * Reads locations from the repository and uploads them.
     *
     * @param resetLastUploadTimeAfterUpload If true, only the locations since the last upload are read
     *                                   and the location repository is cleared before uploading them.
     */
    public void uploadPendingLocations(boolean resetLastUploadTimeAfterUpload) {
        Timber.d("handling geolocation tracking upload intent and posting location");

        final GeolocationPreferences preferences = preferencesProvider.get();
        final RestClient restClient = this.sdkClientProvider.getSyncService();

        if ((restClient == null) || (preferences == null)) {
            Timber.e("Null restClient or geolocationPrefrences - logged out?");
            return;
        }

        // Read the last upload time and use it for querying the database
        final Disposable sendFullBatchDisposable =
                locationRepository
                        .getLocationsSince(consumeLastUploadTime(resetLastUploadTimeAfterUpload))

                        .doOnSuccess(entries -> {
                            // clear the repository when the last upload time is reset
                            if (resetLastUploadTimeAfterUpload) {
                                Timber.d("clearing location repo");
                                locationRepository.clearAllLocations();
                            }
                        })
                        .flatMapCompletable(locations -> uploadBatch(restClient, locations))
                        .subscribe(
                                () -> Timber.d("Completed uploading"),
                                Timber::e
                        );

        // The subscription is kept in the composite and is never disposed here.
        uploadSubscription.add(sendFullBatchDisposable);

        // Stop tracking if the tracking stop time has already elapsed.
        if (preferences.isTrackingActive() && preferences.getTrackingStopTime() > 0 && System.currentTimeMillis() >= preferences.getTrackingStopTime()) {
            preferences.stopTracking();
        }
    }
}
