/*
 * Describes one media element that Gson fills from JSON and Android parcels by hand. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: id, type, url,
 * content type, markup, playback mode, with both enums carried by constant name. validateAsync
 * checks the fields needed to show the element and reports through a callback. equals and hashCode
 * cover all six fields.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A media element (image, video, HTML or a file such as a PDF) the instance serves: its type, URL, content type and,
 * for HTML, its markup. Videos play inline or full screen.
 */
public class MediaModel implements Parcelable {

    /** The kind of media. */
    public enum Type {
        /**
         * The SerializedName values are the JSON texts; parcelling uses the Java constant names
         * instead.
         */
        @SerializedName("Image")
        IMAGE,
        @SerializedName("Video")
        VIDEO,
        @SerializedName("Html")
        HTML,
        @SerializedName("File")
        FILE
    }

    /** How a video plays. */
    public enum PlaybackMode {
        @SerializedName("Inline")
        INLINE,
        @SerializedName("Full")
        FULL
    }

    /** Receives the outcome of {@link #validateAsync}. */
    public interface ValidationCallback {
        void onResult(boolean valid);
    }

    @SerializedName("Id")
    String id;

    @SerializedName("Type")
    Type type;

    @SerializedName("URL")
    UrlModel url;

    @SerializedName("ContentType")
    String contentType;

    @SerializedName("Html")
    String html;

    @SerializedName("PlaybackMode")
    PlaybackMode playbackMode;

    public MediaModel() {
    }

    protected MediaModel(Parcel in) {
        id = in.readString();
        String typeName = in.readString();
        // A null name restores a null type. Any other text must be a constant name, because
        // valueOf throws IllegalArgumentException otherwise, which is why writeToParcel stores
        // name() and not the JSON text.
        type = typeName != null ? Type.valueOf(typeName) : null;
        // The UrlModel class loader lets the parcel resolve the class named in the stream.
        url = in.readParcelable(UrlModel.class.getClassLoader());
        contentType = in.readString();
        html = in.readString();
        String modeName = in.readString();
        playbackMode = modeName != null ? PlaybackMode.valueOf(modeName) : null;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public UrlModel getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public PlaybackMode getPlaybackMode() {
        return playbackMode;
    }

    /**
     * Tells the callback whether the media can be shown: HTML media needs its markup, other media
     * a URL that resolves against the instance.
     */
    public void validateAsync(ValidationCallback callback) {
        // HTML media counts as valid with any non-null markup, even empty markup. For every other
        // type, including a null type, a null URL or an empty full URL makes it invalid.
        boolean valid = type == Type.HTML ? html != null
                : url != null && !url.getFullUrl().isEmpty();
        // The callback runs on the calling thread before this method returns.
        callback.onResult(valid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // A null type is written as a null string, so the reading constructor can restore it as
        // null.
        dest.writeString(type != null ? type.name() : null);
        dest.writeParcelable(url, flags);
        dest.writeString(contentType);
        dest.writeString(html);
        dest.writeString(playbackMode != null ? playbackMode.name() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaModel that = (MediaModel) o;
        // Enums compare by identity, which is exact because each constant is a single instance.
        return Objects.equals(id, that.id) && type == that.type && Objects.equals(url, that.url)
                && Objects.equals(contentType, that.contentType) && Objects.equals(html, that.html)
                && playbackMode == that.playbackMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, url, contentType, html, playbackMode);
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
