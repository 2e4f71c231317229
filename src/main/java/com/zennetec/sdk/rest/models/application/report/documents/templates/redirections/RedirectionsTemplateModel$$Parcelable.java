/*
 * Wraps a RedirectionsTemplateModel so it can travel in an Android parcel. The same RestClient
 * Gson is used in both directions, and a null template goes out as a null string and comes back as
 * a null wrapper content.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.RestClient;

import org.parceler.ParcelWrapper;

/**
 * Parcels the template as one JSON text through the session's Gson, like FormScreenTemplateModel;
 * fields Gson skips do not survive.
 */
public class RedirectionsTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<RedirectionsTemplateModel> {

    private final RedirectionsTemplateModel wrapped;

    public static final Parcelable.Creator<RedirectionsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<RedirectionsTemplateModel$$Parcelable>() {
        @Override
        public RedirectionsTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            // A null string stands for a null template, matching writeToParcel. Otherwise Gson
            // builds a new instance, so the template read back is never the object that was
            // written.
            String json = parcel.readString();
            return new RedirectionsTemplateModel$$Parcelable(json == null ? null
                    : RestClient.getInstance().getGson().fromJson(json, RedirectionsTemplateModel.class));
        }

        @Override
        public RedirectionsTemplateModel$$Parcelable[] newArray(int size) {
            return new RedirectionsTemplateModel$$Parcelable[size];
        }
    };

    public RedirectionsTemplateModel$$Parcelable(RedirectionsTemplateModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public RedirectionsTemplateModel getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The reader parses with the same getGson call, so both sides share one naming and type
        // setup. If either side used a differently configured Gson, fields could be renamed or
        // dropped on the way back.
        parcel.writeString(wrapped == null ? null : RestClient.getInstance().getGson().toJson(wrapped));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
