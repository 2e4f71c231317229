/*
 * Holds drawable ids and a set of numeric literals as public static int fields of one final class.
 * The 224 literal fields, resIdLowerA through resIdZ2, are not final and come in letter series
 * with either no suffix or a suffix from 0 to 3. Their values rise strictly through the
 * suffix-less series, then the 0, 1, 2 and 3 series in turn, with lower-case letters before
 * upper-case within each. The final fields below each copy one R.drawable entry when the class is
 * initialized, under a Java-style form of that entry's snake_case name. With no methods in the
 * class, every read happens in callers that name a field.
 */
package app.resources2;

/**
 * No constructor is declared, so Java adds a public no-argument one; final stops subclassing only,
 * and an instance has nothing of its own to hold.
 */
public final class ResourceIdTableTwo {
  /**
   * Like every literal field down to resIdZ2, this one is public, static and assignable from
   * anywhere. Reads go to the field at run time instead of using an inlined copy, and because it
   * isn't a constant expression it can't label a switch case.
   */
  public static int resIdLowerA = 2131230851;

  /**
   * The 0 series begins at 2131231053, one above resIdZ (2131231052), and climbs by exactly one
   * per letter through resIdLowerS0 at 2131231071. From resIdLowerT0 at 2131231081 the steps
   * become uneven.
   */
  public static int resIdLowerA0 = 2131231053;

  /**
   * resIdLowerA1 (2131231168) is likewise one above resIdZ0 (2131231167), but the later series
   * leave small gaps: resIdZ1 2131231321 is followed by resIdLowerA2 2131231323, and resIdZ2
   * 2131231598 by resIdLowerA3 2131231607. In every case a later series starts above the end of
   * the one before, so the suffix alone orders any two values from different series.
   */
  public static int resIdLowerA1 = 2131231168;

  public static int resIdLowerA2 = 2131231323;

  /**
   * Only resIdLowerA3 through resIdLowerP3 carry the 3 suffix: sixteen fields from 2131231607 to
   * 2131231650, the largest literals in the class.
   */
  public static int resIdLowerA3 = 2131231607;

  /**
   * The first four suffix-less values are consecutive, resIdLowerA to resIdLowerD at 2131230851 to
   * 2131230854, after which resIdLowerE jumps to 2131230860.
   */
  public static int resIdLowerB = 2131230852;

  public static int resIdLowerB0 = 2131231054;

  public static int resIdLowerB1 = 2131231169;

  public static int resIdLowerB2 = 2131231324;

  public static int resIdLowerB3 = 2131231608;

  public static int resIdLowerC = 2131230853;

  public static int resIdLowerC0 = 2131231055;

  public static int resIdLowerC1 = 2131231179;

  public static int resIdLowerC2 = 2131231328;

  public static int resIdLowerC3 = 2131231611;

  public static int resIdLowerD = 2131230854;

  public static int resIdLowerD0 = 2131231056;

  public static int resIdLowerD1 = 2131231180;

  public static int resIdLowerD2 = 2131231333;

  public static int resIdLowerD3 = 2131231612;

  public static int resIdLowerE = 2131230860;

  public static int resIdLowerE0 = 2131231057;

  public static int resIdLowerE1 = 2131231181;

  public static int resIdLowerE2 = 2131231334;

  public static int resIdLowerE3 = 2131231613;

  public static int resIdLowerF = 2131230861;

  public static int resIdLowerF0 = 2131231058;

  public static int resIdLowerF1 = 2131231196;

  public static int resIdLowerF2 = 2131231335;

  public static int resIdLowerF3 = 2131231615;

  public static int resIdLowerG = 2131230863;

  public static int resIdLowerG0 = 2131231059;

  public static int resIdLowerG1 = 2131231197;

  public static int resIdLowerG2 = 2131231336;

  public static int resIdLowerG3 = 2131231618;

  public static int resIdLowerH = 2131230864;

  public static int resIdLowerH0 = 2131231060;

  public static int resIdLowerH1 = 2131231200;

  public static int resIdLowerH2 = 2131231338;

  public static int resIdLowerH3 = 2131231622;

  public static int resIdLowerI = 2131230867;

