/*
 * Holds resource ids in two groups. The first is twenty-one mutable static ints, drawableId0 to
 * drawableId20, that carry fixed literal values. The second is a set of final constants, each
 * copied from a field of the app's generated R class. The final group mixes drawable, color and
 * string resources, so a name here does not tell the resource type; the R expression on each line
 * does. The literal group is not tied to R, so its values stay as written when resources are
 * rebuilt.
 */
package app.resources2;

public final class DrawableIds {
  /**
   * These fields are not final, so any code can reassign them at run time. Because they are not
   * compile-time constants, readers always see the current value rather than an inlined copy. The
   * literals ascend with the index, from drawableId0 up to drawableId20.
   */
  public static int drawableId0 = 2131099676;

  public static int drawableId1 = 2131099732;

  public static int drawableId2 = 2131099777;

  public static int drawableId3 = 2131099863;

  public static int drawableId4 = 2131099864;

  public static int drawableId5 = 2131099865;

  public static int drawableId6 = 2131099881;

  public static int drawableId7 = 2131099890;

  public static int drawableId8 = 2131099913;

  public static int drawableId9 = 2131099915;

  public static int drawableId10 = 2131100367;

  public static int drawableId11 = 2131100368;

  public static int drawableId12 = 2131100648;

  public static int drawableId13 = 2131100762;

  public static int drawableId14 = 2131100795;

  public static int drawableId15 = 2131100893;

  public static int drawableId16 = 2131100895;

  public static int drawableId17 = 2131100902;

  public static int drawableId18 = 2131100996;

  public static int drawableId19 = 2131101004;

