/*
 * Carries a CellsTemplateModel across an Android Parcel as one JSON string, produced and parsed by
 * the Gson from RestClient's singleton. A null model is written as a null string and read back as
 * a null wrapped value, so getParcel may return null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.RestClient;

import org.parceler.ParcelWrapper;

/**
 * Parcels the template as one JSON text through the session's Gson, like FormScreenTemplateModel;
 * fields Gson skips do not survive.
 */
public class CellsTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<CellsTemplateModel> {

    private final CellsTemplateModel wrapped;

    public static final Parcelable.Creator<CellsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<CellsTemplateModel$$Parcelable>() {
        @Override
        public CellsTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            String json = parcel.readString();
            return new CellsTemplateModel$$Parcelable(json == null ? null
                    : RestClient.getInstance().getGson().fromJson(json, CellsTemplateModel.class));
        }

        @Override
        public CellsTemplateModel$$Parcelable[] newArray(int size) {
            return new CellsTemplateModel$$Parcelable[size];
        }
    };

    public CellsTemplateModel$$Parcelable(CellsTemplateModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public CellsTemplateModel getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Goes through the same singleton as createFromParcel; a model written with one Gson setup
        // and read with another may not compare equal.
        parcel.writeString(wrapped == null ? null : RestClient.getInstance().getGson().toJson(wrapped));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