  public static int resIdLowerI0 = 2131231061;

  public static int resIdLowerI1 = 2131231212;

  public static int resIdLowerI2 = 2131231339;

  public static int resIdLowerI3 = 2131231624;

  public static int resIdLowerJ = 2131230869;

  public static int resIdLowerJ0 = 2131231062;

  public static int resIdLowerJ1 = 2131231213;

  public static int resIdLowerJ2 = 2131231340;

  public static int resIdLowerJ3 = 2131231625;

  public static int resIdLowerK = 2131230870;

  public static int resIdLowerK0 = 2131231063;

  public static int resIdLowerK1 = 2131231215;

  public static int resIdLowerK2 = 2131231344;

  public static int resIdLowerK3 = 2131231627;

  /**
   * resIdLowerK 2131230870 to resIdLowerL 2131230917 is the widest step in the suffix-less series,
   * 47; the next step, to resIdLowerM at 2131230962, is 45.
   */
  public static int resIdLowerL = 2131230917;

  public static int resIdLowerL0 = 2131231064;

  public static int resIdLowerL1 = 2131231223;

  public static int resIdLowerL2 = 2131231345;

  public static int resIdLowerL3 = 2131231628;

  public static int resIdLowerM = 2131230962;

  public static int resIdLowerM0 = 2131231065;

  public static int resIdLowerM1 = 2131231226;

  public static int resIdLowerM2 = 2131231346;

  public static int resIdLowerM3 = 2131231640;

  public static int resIdLowerN = 2131230963;

  public static int resIdLowerN0 = 2131231066;

  public static int resIdLowerN1 = 2131231227;

  public static int resIdLowerN2 = 2131231347;

  public static int resIdLowerN3 = 2131231641;

  public static int resIdLowerO = 2131230980;

  public static int resIdLowerO0 = 2131231067;

  public static int resIdLowerO1 = 2131231234;

  public static int resIdLowerO2 = 2131231350;

  public static int resIdLowerO3 = 2131231648;

  public static int resIdLowerP = 2131230992;

  public static int resIdLowerP0 = 2131231068;

  public static int resIdLowerP1 = 2131231235;

  public static int resIdLowerP2 = 2131231351;

  public static int resIdLowerP3 = 2131231650;

  /**
   * From resIdLowerQ to resIdLowerZ each letter has four fields, one without a suffix and suffixes
   * 0 to 2. A reference to resIdLowerQ3 or any later 3 field therefore does not compile.
   */
  public static int resIdLowerQ = 2131230995;

  public static int resIdLowerQ0 = 2131231069;

  public static int resIdLowerQ1 = 2131231236;

  public static int resIdLowerQ2 = 2131231353;

  public static int resIdLowerR = 2131230996;

  public static int resIdLowerR0 = 2131231070;

  public static int resIdLowerR1 = 2131231237;

  public static int resIdLowerR2 = 2131231357;

  public static int resIdLowerS = 2131230997;

  public static int resIdLowerS0 = 2131231071;

  public static int resIdLowerS1 = 2131231242;

  public static int resIdLowerS2 = 2131231368;

  public static int resIdLowerT = 2131230998;

  public static int resIdLowerT0 = 2131231081;

  public static int resIdLowerT1 = 2131231245;

  public static int resIdLowerT2 = 2131231369;

  public static int resIdLowerU = 2131230999;

  public static int resIdLowerU0 = 2131231083;

  public static int resIdLowerU1 = 2131231254;

  public static int resIdLowerU2 = 2131231374;

  public static int resIdLowerV = 2131231004;

  public static int resIdLowerV0 = 2131231084;

  public static int resIdLowerV1 = 2131231257;

  public static int resIdLowerV2 = 2131231378;

  public static int resIdLowerW = 2131231005;

  public static int resIdLowerW0 = 2131231086;

  public static int resIdLowerW1 = 2131231259;

  public static int resIdLowerW2 = 2131231381;

  public static int resIdLowerX = 2131231006;

  public static int resIdLowerX0 = 2131231095;

  public static int resIdLowerX1 = 2131231260;

  public static int resIdLowerX2 = 2131231382;

