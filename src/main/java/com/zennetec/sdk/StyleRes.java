package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class StyleRes {

  /**
   * A non-final int id, read at run time rather than inlined into callers.
   */
  public static int styleA = 2132083047;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int iconViewStyle = com.zennetec.mobilesky.R.style.iconViewStyle;
}
