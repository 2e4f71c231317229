/*
 * Holds one non-final int resource id, written as a literal and read by name.
 */
package app.resources2;

public final class LanguageAccessibilityVoiceOver {
    public static int res_0x7f110000 = 2131820544;
}
