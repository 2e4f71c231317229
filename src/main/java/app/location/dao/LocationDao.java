/*
 * Declares the location storage operations: a one-shot Single query keyed by a start timestamp, a
 * batch delete returning an int, a full delete and an insert.
 */
package app.location.dao;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public abstract class LocationDao {

    public abstract Single<List<LocationEntity>> observeLocationsSince(long startTimestamp);

    public abstract int deleteLocations(List<LocationEntity> entities);

    public abstract void deleteAll();

    public abstract void insertLocation(LocationEntity entity);
}
