package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class StyleRes {

  /**
   * A non-final int id, read at run time rather than inlined into callers.
   */
  public static int styleA = 2132083047;
}
