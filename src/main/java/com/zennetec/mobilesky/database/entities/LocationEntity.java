package com.zennetec.mobilesky.database.entities;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored location fix of the {@code Locations} table; the timestamp (epoch milliseconds) is the
 * row key, and the coordinates may be missing.
 */
@Entity(tableName = "Locations")
public class LocationEntity {

    @PrimaryKey
    public long timestamp;

    @Nullable
    public Double latitude;

    @Nullable
    public Double longitude;

    public LocationEntity() {
    }

    public LocationEntity(long timestamp, @Nullable Double latitude, @Nullable Double longitude) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
