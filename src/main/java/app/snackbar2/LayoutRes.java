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
}
