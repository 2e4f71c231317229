package app.snackbar2;

/**
 * Integer resource id constant; its meaning is not shown here.
 */
public final class IntegerRes {
    public static int firstValue = 2131034125;
}
