// Stand-in for Google Maps' GoogleMapOptions (com.google.android.gms:play-services-maps): see GoogleMap.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    private Boolean liteMode;

    public GoogleMapOptions() {
    }

    public Boolean getLiteMode() {
        return liteMode;
    }
}
