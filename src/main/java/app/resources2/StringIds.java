/*
 * Holds two non-final int resource ids, written as literals and read by name.
 */
package app.resources2;

public final class StringIds {
    public static int res_0x7f0f0002 = 2131689474;
    public static int res_0x7f0f0004 = 2131689476;
}
