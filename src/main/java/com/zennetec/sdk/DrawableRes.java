package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class DrawableRes {

  /**
   * Ids are plain ints that are not final, so each read happens at run time and the values must
   * match the packaged resource table.
   */
  public static int drawableA = 2131230959;
  public static int drawableB = 2131231107;
  public static int drawableC = 2131231261;
  public static int drawableD = 2131231276;
  public static int drawableE = 2131231288;
  public static int drawableF = 2131231316;
  public static int drawableG = 2131231343;
  public static int drawableH = 2131231372;
  public static int drawableI = 2131231431;
  public static int drawableJ = 2131231601;
}
