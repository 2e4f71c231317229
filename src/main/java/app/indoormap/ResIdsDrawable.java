/*
 * Holds int values named for icons: six public static fields set to literal values, and four final
 * constants copied from fields of R.drawable.
 */
package app.indoormap;

public final class ResIdsDrawable {

  /**
   * These six fields are not final, so any code may reassign them, and every later reader sees the
   * new value.
   */
  public static int iconOne = 2131231401;
  public static int iconTwo = 2131231402;

  public static int iconThree = 2131231406;
  public static int iconFour = 2131231407;
  public static int iconFive = 2131231408;
  public static int iconSix = 2131231409;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int locationIcon = com.zennetec.mobilesky.R.drawable.location_icon;
    public static final int locationMarkerIcon = com.zennetec.mobilesky.R.drawable.location_marker_icon;
    public static final int offFloorIcon = com.zennetec.mobilesky.R.drawable.off_floor_icon;
    public static final int onFloorIcon = com.zennetec.mobilesky.R.drawable.on_floor_icon;
}
