package androidx.recyclerview;

public final class R$styleable {
  /**
     * Whether the RecyclerView should clip to the padding
     */
    public static int RecyclerView_android_clipToPadding = 1;

    public static int RecyclerView_android_descendantFocusability = 2;

    /**
     * These ints are positions in the RecyclerView array below, not resource IDs; index 0 is its
     * first entry.
     */
    public static int RecyclerView_android_orientation = 0;

  /**
     * Whether the fast scroller is enabled
     */
    public static int RecyclerView_fastScrollEnabled = 3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static int RecyclerView_layoutManager = 8;

  /**
     * Whether the RecyclerView's items layout should start from its end.
     */
    public static int RecyclerView_reverseLayout = 9;

    public static int RecyclerView_spanCount = 10;

  /**
     * Whether the RecyclerView's layout should start adding items to its end and stack towards the
     * beginning. By default layouts start at zero and stack towards the end.
     */
    public static int RecyclerView_stackFromEnd = 11;

    /**
     * Order must match the index constants above: the three android attributes take indices 0 to
     * 2, the library ones 3 to 11, twelve entries in all.
     */
    public static int[] RecyclerView = { 16842948, 16842987, 16842993, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969295, 2130969806, 2130969949, 2130969965 };
}
