package androidx.recyclerview;

/**
 * Theme attribute ID for the default style, read at runtime, not inlined.
 */
public final class R$attr {
  /**
     * Default style for the RecyclerView widget.
     */
    public static int recyclerViewStyle = 2130969798;
}
