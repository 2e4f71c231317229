package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

/**
 * The segment an embedded template shows in its form's segmented control: an item drawn with one
 * of the control's segment views. A sticky segment stays in the header instead of scrolling with
 * the others. Parcelled as one JSON text through the session's Gson, like ParameterTemplateModel.
 */
public class FormSegmentItem extends SGVItem implements Parcelable {

    @SerializedName("IsSticky")
    boolean isSticky;

    public FormSegmentItem() {
    }

    public boolean getIsSticky() {
        return isSticky;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && isSticky == ((FormSegmentItem) obj).isSticky;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (isSticky ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RestClient.getInstance().getGson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FormSegmentItem> CREATOR = new Creator<FormSegmentItem>() {
        @Override
        public FormSegmentItem createFromParcel(Parcel in) {
            return RestClient.getInstance().getGson().fromJson(in.readString(), FormSegmentItem.class);
        }

        @Override
        public FormSegmentItem[] newArray(int size) {
            return new FormSegmentItem[size];
        }
    };
}
