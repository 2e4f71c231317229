/*
 * A background color read by Gson and Parceler; its opacity fraction is kept raw and turned into
 * an alpha only when asked for.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A layout background that is a plain color, drawn with an opacity (a fraction, converted through
 * OpacitySGV like ImageSGVModel's).
 */
@Parcel
public class BackgroundColorSGVModel extends SGVModel implements OpacitySGV {
    @SerializedName("Color")
    String color;
    @SerializedName("Opacity")
    Double opacity;

    public String getColor() {
        return color;
    }

    @Override
    public int getOpacity() {
        // Example: 0.5 gives 0.5 × 255 = 127.5, rounded to 128; 1.7 is clamped and gives 255; null
        // gives 255.
        return OpacitySGV.Companion.convertOpacityToInt(opacity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        BackgroundColorSGVModel that = (BackgroundColorSGVModel) o;
        // Compares the raw Double, so null and 1.0 differ even though both draw opaque.
        return Objects.equals(color, that.color) && Objects.equals(opacity, that.opacity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), color, opacity);
    }
}
