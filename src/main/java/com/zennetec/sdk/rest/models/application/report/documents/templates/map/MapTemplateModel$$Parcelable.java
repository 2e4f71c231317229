/*
 * Wraps a MapTemplateModel for Parceler and stores it as one JSON string, produced and parsed by
 * the singleton RestClient's Gson, so the client must exist before either direction runs. The map
 * flag and view mappings travel with the list template fields in the same string, and a null model
 * stays null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.RestClient;

import org.parceler.ParcelWrapper;

/**
 * Parcels the template as one JSON text through the session's Gson, like FormScreenTemplateModel;
 * fields Gson skips do not survive.
 */
public class MapTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<MapTemplateModel> {

    private final MapTemplateModel wrapped;

    public static final Parcelable.Creator<MapTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<MapTemplateModel$$Parcelable>() {
        @Override
        public MapTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            String json = parcel.readString();
            // Parsed as MapTemplateModel, so the map fields survive, unlike a pass through
            // ListTemplateModel$$Parcelable.
            return new MapTemplateModel$$Parcelable(json == null ? null
                    : RestClient.getInstance().getGson().fromJson(json, MapTemplateModel.class));
        }

        @Override
        public MapTemplateModel$$Parcelable[] newArray(int size) {
            return new MapTemplateModel$$Parcelable[size];
        }
    };

    public MapTemplateModel$$Parcelable(MapTemplateModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public MapTemplateModel getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(wrapped == null ? null : RestClient.getInstance().getGson().toJson(wrapped));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
