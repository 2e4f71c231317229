package androidx.recyclerview;

/**
 * Non-final static field, so its value is read at runtime, not inlined.
 */
public final class R$id {
  /**
     * This view's elevation prior to being lifted during a drag or swipe interaction. This value is
     * null if the view has not been lifted.
     */
    public static int item_touch_helper_previous_elevation = 2131362964;
}
