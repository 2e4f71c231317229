package app.snackbar2;

/**
 * Drawable resource ids. SnackbarBuilder uses only snackbarBackground, which must be a
 * GradientDrawable because applyColors casts it. The others are unnamed here.
 */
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
    public static int snackbarBackground = 2131231537;
    public static int drawableEleventh = 2131231538;
    public static int drawableTwelfth = 2131231539;
}
