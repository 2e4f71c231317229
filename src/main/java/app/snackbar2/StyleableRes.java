/*
 * Styleable attribute array with one attribute id and an index.
 */
package app.snackbar2;

public final class StyleableRes {
    public static int[] attrs = {2130969693};
    public static int attrIndex;
}
