package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class StringRes {

  /**
   * A non-final int id, read at run time rather than inlined into callers.
   */
  public static int stringA = 2131951649;
  public static int stringB = 2131951650;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int embeddedPlayerHtml = com.zennetec.mobilesky.R.raw.embedded_player_html;
    public static final int vimeoPlayerHtml = com.zennetec.mobilesky.R.raw.vimeo_player_html;
}
