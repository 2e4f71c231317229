package com.zennetec.sdk.rest.models.sgv.views;

/**
 * Model of the preview (thumbnail) shown by the embedded video player before it plays.
 */
public class VideoPreviewSGVModel extends SGVModel {
    String videoUrl;

    public VideoPreviewSGVModel(String id, String videoUrl) {
        this.id = id;
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public SGVType getType() {
        return SGVType.MEDIA_VIDEO;
    }
}
