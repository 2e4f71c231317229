package androidx.recyclerview;

public final class R$dimen {
  /**
     * Default thickness for fastscroller tracks and thumbs.
     */
    public static int fastscroll_default_thickness = 2131165490;

  /**
     * Default margin for fastscroller track and thumb.
     */
    public static int fastscroll_margin = 2131165491;

  /**
     * Minimum range for the fastscroller track to be considered large enough to be shown.
     */
    public static int fastscroll_minimum_range = 2131165492;

    /**
     * Dimension resource ID for the per-frame cap on drag auto-scroll. The actual size comes from
     * the resources.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165626;

  /**
     * Default maximum escape velocity in dp/s to constrain a swipe
     */
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165627;

  /**
     * Default minimum escape velocity in dp/s to initiate a swipe
     */
    public static int item_touch_helper_swipe_escape_velocity = 2131165628;
}
