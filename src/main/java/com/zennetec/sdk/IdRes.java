package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class IdRes {

  /**
   * Ids are plain ints that are not final, so each read happens at run time and the values must
   * match the packaged resource table.
   */
  public static int idA = 2131296256;
  public static int idB = 2131296257;
  public static int idC = 2131296258;
  public static int idD = 2131296259;
  public static int idE = 2131296260;
  public static int idF = 2131296262;
  public static int idG = 2131296263;
  public static int idH = 2131296264;
  public static int idI = 2131296265;
  public static int idJ = 2131296267;
  public static int idK = 2131296269;
  public static int idL = 2131296270;
}
