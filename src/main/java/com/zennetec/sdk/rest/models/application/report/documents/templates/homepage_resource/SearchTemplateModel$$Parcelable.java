/*
 * Lets a SearchTemplateModel travel in a Parcel through the ParcelWrapper contract: the
 * constructor takes the model, getParcel hands it back, and writeToParcel and CREATOR turn it into
 * and out of one string. A null model is written as a null string and comes back as a wrapper
 * around null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.RestClient;

import org.parceler.ParcelWrapper;

/**
 * Parcels the template as one JSON text through the session's Gson, like FormScreenTemplateModel;
 * fields Gson skips do not survive.
 */
public class SearchTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<SearchTemplateModel> {

    private final SearchTemplateModel wrapped;

    public static final Parcelable.Creator<SearchTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchTemplateModel$$Parcelable>() {
        @Override
        public SearchTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            String json = parcel.readString();
            // The null check keeps a wrapped null from reaching Gson; any other text is parsed as
            // SearchTemplateModel.
            return new SearchTemplateModel$$Parcelable(json == null ? null
                    : RestClient.getInstance().getGson().fromJson(json, SearchTemplateModel.class));
        }

        @Override
        public SearchTemplateModel$$Parcelable[] newArray(int size) {
            return new SearchTemplateModel$$Parcelable[size];
        }
    };

    public SearchTemplateModel$$Parcelable(SearchTemplateModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public SearchTemplateModel getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // toJson(Object) serializes by the runtime class, while CREATOR parses
        // SearchTemplateModel, so fields that only a subclass has are not restored.
        parcel.writeString(wrapped == null ? null : RestClient.getInstance().getGson().toJson(wrapped));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
