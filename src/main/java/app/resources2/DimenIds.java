/*
 * Gives code in this package int ids of dimension resources to pass to lookups such as
 * Resources.getDimensionPixelSize. One field holds an id written as a literal. The rest copy their
 * values from the app's generated R.dimen class, so each equals the id the build assigned to its
 * resource.
 */
package app.resources2;

public final class DimenIds {
    /**
     * Not final, so it is not a compile-time constant: it can't be a switch case label and can be
     * reassigned at run time. It keeps this literal even when a rebuild changes the ids in R.
     */
    public static int res_0x7f100000 = 2131755008;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int xxs_space = com.zennetec.mobilesky.R.dimen.xxs_space;
    public static final int m_space = com.zennetec.mobilesky.R.dimen.m_space;
    public static final int l_space = com.zennetec.mobilesky.R.dimen.l_space;
    /**
     * Names here can differ from the resource names: this field and the next point at
     * swipe_action_text_size and swipe_action_dots_text_size, so search src/main/res by the R name
     * after the dot.
     */
    public static final int swipeActionTextSize = com.zennetec.mobilesky.R.dimen.swipe_action_text_size;
    public static final int swipeActionDotsTextSize = com.zennetec.mobilesky.R.dimen.swipe_action_dots_text_size;
    public static final int action_icon_height = com.zennetec.mobilesky.R.dimen.action_icon_height;
    public static final int action_icon_width = com.zennetec.mobilesky.R.dimen.action_icon_width;
    public static final int axisSpaceTop = com.zennetec.mobilesky.R.dimen.axisSpaceTop;
    public static final int barLabelPadding = com.zennetec.mobilesky.R.dimen.barLabelPadding;
    public static final int barSpacing = com.zennetec.mobilesky.R.dimen.barSpacing;
    public static final int chartAxisLabelTextSize = com.zennetec.mobilesky.R.dimen.chartAxisLabelTextSize;
    public static final int itemMarginEnd = com.zennetec.mobilesky.R.dimen.itemMarginEnd;
    public static final int legendItemSpacing = com.zennetec.mobilesky.R.dimen.legendItemSpacing;
    public static final int lineChartAxisTextSize = com.zennetec.mobilesky.R.dimen.lineChartAxisTextSize;
    public static final int singleScoreCardWidth = com.zennetec.mobilesky.R.dimen.singleScoreCardWidth;
    public static final int statusPadding = com.zennetec.mobilesky.R.dimen.statusPadding;
    public static final int statusPaddingStyled = com.zennetec.mobilesky.R.dimen.statusPaddingStyled;
    public static final int titleCollapsedSize = com.zennetec.mobilesky.R.dimen.titleCollapsedSize;
    public static final int titleExpandedSize = com.zennetec.mobilesky.R.dimen.titleExpandedSize;
    public static final int xAxisLabelOffset = com.zennetec.mobilesky.R.dimen.xAxisLabelOffset;
    public static final int media_corner_radius = com.zennetec.mobilesky.R.dimen.media_corner_radius;
    public static final int labelStartMargin = com.zennetec.mobilesky.R.dimen.labelStartMargin;
    public static final int defaultStartMargin = com.zennetec.mobilesky.R.dimen.defaultStartMargin;
}
