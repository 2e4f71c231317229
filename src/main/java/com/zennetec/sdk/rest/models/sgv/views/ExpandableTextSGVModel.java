package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A text that shows its first lines collapsed, ending in a "show more" label that expands it.
 * Absent values fall back to the view's defaults (two lines, the theme's button colour, BODY).
 */
@Parcel
public class ExpandableTextSGVModel extends TextSGVModel {

    @SerializedName("CollapsedMaxLines")
    Integer collapsedMaxLines;

    @SerializedName("ShowMoreLabelColor")
    String showMoreLabelColor;

    @SerializedName("ShowMoreLabelTypography")
    String showMoreLabelTypography;

    public Integer getCollapsedMaxLines() {
        return collapsedMaxLines;
    }

    public String getShowMoreLabelColor() {
        return showMoreLabelColor;
    }

    public String getShowMoreLabelTypography() {
        return showMoreLabelTypography;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ExpandableTextSGVModel that = (ExpandableTextSGVModel) o;
        return Objects.equals(collapsedMaxLines, that.collapsedMaxLines) && Objects.equals(showMoreLabelColor, that.showMoreLabelColor) && Objects.equals(showMoreLabelTypography, that.showMoreLabelTypography);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), collapsedMaxLines, showMoreLabelColor, showMoreLabelTypography);
    }
}
