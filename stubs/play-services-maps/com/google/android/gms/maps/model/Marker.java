// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps): see GoogleMap.
// A placed marker is an image view in the map view, its anchor point on the marker's screen point; tapping
// it hands the marker to the map's marker click listener.
package com.google.android.gms.maps.model;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Marker {
    /** The map view that shows markers (the stand-in's link to GoogleMap). */
    public interface Layer {
        ViewGroup view();

        Point toScreenLocation(LatLng point);

        void onTap(Marker marker);

        void onRemoved(Marker marker);
    }

    private static int count;

    private final String id = "m" + count++;
    private final MarkerOptions options;
    private final Layer layer;
    private final ImageView view;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Layer layer) {
        this.options = options;
        this.layer = layer;
        view = new ImageView(layer.view().getContext());
        view.setOnClickListener(v -> layer.onTap(this));
        layer.view().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setIcon(options.icon);
        view.setAlpha(options.alpha);
        view.setRotation(options.rotation);
        view.setZ(options.zIndex);
        view.setVisibility(options.visible ? ImageView.VISIBLE : ImageView.GONE);
        describe();
    }

    /** Puts the image's anchor on the marker's screen point (after each camera move). */
    public void place() {
        if (options.position == null) {
            return;
        }
        Point at = layer.toScreenLocation(options.position);
        view.setX(at.x - options.anchorU * view.getDrawable().getIntrinsicWidth());
        view.setY(at.y - options.anchorV * view.getDrawable().getIntrinsicHeight());
    }

    private void describe() {
        view.setContentDescription(options.contentDescription != null ? options.contentDescription : options.title);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        place();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
        view.setImageBitmap(icon != null && icon.bitmap != null ? icon.bitmap : BitmapDescriptorFactory.defaultPin());
        place();
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
        place();
    }

    public String getTitle() {
        return options.title;
    }

    public void setTitle(String title) {
        options.title = title;
        describe();
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setSnippet(String snippet) {
        options.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setZIndex(float zIndex) {
        options.zIndex = zIndex;
        view.setZ(zIndex);
    }

    public void setAlpha(float alpha) {
        options.alpha = alpha;
        view.setAlpha(alpha);
    }

    public void setRotation(float rotation) {
        options.rotation = rotation;
        view.setRotation(rotation);
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
        view.setVisibility(visible ? ImageView.VISIBLE : ImageView.GONE);
    }

    /**
     * Only stored; a marker in this stub cannot be dragged, while a real draggable marker can be
     * long-pressed and moved.
     */
    public void setDraggable(boolean draggable) {
        options.draggable = draggable;
    }

    /**
     * Only stored; the real flat marker lies flat on the map and turns with it.
     */
    public void setFlat(boolean flat) {
        options.flat = flat;
    }

    public void setInfoWindowAnchor(float u, float v) {
        options.infoWindowAnchor(u, v);
    }

    /**
     * Only sets the flag and draws nothing, while the real Marker opens an info window with its
     * title and snippet.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        layer.view().removeView(view);
        layer.onRemoved(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
