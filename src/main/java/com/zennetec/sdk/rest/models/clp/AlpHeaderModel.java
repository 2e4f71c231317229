/*
 * Holds the home page header, a title and a global search config. It parcels them in that order
 * and compares on both.
 */
package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel;

import java.util.Objects;

/** The header of a home page ("Header"): its title and the global search it offers. */
public class AlpHeaderModel implements Parcelable {

    @SerializedName("Title")
    String title;

    @SerializedName("GlobalSearchConfig")
    GlobalSearchConfigModel globalSearchConfigModel;

    public AlpHeaderModel() {
    }

    protected AlpHeaderModel(Parcel in) {
        title = in.readString();
        // Must read in the order writeToParcel writes. The class loader lets readParcelable find
        // the config's CREATOR, and a config written as null reads back as null.
        globalSearchConfigModel = in.readParcelable(GlobalSearchConfigModel.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public GlobalSearchConfigModel getGlobalSearchConfigModel() {
        return globalSearchConfigModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeParcelable records the config's class name before its content, or a null marker
        // when there is no config.
        dest.writeParcelable(globalSearchConfigModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass is never equal to a plain
        // AlpHeaderModel.
        if (o == null || getClass() != o.getClass()) return false;
        AlpHeaderModel that = (AlpHeaderModel) o;
        return Objects.equals(title, that.title)
                && Objects.equals(globalSearchConfigModel, that.globalSearchConfigModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, globalSearchConfigModel);
    }

    public static final Creator<AlpHeaderModel> CREATOR = new Creator<AlpHeaderModel>() {
        @Override
        public AlpHeaderModel createFromParcel(Parcel in) {
            return new AlpHeaderModel(in);
        }

        @Override
        public AlpHeaderModel[] newArray(int size) {
            return new AlpHeaderModel[size];
        }
    };
}
