/*
 * Collects integer resource ids in one class: three mutable attribute ids set from literals, and
 * eleven constants copied from the app's R class.
 */
package app.resources2;

public final class ThemeAttrs {
	/**
	 * These three are not final, so any code can reassign them at run time, and readers see the
	 * current value.
	 */
	public static int primaryColorAttr = 0x7f01001d;
	public static int secondaryColorAttr = 0x7f01001e;
	public static int backgroundAttr = 0x7f010034;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int alertColor = com.zennetec.mobilesky.R.color.alertColor;
    public static final int buttonTextColor = com.zennetec.mobilesky.R.color.buttonTextColor;
    public static final int cardBackground = com.zennetec.mobilesky.R.color.cardBackground;
    public static final int defaultColorAttr = com.zennetec.mobilesky.R.color.defaultColorAttr;
    public static final int defaultSolidColor = com.zennetec.mobilesky.R.color.defaultSolidColor;
    public static final int description_text = com.zennetec.mobilesky.R.color.description_text;
    /**
     * Unlike its neighbours this is an R.attr id, so it must be resolved against a theme before it
     * gives a color.
     */
    public static final int iconColor = com.zennetec.mobilesky.R.attr.iconColor;
    public static final int labelColor = com.zennetec.mobilesky.R.color.labelColor;
    public static final int shadowColor = com.zennetec.mobilesky.R.color.shadowColor;
    public static final int strokeColor = com.zennetec.mobilesky.R.color.strokeColor;
    public static final int thumbColor = com.zennetec.mobilesky.R.color.thumbColor;
}
