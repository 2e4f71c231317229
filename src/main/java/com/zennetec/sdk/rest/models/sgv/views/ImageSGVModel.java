/*
 * Image view model holding a cell id, a face-focus flag, an optional opacity and a scaling mode,
 * filled by Gson from JSON. Opacity stays a nullable Double and is turned into an int only through
 * OpacitySGV.Companion.convertOpacityToInt. Scaling is kept as raw text and parsed into
 * ScalingType on each call. getType always reports IMAGE.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ImageSGVModel extends SGVModel implements OpacitySGV, CellSGV {
    @SerializedName("CellId")
    String cellId;
    @SerializedName("FocusOnFaces")
    boolean isFocusOnFaces;
    /**
     * Unlike the other fields this one is private. ImageSGVModel$$Parcelable reaches it
     * reflectively by the exact name "opacity".
     */
    @SerializedName("Opacity")
    private Double opacity;
    @SerializedName("Scaling")
    String scaling;

    @Override
    public String getCellId() {
        return cellId;
    }

    @Override
    public int getOpacity() {
        // A missing opacity is passed on as null to the converter, which decides the resulting
        // int.
        return OpacitySGV.Companion.convertOpacityToInt(opacity);
    }

    public ScalingType getScaling() {
        return ScalingType.parse(scaling);
    }

    @Override
    public SGVType getType() {
        return SGVType.IMAGE;
    }

    public boolean isFocusOnFaces() {
        return isFocusOnFaces;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality excludes subclasses. The nullable opacity is compared with
        // Objects.equals, so two missing opacities count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ImageSGVModel that = (ImageSGVModel) o;
        return isFocusOnFaces == that.isFocusOnFaces
                && Objects.equals(cellId, that.cellId)
                && Objects.equals(scaling, that.scaling)
                && Objects.equals(opacity, that.opacity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cellId, scaling, isFocusOnFaces, opacity);
    }

    public enum ScalingType {
        FILL, FIT;

        /**
         * Matching is case-insensitive on the constant names. For example "fit" or "Fit" gives
         * FIT, while null, "" or an unknown value such as "stretch" gives FILL. This differs from
         * Font.Style, which matches case-sensitively.
         */
        static ScalingType parse(String scale) {
            if (TextUtils.isEmpty(scale)) {
                return FILL;
            }
            for (ScalingType scalingType : ScalingType.values()) {
                if (scalingType.name().equalsIgnoreCase(scale)) {
                    return scalingType;
                }
            }
            return FILL;
        }
    }
}
