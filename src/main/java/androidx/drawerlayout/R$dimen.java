package androidx.drawerlayout;

/**
 * Dimension resource ID; the pixel value comes from Resources, not this number.
 */
public final class R$dimen {
  /**
     * Default value for the drawer elevation
     */
    public static int def_drawer_elevation = 2131165409;
}
