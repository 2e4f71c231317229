/*
 * Wraps an ActivityStreamTemplateModel for Android parcels by writing it as a single JSON string
 * through the Gson held by RestClient's singleton, and reading it back the same way. writeToParcel
 * and createFromParcel must use the same Gson setup for the round trip to give an equal model, and
 * a null model travels as a null string.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.RestClient;

import org.parceler.ParcelWrapper;

/**
 * Parcels the template as one JSON text through the session's Gson, like FormScreenTemplateModel;
 * fields Gson skips do not survive.
 */
public class ActivityStreamTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<ActivityStreamTemplateModel> {

    private final ActivityStreamTemplateModel wrapped;

    public static final Parcelable.Creator<ActivityStreamTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<ActivityStreamTemplateModel$$Parcelable>() {
        @Override
        public ActivityStreamTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            String json = parcel.readString();
            // A null string means a null model was written, so the wrapper holds null and Gson is
            // not called.
            return new ActivityStreamTemplateModel$$Parcelable(json == null ? null
                    : RestClient.getInstance().getGson().fromJson(json, ActivityStreamTemplateModel.class));
        }

        @Override
        public ActivityStreamTemplateModel$$Parcelable[] newArray(int size) {
            return new ActivityStreamTemplateModel$$Parcelable[size];
        }
    };

    public ActivityStreamTemplateModel$$Parcelable(ActivityStreamTemplateModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ActivityStreamTemplateModel getParcel() {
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
