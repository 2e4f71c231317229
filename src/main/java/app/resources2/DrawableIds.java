package app.resources2;

/**
 * Drawable resource IDs kept as plain ints.
 */
public final class DrawableIds {
  public static int drawableId0 = 2131099676;

  public static int drawableId1 = 2131099732;

  public static int drawableId2 = 2131099777;

  public static int drawableId3 = 2131099863;

  public static int drawableId4 = 2131099864;

  public static int drawableId5 = 2131099865;

  public static int drawableId6 = 2131099881;

  public static int drawableId7 = 2131099890;

  public static int drawableId8 = 2131099913;

  public static int drawableId9 = 2131099915;

  public static int drawableId10 = 2131100367;

  public static int drawableId11 = 2131100368;

  public static int drawableId12 = 2131100648;

  public static int drawableId13 = 2131100762;

  public static int drawableId14 = 2131100795;

  public static int drawableId15 = 2131100893;

  public static int drawableId16 = 2131100895;

  public static int drawableId17 = 2131100902;

  public static int drawableId18 = 2131100996;

  public static int drawableId19 = 2131101004;

  public static int drawableId20 = 2131101015;
}
