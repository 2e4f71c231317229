package app.resources2;

/**
 * Style resource IDs kept as plain ints.
 */
public final class StyleIds {
  public static int styleId0 = 2131034117;

  public static int styleId1 = 2131034118;

  public static int styleId2 = 2131034120;

  public static int styleId3 = 2131034121;

  public static int styleId4 = 2131034122;

  public static int styleId5 = 2131034125;
}
