package androidx.drawerlayout;

/**
 * Attribute ID; resolve it against a theme to get the style.
 */
public final class R$attr {
  /**
     * The default (or base) DrawerLayout style resource to use for an application's theme. Can be
     * used to control DrawerLayout-wide style and defaults.
     */
    public static int drawerLayoutStyle = 2130969020;
}
