/*
 * Holds one static int, buttonResId; it is not final, so it is not a compile-time constant.
 */
package resource.ids;

public final class LayoutResourceIds {

  public static int buttonResId = 2131361948;
}
