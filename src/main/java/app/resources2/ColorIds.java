/*
 * Gathers colour resource ids under one class so that Java and Kotlin code can refer to them by
 * these names. Each field holds only the matching generated R.color id, not a colour value.
 */
package app.resources2;

/** Colour ids that the code reads by name; the colours are in src/main/res/values/colors.xml. */
public final class ColorIds {
    /**
     * Private, so the class only serves its static fields and is never instantiated.
     */
    private ColorIds() {
    }

    /**
     * An id, not an ARGB value; resolve it against a Context so that the current configuration's
     * colour resource is used.
     */
    public static final int BARCODE_ACCENT = com.zennetec.mobilesky.R.color.BARCODE_ACCENT;
    public static final int accessibleColor = com.zennetec.mobilesky.R.color.accessibleColor;
    public static final int chartAccessibleColor = com.zennetec.mobilesky.R.color.chartAccessibleColor;
    public static final int chartDefaultColor = com.zennetec.mobilesky.R.color.chartDefaultColor;
    public static final int defaultStroke = com.zennetec.mobilesky.R.color.defaultStroke;
    public static final int header_text = com.zennetec.mobilesky.R.color.header_text;
    public static final int hintColor = com.zennetec.mobilesky.R.color.hintColor;
    public static final int statusBackgroundDefault = com.zennetec.mobilesky.R.color.statusBackgroundDefault;
    public static final int text_color_inverse = com.zennetec.mobilesky.R.color.text_color_inverse;
    public static final int theme_color_lower_z_alt = com.zennetec.mobilesky.R.color.theme_color_lower_z_alt;
}
