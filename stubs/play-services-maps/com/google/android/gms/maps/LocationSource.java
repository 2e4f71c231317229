// Stand-in for Google Maps' LocationSource (com.google.android.gms:play-services-maps): see GoogleMap.
// The stand-in keeps a source set on the map and draws no location.
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
