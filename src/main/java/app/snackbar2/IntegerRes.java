/*
 * Groups resource ids: isTablet comes from the bool resources, and every other final field comes
 * from the integer resources.
 */
package app.snackbar2;

public final class IntegerRes {
    public static int firstValue = 2131034125;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int isTablet = com.zennetec.mobilesky.R.bool.isTablet;
    public static final int yValueMaxEms = com.zennetec.mobilesky.R.integer.y_value_max_ems;
    public static final int backgroundAlpha = com.zennetec.mobilesky.R.integer.background_alpha;
    public static final int darkBackgroundAlpha = com.zennetec.mobilesky.R.integer.dark_background_alpha;
    public static final int app_id = com.zennetec.mobilesky.R.integer.app_id;
    public static final int maxAnnouncementLength = com.zennetec.mobilesky.R.integer.max_announcement_length;
    public static final int defaultInteger = com.zennetec.mobilesky.R.integer.defaultInteger;
    public static final int build_number = com.zennetec.mobilesky.R.integer.build_number;
    /**
     * versionCode and build_number point at the same integer resource, so both fields always hold
     * the same id.
     */
    public static final int versionCode = com.zennetec.mobilesky.R.integer.build_number;
    public static final int search_debounce_delay = com.zennetec.mobilesky.R.integer.search_debounce_delay;
}
