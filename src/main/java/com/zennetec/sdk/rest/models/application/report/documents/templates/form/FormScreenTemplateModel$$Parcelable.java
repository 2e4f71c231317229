/*
 * Carries a FormScreenTemplateModel across an Android Parcel as one JSON string, written and
 * parsed by the Gson from RestClient's singleton, instead of writing each field. Whatever that
 * Gson writes for the model comes back, including the raw request context and masterItemId, and a
 * null model is sent as a null string.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.RestClient;

import org.parceler.ParcelWrapper;

/**
 * Parcels a form screen as one JSON text through the session's Gson (which knows the template,
 * action and cell adapters), like ParameterTemplateModel; fields Gson skips do not survive.
 */
public class FormScreenTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<FormScreenTemplateModel> {

    private final FormScreenTemplateModel formScreenTemplateModel;

    public static final Parcelable.Creator<FormScreenTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<FormScreenTemplateModel$$Parcelable>() {
        @Override
        public FormScreenTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            String json = parcel.readString();
            // A null string stands for a null model, so Gson is not called and getParcel returns
            // null.
            return new FormScreenTemplateModel$$Parcelable(json == null ? null
                    : RestClient.getInstance().getGson().fromJson(json, FormScreenTemplateModel.class));
        }

        @Override
        public FormScreenTemplateModel$$Parcelable[] newArray(int size) {
            return new FormScreenTemplateModel$$Parcelable[size];
        }
    };

    public FormScreenTemplateModel$$Parcelable(FormScreenTemplateModel wrapped) {
        formScreenTemplateModel = wrapped;
    }

    @Override
    public FormScreenTemplateModel getParcel() {
        return formScreenTemplateModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Both directions need RestClient.getInstance() to be ready when the parcel is written or
        // read.
        parcel.writeString(formScreenTemplateModel == null ? null
                : RestClient.getInstance().getGson().toJson(formScreenTemplateModel));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
