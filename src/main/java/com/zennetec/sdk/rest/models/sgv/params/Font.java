/*
 * Holds font settings filled by Gson from the JSON keys MinSize, Name, Size and Weight.
 * Font$$Parcelable reads and writes the package-private fields directly. The Weight text is kept
 * raw and turned into a Style only when getStyle is called.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Font {

    @SerializedName("MinSize")
    float minSize;
    @SerializedName("Name")
    String name;
    @SerializedName("Size")
    float size;
    /**
     * The JSON key is Weight but the field is style. It stays a raw string so Font$$Parcelable can
     * write it unchanged, and Style.parse maps it on each access.
     */
    @SerializedName("Weight")
    String style;

    public float getMinSize() {
        return minSize;
    }

    public String getName() {
        return name;
    }

    public float getSize() {
        return size;
    }

    public Style getStyle() {
        return Style.parse(style);
    }

    public enum Style {
        REGULAR("regular"), BOLD("bold"), ITALIC("italic"), SEMIBOLD("semibold");

        private String name;

        Style(String name) {
            this.name = name;
        }

        /**
         * Matching is exact and case-sensitive against the lowercase names. For example "bold"
         * gives BOLD, but "Bold", "heavy", null or "" all fall back to REGULAR.
         */
        public static Style parse(String style) {
            if (TextUtils.isEmpty(style)) {
                return REGULAR;
            }
            for (Style value : values()) {
                if (TextUtils.equals(value.name, style)) {
                    return value;
                }
            }
            return REGULAR;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Font)) return false;
        Font font = (Font) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the boxed Floats hashed in hashCode.
        return Float.compare(font.size, size) == 0
                && Float.compare(font.minSize, minSize) == 0
                && Objects.equals(style, font.style)
                && Objects.equals(name, font.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(style, name, size, minSize);
    }
}
