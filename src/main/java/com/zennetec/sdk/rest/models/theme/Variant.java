/*
 * A theme variant read from JSON by its serialized names and passed between Android components
 * through its own Parcelable code.
 */
package com.zennetec.sdk.rest.models.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A variant of a theme (for example light or dark) as listed in ThemesData; the active one is
 * the user's current choice.
 */
public class Variant implements Parcelable {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("active")
    boolean active;

    public Variant() {
    }

    public Variant(String id, String name, boolean active) {
        this.id = id;
        this.name = name;
        this.active = active;
    }

    /**
     * Must read id, name, then active in the order writeToParcel writes them; active comes back
     * true for any nonzero int.
     */
    protected Variant(Parcel in) {
        id = in.readString();
        name = in.readString();
        active = in.readInt() != 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The boolean is written as 1 or 0, as the parcel constructor expects.
        dest.writeInt(active ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Variant variant = (Variant) o;
        // active takes part in the comparison, so the same variant before and after it is switched
        // on is not equal.
        return active == variant.active && Objects.equals(id, variant.id) && Objects.equals(name, variant.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(id, name, active);
    }

    /**
     * Rebuilds each variant through the parcel constructor.
     */
    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel in) {
            return new Variant(in);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };
}
