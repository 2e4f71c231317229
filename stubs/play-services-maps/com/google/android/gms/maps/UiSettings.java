// Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps): see GoogleMap.
// The map's controls and gestures as set; the stand-in draws no controls and takes taps only.
package com.google.android.gms.maps;

/**
 * Setters here only store a flag, while the real UiSettings turns the map's own controls and
 * gestures on or off at once.
 */
public final class UiSettings {
    boolean compass = true;
    boolean indoorLevelPicker = true;
    boolean mapToolbar = true;
    boolean myLocationButton = true;
    boolean rotateGestures = true;
    boolean scrollGestures = true;
    boolean scrollGesturesDuringRotateOrZoom = true;
    boolean tiltGestures = true;
    boolean zoomControls;
    boolean zoomGestures = true;

    UiSettings() {
    }

    /** Scroll, zoom, tilt and rotate gestures together. */
    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        zoomGestures = enabled;
        tiltGestures = enabled;
        rotateGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPicker = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) {
        scrollGesturesDuringRotateOrZoom = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }
}
