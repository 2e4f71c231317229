/*
 * Holds a location parameter as one Location whose latitude and longitude stay strings, so no
 * number parsing or rounding happens here. The class's own constructors are package-private or
 * private, with clone giving copies through the copy constructor. Location carries its two strings
 * through a Parcel with its own Parcelable code, reading them in the order it writes them.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A location parameter value: latitude and longitude as the texts the server sends.
 */
@org.parceler.Parcel
public class LocationParamValue extends ParamValue<LocationParamValue.Location> {

    /**
     * Leaves value null, which isEmpty reports as empty.
     */
    LocationParamValue() {
    }

    private LocationParamValue(LocationParamValue other) {
        super(other);
    }

    @Override
    public LocationParamValue clone() {
        return new LocationParamValue(this);
    }

    public Location getLocation() {
        return value;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.LOCATION;
    }

    @Override
    public boolean isEmpty() {
        // A Location whose two strings are null still counts as non-empty.
        return value == null;
    }

    @Override
    public String toString() {
        // For example, latitude "51.5" and longitude "-0.12" give "51.5,-0.12".
        return value == null ? "" : value.latitude + "," + value.longitude;
    }

    public static class Location implements Parcelable {

        @SerializedName("Latitude")
        String latitude;

        @SerializedName("Longitude")
        String longitude;

        public Location(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * Reads latitude then longitude, the order writeToParcel writes them.
         */
        protected Location(Parcel in) {
            latitude = in.readString();
            longitude = in.readString();
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(latitude);
            dest.writeString(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Location that = (Location) o;
            // Compares the texts, so "1.0" and "1" count as different locations.
            return Objects.equals(latitude, that.latitude) && Objects.equals(longitude, that.longitude);
        }

        @Override
        public int hashCode() {
            return Objects.hash(latitude, longitude);
        }
    }
}
