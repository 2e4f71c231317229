package androidx.browser;

/**
 * Resource IDs for the fallback browser menu and its copy toast. The private constructor keeps
 * this holder from being instantiated.
 */
public final class R$string {
  /**
     * Text of a confirmation Toast that is shown when a link is copied to the clipboard.
     */
    public static int copy_toast_msg = 2132017697;

  /**
     * Title for a browser menu item that opens the current page in a different app (an external
     * browser).
     */
    public static int fallback_menu_item_open_in_browser = 2132017933;

  /**
     * Title for a browser menu item that allows the user to share the current page.
     */
    public static int fallback_menu_item_share_link = 2132017934;

  /**
     * Title for a browser menu item that allows the user copy the link to the current page to the
     * clipboard.
     */
    public static int fallback_menu_item_copy_link = 2132017932;

  private R$string() {
  }
}
