/*
 * Mutable dimension resource ids; SnackbarBuilder uses defaultMargin for default snackbar margins.
 */
package app.snackbar2;

public final class DimenRes {
    public static int smallPadding = 2131166469;
    public static int defaultMargin = 2131166471;
    public static int mediumPadding = 2131166474;
    public static int largePadding = 2131166475;
}
