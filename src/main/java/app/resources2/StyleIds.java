/*
 * Holds style-related ids in the same two-part shape as DrawableIds. The first part is six mutable
 * static ints, styleId0 to styleId5, with fixed literals. The second is a set of final constants
 * copied from the app's R class. Most of that group are R.style themes, but
 * accessibilityHeadingEnabled, isTablet and useGridLayout read R.bool, so they belong with boolean
 * resource lookups.
 */
package app.resources2;

public final class StyleIds {
  public static int styleId0 = 2131034117;

  public static int styleId1 = 2131034118;

  public static int styleId2 = 2131034120;

  public static int styleId3 = 2131034121;

  public static int styleId4 = 2131034122;

  public static int styleId5 = 2131034125;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int AlertDialogTheme = com.zennetec.mobilesky.R.style.AlertDialogTheme;
    public static final int BottomSheetDialogTheme = com.zennetec.mobilesky.R.style.BottomSheetDialogTheme;
    public static final int DIALOG_DARK = com.zennetec.mobilesky.R.style.DIALOG_DARK;
    public static final int DIALOG_DARK_DESTRUCTIVE = com.zennetec.mobilesky.R.style.DIALOG_DARK_DESTRUCTIVE;
    public static final int DIALOG_DEFAULT = com.zennetec.mobilesky.R.style.DIALOG_DEFAULT;
    public static final int DIALOG_GO_TO_SETTINGS = com.zennetec.mobilesky.R.style.DIALOG_GO_TO_SETTINGS;
    public static final int DIALOG_LIGHT = com.zennetec.mobilesky.R.style.DIALOG_LIGHT;
    public static final int DIALOG_LIGHT_DESTRUCTIVE = com.zennetec.mobilesky.R.style.DIALOG_LIGHT_DESTRUCTIVE;
    public static final int DarkAlertDialogTheme = com.zennetec.mobilesky.R.style.DarkAlertDialogTheme;
    public static final int ErrorDialogTheme = com.zennetec.mobilesky.R.style.ErrorDialogTheme;
    public static final int MATERIAL_DIALOG_DARK = com.zennetec.mobilesky.R.style.MATERIAL_DIALOG_DARK;
    public static final int MATERIAL_DIALOG_LIGHT = com.zennetec.mobilesky.R.style.MATERIAL_DIALOG_LIGHT;
    public static final int accessibilityHeadingEnabled = com.zennetec.mobilesky.R.bool.accessibilityHeadingEnabled;
    /**
     * Differs from AlertDialogTheme only by case, yet the two read separate R.style entries and
     * are not interchangeable.
     */
    public static final int alertDialogTheme = com.zennetec.mobilesky.R.style.alertDialogTheme;
    public static final int bottomSheetStyle = com.zennetec.mobilesky.R.style.bottomSheetStyle;
    public static final int bottomSheetTheme = com.zennetec.mobilesky.R.style.bottomSheetTheme;
    public static final int isTablet = com.zennetec.mobilesky.R.bool.isTablet;
    public static final int useGridLayout = com.zennetec.mobilesky.R.bool.useGridLayout;
}
