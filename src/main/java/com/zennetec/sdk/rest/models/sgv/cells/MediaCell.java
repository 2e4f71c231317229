package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.MediaModel;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A cell showing a media item (an image, a video, a document). A video counts as fulfilled once
 * it has been played; isFulfilledLiveData is transient and not parceled, like AttachmentCell's.
 */
@Parcel
public class MediaCell extends Cell implements ConditionCell {

    @SerializedName("Media")
    MediaModel media;

    @SerializedName("PlayCount")
    int playCount;

    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(false);

    public MediaModel getMedia() {
        return media;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    @Override
    public CellType getType() {
        return CellType.MEDIA;
    }

    @Override
    public boolean isEmpty() {
        return media == null;
    }

    @Override
    public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    /**
     * setValue on MutableLiveData must be called on the main thread.
     */
    @Override
    public void setFulfilled(boolean isFulfilled) {
        this.isFulfilledLiveData.setValue(isFulfilled);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        MediaCell that = (MediaCell) o;
        return playCount == that.playCount && Objects.equals(media, that.media);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), media, playCount);
    }
}
