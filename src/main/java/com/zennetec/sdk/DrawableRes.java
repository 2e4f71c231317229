/*
 * Holds drawable resource ids for SDK code to read by name. The first group are plain, non-final
 * static ints set from fixed numbers, so any code can reassign them at run time. The second group
 * are final and copy their values from the generated R.drawable class, so they follow the
 * resources whenever those ids are regenerated.
 */
package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class DrawableRes {

  public static int drawableA = 2131230959;
  public static int drawableB = 2131231107;
  public static int drawableC = 2131231261;
  public static int drawableD = 2131231276;
  public static int drawableE = 2131231288;
  public static int drawableF = 2131231316;
  public static int drawableG = 2131231343;
  public static int drawableH = 2131231372;
  public static int drawableI = 2131231431;
  public static int drawableJ = 2131231601;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int backIcon = com.zennetec.mobilesky.R.drawable.back_icon;
    /**
     * Each of these is read from R when DrawableRes is first initialized, so it always equals the
     * matching R.drawable field.
     */
    public static final int dialogIcon = com.zennetec.mobilesky.R.drawable.dialog_icon;
    public static final int enabledIcon = com.zennetec.mobilesky.R.drawable.enabled_icon;
    public static final int ic_video_invalid_url = com.zennetec.mobilesky.R.drawable.ic_video_invalid_url;
    public static final int ic_video_unavailable = com.zennetec.mobilesky.R.drawable.ic_video_unavailable;
    public static final int iconShape = com.zennetec.mobilesky.R.drawable.icon_shape;
    public static final int modalHeaderIcon = com.zennetec.mobilesky.R.drawable.modal_header_icon;
    public static final int nassLlmIcon = com.zennetec.mobilesky.R.drawable.nass_llm_icon;
    public static final int notificationIcon = com.zennetec.mobilesky.R.drawable.notification_icon;
    public static final int searchIcon = com.zennetec.mobilesky.R.drawable.search_icon;
    public static final int titleIcon = com.zennetec.mobilesky.R.drawable.title_icon;
    public static final int toolbarIcon = com.zennetec.mobilesky.R.drawable.toolbar_icon;
}
