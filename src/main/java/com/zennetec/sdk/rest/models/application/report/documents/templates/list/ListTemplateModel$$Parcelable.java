/*
 * Carries a ListTemplateModel across a Parcel for Parceler code: it holds the model, returns it
 * from getParcel, and stores it as one JSON string written by writeToParcel and parsed by CREATOR.
 * A null model round-trips as null without touching Gson.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.RestClient;

import org.parceler.ParcelWrapper;

/**
 * Parcels the template as one JSON text through the session's Gson, like FormScreenTemplateModel;
 * fields Gson skips do not survive.
 */
public class ListTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<ListTemplateModel> {

    private final ListTemplateModel wrapped;

    public static final Parcelable.Creator<ListTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<ListTemplateModel$$Parcelable>() {
        @Override
        public ListTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            String json = parcel.readString();
            return new ListTemplateModel$$Parcelable(json == null ? null
                    : RestClient.getInstance().getGson().fromJson(json, ListTemplateModel.class));
        }

        @Override
        public ListTemplateModel$$Parcelable[] newArray(int size) {
            return new ListTemplateModel$$Parcelable[size];
        }
    };

    public ListTemplateModel$$Parcelable(ListTemplateModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ListTemplateModel getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Gson serializes the runtime class here, but CREATOR parses ListTemplateModel, so a
        // MapTemplateModel wrapped in this class comes back without its map fields;
        // MapTemplateModel$$Parcelable parses its own type.
        parcel.writeString(wrapped == null ? null : RestClient.getInstance().getGson().toJson(wrapped));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
