// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), whose map engine comes
// from Google Play services and never starts without them (SupportMapFragment never calls back). This
// map draws no tiles: its view (MapView) keeps the markers, each an image at its screen point under a
// Web Mercator camera (Projection); camera moves are applied at once and reported as the real map does
// (move started, move, then idle and the animation's callback on the main looper); a tap on a marker
// goes to the marker click listener, a tap elsewhere to the map click listener. Only the members that the
// app, android-maps-utils' clustering and maps-compose call are here.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay groundOverlay);
    }

    public interface OnIndoorStateChangeListener {
        void onIndoorBuildingFocused();

        void onIndoorLevelActivated(IndoorBuilding building);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final int[] padding = new int[4];
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private LatLngBounds targetBounds;
    private Runnable idle;
    private CancelableCallback animation;
    private Runnable finish;

    private OnCameraIdleListener onCameraIdle;
    private OnCameraMoveCanceledListener onCameraMoveCanceled;
    private OnCameraMoveListener onCameraMove;
    private OnCameraMoveStartedListener onCameraMoveStarted;
    private OnMapClickListener onMapClick;
    private OnMapLongClickListener onMapLongClick;
    private OnMarkerClickListener onMarkerClick;
    private OnMarkerDragListener onMarkerDrag;
    private OnInfoWindowClickListener onInfoWindowClick;
    private OnInfoWindowCloseListener onInfoWindowClose;
    private OnInfoWindowLongClickListener onInfoWindowLongClick;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCircleClickListener onCircleClick;
    private OnGroundOverlayClickListener onGroundOverlayClick;
    private OnPolygonClickListener onPolygonClick;
    private OnPolylineClickListener onPolylineClick;
    private OnPoiClickListener onPoiClick;
    private OnIndoorStateChangeListener onIndoorStateChange;
    private OnMyLocationButtonClickListener onMyLocationButtonClick;
    private OnMyLocationClickListener onMyLocationClick;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean trafficEnabled;
    private int mapType = 1;
    private int mapColorScheme;
    private MapStyleOptions mapStyle;

    private final Marker.Layer layer = new Marker.Layer() {
        @Override
        public ViewGroup view() {
            return view;
        }

        @Override
        public Point toScreenLocation(LatLng point) {
            return getProjection().toScreenLocation(point);
        }

        @Override
        public void onTap(Marker marker) {
            // The real map's own answer to an unhandled tap: the marker comes to the centre.
            if (onMarkerClick == null || !onMarkerClick.onMarkerClick(marker)) {
                animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                marker.showInfoWindow();
            }
        }

        @Override
        public void onRemoved(Marker marker) {
            markers.remove(marker);
        }
    };

    GoogleMap(MapView view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, layer);
        markers.add(marker);
        return marker;
    }

    public final void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding.clone(), view.getResources().getDisplayMetrics().density);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        move(update, null);
    }

    /**
     * Unlike Google Maps, which animates the camera over time, this stub applies the move at once,
     * exactly as moveCamera does.
     */
    public final void animateCamera(CameraUpdate update) {
        move(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, callback);
    }

    /**
     * The duration is ignored in this stub, unlike Google Maps, which animates over durationMs;
     * here the camera jumps at once, and the callback's onFinish comes on the next main-looper
     * turn.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, callback);
    }

    public final void stopAnimation() {
        if (animation != null) {
            CancelableCallback stopped = animation;
            main.removeCallbacks(finish);
            animation = null;
            if (onCameraMoveCanceled != null) {
                onCameraMoveCanceled.onCameraMoveCanceled();
            }
            stopped.onCancel();
        }
    }

    /** Applies the move at once; the animation's end (its callback, then the idle camera) follows on the main looper. */
    private void move(CameraUpdate update, CancelableCallback callback) {
        stopAnimation();
        CameraPosition next = update.move.from(this);
        if (onCameraMoveStarted != null) {
            onCameraMoveStarted.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        camera = clamp(next);
        placeMarkers();
        if (onCameraMove != null) {
            onCameraMove.onCameraMove();
        }
        if (callback != null) {
            animation = callback;
            finish = () -> {
                animation = null;
                callback.onFinish();
            };
            main.post(finish);
        }
        main.removeCallbacks(idle);
        idle = () -> {
            if (onCameraIdle != null) {
                onCameraIdle.onCameraIdle();
            }
        };
        main.post(idle);
    }

    private CameraPosition clamp(CameraPosition next) {
        LatLng target = next.target;
        if (targetBounds != null && !targetBounds.contains(target)) {
            target = new LatLng(Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, target.latitude)),
                    Math.max(targetBounds.southwest.longitude, Math.min(targetBounds.northeast.longitude, target.longitude)));
        }
        return new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.tilt, next.bearing);
    }

    /** The camera that shows the bounds inside the padded view, less padding pixels on each side. */
    CameraPosition fit(LatLngBounds bounds, int padding) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0.");
        }
        double width = Math.max(1, view.getWidth() - this.padding[0] - this.padding[2] - 2 * padding);
        double height = Math.max(1, view.getHeight() - this.padding[1] - this.padding[3] - 2 * padding);
        double west = Projection.x(bounds.southwest.longitude);
        double east = Projection.x(bounds.northeast.longitude);
        double spanX = east >= west ? east - west : east + 1 - west;
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        double spanY = south - north;
        double unit = Projection.world(0, view.getResources().getDisplayMetrics().density);
        float zoom = (float) Math.min(spanX > 0 ? log2(width / (spanX * unit)) : MAX_ZOOM, spanY > 0 ? log2(height / (spanY * unit)) : MAX_ZOOM);
        return new CameraPosition(Projection.latLng(west + spanX / 2, north + spanY / 2), zoom, 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    void placeMarkers() {
        for (Marker marker : markers) {
            marker.place();
        }
    }

    /** A tap on the map view, away from the markers. */
    void onTap(float x, float y) {
        if (onMapClick != null) {
            onMapClick.onMapClick(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    void onLoaded(OnMapLoadedCallback callback) {
        main.post(callback::onMapLoaded);
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        placeMarkers();
    }

    public final void setMinZoomPreference(float zoom) {
        minZoom = Math.max(MIN_ZOOM, zoom);
    }

    public final void setMaxZoomPreference(float zoom) {
        maxZoom = Math.min(MAX_ZOOM, zoom);
    }

    public final void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    /**
     * This stub only stores the flag: it draws no location and has no permission check, unlike
     * Google Maps, which shows the location layer and throws SecurityException when location
     * permission is missing.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * Buildings, indoor maps, traffic, map type and colour scheme are only stored by this stub and
     * change nothing on screen, unlike Google Maps, which draws them.
     */
    public final void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public final boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return enabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public void setMapColorScheme(int scheme) {
        mapColorScheme = scheme;
    }

    /**
     * This stub always returns true without parsing the style, unlike Google Maps, which returns
     * false when the style cannot be parsed.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public final void setContentDescription(String description) {
        view.setContentDescription(description);
    }

    /**
     * This stub posts the callback on the main looper straight away, unlike Google Maps, which
     * waits until the map has finished rendering.
     */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            onLoaded(callback);
        }
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public final void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        onCameraMoveCanceled = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMove = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStarted = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    /**
     * The long-click listener is stored but this stub never calls it, unlike Google Maps, which
     * calls it on a long press; the marker-drag and info-window listeners set below are likewise
     * never called here.
     */
    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClick = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDrag = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }

    public final void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        onInfoWindowClose = listener;
    }

    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClick = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Circle, ground overlay, polygon, polyline, point-of-interest and indoor listeners are only
     * stored, since this stub draws none of those shapes and never calls them.
     */
    public final void setOnCircleClickListener(OnCircleClickListener listener) {
        onCircleClick = listener;
    }

    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        onGroundOverlayClick = listener;
    }

    public final void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClick = listener;
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        onPolylineClick = listener;
    }

    public final void setOnPoiClickListener(OnPoiClickListener listener) {
        onPoiClick = listener;
    }

    public final void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) {
        onIndoorStateChange = listener;
    }

    /**
     * The my-location button and my-location dot listeners are never called here, because this
     * stub shows neither the button nor the dot.
     */
    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClick = listener;
    }

    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        onMyLocationClick = listener;
    }
}
