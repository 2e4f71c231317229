package app.snackbar2;

/**
 * Integer resource id constant; its meaning is not shown here.
 */
public final class IntegerRes {
    public static int firstValue = 2131034125;

    // Resource ids the code reads by these names (issue 9); the resources are in src/main/res.
    public static final int isTablet = com.zennetec.mobilesky.R.bool.isTablet;
}
