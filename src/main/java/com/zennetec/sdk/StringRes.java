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
}
