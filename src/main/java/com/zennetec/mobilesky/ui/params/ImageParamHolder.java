/*
 * Holds the image parameter value being edited and passes image requests and removals to a single
 * registered listener; with no listener set, requestImage and removeImageData do nothing.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;

public class ImageParamHolder {
    private ImageParamListener listener;
    private ImageParamValue imageValue;

    @javax.inject.Inject
    ImageParamHolder() {
    }

    /**
     * Replaces any earlier listener, because the one field holds only the latest.
     */
    protected void setListener(ImageParamListener imageListener) {
        listener = imageListener;
    }

    public void setImageValue(ImageParamValue imageParamValue) {
        imageValue = imageParamValue;
    }

    /**
     * Only notifies the listener; imageValue is not changed here, so removing the entry and saving
     * is left to the listener.
     */
    public void removeImageData(ImageParamValue.ImageData imageData) {
        if (listener != null) {
            listener.onImageRemoved(imageData);
        }

    }

    public ImageParamValue getImageValue() {
        return imageValue;
    }


    /***
     * Request the listener to display additional picker options for image selection
     */
    public void requestImage() {
        if (listener != null) {
            listener.onImageRequested();
        }
    }

    public interface ImageParamListener {
        void onImageRequested();

        void onImageRemoved(ImageParamValue.ImageData imageData);
    }
}