  public static int resIdLowerY = 2131231007;

  public static int resIdLowerY0 = 2131231103;

  public static int resIdLowerY1 = 2131231261;

  public static int resIdLowerY2 = 2131231383;

  public static int resIdLowerZ = 2131231008;

  public static int resIdLowerZ0 = 2131231112;

  public static int resIdLowerZ1 = 2131231262;

  public static int resIdLowerZ2 = 2131231385;

  /**
   * The upper-case series starts here with four fields per letter and, within each suffix, sits
   * wholly above the lower-case one. resIdA 2131231010 follows resIdLowerZ 2131231008, resIdA0
   * 2131231113 follows resIdLowerZ0 2131231112, and the same holds for the 1 and 2 fields.
   */
  public static int resIdA = 2131231010;

  public static int resIdA0 = 2131231113;

  public static int resIdA1 = 2131231263;

  public static int resIdA2 = 2131231386;

  public static int resIdB = 2131231011;

  public static int resIdB0 = 2131231115;

  public static int resIdB1 = 2131231266;

  public static int resIdB2 = 2131231387;

  public static int resIdC = 2131231014;

  public static int resIdC0 = 2131231118;

  public static int resIdC1 = 2131231270;

  public static int resIdC2 = 2131231397;

  public static int resIdD = 2131231023;

  public static int resIdD0 = 2131231120;

  public static int resIdD1 = 2131231271;

  public static int resIdD2 = 2131231398;

  public static int resIdE = 2131231024;

  public static int resIdE0 = 2131231121;

  public static int resIdE1 = 2131231272;

  public static int resIdE2 = 2131231410;

  public static int resIdF = 2131231031;

  public static int resIdF0 = 2131231122;

  public static int resIdF1 = 2131231277;

  public static int resIdF2 = 2131231411;

  public static int resIdG = 2131231032;

  public static int resIdG0 = 2131231123;

  public static int resIdG1 = 2131231278;

  public static int resIdG2 = 2131231412;

  public static int resIdH = 2131231033;

  public static int resIdH0 = 2131231124;

  public static int resIdH1 = 2131231279;

  public static int resIdH2 = 2131231413;

  public static int resIdI = 2131231034;

  public static int resIdI0 = 2131231126;

  public static int resIdI1 = 2131231282;

  public static int resIdI2 = 2131231414;

  public static int resIdJ = 2131231035;

  public static int resIdJ0 = 2131231127;

  public static int resIdJ1 = 2131231286;

  /**
   * The widest step in the 2 series is here: 97, from resIdI2 at 2131231414 to resIdJ2 at
   * 2131231511, followed by a step of 30 to resIdK2.
   */
  public static int resIdJ2 = 2131231511;

  public static int resIdK = 2131231036;

  public static int resIdK0 = 2131231130;

  public static int resIdK1 = 2131231289;

  public static int resIdK2 = 2131231541;

  public static int resIdL = 2131231037;

  public static int resIdL0 = 2131231135;

  public static int resIdL1 = 2131231290;

  public static int resIdL2 = 2131231543;

  public static int resIdM = 2131231038;

  public static int resIdM0 = 2131231136;

  public static int resIdM1 = 2131231291;

  public static int resIdM2 = 2131231546;

  public static int resIdN = 2131231039;

  public static int resIdN0 = 2131231137;

  public static int resIdN1 = 2131231292;

  public static int resIdN2 = 2131231547;

  public static int resIdO = 2131231040;

  public static int resIdO0 = 2131231138;

  public static int resIdO1 = 2131231294;

  public static int resIdO2 = 2131231550;

  public static int resIdP = 2131231042;

  public static int resIdP0 = 2131231142;

  public static int resIdP1 = 2131231295;

  public static int resIdP2 = 2131231552;

  public static int resIdQ = 2131231043;

  public static int resIdQ0 = 2131231146;

  public static int resIdQ1 = 2131231296;

  /**
   * resIdQ2 to resIdY2 take the consecutive values 2131231587 to 2131231595, and resIdZ2 closes
   * the 2 series at 2131231598.
   */
  public static int resIdQ2 = 2131231587;

  public static int resIdR = 2131231044;

