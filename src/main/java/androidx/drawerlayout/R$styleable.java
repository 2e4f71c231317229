package androidx.drawerlayout;

public final class R$styleable {
    /**
     * Each array lists attribute IDs in ascending order. An attribute's position here is its index
     * in the TypedArray obtained with that array.
     */
    public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968629, 2130969280 };

    public static int[] DrawerLayout = { 2130969029 };

    /**
     * Index 0 into the one-entry DrawerLayout array, not a resource ID.
     */
    public static int DrawerLayout_elevation = 0;

  /**
     * Used to support downloadable fonts
     */
    public static int[] FontFamily = { 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144
                };

  /**
     * Used to support downloadable fonts
     */
    public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969135, 2130969145, 2130969146, 2130969147, 2130970194
                };

  /**
     * Used by VectorDrawableCompat to create a gradient color.
     */
    public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
                };

  /**
     * Used by VectorDrawableCompat to create a gradient color item.
     */
    public static int[] GradientColorItem = { 16843173, 16844052 };
}
