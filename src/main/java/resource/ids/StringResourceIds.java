/*
 * Holds three non-final static ints: titleResId, messageResId and hintResId, which are
 * reassignable.
 */
package resource.ids;

public final class StringResourceIds {

  public static int titleResId = 2132083991;
  public static int messageResId = 2132083992;
  public static int hintResId = 2132083993;
}
