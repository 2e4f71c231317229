package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class LayoutRes {

  /**
   * Layout ids are non-final ints, so callers read the current value at run time.
   */
  public static int layoutA = 2131558441;
  public static int layoutB = 2131558515;
  public static int layoutC = 2131559084;
  public static int layoutD = 2131559085;
  public static int layoutE = 2131559086;
  public static int layoutF = 2131559087;
  public static int layoutG = 2131559088;
  public static int layoutH = 2131559102;
  public static int layoutI = 2131559105;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int activity_full_screen_video = com.zennetec.mobilesky.R.layout.activity_full_screen_video;
}
