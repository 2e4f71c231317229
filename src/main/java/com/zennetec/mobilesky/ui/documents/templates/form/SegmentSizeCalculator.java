package com.zennetec.mobilesky.ui.documents.templates.form;

import android.content.Context;
import android.util.TypedValue;

import javax.inject.Inject;

/**
 * Pixel sizes of the form's segmented control. A size the template does not give (negative dp)
 * is passed through unchanged, so the layout keeps its default (-1, match parent).
 */
public class SegmentSizeCalculator {

    @Inject
    public SegmentSizeCalculator() {
    }

    private static int toPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** The segment height in pixels. */
    public int calculateHeight(Context context, int heightDp) {
        if (context == null || heightDp < 0) {
            return heightDp;
        }
        return toPx(context, heightDp);
    }

    /**
     * The width of one segment: the screen width shared by the segments, but never less than the
     * minimum width.
     */
    public int calculateWidth(Context context, int minWidthDp, int segmentCount) {
        if (context == null || minWidthDp < 0) {
            return minWidthDp;
        }
        int minWidthPx = toPx(context, minWidthDp);
        if (segmentCount <= 0) {
            return minWidthPx;
        }
        int screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        return Math.max(minWidthPx, screenWidthPx / segmentCount);
    }
}
