/*
 * Adds to ItemView the background and text colors of a segment in its selected state, read as text
 * from the JSON keys on its fields. Both parcel directions use the singleton RestClient's Gson, so
 * the client must be set up before an instance is written or recreated, and the parcel carries one
 * string.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.sgv.ItemView;

/**
 * The view of one segment of a form's segmented control, with the colors of the selected segment.
 * Parcelled as one JSON text through the session's Gson, like ParameterTemplateModel.
 */
public class SegmentItemView extends ItemView implements Parcelable {

    @SerializedName("SelectedBackgroundColor")
    String selectedBackgroundColorHexCode;

    @SerializedName("SelectedTextColor")
    String selectedTextColorHexCode;

    /**
     * Gson uses this no-argument constructor when it builds an instance from the parcel's JSON.
     */
    public SegmentItemView() {
    }

    public String getSelectedBackgroundColorHexCode() {
        return selectedBackgroundColorHexCode;
    }

    public String getSelectedTextColorHexCode() {
        return selectedTextColorHexCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RestClient.getInstance().getGson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read exactly what writeToParcel wrote: a single string.
     */
    public static final Creator<SegmentItemView> CREATOR = new Creator<SegmentItemView>() {
        @Override
        public SegmentItemView createFromParcel(Parcel in) {
            return RestClient.getInstance().getGson().fromJson(in.readString(), SegmentItemView.class);
        }

        @Override
        public SegmentItemView[] newArray(int size) {
            return new SegmentItemView[size];
        }
    };
}
