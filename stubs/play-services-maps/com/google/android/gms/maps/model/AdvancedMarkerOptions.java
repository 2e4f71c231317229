// Stand-in for Google Maps' AdvancedMarkerOptions (com.google.android.gms:play-services-maps): see GoogleMap.
// Built by maps-compose's advanced markers; the stand-in places them as plain markers (a view given as the
// icon is kept, not drawn).
package com.google.android.gms.maps.model;

import android.view.View;

public class AdvancedMarkerOptions extends MarkerOptions {
    int collisionBehavior;
    View iconView;

    public AdvancedMarkerOptions() {
    }

    /**
     * Only stored in this stub; the real class uses it to decide whether a marker hides, or is
     * hidden by, markers it overlaps.
     */
    public AdvancedMarkerOptions collisionBehavior(int collisionBehavior) {
        this.collisionBehavior = collisionBehavior;
        return this;
    }

    public AdvancedMarkerOptions iconView(View iconView) {
        this.iconView = iconView;
        return this;
    }

    @Override
    public AdvancedMarkerOptions position(LatLng position) {
        super.position(position);
        return this;
    }

    @Override
    public AdvancedMarkerOptions icon(BitmapDescriptor icon) {
        super.icon(icon);
        return this;
    }

    @Override
    public AdvancedMarkerOptions title(String title) {
        super.title(title);
        return this;
    }

    @Override
    public AdvancedMarkerOptions snippet(String snippet) {
        super.snippet(snippet);
        return this;
    }

    @Override
    public AdvancedMarkerOptions contentDescription(String contentDescription) {
        super.contentDescription(contentDescription);
        return this;
    }

    @Override
    public AdvancedMarkerOptions zIndex(float zIndex) {
        super.zIndex(zIndex);
        return this;
    }

    @Override
    public AdvancedMarkerOptions alpha(float alpha) {
        super.alpha(alpha);
        return this;
    }

    @Override
    public AdvancedMarkerOptions anchor(float u, float v) {
        super.anchor(u, v);
        return this;
    }

    @Override
    public AdvancedMarkerOptions infoWindowAnchor(float u, float v) {
        super.infoWindowAnchor(u, v);
        return this;
    }

    @Override
    public AdvancedMarkerOptions rotation(float rotation) {
        super.rotation(rotation);
        return this;
    }

    @Override
    public AdvancedMarkerOptions draggable(boolean draggable) {
        super.draggable(draggable);
        return this;
    }

    @Override
    public AdvancedMarkerOptions flat(boolean flat) {
        super.flat(flat);
        return this;
    }

    @Override
    public AdvancedMarkerOptions visible(boolean visible) {
        super.visible(visible);
        return this;
    }
}
