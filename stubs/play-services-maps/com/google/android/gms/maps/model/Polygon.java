// Stand-in for Google Maps' Polygon (com.google.android.gms:play-services-maps): see GoogleMap.
// Named by the maps libraries' signatures and the app's copies of maps-compose nodes, which remove one;
// the stand-in map draws none, so there is nothing to take off it.
package com.google.android.gms.maps.model;

public final class Polygon {
    public void remove() {
    }
}
