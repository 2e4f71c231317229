// Stand-in for Google Maps' CameraPosition (com.google.android.gms:play-services-maps): see GoogleMap.
package com.google.android.gms.maps.model;

import java.util.Objects;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraPosition && target.equals(((CameraPosition) o).target) && zoom == ((CameraPosition) o).zoom
                && tilt == ((CameraPosition) o).tilt && bearing == ((CameraPosition) o).bearing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, zoom, tilt, bearing);
    }
}
