/*
 * Holds a rating row's settings as read by Gson and parceled through RatingCell$$Parcelable, with
 * value equality over all its own fields plus those of Cell.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * A rating cell (cell types SelectRating and SpannableRating): ratingSpanCount icons, drawn from
 * the highlighted or the unhighlighted icons; lastSelectedRating is 1-based (below 1: none
 * chosen). A chosen rating is sent as an integer parameter under ratingFieldId.
 */
@Parcel
public class RatingCell extends Cell {

    @SerializedName("RatingFieldId")
    String ratingFieldId;

    @SerializedName("RatingSpanCount")
    int ratingSpanCount;

    @SerializedName("LastSelectedRating")
    int lastSelectedRating;

    @SerializedName("HighlightedIcons")
    List<IconModel> highlightedIcons;

    @SerializedName("UnhighlightedIcons")
    List<IconModel> unhighlightedIcons;

    public String getRatingFieldId() {
        return ratingFieldId;
    }

    public int getRatingSpanCount() {
        return ratingSpanCount;
    }

    public int getLastSelectedRating() {
        return lastSelectedRating;
    }

    /**
     * Returns the stored list itself, so changes made through it change this cell and its
     * equality.
     */
    public List<IconModel> getHighlightedIcons() {
        return highlightedIcons;
    }

    public List<IconModel> getUnhighlightedIcons() {
        return unhighlightedIcons;
    }

    /**
     * Example: a span count of 0 or -1 makes the cell empty whatever icons it holds; a count of 5
     * does not.
     */
    @Override
    public boolean isEmpty() {
        return ratingSpanCount <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a
        // RatingCell.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        RatingCell that = (RatingCell) o;
        // The icon lists compare element by element in order, and a null list equals only another
        // null list.
        return ratingSpanCount == that.ratingSpanCount
                && lastSelectedRating == that.lastSelectedRating
                && Objects.equals(ratingFieldId, that.ratingFieldId)
                && Objects.equals(highlightedIcons, that.highlightedIcons)
                && Objects.equals(unhighlightedIcons, that.unhighlightedIcons);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal cells hash alike.
        return Objects.hash(super.hashCode(), ratingFieldId, ratingSpanCount, lastSelectedRating,
                highlightedIcons, unhighlightedIcons);
    }
}
