/*
 * Holds a single public static int that is not final, so any code can reassign it.
 */
package app.indoormap;

public final class ResIdsSmall {

  public static int spacingId = 2131165296;
}
