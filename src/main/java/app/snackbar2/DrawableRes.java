/*
 * Collects drawable resource ids in static fields: plain mutable ints, plus final ids bound to the
 * app's generated R class. Of all these, the shown code reads only snackbarBackground, which
 * SnackbarBuilder.applyColors loads as each snackbar's background.
 */
package app.snackbar2;

public final class DrawableRes {
    public static int drawableFirst = 2131231527;
    public static int drawableSecond = 2131231528;
    public static int drawableThird = 2131231529;
    public static int drawableFourth = 2131231530;
    public static int drawableFifth = 2131231531;
    public static int drawableSixth = 2131231532;
    public static int drawableSeventh = 2131231533;
    public static int drawableEighth = 2131231534;
    public static int drawableNinth = 2131231535;
    /**
     * applyColors casts the drawable loaded from this id to GradientDrawable and mutates it before
     * setting stroke and fill, so the resource has to be a shape drawable; any other drawable type
     * would throw ClassCastException when a snackbar is built.
     */
    public static int snackbarBackground = 2131231537;
    public static int drawableEleventh = 2131231538;
    public static int drawableTwelfth = 2131231539;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int backArrow = com.zennetec.mobilesky.R.drawable.back_arrow;
    public static final int backIcon = com.zennetec.mobilesky.R.drawable.back_icon;
    public static final int closeIcon = com.zennetec.mobilesky.R.drawable.close_icon;
    public static final int home_as_up_indicator = com.zennetec.mobilesky.R.drawable.home_as_up_indicator;
    public static final int ic_arrow_back = com.zennetec.mobilesky.R.drawable.ic_arrow_back;
    public static final int ic_navigate_up = com.zennetec.mobilesky.R.drawable.ic_navigate_up;
    public static final int navigationIcon = com.zennetec.mobilesky.R.drawable.navigation_icon;
    public static final int progressIndeterminate = com.zennetec.mobilesky.R.drawable.progress_indeterminate;
    public static final int selectedFloorIcon = com.zennetec.mobilesky.R.drawable.selected_floor_icon;
    public static final int thumbsDownIcon = com.zennetec.mobilesky.R.drawable.thumbs_down_icon;
    public static final int thumbsDownSelectedIcon = com.zennetec.mobilesky.R.drawable.thumbs_down_selected_icon;
    public static final int thumbsUpIcon = com.zennetec.mobilesky.R.drawable.thumbs_up_icon;
    public static final int thumbsUpSelectedIcon = com.zennetec.mobilesky.R.drawable.thumbs_up_selected_icon;
}
