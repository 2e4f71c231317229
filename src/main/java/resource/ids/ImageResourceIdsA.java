/*
 * Holds two static ints, iconResId and bannerResId, which are not final and can be reassigned.
 */
package resource.ids;

public final class ImageResourceIdsA {

  public static int iconResId = 2131230858;
  public static int bannerResId = 2131230859;
}
