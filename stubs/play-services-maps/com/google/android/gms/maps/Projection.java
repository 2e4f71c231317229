// Stand-in for Google Maps' Projection (com.google.android.gms:play-services-maps): see GoogleMap.
// Web Mercator at the camera of the moment: the world is 256 dp wide at zoom 0 and doubles each zoom level;
// the camera's target sits at the centre of the view less the map's padding.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int[] padding;
    private final float density;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.density = density;
    }

    /** Mercator x of a longitude, 0 at -180 to 1 at 180. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Mercator y of a latitude, 0 at the top of the world to 1 at its bottom. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2), x * 360.0 - 180.0);
    }

    /** The world's width in pixels at a zoom level. */
    static double world(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    private double centreX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double centreY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double world = world(camera.zoom, density);
        double dx = x(location.longitude) - x(camera.target.longitude);
        // the shorter way round the world
        dx = dx > 0.5 ? dx - 1 : dx < -0.5 ? dx + 1 : dx;
        return new Point((int) Math.round(centreX() + dx * world),
                (int) Math.round(centreY() + (y(location.latitude) - y(camera.target.latitude)) * world));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = world(camera.zoom, density);
        return latLng(x(camera.target.longitude) + (point.x - centreX()) / world,
                Math.max(0, Math.min(1, y(camera.target.latitude) + (point.y - centreY()) / world)));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude), new LatLng(farRight.latitude, nearRight.longitude)));
    }
}