  public static int drawableId20 = 2131101015;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int OVERFLOW_MENU = com.zennetec.mobilesky.R.drawable.overflow_menu;
    /**
     * Every constant from here down takes its value from R, so it follows whatever id the resource
     * build assigns.
     */
    public static final int addIcon = com.zennetec.mobilesky.R.drawable.add_icon;
    public static final int attachmentCellBackground = com.zennetec.mobilesky.R.drawable.attachment_cell_background;
    /**
     * A string resource, not a drawable, even though it sits in DrawableIds. Pass it to string
     * lookups such as getString; a drawable lookup would not find a drawable under it.
     */
    public static final int availableSpaceStripes = com.zennetec.mobilesky.R.string.availableSpaceStripes;
    public static final int backIcon = com.zennetec.mobilesky.R.drawable.back_icon;
    /**
     * A color resource. barcodeScanner, chipBarColor, the two defaultDisabled fields,
     * defaultRipple, disabledIconTint, disabled_text, drawableId, highlightLineColor,
     * patternColor, patternLineColor and urlSuffix all read R.color.
     */
    public static final int barcodeScanner = com.zennetec.mobilesky.R.color.barcodeScanner;
    public static final int chipBarColor = com.zennetec.mobilesky.R.color.chipBarColor;
    public static final int closeIcon = com.zennetec.mobilesky.R.drawable.close_icon;
    public static final int defaultDisabledBackground = com.zennetec.mobilesky.R.color.defaultDisabledBackground;
    public static final int defaultDisabledText = com.zennetec.mobilesky.R.color.defaultDisabledText;
    public static final int defaultLogoIcon = com.zennetec.mobilesky.R.drawable.default_logo_icon;
    public static final int defaultRipple = com.zennetec.mobilesky.R.color.defaultRipple;
    public static final int demoIcon = com.zennetec.mobilesky.R.drawable.demo_icon;
    public static final int diagnosticsIcon = com.zennetec.mobilesky.R.drawable.diagnostics_icon;
    public static final int disabledIconTint = com.zennetec.mobilesky.R.color.disabledIconTint;
    public static final int disabled_text = com.zennetec.mobilesky.R.color.disabled_text;
    /**
     * Named drawableId but read from R.color. It is separate from the numbered drawableId0 to
     * drawableId20 fields above.
     */
    public static final int drawableId = com.zennetec.mobilesky.R.color.drawableId;
    public static final int environmentSelected = com.zennetec.mobilesky.R.drawable.environment_selected;
    public static final int environmentUnselected = com.zennetec.mobilesky.R.drawable.environment_unselected;
    public static final int filterBoxBackground = com.zennetec.mobilesky.R.drawable.filter_box_background;
    public static final int filterBoxErrorBackground = com.zennetec.mobilesky.R.drawable.filter_box_error_background;
    public static final int filterPattern = com.zennetec.mobilesky.R.drawable.filter_pattern;
    /**
     * Read from R.drawable even though the name ends in Tint. offlineIconTint is the same, so both
     * load as drawables, not colors.
     */
    public static final int headerIconTint = com.zennetec.mobilesky.R.drawable.header_icon_tint;
    public static final int highlightLineColor = com.zennetec.mobilesky.R.color.highlightLineColor;
    public static final int homeAsUpIndicator = com.zennetec.mobilesky.R.drawable.home_as_up_indicator;
    public static final int ic_alert_error = com.zennetec.mobilesky.R.drawable.ic_alert_error;
    public static final int ic_alert_info = com.zennetec.mobilesky.R.drawable.ic_alert_info;
    public static final int ic_change_instance = com.zennetec.mobilesky.R.drawable.ic_change_instance;
    public static final int ic_check = com.zennetec.mobilesky.R.drawable.ic_check;
    public static final int ic_delete = com.zennetec.mobilesky.R.drawable.ic_delete;
    public static final int ic_favorite_off = com.zennetec.mobilesky.R.drawable.ic_favorite_off;
    public static final int ic_favorite_on = com.zennetec.mobilesky.R.drawable.ic_favorite_on;
    public static final int ic_home_up = com.zennetec.mobilesky.R.drawable.ic_home_up;
    public static final int ic_ic_calendar = com.zennetec.mobilesky.R.drawable.ic_ic_calendar;
    public static final int ic_ic_clock = com.zennetec.mobilesky.R.drawable.ic_ic_clock;
    public static final int ic_mark_all_read = com.zennetec.mobilesky.R.drawable.ic_mark_all_read;
    public static final int ic_more = com.zennetec.mobilesky.R.drawable.ic_more;
    public static final int ic_switch_instance = com.zennetec.mobilesky.R.drawable.ic_switch_instance;
    public static final int imagePlaceholder = com.zennetec.mobilesky.R.drawable.image_placeholder;
    public static final int lineDivider = com.zennetec.mobilesky.R.drawable.line_divider;
    public static final int listDivider = com.zennetec.mobilesky.R.drawable.list_divider;
    /**
     * Same R.drawable.list_divider as listDivider on the line above, so the two names are
     * interchangeable. Editing one line leaves the other unchanged.
     */
    public static final int list_divider = com.zennetec.mobilesky.R.drawable.list_divider;
    public static final int modifiedOfflineForeground = com.zennetec.mobilesky.R.drawable.modified_offline_foreground;
    public static final int moreIcon = com.zennetec.mobilesky.R.drawable.more_icon;
    public static final int navigateIcon = com.zennetec.mobilesky.R.drawable.navigate_icon;
    public static final int offlineCloud = com.zennetec.mobilesky.R.drawable.offline_cloud;
    public static final int offlineDividerBackground = com.zennetec.mobilesky.R.drawable.offline_divider_background;
    public static final int offlineIconTint = com.zennetec.mobilesky.R.drawable.offline_icon_tint;
    public static final int patternColor = com.zennetec.mobilesky.R.color.patternColor;
    public static final int patternLineColor = com.zennetec.mobilesky.R.color.patternLineColor;
    public static final int predefinedEnvironmentSelected = com.zennetec.mobilesky.R.drawable.predefined_environment_selected;
    public static final int predefinedEnvironmentUnselected = com.zennetec.mobilesky.R.drawable.predefined_environment_unselected;
    public static final int rowBackgroundFirst = com.zennetec.mobilesky.R.drawable.row_background_first;
    public static final int rowBackgroundLast = com.zennetec.mobilesky.R.drawable.row_background_last;
    public static final int rowBackgroundMiddle = com.zennetec.mobilesky.R.drawable.row_background_middle;
    public static final int rowBackgroundSingle = com.zennetec.mobilesky.R.drawable.row_background_single;
    public static final int zombieItemBackground = com.zennetec.mobilesky.R.drawable.zombie_item_background;
    public static final int sectionDivider = com.zennetec.mobilesky.R.drawable.section_divider;
    public static final int sheetOverlayBackground = com.zennetec.mobilesky.R.drawable.sheet_overlay_background;
    public static final int statusBackground = com.zennetec.mobilesky.R.drawable.status_background;
    public static final int switchModeIcon = com.zennetec.mobilesky.R.drawable.switch_mode_icon;
    public static final int switch_background_left = com.zennetec.mobilesky.R.drawable.switch_background_left;
    public static final int switch_background_right = com.zennetec.mobilesky.R.drawable.switch_background_right;
    public static final int ui_divider = com.zennetec.mobilesky.R.drawable.ui_divider;
    /**
     * The second string resource in this class, alongside availableSpaceStripes.
     */
    public static final int unavailableSpace = com.zennetec.mobilesky.R.string.unavailableSpace;
    public static final int urlSuffix = com.zennetec.mobilesky.R.color.urlSuffix;
}
