package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A section of a home page body ("Sections"). JSON is read into the subclass its "Type" names
 * (HomepageSectionModelDeserializer). Sections are cloned before feed data is applied, so the
 * model's own sections stay as the server sent them.
 */
public abstract class AlpSectionModel implements Parcelable {

    @SerializedName("Id")
    protected String id;

    @SerializedName("Type")
    protected AlpSectionType type = AlpSectionType.UNKNOWN;

    @SerializedName("Title")
    protected String title;

    @SerializedName("HideHeader")
    protected boolean hideHeader;

    @SerializedName("HideWhenEmpty")
    protected boolean hideWhenEmpty;

    protected AlpSectionModel() {
    }

    protected AlpSectionModel(String id, AlpSectionType type) {
        this.id = id;
        this.type = type != null ? type : AlpSectionType.UNKNOWN;
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected AlpSectionModel(Parcel parcel) {
        id = parcel.readString();
        String typeName = parcel.readString();
        type = AlpSectionType.UNKNOWN;
        for (AlpSectionType value : AlpSectionType.values()) {
            if (value.name().equals(typeName)) {
                type = value;
            }
        }
        title = parcel.readString();
        hideHeader = parcel.readInt() != 0;
        hideWhenEmpty = parcel.readInt() != 0;
    }

    public String getId() {
        return id;
    }

    public AlpSectionType getType() {
        return type != null ? type : AlpSectionType.UNKNOWN;
    }

    public String getTitle() {
        return title;
    }

    public boolean getHideHeader() {
        return hideHeader;
    }

    /** True while the section waits for its feed data. */
    public boolean isLoading() {
        return false;
    }

    /** True when the section has nothing to show. */
    public boolean isEmpty() {
        return false;
    }

    /** A section that asks to be hidden when empty is left out once its data is there. */
    public boolean shouldHide() {
        return hideWhenEmpty && !isLoading() && isEmpty();
    }

    /** A copy of the section, to which feed data can be applied. */
    public abstract AlpSectionModel clone();

    /** Copies the fields of this class from source. */
    public void copyFrom(AlpSectionModel source) {
        id = source.id;
        type = source.type;
        title = source.title;
        hideHeader = source.hideHeader;
        hideWhenEmpty = source.hideWhenEmpty;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(getType().name());
        parcel.writeString(title);
        parcel.writeInt(hideHeader ? 1 : 0);
        parcel.writeInt(hideWhenEmpty ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlpSectionModel that = (AlpSectionModel) o;
        return hideHeader == that.hideHeader && hideWhenEmpty == that.hideWhenEmpty
                && Objects.equals(id, that.id) && getType() == that.getType()
                && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, getType(), title, hideHeader, hideWhenEmpty);
    }
}
