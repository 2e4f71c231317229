package androidx.legacy.coreutils;

/**
 * Non-final static field, so its value is read at runtime, not inlined.
 */
public final class R$string {
  /**
     * Used in Status bar Notification drawer when there are more notifications than will fit in the
     * space provided.
     */
    public static int status_bar_notification_info_overflow = 2132018993;

  private R$string() {
  }
}
