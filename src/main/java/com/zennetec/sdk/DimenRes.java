package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class DimenRes {

  /**
   * A non-final int id, read at run time rather than inlined into callers.
   */
  public static int dimenA = 2131427341;
}
