/*
 * Lists int ids of style and theme resources. The non-final fields hold ids written as literals,
 * which can be reassigned at run time. The final fields copy the app's R.style ids, so they match
 * the built resources and can be used where a constant is required.
 */
package app.resources2;

public final class StyleIds2 {
    /**
     * Values are not in ascending order: these first five are larger than the ones after them, so
     * position in the list tells nothing about the value.
     */
    public static int res_0x7f15021d = 2132083229;
    public static int res_0x7f15021e = 2132083230;
    public static int res_0x7f15021f = 2132083231;
    public static int res_0x7f150220 = 2132083232;
    public static int res_0x7f150221 = 2132083233;
    public static int res_0x7f150011 = 2132082705;
    public static int res_0x7f150012 = 2132082706;
    public static int res_0x7f15001d = 2132082717;
    public static int res_0x7f15013b = 2132083003;
    public static int res_0x7f150141 = 2132083009;
    public static int res_0x7f150142 = 2132083010;
    public static int res_0x7f150143 = 2132083011;
    public static int res_0x7f150144 = 2132083012;
    public static int res_0x7f150145 = 2132083013;
    public static int res_0x7f150146 = 2132083014;
    public static int res_0x7f150147 = 2132083015;
    public static int res_0x7f150148 = 2132083016;
    public static int res_0x7f15014b = 2132083019;
    public static int res_0x7f150153 = 2132083027;
    public static int res_0x7f150154 = 2132083028;
    public static int res_0x7f150155 = 2132083029;
    public static int res_0x7f15016b = 2132083051;
    public static int res_0x7f15016c = 2132083052;
    public static int res_0x7f150170 = 2132083056;
    public static int res_0x7f150171 = 2132083057;
    public static int res_0x7f15018c = 2132083084;
    public static int res_0x7f15018d = 2132083085;
    public static int res_0x7f1501c3 = 2132083139;
    public static int res_0x7f1501c7 = 2132083143;
    public static int res_0x7f150217 = 2132083223;
    public static int res_0x7f150219 = 2132083225;

    // Named dialog and picker styles (res/values/h5-envui.xml).
    public static final int logoutExplanation = com.zennetec.mobilesky.R.style.logoutExplanation;
    public static final int syncDialog = com.zennetec.mobilesky.R.style.syncDialog;
    public static final int confirmationDialog = com.zennetec.mobilesky.R.style.confirmationDialog;
    public static final int dialogTheme = com.zennetec.mobilesky.R.style.dialogTheme;
    public static final int cache_warning_dialog = com.zennetec.mobilesky.R.style.cache_warning_dialog;
    /**
     * Accent, surface, header and time picker styles come as Light and Dark pairs of separate ids.
     * Nothing in this class picks one, so the caller must choose by the current theme.
     */
    public static final int styleAccentLight = com.zennetec.mobilesky.R.style.styleAccentLight;
    public static final int styleAccentDark = com.zennetec.mobilesky.R.style.styleAccentDark;
    public static final int styleSurfaceLight = com.zennetec.mobilesky.R.style.styleSurfaceLight;
    public static final int styleSurfaceDark = com.zennetec.mobilesky.R.style.styleSurfaceDark;
    public static final int styleHeaderLight = com.zennetec.mobilesky.R.style.styleHeaderLight;
    public static final int styleHeaderDark = com.zennetec.mobilesky.R.style.styleHeaderDark;
    public static final int styleTimePickerLight = com.zennetec.mobilesky.R.style.styleTimePickerLight;
    public static final int styleTimePickerDark = com.zennetec.mobilesky.R.style.styleTimePickerDark;

    // Week-day label styles of the calendar template (res/values/docs4-s5.xml).
    public static final int weekDayText = com.zennetec.mobilesky.R.style.weekDayText;
    public static final int weekDayTextPolaris = com.zennetec.mobilesky.R.style.weekDayTextPolaris;

    // The theme TabsActivity sets on itself (res/values/styles.xml).
    public static final int tabsTheme = com.zennetec.mobilesky.R.style.tabsTheme;
}
