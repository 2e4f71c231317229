/*
 * Describes a section that resolves one media item of the body by its media id. Gson fills the id
 * and the text and button fields, and the MediaModel itself is attached later with setMedia.
 * Because it is transient, Gson skips it, yet it is written to and read from a parcel. The parcel
 * constructor reads the fields in the exact order writeToParcel writes them after the parent's, so
 * a field added to one must go in the other at the same place.
 */
package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.MediaModel;

import java.util.Objects;

/**
 * A section showing one image or video of the body's media ("MediaId"), with a headline, a
 * description and an optional button.
 */
public class AlpMediaSectionModel extends AlpSectionModel {

    @SerializedName("MediaId")
    String mediaId;

    @SerializedName("HeadLine")
    String headLine;

    @SerializedName("Description")
    String description;

    @SerializedName("Button")
    ActionButtonModel button;

    /**
     * Gson leaves this false when the JSON has no "HideAdditionalData".
     */
    @SerializedName("HideAdditionalData")
    boolean additionalDataHidden;

    /**
     * Null until setMedia, copyFrom or the parcel constructor fills it.
     */
    transient MediaModel media;

    public AlpMediaSectionModel() {
        super();
    }

    protected AlpMediaSectionModel(Parcel parcel) {
        super(parcel);
        mediaId = parcel.readString();
        headLine = parcel.readString();
        description = parcel.readString();
        button = parcel.readParcelable(ActionButtonModel.class.getClassLoader());
        // Written as 1 for true and 0 for false, and any nonzero value reads as true.
        additionalDataHidden = parcel.readInt() != 0;
        media = parcel.readParcelable(MediaModel.class.getClassLoader());
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getDescription() {
        return description;
    }

    public ActionButtonModel getButton() {
        return button;
    }

    /** Only the media is shown, without headline, description and button. */
    public boolean isAdditionalDataHidden() {
        return additionalDataHidden;
    }

    public MediaModel getMedia() {
        return media;
    }

    public void setMedia(MediaModel media) {
        this.media = media;
    }

    @Override
    public boolean isEmpty() {
        // Only the attached media decides emptiness: a section with a media id but no resolved
        // media is empty.
        return media == null;
    }

    @Override
    public AlpSectionModel clone() {
        AlpMediaSectionModel copy = new AlpMediaSectionModel();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public void copyFrom(AlpSectionModel source) {
        super.copyFrom(source);
        // When the source is another kind of section, only the parent's fields are copied and
        // these stay untouched.
        if (source instanceof AlpMediaSectionModel) {
            AlpMediaSectionModel other = (AlpMediaSectionModel) source;
            mediaId = other.mediaId;
            headLine = other.headLine;
            description = other.description;
            button = other.button;
            additionalDataHidden = other.additionalDataHidden;
            // The button and media are shared references, not copies, so a change made to either
            // object shows in both sections.
            media = other.media;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(mediaId);
        parcel.writeString(headLine);
        parcel.writeString(description);
        parcel.writeParcelable(button, flags);
        parcel.writeInt(additionalDataHidden ? 1 : 0);
        parcel.writeParcelable(media, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AlpMediaSectionModel that = (AlpMediaSectionModel) o;
        // Compares the attached media too, so two sections that differ only in resolved media are
        // unequal; hashCode hashes the same fields.
        return additionalDataHidden == that.additionalDataHidden && Objects.equals(mediaId, that.mediaId)
                && Objects.equals(headLine, that.headLine) && Objects.equals(description, that.description)
                && Objects.equals(button, that.button) && Objects.equals(media, that.media);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mediaId, headLine, description, button, additionalDataHidden, media);
    }

    public static final Creator<AlpMediaSectionModel> CREATOR = new Creator<AlpMediaSectionModel>() {
        @Override
        public AlpMediaSectionModel createFromParcel(Parcel in) {
            return new AlpMediaSectionModel(in);
        }

        @Override
        public AlpMediaSectionModel[] newArray(int size) {
            return new AlpMediaSectionModel[size];
        }
    };
}
