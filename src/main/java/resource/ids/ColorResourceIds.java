/*
 * Holds one static int, layoutResId, which is not final and can be reassigned.
 */
package resource.ids;

public final class ColorResourceIds {

  public static int layoutResId = 2131558467;
}