  public static int resIdR0 = 2131231148;

  public static int resIdR1 = 2131231297;

  public static int resIdR2 = 2131231588;

  public static int resIdS = 2131231045;

  public static int resIdS0 = 2131231149;

  public static int resIdS1 = 2131231301;

  public static int resIdS2 = 2131231589;

  public static int resIdT = 2131231046;

  public static int resIdT0 = 2131231152;

  public static int resIdT1 = 2131231302;

  public static int resIdT2 = 2131231590;

  public static int resIdU = 2131231047;

  public static int resIdU0 = 2131231153;

  public static int resIdU1 = 2131231311;

  public static int resIdU2 = 2131231591;

  public static int resIdV = 2131231048;

  public static int resIdV0 = 2131231154;

  public static int resIdV1 = 2131231312;

  public static int resIdV2 = 2131231592;

  public static int resIdW = 2131231049;

  public static int resIdW0 = 2131231155;

  public static int resIdW1 = 2131231316;

  public static int resIdW2 = 2131231593;

  public static int resIdX = 2131231050;

  public static int resIdX0 = 2131231161;

  public static int resIdX1 = 2131231319;

  public static int resIdX2 = 2131231594;

  public static int resIdY = 2131231051;

  public static int resIdY0 = 2131231163;

  public static int resIdY1 = 2131231320;

  public static int resIdY2 = 2131231595;

  public static int resIdZ = 2131231052;

  public static int resIdZ0 = 2131231167;

  public static int resIdZ1 = 2131231321;

