package app.snackbar2;

/**
 * Colour resource ids used for snackbar defaults.
 */
public final class ColorRes {
    public static int fillColor = 2131100733;
    public static int strokeColor = 2131100734;
    public static int accentColor = 2131100738;
    public static int hintColor = 2131100743;
    public static int textColor = 2131100756;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int chartBarAlpha = com.zennetec.mobilesky.R.color.chartBarAlpha;
    public static final int chartHighlight = com.zennetec.mobilesky.R.color.chartHighlight;
    public static final int secondaryText = com.zennetec.mobilesky.R.color.secondaryText;
}
