/*
 * Holds resource ids for SDK code to read by name. The first group are plain, non-final static
 * ints set from fixed numbers that any code can reassign. The second group are final and read from
 * the generated R.font class, so despite the class name they refer to font resources.
 */
package com.zennetec.sdk;

/**
 * Resource ids used by the SDK.
 */
public final class IdRes {

  public static int idA = 2131296256;
  public static int idB = 2131296257;
  public static int idC = 2131296258;
  public static int idD = 2131296259;
  public static int idE = 2131296260;
  public static int idF = 2131296262;
  public static int idG = 2131296263;
  public static int idH = 2131296264;
  public static int idI = 2131296265;
  public static int idJ = 2131296267;
  public static int idK = 2131296269;
  public static int idL = 2131296270;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int askPepV4 = com.zennetec.mobilesky.R.font.ask_pep_v4;
    /**
     * Each value is copied from R.font when the class is initialized, so it follows the font
     * resources, not the fixed numbers above.
     */
    public static final int chesterChatBotIconV2 = com.zennetec.mobilesky.R.font.chester_chat_bot_icon_v2;
    public static final int fontAwesome = com.zennetec.mobilesky.R.font.font_awesome;
    public static final int fontAwesomePro = com.zennetec.mobilesky.R.font.font_awesome_pro;
    public static final int glyphicons = com.zennetec.mobilesky.R.font.glyphicons;
    public static final int icomoon = com.zennetec.mobilesky.R.font.icomoon;
    public static final int icomoonFree = com.zennetec.mobilesky.R.font.icomoon_free;
    public static final int icomoonTabBarSelected = com.zennetec.mobilesky.R.font.icomoon_tab_bar_selected;
    public static final int icomoonTabBarUnselected = com.zennetec.mobilesky.R.font.icomoon_tab_bar_unselected;
    public static final int nowMobileIconsAlpNavbar = com.zennetec.mobilesky.R.font.now_mobile_icons_alp_navbar;
    public static final int nowMobileIconsButtons = com.zennetec.mobilesky.R.font.now_mobile_icons_buttons;
    public static final int nowMobileIconsHardcoded = com.zennetec.mobilesky.R.font.now_mobile_icons_hardcoded;
}
