/*
 * Holds view ids as plain, non-final static ints set from fixed numbers, and any code can reassign
 * them at run time. Unlike the other resource classes here, it has no group read from the
 * generated R class.
 */
package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class ViewIdRes {

  public static int viewA = 2131362343;
  public static int viewB = 2131362382;
  public static int viewC = 2131362530;
  public static int viewD = 2131362597;
  public static int viewE = 2131362752;
  public static int viewF = 2131362764;
  public static int viewG = 2131362870;
  public static int viewH = 2131362989;
  public static int viewI = 2131363007;
  public static int viewJ = 2131363392;
  public static int viewK = 2131363543;
  public static int viewL = 2131363568;
  public static int viewM = 2131363576;
  public static int viewN = 2131363644;
  public static int viewO = 2131363809;
  public static int viewP = 2131363844;
  public static int viewQ = 2131363968;
  public static int viewR = 2131364078;
  public static int viewS = 2131364114;
  public static int viewT = 2131364313;
  public static int viewU = 2131364315;
  public static int viewV = 2131364316;
  public static int viewW = 2131364319;
}
