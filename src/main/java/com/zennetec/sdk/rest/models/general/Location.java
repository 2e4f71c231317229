/*
 * Holds a place's address and optional coordinates, filled by Gson from the JSON names given and
 * copied field by field by Parceler, with value equality at both levels.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A place: its address text and, when known, its coordinates.
 */
@Parcel
public class Location {

    /**
     * The fields are package-private, so the Parcelable wrapper in this package sets them directly
     * when reading.
     */
    @SerializedName("Address")
    String address;

    @SerializedName("Coordinates")
    Coordinates coordinates;

    public Location() {
    }

    public String getAddress() {
        return address;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location that = (Location) o;
        // Coordinates compare through their own equals. Two locations with equal addresses
        // (including both null) and no coordinates are therefore equal.
        return Objects.equals(address, that.address) && Objects.equals(coordinates, that.coordinates);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, coordinates);
    }

    /**
     * Latitude and longitude in degrees.
     */
    @Parcel
    public static class Coordinates {

        @SerializedName("Latitude")
        double latitude;

        @SerializedName("Longitude")
        double longitude;

        public Coordinates() {
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Coordinates that = (Coordinates) o;
            // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0.
            // hashCode boxes the doubles, whose hashes follow the same rules, so equal objects
            // hash alike.
            return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(latitude, longitude);
        }
    }
}
