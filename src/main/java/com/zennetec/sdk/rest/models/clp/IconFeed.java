/*
 * Carries the count for one entry, matched by its id, as parsed by Gson, and parcels it as two
 * strings in id-then-count order. The count is kept as a String, so whatever the server sends is
 * passed on as text and never parsed as a number.
 */
package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A count shown on a navigation entry or icon of the home page ("IconFeeds"). */
public class IconFeed implements Parcelable {

    @SerializedName("Id")
    String id;

    @SerializedName("Count")
    String count;

    public IconFeed() {
    }

    /**
     * Reads id, then count, the same order writeToParcel writes them.
     */
    protected IconFeed(Parcel in) {
        id = in.readString();
        count = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getCount() {
        return count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IconFeed iconFeed = (IconFeed) o;
        // Both fields count, so two feeds for the same id with different counts are unequal.
        return Objects.equals(id, iconFeed.id) && Objects.equals(count, iconFeed.count);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, count);
    }

    public static final Creator<IconFeed> CREATOR = new Creator<IconFeed>() {
        @Override
        public IconFeed createFromParcel(Parcel in) {
            return new IconFeed(in);
        }

        @Override
        public IconFeed[] newArray(int size) {
            return new IconFeed[size];
        }
    };
}
