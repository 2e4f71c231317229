/*
 * Describes one navigation entry that Gson parses, plus two runtime-only fields, count and
 * imageUrl. They are transient, so Gson neither fills nor emits them, but they still go into the
 * parcel and into equals and hashCode. Code building a section is expected to call copy() and set
 * those two fields on the copy, which leaves the parsed definition as it was. The action is
 * carried through Parceler's wrap and unwrap, while the icon, image, style and URL are written as
 * plain Parcelables. ImageModel refers to a media entry only by its id.
 */
package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

import org.parceler.Parcels;

/**
 * A navigation entry or icon of the home page body ("Navigations", "Icons"): a title, an icon or
 * an image of the body's media, a style and the action a tap runs. The count (from the icon
 * feeds) and the image URL are set when the section is built, on a copy.
 */
public class AlpNavigationModel implements Parcelable {

    /** The image of an entry: the id of one of the body's media. */
    public static class ImageModel implements Parcelable {
        @SerializedName("MediaId")
        String mediaId;

        public ImageModel() {
        }

        /**
         * Reads the single mediaId string that writeToParcel writes.
         */
        protected ImageModel(Parcel in) {
            mediaId = in.readString();
        }

        public String getMediaId() {
            return mediaId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mediaId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Uses instanceof, unlike the outer class's getClass check, so an instance of a
            // subclass can equal a plain ImageModel with the same mediaId.
            return this == o || (o instanceof ImageModel && Objects.equals(mediaId, ((ImageModel) o).mediaId));
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(mediaId);
        }

        public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
            @Override
            public ImageModel createFromParcel(Parcel in) {
                return new ImageModel(in);
            }

            @Override
            public ImageModel[] newArray(int size) {
                return new ImageModel[size];
            }
        };
    }

    @SerializedName("Id")
    String id;

    @SerializedName("Title")
    String title;

    @SerializedName("Icon")
    IconModel iconModel;

    @SerializedName("Image")
    ImageModel imageModel;

    @SerializedName("Style")
    ActionButtonModel.Style style;

    @SerializedName("Action")
    ActionModel actionModel;

    /**
     * Transient keeps Gson from reading or writing it. It is only set through setCount, yet it is
     * still parcelled and compared.
     */
    transient String count;

    /**
     * Transient like count. It is only set through setImageUrl, and it is still parcelled and
     * compared.
     */
    transient UrlModel imageUrl;

    public AlpNavigationModel() {
    }

    /**
     * Reads in writeToParcel's order. The action slot holds the Parceler wrapper that
     * writeToParcel wrapped, so it is unwrapped rather than read as an ActionModel.
     */
    protected AlpNavigationModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        iconModel = in.readParcelable(IconModel.class.getClassLoader());
        imageModel = in.readParcelable(ImageModel.class.getClassLoader());
        style = in.readParcelable(ActionButtonModel.Style.class.getClassLoader());
        actionModel = Parcels.unwrap(in.readParcelable(AlpNavigationModel.class.getClassLoader()));
        count = in.readString();
        imageUrl = in.readParcelable(UrlModel.class.getClassLoader());
    }

    /** A copy to which the count and image URL of a build are applied. */
    public AlpNavigationModel copy() {
        // The copy is shallow: the icon, image, style and action objects are shared with the
        // original. Only reassigning count or imageUrl on the copy leaves the original untouched.
        // A change made inside a shared nested model shows in both.
        AlpNavigationModel copy = new AlpNavigationModel();
        copy.id = id;
        copy.title = title;
        copy.iconModel = iconModel;
        copy.imageModel = imageModel;
        copy.style = style;
        copy.actionModel = actionModel;
        copy.count = count;
        copy.imageUrl = imageUrl;
        return copy;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public IconModel getIconModel() {
        return iconModel;
    }

    public ImageModel getImageModel() {
        return imageModel;
    }

    public ActionButtonModel.Style getStyle() {
        return style;
    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public UrlModel getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(UrlModel imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeParcelable(iconModel, flags);
        dest.writeParcelable(imageModel, flags);
        dest.writeParcelable(style, flags);
        // A null action is written as a null parcelable instead of a wrapper, so nothing is
        // wrapped in that case.
        dest.writeParcelable(actionModel != null ? Parcels.wrap(actionModel) : null, flags);
        dest.writeString(count);
        dest.writeParcelable(imageUrl, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlpNavigationModel that = (AlpNavigationModel) o;
        // Count and imageUrl take part in equality, so two copies of the same entry built with
        // different counts, say "3" and "4", are unequal.
        return Objects.equals(id, that.id) && Objects.equals(title, that.title)
                && Objects.equals(iconModel, that.iconModel) && Objects.equals(imageModel, that.imageModel)
                && Objects.equals(style, that.style) && Objects.equals(actionModel, that.actionModel)
                && Objects.equals(count, that.count) && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, iconModel, imageModel, style, actionModel, count, imageUrl);
    }

    public static final Creator<AlpNavigationModel> CREATOR = new Creator<AlpNavigationModel>() {
        @Override
        public AlpNavigationModel createFromParcel(Parcel in) {
            return new AlpNavigationModel(in);
        }

        @Override
        public AlpNavigationModel[] newArray(int size) {
            return new AlpNavigationModel[size];
        }
    };
}
