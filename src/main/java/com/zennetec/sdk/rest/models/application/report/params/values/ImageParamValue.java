/*
 * Holds an image parameter's value as a list of ImageData entries, each pairing a file key with a
 * content type. Callers start from an id and an empty list, add entries through addImageData and
 * read them through getImageData. getImageData recreates the list when it was set to null, so
 * neither path ever works on null. clone copies the list but shares the ImageData objects, which
 * cannot change because their fields are final. isEmpty treats null like an empty list, while
 * toString gives "" for null and the count otherwise.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Images attached to an image (or signature) parameter: each one a file in the app's file store
 * and its content type.
 */
@org.parceler.Parcel
public class ImageParamValue extends ParamValue<ArrayList<ImageParamValue.ImageData>> {

    /**
     * Package-private no-argument constructor that leaves value null; getImageData fills it in on
     * first use.
     */
    ImageParamValue() {
    }

    public ImageParamValue(String id) {
        super(id);
        this.value = new ArrayList<>();
    }

    private ImageParamValue(ImageParamValue other) {
        super(other);
        // A new list, so adding to or removing from the clone leaves the source's images
        // untouched.
        this.value = other.value == null ? null : new ArrayList<>(other.value);
    }

    @Override
    public ImageParamValue clone() {
        return new ImageParamValue(this);
    }

    /**
     * The images, never null (a missing list is created empty).
     */
    public ArrayList<ImageData> getImageData() {
        if (value == null) {
            value = new ArrayList<>();
        }
        return value;
    }

    /**
     * Accepts null; the next getImageData or addImageData call replaces it with an empty list.
     */
    public void setImagesData(ArrayList<ImageData> imagesData) {
        this.value = imagesData;
    }

    /**
     * Re-keys the value to its parameter (ParamValue.setId is protected).
     */
    public void setParamId(String paramId) {
        setId(paramId);
    }

    public void addImageData(ImageData imageData) {
        // Goes through getImageData so a null list is created before the add.
        getImageData().add(imageData);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.IMAGE;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        // Reports how many images there are, e.g. three entries give "3".
        return value == null ? "" : String.valueOf(value.size());
    }

    /**
     * One image: the key of its file in the file store and its content type.
     */
    public static class ImageData implements Parcelable {

        @SerializedName("FileKey")
        private final String fileKey;

        @SerializedName("ContentType")
        private final String contentType;

        public ImageData(String fileKey, String contentType) {
            this.fileKey = fileKey;
            this.contentType = contentType;
        }

        /**
         * Reads the two strings in the order writeToParcel writes them; changing the order on one
         * side only would swap key and content type.
         */
        protected ImageData(Parcel in) {
            fileKey = in.readString();
            contentType = in.readString();
        }

        public String getFileKey() {
            return fileKey;
        }

        public String getContentType() {
            return contentType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileKey);
            dest.writeString(contentType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ImageData> CREATOR = new Creator<ImageData>() {
            @Override
            public ImageData createFromParcel(Parcel in) {
                return new ImageData(in);
            }

            @Override
            public ImageData[] newArray(int size) {
                return new ImageData[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ImageData that = (ImageData) o;
            // Both fields take part, so two entries with the same key but different content types
            // are distinct in list lookups and removals.
            return Objects.equals(fileKey, that.fileKey) && Objects.equals(contentType, that.contentType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fileKey, contentType);
        }
    }
}