  /**
   * No literal here matches one in ResourceIdTable: this class spans 2131230851 to 2131231650 and
   * that one 2131165289 to 2131166687. A value by itself therefore shows which table it was set
   * from, as long as neither field has been reassigned.
   */
  public static int resIdZ2 = 2131231598;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int OFFLINE_BACKGROUND = com.zennetec.mobilesky.R.drawable.offline_background;
    /**
     * Field names are the R.drawable names in Java style, with each underscore dropped and the
     * next letter capitalised: action_button_background becomes actionButtonBackground and
     * dark_color1 becomes darkColor1. OFFLINE_BACKGROUND instead upper-cases offline_background,
     * and a few names, such as activity_stream_divider and ic_arrow_back, keep the R name as it
     * is. Android restricts file resource names to lower-case letters, digits and underscores,
     * which is why every R name here has that form.
     */
    public static final int actionButtonBackground = com.zennetec.mobilesky.R.drawable.action_button_background;
    /**
     * Values are ids, not images. A caller loads the drawable with a Resources or ContextCompat
     * getDrawable call, and Resources.getDrawable throws Resources.NotFoundException when the id
     * names no resource.
     */
    public static final int actionsMenuIcon = com.zennetec.mobilesky.R.drawable.actions_menu_icon;
    public static final int activity_stream_divider = com.zennetec.mobilesky.R.drawable.activity_stream_divider;
    /**
     * When an R.drawable field is a compile-time constant, the field copying it is one too, and
     * javac writes the number into every reading class, which then needs rebuilding after R
     * changes. Otherwise the copy happens once, at class initialization.
     */
    public static final int arrivalIcon = com.zennetec.mobilesky.R.drawable.arrival_icon;
    public static final int arrivalIconSmall = com.zennetec.mobilesky.R.drawable.arrival_icon_small;
    public static final int attachFileIcon = com.zennetec.mobilesky.R.drawable.attach_file_icon;
    public static final int bravoTecIcon = com.zennetec.mobilesky.R.drawable.bravo_tec_icon;
    /**
     * Five brush size icons carry their size in the name. Text ordering lists them as 16, 24, 4,
     * 40, 8, so a caller wanting them by size lists them as 4, 8, 16, 24, 40 itself, and a size
     * other than these five has no icon here.
     */
    public static final int brushSizeIcon16 = com.zennetec.mobilesky.R.drawable.brush_size_icon16;
    public static final int brushSizeIcon24 = com.zennetec.mobilesky.R.drawable.brush_size_icon24;
    public static final int brushSizeIcon4 = com.zennetec.mobilesky.R.drawable.brush_size_icon4;
    public static final int brushSizeIcon40 = com.zennetec.mobilesky.R.drawable.brush_size_icon40;
    public static final int brushSizeIcon8 = com.zennetec.mobilesky.R.drawable.brush_size_icon8;
    public static final int cancelIcon = com.zennetec.mobilesky.R.drawable.cancel_icon;
    public static final int chevronIcon = com.zennetec.mobilesky.R.drawable.chevron_icon;
    public static final int clearSignatureIcon = com.zennetec.mobilesky.R.drawable.clear_signature_icon;
    public static final int darkBackground = com.zennetec.mobilesky.R.drawable.dark_background;
    /**
     * darkColor1 to darkColor10 pair by number with lightColor1 to lightColor10 below, each
     * reading its own dark_colorN or light_colorN drawable. Text ordering places darkColor10 right
     * after darkColor1, and since there is no array here, a caller choosing by index must list the
     * ten fields itself.
     */
    public static final int darkColor1 = com.zennetec.mobilesky.R.drawable.dark_color1;
    public static final int darkColor10 = com.zennetec.mobilesky.R.drawable.dark_color10;
    public static final int darkColor2 = com.zennetec.mobilesky.R.drawable.dark_color2;
    public static final int darkColor3 = com.zennetec.mobilesky.R.drawable.dark_color3;
    public static final int darkColor4 = com.zennetec.mobilesky.R.drawable.dark_color4;
    public static final int darkColor5 = com.zennetec.mobilesky.R.drawable.dark_color5;
    public static final int darkColor6 = com.zennetec.mobilesky.R.drawable.dark_color6;
    public static final int darkColor7 = com.zennetec.mobilesky.R.drawable.dark_color7;
    public static final int darkColor8 = com.zennetec.mobilesky.R.drawable.dark_color8;
    public static final int darkColor9 = com.zennetec.mobilesky.R.drawable.dark_color9;
    public static final int darkDivider = com.zennetec.mobilesky.R.drawable.dark_divider;
    /**
     * The patterns follow the same scheme, darkPattern1 to darkPattern10 here and lightPattern1 to
     * lightPattern10 below. Replacing one drawable in the resources changes only the field that
     * reads it, not its numbered counterpart.
     */
    public static final int darkPattern1 = com.zennetec.mobilesky.R.drawable.dark_pattern1;
    public static final int darkPattern10 = com.zennetec.mobilesky.R.drawable.dark_pattern10;
    public static final int darkPattern2 = com.zennetec.mobilesky.R.drawable.dark_pattern2;
    public static final int darkPattern3 = com.zennetec.mobilesky.R.drawable.dark_pattern3;
    public static final int darkPattern4 = com.zennetec.mobilesky.R.drawable.dark_pattern4;
    public static final int darkPattern5 = com.zennetec.mobilesky.R.drawable.dark_pattern5;
    public static final int darkPattern6 = com.zennetec.mobilesky.R.drawable.dark_pattern6;
    public static final int darkPattern7 = com.zennetec.mobilesky.R.drawable.dark_pattern7;
    public static final int darkPattern8 = com.zennetec.mobilesky.R.drawable.dark_pattern8;
    public static final int darkPattern9 = com.zennetec.mobilesky.R.drawable.dark_pattern9;
    public static final int defaultActionIcon = com.zennetec.mobilesky.R.drawable.default_action_icon;
    public static final int defaultBrush = com.zennetec.mobilesky.R.drawable.default_brush;
    public static final int defaultTabIcon = com.zennetec.mobilesky.R.drawable.default_tab_icon;
    public static final int deleteIcon = com.zennetec.mobilesky.R.drawable.delete_icon;
    public static final int departureIcon = com.zennetec.mobilesky.R.drawable.departure_icon;
    public static final int departureIconSmall = com.zennetec.mobilesky.R.drawable.departure_icon_small;
    public static final int disabledIcon = com.zennetec.mobilesky.R.drawable.disabled_icon;
    public static final int divider_horizontal = com.zennetec.mobilesky.R.drawable.divider_horizontal;
    public static final int documentIcon = com.zennetec.mobilesky.R.drawable.document_icon;
    public static final int doorIcon = com.zennetec.mobilesky.R.drawable.door_icon;
    public static final int doorIconSmall = com.zennetec.mobilesky.R.drawable.door_icon_small;
    public static final int elevatorIcon = com.zennetec.mobilesky.R.drawable.elevator_icon;
    public static final int elevatorIconSmall = com.zennetec.mobilesky.R.drawable.elevator_icon_small;
    public static final int endpointLabel = com.zennetec.mobilesky.R.drawable.endpoint_label;
    public static final int escalatorIcon = com.zennetec.mobilesky.R.drawable.escalator_icon;
    public static final int escalatorIconSmall = com.zennetec.mobilesky.R.drawable.escalator_icon_small;
    public static final int excelIcon = com.zennetec.mobilesky.R.drawable.excel_icon;
    public static final int favoriteOffIcon = com.zennetec.mobilesky.R.drawable.favorite_off_icon;
    public static final int favoriteOnIcon = com.zennetec.mobilesky.R.drawable.favorite_on_icon;
    public static final int fileIcon = com.zennetec.mobilesky.R.drawable.file_icon;
    public static final int filterCheckedIcon = com.zennetec.mobilesky.R.drawable.filter_checked_icon;
    public static final int filterIcon = com.zennetec.mobilesky.R.drawable.filter_icon;
    public static final int filterIconActive = com.zennetec.mobilesky.R.drawable.filter_icon_active;
    public static final int filterIconDisabled = com.zennetec.mobilesky.R.drawable.filter_icon_disabled;
    public static final int foregroundOverlay = com.zennetec.mobilesky.R.drawable.foreground_overlay;
    public static final int genericFileIcon = com.zennetec.mobilesky.R.drawable.generic_file_icon;
    /**
     * header_icon_dark and header_icon_light keep their snake_case R names, unlike darkDivider and
     * lightDivider, so dark and light fields don't share one naming pattern.
     */
    public static final int header_icon_dark = com.zennetec.mobilesky.R.drawable.header_icon_dark;
    public static final int header_icon_light = com.zennetec.mobilesky.R.drawable.header_icon_light;
    public static final int historyIcon = com.zennetec.mobilesky.R.drawable.history_icon;
    public static final int icMonthView = com.zennetec.mobilesky.R.drawable.ic_month_view;
    public static final int icWeekView = com.zennetec.mobilesky.R.drawable.ic_week_view;
    /**
     * Ordering is by ASCII code, where capitals sort before the underscore and the underscore
     * before lower-case letters. So icMonthView and icWeekView precede ic_arrow_back, which
     * precedes iconIdle, and new entries keep this order.
     */
    public static final int ic_arrow_back = com.zennetec.mobilesky.R.drawable.ic_arrow_back;
    public static final int ic_date = com.zennetec.mobilesky.R.drawable.ic_date;
    public static final int ic_date_time = com.zennetec.mobilesky.R.drawable.ic_date_time;
    public static final int ic_navbar_location = com.zennetec.mobilesky.R.drawable.ic_navbar_location;
    public static final int iconIdle = com.zennetec.mobilesky.R.drawable.icon_idle;
    public static final int iconLoading = com.zennetec.mobilesky.R.drawable.icon_loading;
    public static final int iconSelected = com.zennetec.mobilesky.R.drawable.icon_selected;
    public static final int iconTint = com.zennetec.mobilesky.R.drawable.icon_tint;
    public static final int iconUnselected = com.zennetec.mobilesky.R.drawable.icon_unselected;
    public static final int imageIcon = com.zennetec.mobilesky.R.drawable.image_icon;
    public static final int imagePlaceholder = com.zennetec.mobilesky.R.drawable.image_placeholder;
    public static final int image_error = com.zennetec.mobilesky.R.drawable.image_error;
    public static final int intermediateLabel = com.zennetec.mobilesky.R.drawable.intermediate_label;
    public static final int lightBackground = com.zennetec.mobilesky.R.drawable.light_background;
    public static final int lightColor1 = com.zennetec.mobilesky.R.drawable.light_color1;
    public static final int lightColor10 = com.zennetec.mobilesky.R.drawable.light_color10;
    public static final int lightColor2 = com.zennetec.mobilesky.R.drawable.light_color2;
    public static final int lightColor3 = com.zennetec.mobilesky.R.drawable.light_color3;
    public static final int lightColor4 = com.zennetec.mobilesky.R.drawable.light_color4;
    public static final int lightColor5 = com.zennetec.mobilesky.R.drawable.light_color5;
    public static final int lightColor6 = com.zennetec.mobilesky.R.drawable.light_color6;
    public static final int lightColor7 = com.zennetec.mobilesky.R.drawable.light_color7;
    public static final int lightColor8 = com.zennetec.mobilesky.R.drawable.light_color8;
    public static final int lightColor9 = com.zennetec.mobilesky.R.drawable.light_color9;
    public static final int lightDivider = com.zennetec.mobilesky.R.drawable.light_divider;
    public static final int lightPattern1 = com.zennetec.mobilesky.R.drawable.light_pattern1;
    public static final int lightPattern10 = com.zennetec.mobilesky.R.drawable.light_pattern10;
    public static final int lightPattern2 = com.zennetec.mobilesky.R.drawable.light_pattern2;
    public static final int lightPattern3 = com.zennetec.mobilesky.R.drawable.light_pattern3;
    public static final int lightPattern4 = com.zennetec.mobilesky.R.drawable.light_pattern4;
    public static final int lightPattern5 = com.zennetec.mobilesky.R.drawable.light_pattern5;
    public static final int lightPattern6 = com.zennetec.mobilesky.R.drawable.light_pattern6;
    public static final int lightPattern7 = com.zennetec.mobilesky.R.drawable.light_pattern7;
    public static final int lightPattern8 = com.zennetec.mobilesky.R.drawable.light_pattern8;
    public static final int lightPattern9 = com.zennetec.mobilesky.R.drawable.light_pattern9;
    public static final int listDivider = com.zennetec.mobilesky.R.drawable.list_divider;
    /**
     * modified_offline_foreground and offlineModifiedForeground read two different drawables,
     * modified_offline_foreground and offline_modified_foreground. offlineForeground,
     * offline_overlay and OFFLINE_BACKGROUND are three more. Only the R name each field copies
     * tells them apart.
     */
    public static final int modified_offline_foreground = com.zennetec.mobilesky.R.drawable.modified_offline_foreground;
    public static final int moreIcon = com.zennetec.mobilesky.R.drawable.more_icon;
    public static final int multipleFilesIcon = com.zennetec.mobilesky.R.drawable.multiple_files_icon;
    public static final int navigateIcon = com.zennetec.mobilesky.R.drawable.navigate_icon;
    public static final int notificationIcon = com.zennetec.mobilesky.R.drawable.notification_icon;
    public static final int offlineForeground = com.zennetec.mobilesky.R.drawable.offline_foreground;
    public static final int offlineModifiedForeground = com.zennetec.mobilesky.R.drawable.offline_modified_foreground;
    public static final int offline_overlay = com.zennetec.mobilesky.R.drawable.offline_overlay;
    public static final int pdfIcon = com.zennetec.mobilesky.R.drawable.pdf_icon;
    public static final int powerPointIcon = com.zennetec.mobilesky.R.drawable.power_point_icon;
    public static final int presentationIcon = com.zennetec.mobilesky.R.drawable.presentation_icon;
    public static final int prominentTabIcon = com.zennetec.mobilesky.R.drawable.prominent_tab_icon;
    public static final int rampIcon = com.zennetec.mobilesky.R.drawable.ramp_icon;
    public static final int rampIconSmall = com.zennetec.mobilesky.R.drawable.ramp_icon_small;
    public static final int searchBackground = com.zennetec.mobilesky.R.drawable.search_background;
    public static final int searchIcon = com.zennetec.mobilesky.R.drawable.search_icon;
    public static final int sectionItemDivider = com.zennetec.mobilesky.R.drawable.section_item_divider;
    public static final int selectedIcon = com.zennetec.mobilesky.R.drawable.selected_icon;
    /**
     * Direction icons put Small before Icon, as in slightLeftSmallIcon from
     * slight_left_small_icon, while place icons such as doorIconSmall and rampIconSmall put it
     * after, as in door_icon_small. Because of these two patterns, a Small name can't be derived
     * from its base name by one rule.
     */
    public static final int slightLeftIcon = com.zennetec.mobilesky.R.drawable.slight_left_icon;
    public static final int slightLeftSmallIcon = com.zennetec.mobilesky.R.drawable.slight_left_small_icon;
    public static final int slightRightIcon = com.zennetec.mobilesky.R.drawable.slight_right_icon;
    public static final int slightRightSmallIcon = com.zennetec.mobilesky.R.drawable.slight_right_small_icon;
    public static final int sortCollapsedIcon = com.zennetec.mobilesky.R.drawable.sort_collapsed_icon;
    public static final int sortExpandedIcon = com.zennetec.mobilesky.R.drawable.sort_expanded_icon;
    public static final int sortingStateIcon = com.zennetec.mobilesky.R.drawable.sorting_state_icon;
    public static final int spreadsheetIcon = com.zennetec.mobilesky.R.drawable.spreadsheet_icon;
    public static final int stairsIcon = com.zennetec.mobilesky.R.drawable.stairs_icon;
    public static final int stairsIconSmall = com.zennetec.mobilesky.R.drawable.stairs_icon_small;
    public static final int straightIcon = com.zennetec.mobilesky.R.drawable.straight_icon;
    public static final int straightSmallIcon = com.zennetec.mobilesky.R.drawable.straight_small_icon;
    public static final int tabIconSelected = com.zennetec.mobilesky.R.drawable.tab_icon_selected;
    public static final int tabIconUnselected = com.zennetec.mobilesky.R.drawable.tab_icon_unselected;
    public static final int thumbActive = com.zennetec.mobilesky.R.drawable.thumb_active;
    public static final int thumbInactive = com.zennetec.mobilesky.R.drawable.thumb_inactive;
    /**
     * These are two animation ids and two icon ids for list and map modes, then toggleOffRes and
     * toggleOnRes. Each is an independent R.drawable entry, and picking the one that matches the
     * current mode or state is up to the caller.
     */
    public static final int toggleAnimationListMode = com.zennetec.mobilesky.R.drawable.toggle_animation_list_mode;
    public static final int toggleAnimationMapMode = com.zennetec.mobilesky.R.drawable.toggle_animation_map_mode;
    public static final int toggleIconListMode = com.zennetec.mobilesky.R.drawable.toggle_icon_list_mode;
    public static final int toggleIconMapMode = com.zennetec.mobilesky.R.drawable.toggle_icon_map_mode;
    public static final int toggleOffRes = com.zennetec.mobilesky.R.drawable.toggle_off_res;
    public static final int toggleOnRes = com.zennetec.mobilesky.R.drawable.toggle_on_res;
    public static final int trendDown = com.zennetec.mobilesky.R.drawable.trend_down;
    public static final int trendUp = com.zennetec.mobilesky.R.drawable.trend_up;
    public static final int turnLeftIcon = com.zennetec.mobilesky.R.drawable.turn_left_icon;
    public static final int turnLeftSmallIcon = com.zennetec.mobilesky.R.drawable.turn_left_small_icon;
    public static final int turnRightIcon = com.zennetec.mobilesky.R.drawable.turn_right_icon;
    public static final int turnRightSmallIcon = com.zennetec.mobilesky.R.drawable.turn_right_small_icon;
    public static final int videoPlaceholder = com.zennetec.mobilesky.R.drawable.video_placeholder;
    public static final int vortexOtherIcon = com.zennetec.mobilesky.R.drawable.vortex_other_icon;
    public static final int vortexOtherIconSmall = com.zennetec.mobilesky.R.drawable.vortex_other_icon_small;
    /**
     * The icons named after file formats are all separate ids: wordIcon here, and excelIcon,
     * pdfIcon, powerPointIcon, spreadsheetIcon, presentationIcon, documentIcon, fileIcon and
     * genericFileIcon above. The class holds no mapping from a file type to one of them.
     */
    public static final int wordIcon = com.zennetec.mobilesky.R.drawable.word_icon;
}
