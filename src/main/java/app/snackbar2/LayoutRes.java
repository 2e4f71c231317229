package app.snackbar2;

/**
 * Layout resource ids; none are referenced by SnackbarBuilder.
 */
public final class LayoutRes {
    public static int layoutFirst = 2131558938;
    public static int layoutSecond = 2131558939;
    public static int layoutThird = 2131558940;
    public static int layoutFourth = 2131558941;
    public static int layoutFifth = 2131558942;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int progressLayout = com.zennetec.mobilesky.R.layout.progress_layout;
    public static final int progressRow = com.zennetec.mobilesky.R.layout.progress_row;
    public static final int progressScreen = com.zennetec.mobilesky.R.layout.progress_screen;
}
