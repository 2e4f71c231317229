/*
 * Holds one icon id as a public static int that any code can reassign.
 */
package app.scanner;

public final class DrawableIds {
  public static int ICON_ID = 2131230876;
}
