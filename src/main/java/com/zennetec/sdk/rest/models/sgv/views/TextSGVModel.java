/*
 * Models a text element of the SGV tree: the text, its color, alignment, line limit, font, icon
 * and typography, plus the cell id it reports through CellSGV. Alignment and typography stay as
 * raw strings and become values only through their getters. The type reported is always TEXT.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.Typography;
import com.zennetec.sdk.rest.models.sgv.params.Font;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class TextSGVModel extends SGVModel implements CellSGV {

    @SerializedName("Text")
    String text;

    @SerializedName("TextColor")
    String textColor;

    @SerializedName("TextAlignment")
    String textAlignment;

    /**
     * A plain int, left at 0 when the JSON has no MaxLines key, as for any unset int field.
     */
    @SerializedName("MaxLines")
    int maxLines;

    @SerializedName("Font")
    Font font;

    @SerializedName("CellId")
    String cellId;

    @SerializedName("Icon")
    IconModel icon;

    @SerializedName("Typography")
    String typography;

    @Override
    public String getCellId() {
        return this.cellId;
    }

    public Font getFont() {
        return font;
    }

    public IconModel getIcon() {
        return this.icon;
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    public String getText() {
        return text;
    }

    /**
     * Unmatched or null alignment falls back to LEFT, so this never returns null.
     */
    public TextAlignment getTextAlignment() {
        return TextAlignment.parse(this.textAlignment);
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public SGVType getType() {
        return SGVType.TEXT;
    }

    public Typography getTypography() {
        return Typography.getValue(this.typography);
    }

    /**
     * Adds the text fields, cellId included, to the base equality. Strings are compared raw, so
     * "left" and "LEFT" differ even though both parse to LEFT.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TextSGVModel textModel = (TextSGVModel) o;
        return maxLines == textModel.maxLines && Objects.equals(cellId, textModel.cellId) && Objects.equals(text, textModel.text) && Objects.equals(textColor, textModel.textColor) && Objects.equals(textAlignment, textModel.textAlignment) && Objects.equals(font, textModel.font) && Objects.equals(icon, textModel.icon) && Objects.equals(typography, textModel.typography);
    }

    @Override
    public int hashCode() {
        // Hashes the base hash together with the same fields equals compares, keeping the two
        // consistent.
        return Objects.hash(super.hashCode(), cellId, text, textColor, textAlignment, maxLines, font, icon, typography);
    }

    public enum TextAlignment {
        LEFT, RIGHT, TOP, BOTTOM, CENTER;

        /**
         * Matches by name ignoring case, like the layout enums, and returns LEFT for null or
         * unknown input.
         */
        public static TextAlignment parse(String align) {
            for (TextAlignment alignment : TextAlignment.values()) {
                if (alignment.name().equalsIgnoreCase(align)) {
                    return alignment;
                }
            }
            return LEFT;
        }
    }
}
