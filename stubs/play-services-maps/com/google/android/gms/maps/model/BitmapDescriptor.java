// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps): see GoogleMap.
// The image a marker shows.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
