// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps): see GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
