/*
 * Wraps `LocationDao` for stored locations. Writes run fire-and-forget on the injected scheduler,
 * and errors are only logged. Reads return the DAO's `Single` unchanged.
 */
package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import java.util.Date;
import java.util.List;

import app.location.dao.LocationDao;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;

public class LocationRepository {
    private final LocationDao dao;
    private final Scheduler scheduler;

    @javax.inject.Inject
    LocationRepository(LocationDao dao, Scheduler scheduler) {
        Timber.d("Creating geolocation repository");

        this.scheduler = scheduler;
        this.dao = dao;
    }

    /**
     * The returned `Disposable` is not kept, so the delete cannot be cancelled once started.
     */
    @SuppressLint("CheckResult")
    public void clearAllLocations(){
        Timber.d("geolocation clearing all locations from db");

        Completable.fromAction(
                () -> dao.deleteAll()
        ).subscribeOn(scheduler).subscribe(
                () -> {},
                Timber::e
        );

    }

    @SuppressLint("CheckResult")
    public void deleteLocations(List<LocationEntity> entities){
        Timber.d("geolocation deleting %s locations from db. ", entities.size());

        Completable.fromAction(
                () -> dao.deleteLocations(entities)
        ).subscribeOn(scheduler).subscribe(
                () -> {},
                Timber::e
        );

    }

    /**
     * Passes the DAO's `Single` through with no scheduler applied, so the caller chooses
     * threading. Stored timestamps are epoch milliseconds from `saveLocation`.
     */
    public Single<List<LocationEntity>> getLocationsSince(long since) {

        return dao.observeLocationsSince(since);
    }

    @SuppressLint("CheckResult")
    public void saveLocation(Date date, Double latitude, Double longitude) {

        Timber.d("geolocation saving location to db. latitude %s. latitude %s", latitude, longitude);

        final LocationEntity entity = new LocationEntity(date.getTime(), latitude, longitude);
        Completable.fromAction(
                () -> dao.insertLocation(entity)

        ).subscribeOn(scheduler).subscribe(
                () -> {},
                Timber::e
        );

    }
}
