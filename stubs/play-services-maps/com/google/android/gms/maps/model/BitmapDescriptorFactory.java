// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps): see GoogleMap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }

    /** A pin drawn as the stand-in's default marker: the configuration's look is not drawn. */
    public static BitmapDescriptor fromPinConfig(PinConfig config) {
        return new BitmapDescriptor(null);
    }

    /** The marker a descriptor-less marker shows: a plain red dot. */
    static Bitmap defaultPin() {
        Bitmap pin = Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        new Canvas(pin).drawCircle(18f, 18f, 16f, paint);
        return pin;
    }
}
