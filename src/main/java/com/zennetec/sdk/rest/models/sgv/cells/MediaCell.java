package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import com.zennetec.lang.R;
import com.zennetec.sdk.offline.OfflineMediaRewriter;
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

    /**
     * For offline use: the media of this cell's HTML that is not cached offline is replaced by the
     * offline placeholder (relative sources are resolved against environmentUrl). Placeholders
     * already in place are kept, so the rewrite can run on every bind.
     */
    public void rewriteHtml(OfflineMediaRewriter rewriter, String environmentUrl, Resources resources) {
        if (media == null || media.getHtml() == null) {
            return;
        }
        media.setHtml(rewriter.rewriteMediaForOffline(media.getHtml(), environmentUrl,
                resources.getString(R.string.common_not_available_offline), OFFLINE_CLOUD_SRC));
    }

    /** The offline cloud image the placeholder shows, as a web view loads an app drawable. */
    private static final String OFFLINE_CLOUD_SRC = "file:///android_res/drawable/offline_cloud.png";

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
