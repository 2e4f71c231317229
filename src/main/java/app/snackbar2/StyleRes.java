package app.snackbar2;

/**
 * Style resource ids for the snackbar's action button and message text.
 */
public final class StyleRes {
    public static int styleFirst = 2132083107;
    public static int actionButtonStyle = 2132083109;
    public static int messageStyle = 2132083110;
    public static int styleFourth = 2132083111;
    public static int styleFifth = 2132083112;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int popupTheme = com.zennetec.mobilesky.R.style.popupTheme;
    public static final int progressDialogTheme = com.zennetec.mobilesky.R.style.progressDialogTheme;
}
