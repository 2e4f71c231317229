/*
 * Gathers int resource references as public static fields of one final class, in two groups. The
 * first, resIdLowerA through resIdZ0, is 132 non-final fields set from integer literals, arranged
 * as the resIdLower and resId series with letters A to Z and an optional 0 or 1 suffix. Nothing
 * here links these literals to the generated R class, so regenerating R leaves them as they are.
 * The second group is 104 final fields, each copied from an R.dimen entry when the class is
 * initialized. There are no methods, so callers read whichever field they need by name.
 */
package app.resources2;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one; final blocks subclassing, and an instance would hold no state of its own.
 */
public final class ResourceIdTable {
  /**
   * Not final, so any class can assign a new value, and each use reads the field at run time
   * rather than a copy fixed at compile time. That also keeps it out of switch case labels and
   * annotation values, which need constant expressions. Without volatile, a write on one thread
   * has no visibility guarantee on another unless the threads synchronize some other way.
   */
  public static int resIdLowerA = 2131165289;

  /**
   * Values fall into bands by suffix rather than by letter: every suffix-less field starts between
   * 2131165289 and 2131165545, every 0 field between 2131165551 and 2131166523, and every 1 field
   * between 2131166524 and 2131166687, so no two bands overlap.
   */
  public static int resIdLowerA0 = 2131165551;

  /**
   * The 1 series rises strictly in name order, from resIdLowerA1 2131166524 and resIdLowerB1
   * 2131166525 through resIdLowerZ1 2131166685 to resIdA1 2131166686 and resIdB1 2131166687.
   */
  public static int resIdLowerA1 = 2131166524;

  /**
   * The suffix-less series also rises strictly: resIdLowerA 2131165289, resIdLowerB 2131165294, on
   * to resIdLowerZ 2131165373, then resIdA 2131165375 up to resIdZ 2131165545. Every lower-case
   * member is therefore below every upper-case one.
   */
  public static int resIdLowerB = 2131165294;

  public static int resIdLowerB0 = 2131165555;

  public static int resIdLowerB1 = 2131166525;

  public static int resIdLowerC = 2131165297;

  public static int resIdLowerC0 = 2131165559;

  public static int resIdLowerC1 = 2131166526;

  public static int resIdLowerD = 2131165298;

  public static int resIdLowerD0 = 2131165574;

  public static int resIdLowerD1 = 2131166530;

  public static int resIdLowerE = 2131165299;

  public static int resIdLowerE0 = 2131165575;

  public static int resIdLowerE1 = 2131166535;

  public static int resIdLowerF = 2131165304;

  public static int resIdLowerF0 = 2131165576;

  public static int resIdLowerF1 = 2131166561;

  public static int resIdLowerG = 2131165305;

  public static int resIdLowerG0 = 2131165577;

  public static int resIdLowerG1 = 2131166564;

  public static int resIdLowerH = 2131165306;

  public static int resIdLowerH0 = 2131165623;

  public static int resIdLowerH1 = 2131166565;

  public static int resIdLowerI = 2131165309;

  public static int resIdLowerI0 = 2131165629;

  public static int resIdLowerI1 = 2131166566;

  public static int resIdLowerJ = 2131165310;

  public static int resIdLowerJ0 = 2131165634;

  public static int resIdLowerJ1 = 2131166587;

  public static int resIdLowerK = 2131165335;

  public static int resIdLowerK0 = 2131165635;

  public static int resIdLowerK1 = 2131166597;

  public static int resIdLowerL = 2131165338;

  public static int resIdLowerL0 = 2131165636;

  public static int resIdLowerL1 = 2131166599;

  public static int resIdLowerM = 2131165341;

  public static int resIdLowerM0 = 2131165639;

  public static int resIdLowerM1 = 2131166613;

  public static int resIdLowerN = 2131165342;

  public static int resIdLowerN0 = 2131165641;

  public static int resIdLowerN1 = 2131166615;

  public static int resIdLowerO = 2131165343;

  /**
   * The 0 series jumps by 400 here, from resIdLowerN0 2131165641 to resIdLowerO0 2131166041; no
   * field in this class is initialized to a number in between.
   */
  public static int resIdLowerO0 = 2131166041;

  public static int resIdLowerO1 = 2131166618;

  public static int resIdLowerP = 2131165354;

  public static int resIdLowerP0 = 2131166042;

  public static int resIdLowerP1 = 2131166627;

  public static int resIdLowerQ = 2131165355;

  public static int resIdLowerQ0 = 2131166046;

  public static int resIdLowerQ1 = 2131166639;

  public static int resIdLowerR = 2131165357;

  public static int resIdLowerR0 = 2131166052;

  public static int resIdLowerR1 = 2131166640;

  public static int resIdLowerS = 2131165359;

  public static int resIdLowerS0 = 2131166053;

  public static int resIdLowerS1 = 2131166641;

  public static int resIdLowerT = 2131165360;

  public static int resIdLowerT0 = 2131166078;

  public static int resIdLowerT1 = 2131166642;

  public static int resIdLowerU = 2131165361;

  public static int resIdLowerU0 = 2131166081;

  public static int resIdLowerU1 = 2131166666;

  public static int resIdLowerV = 2131165362;

  public static int resIdLowerV0 = 2131166088;

  public static int resIdLowerV1 = 2131166668;

  public static int resIdLowerW = 2131165366;

  /**
   * In the 0 series, name order doesn't fix value order. resIdLowerW0 2131166079 and resIdLowerX0
   * 2131166080 are below resIdLowerV0 2131166088, and resIdA0 2131166091 is below resIdLowerZ0
   * 2131166093, so searching or comparing these values by letter position gives wrong answers.
   */
  public static int resIdLowerW0 = 2131166079;

  public static int resIdLowerW1 = 2131166669;

  public static int resIdLowerX = 2131165367;

  public static int resIdLowerX0 = 2131166080;

  public static int resIdLowerX1 = 2131166677;

  public static int resIdLowerY = 2131165368;

  public static int resIdLowerY0 = 2131166090;

  public static int resIdLowerY1 = 2131166684;

  public static int resIdLowerZ = 2131165373;

  public static int resIdLowerZ0 = 2131166093;

  public static int resIdLowerZ1 = 2131166685;

  /**
   * The upper-case series has its own values: resIdA is 2131165375 while resIdLowerA is
   * 2131165289, so the case of the letter decides which number a caller receives.
   */
  public static int resIdA = 2131165375;

  public static int resIdA0 = 2131166091;

  public static int resIdA1 = 2131166686;

  public static int resIdB = 2131165380;

  public static int resIdB0 = 2131166094;

  public static int resIdB1 = 2131166687;

  /**
   * From resIdC on, each letter has only a suffix-less and a 0 field. resIdA1 and resIdB1 are the
   * only upper-case names with a 1 suffix, so a reference such as resIdC1 does not compile.
   */
  public static int resIdC = 2131165381;

  public static int resIdC0 = 2131166097;

  public static int resIdD = 2131165400;

  public static int resIdD0 = 2131166099;

  public static int resIdE = 2131165401;

  public static int resIdE0 = 2131166102;

  public static int resIdF = 2131165402;

  public static int resIdF0 = 2131166104;

  public static int resIdG = 2131165404;

  public static int resIdG0 = 2131166106;

  public static int resIdH = 2131165405;

  public static int resIdH0 = 2131166107;

  public static int resIdI = 2131165413;

  public static int resIdI0 = 2131166113;

  public static int resIdJ = 2131165471;

  public static int resIdJ0 = 2131166114;

  public static int resIdK = 2131165474;

  public static int resIdK0 = 2131166117;

  public static int resIdL = 2131165476;

  public static int resIdL0 = 2131166118;

  public static int resIdM = 2131165478;

  public static int resIdM0 = 2131166221;

  public static int resIdN = 2131165479;

  public static int resIdN0 = 2131166224;

  public static int resIdO = 2131165480;

  public static int resIdO0 = 2131166225;

  public static int resIdP = 2131165498;

  public static int resIdP0 = 2131166229;

  public static int resIdQ = 2131165499;

  public static int resIdQ0 = 2131166230;

  public static int resIdR = 2131165500;

  public static int resIdR0 = 2131166233;

  public static int resIdS = 2131165510;

  /**
   * resIdS0 through resIdZ0 run from 2131166487 to 2131166523, and the last of these sits one
   * below resIdLowerA1 at 2131166524, where the 1 band begins.
   */
  public static int resIdS0 = 2131166487;

  public static int resIdT = 2131165512;

  public static int resIdT0 = 2131166491;

  public static int resIdU = 2131165513;

  public static int resIdU0 = 2131166496;

  public static int resIdV = 2131165515;

  public static int resIdV0 = 2131166506;

  public static int resIdW = 2131165517;

  public static int resIdW0 = 2131166516;

  public static int resIdX = 2131165518;

  public static int resIdX0 = 2131166520;

  public static int resIdY = 2131165544;

  public static int resIdY0 = 2131166522;

  public static int resIdZ = 2131165545;

  public static int resIdZ0 = 2131166523;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int ACTION_ICON_CORNER_RADIUS = com.zennetec.mobilesky.R.dimen.ACTION_ICON_CORNER_RADIUS;
    /**
     * Each final field in this block reads the R.dimen entry with exactly its own name, capitals
     * and underscores included, so the Java name and the resource name change together. If that R
     * field is a compile-time constant, javac copies the value into every class that reads these
     * fields, and those classes must be rebuilt when R changes. If it is not, the value is taken
     * once, during initialization of this class.
     */
    public static final int ACTION_ICON_SIZE = com.zennetec.mobilesky.R.dimen.ACTION_ICON_SIZE;
    public static final int OFFLINE_STROKE_WIDTH = com.zennetec.mobilesky.R.dimen.OFFLINE_STROKE_WIDTH;
    public static final int TEMPORARY_BANNER_DURATION_PICKER_WIDTH = com.zennetec.mobilesky.R.dimen.TEMPORARY_BANNER_DURATION_PICKER_WIDTH;
    /**
     * The values are resource ids, not lengths, and pixels come from Resources. For example,
     * getDimensionPixelSize rounds 1.5 px to 2 and lifts any nonzero size under 0.5 px to 1, while
     * getDimensionPixelOffset truncates 1.5 to 1 and 0.3 to 0.
     */
    public static final int activityStreamDotDiameter = com.zennetec.mobilesky.R.dimen.activityStreamDotDiameter;
    public static final int axisLabelOffset = com.zennetec.mobilesky.R.dimen.axisLabelOffset;
    public static final int axisLabelTextSize = com.zennetec.mobilesky.R.dimen.axisLabelTextSize;
    public static final int axisTitleSpacing = com.zennetec.mobilesky.R.dimen.axisTitleSpacing;
    public static final int axisTitleTextSize = com.zennetec.mobilesky.R.dimen.axisTitleTextSize;
    public static final int axisTitleWidth = com.zennetec.mobilesky.R.dimen.axisTitleWidth;
    public static final int borderStrokeWidth = com.zennetec.mobilesky.R.dimen.borderStrokeWidth;
    /**
     * Names mix camelCase, snake_case and upper-case styles, as with bottom_button_padding beside
     * buttonBorderWidth. Since each field copies its R name, the style is set where the dimension
     * is defined.
     */
    public static final int bottom_button_padding = com.zennetec.mobilesky.R.dimen.bottom_button_padding;
    public static final int buttonBorderWidth = com.zennetec.mobilesky.R.dimen.buttonBorderWidth;
    public static final int calendarEventDotRadius = com.zennetec.mobilesky.R.dimen.calendarEventDotRadius;
    public static final int calendarSelectionOffset = com.zennetec.mobilesky.R.dimen.calendarSelectionOffset;
    public static final int cardCornerRadius = com.zennetec.mobilesky.R.dimen.cardCornerRadius;
    public static final int carouselCollapsedPadding = com.zennetec.mobilesky.R.dimen.carouselCollapsedPadding;
    public static final int carouselExpandedPadding = com.zennetec.mobilesky.R.dimen.carouselExpandedPadding;
    public static final int carouselItemSize = com.zennetec.mobilesky.R.dimen.carouselItemSize;
    public static final int carouselOffset = com.zennetec.mobilesky.R.dimen.carouselOffset;
    /**
     * The block is sorted by ASCII code: upper-case names come first, and a capital sorts before
     * an underscore, which is why carouselOffset precedes carousel_height. New entries keep that
     * order.
     */
    public static final int carousel_height = com.zennetec.mobilesky.R.dimen.carousel_height;
    public static final int carousel_item_end_spacing = com.zennetec.mobilesky.R.dimen.carousel_item_end_spacing;
    public static final int carousel_item_start_spacing = com.zennetec.mobilesky.R.dimen.carousel_item_start_spacing;
    public static final int carousel_item_width = com.zennetec.mobilesky.R.dimen.carousel_item_width;
    public static final int chartHeaderHeight = com.zennetec.mobilesky.R.dimen.chartHeaderHeight;
    public static final int chartLabelTextSize = com.zennetec.mobilesky.R.dimen.chartLabelTextSize;
    public static final int chartMargin = com.zennetec.mobilesky.R.dimen.chartMargin;
    public static final int chartPadding = com.zennetec.mobilesky.R.dimen.chartPadding;
    public static final int chartStrokeWidth = com.zennetec.mobilesky.R.dimen.chartStrokeWidth;
    public static final int chartVerticalMargin = com.zennetec.mobilesky.R.dimen.chartVerticalMargin;
    public static final int chipHorizontalPadding = com.zennetec.mobilesky.R.dimen.chipHorizontalPadding;
    public static final int chipIconSize = com.zennetec.mobilesky.R.dimen.chipIconSize;
    public static final int chipMinHeight = com.zennetec.mobilesky.R.dimen.chipMinHeight;
    public static final int chipPadding = com.zennetec.mobilesky.R.dimen.chipPadding;
    public static final int chipVerticalPadding = com.zennetec.mobilesky.R.dimen.chipVerticalPadding;
    /**
     * Large, Medium and Small here, and Long, Medium and Short for the dash ids below, appear in
     * alphabetical order, which says nothing about their sizes; the actual lengths exist only in
     * the resources.
     */
    public static final int controlsOffsetLarge = com.zennetec.mobilesky.R.dimen.controlsOffsetLarge;
    public static final int controlsOffsetMedium = com.zennetec.mobilesky.R.dimen.controlsOffsetMedium;
    public static final int controlsOffsetSmall = com.zennetec.mobilesky.R.dimen.controlsOffsetSmall;
    public static final int cornerRadius = com.zennetec.mobilesky.R.dimen.cornerRadius;
    public static final int dashGapLong = com.zennetec.mobilesky.R.dimen.dashGapLong;
    public static final int dashGapMedium = com.zennetec.mobilesky.R.dimen.dashGapMedium;
    public static final int dashGapShort = com.zennetec.mobilesky.R.dimen.dashGapShort;
    /**
     * Dash gaps and dash lengths are separate ids for each size, dashGapLong with dashLengthLong
     * and so on. Nothing here pairs a gap with a length, so a caller building a dash pattern picks
     * both itself.
     */
    public static final int dashLengthLong = com.zennetec.mobilesky.R.dimen.dashLengthLong;
    public static final int dashLengthMedium = com.zennetec.mobilesky.R.dimen.dashLengthMedium;
    public static final int dashLengthShort = com.zennetec.mobilesky.R.dimen.dashLengthShort;
    public static final int defaultBitmapHeight = com.zennetec.mobilesky.R.dimen.defaultBitmapHeight;
    public static final int defaultBitmapWidth = com.zennetec.mobilesky.R.dimen.defaultBitmapWidth;
    public static final int defaultGoneEndMargin = com.zennetec.mobilesky.R.dimen.defaultGoneEndMargin;
    public static final int dialogContentPadding = com.zennetec.mobilesky.R.dimen.dialogContentPadding;
    public static final int elementBottomMargin = com.zennetec.mobilesky.R.dimen.elementBottomMargin;
    public static final int entryLabelTextSize = com.zennetec.mobilesky.R.dimen.entryLabelTextSize;
    public static final int facetChipCornerRadius = com.zennetec.mobilesky.R.dimen.facetChipCornerRadius;
    public static final int facetStrokeWidth = com.zennetec.mobilesky.R.dimen.facetStrokeWidth;
    public static final int filesOnlyGoneEndMargin = com.zennetec.mobilesky.R.dimen.filesOnlyGoneEndMargin;
    public static final int filterCircleSize = com.zennetec.mobilesky.R.dimen.filterCircleSize;
    public static final int holeStrokeWidth = com.zennetec.mobilesky.R.dimen.holeStrokeWidth;
    public static final int imageCornerRadius = com.zennetec.mobilesky.R.dimen.imageCornerRadius;
    public static final int imageErrorHeight = com.zennetec.mobilesky.R.dimen.imageErrorHeight;
    public static final int input_padding = com.zennetec.mobilesky.R.dimen.input_padding;
    public static final int input_padding_bottom = com.zennetec.mobilesky.R.dimen.input_padding_bottom;
    /**
     * Padding ids come in plain and _expanded forms, input_padding with input_padding_expanded and
     * input_padding_bottom with input_padding_bottom_expanded, like required_icon_margin further
     * down. The class keeps no expanded flag, so the caller chooses which member of each pair to
     * read.
     */
    public static final int input_padding_bottom_expanded = com.zennetec.mobilesky.R.dimen.input_padding_bottom_expanded;
    public static final int input_padding_expanded = com.zennetec.mobilesky.R.dimen.input_padding_expanded;
    public static final int legendFormSize = com.zennetec.mobilesky.R.dimen.legendFormSize;
    public static final int legendXEntrySpace = com.zennetec.mobilesky.R.dimen.legendXEntrySpace;
    public static final int legendYEntrySpace = com.zennetec.mobilesky.R.dimen.legendYEntrySpace;
    public static final int mapSidePadding = com.zennetec.mobilesky.R.dimen.mapSidePadding;
    public static final int mapTopPadding = com.zennetec.mobilesky.R.dimen.mapTopPadding;
    public static final int mapTopPaddingLarge = com.zennetec.mobilesky.R.dimen.mapTopPaddingLarge;
    public static final int markerHighlightRadius = com.zennetec.mobilesky.R.dimen.markerHighlightRadius;
    public static final int markerRadius = com.zennetec.mobilesky.R.dimen.markerRadius;
    public static final int patternHeight = com.zennetec.mobilesky.R.dimen.patternHeight;
    public static final int patternLineWidth = com.zennetec.mobilesky.R.dimen.patternLineWidth;
    public static final int patternLineWidthAlternate = com.zennetec.mobilesky.R.dimen.patternLineWidthAlternate;
    public static final int patternStrokeWidth = com.zennetec.mobilesky.R.dimen.patternStrokeWidth;
    public static final int patternWidth = com.zennetec.mobilesky.R.dimen.patternWidth;
    public static final int pin_key_padding_horizontal = com.zennetec.mobilesky.R.dimen.pin_key_padding_horizontal;
    public static final int pin_key_padding_vertical = com.zennetec.mobilesky.R.dimen.pin_key_padding_vertical;
    public static final int prominentButtonSize = com.zennetec.mobilesky.R.dimen.prominentButtonSize;
    public static final int referenceLabelMargin = com.zennetec.mobilesky.R.dimen.referenceLabelMargin;
    public static final int refreshOffsetEnd = com.zennetec.mobilesky.R.dimen.refreshOffsetEnd;
    public static final int refreshOffsetStart = com.zennetec.mobilesky.R.dimen.refreshOffsetStart;
    public static final int required_icon_margin = com.zennetec.mobilesky.R.dimen.required_icon_margin;
    public static final int required_icon_margin_expanded = com.zennetec.mobilesky.R.dimen.required_icon_margin_expanded;
    public static final int richTextMinHeight = com.zennetec.mobilesky.R.dimen.richTextMinHeight;
    public static final int searchItemSpacing = com.zennetec.mobilesky.R.dimen.searchItemSpacing;
    /**
     * These three end-padding ids are told apart by icon count in the name. No array or index maps
     * a count of 0, 1 or 2 to them, so a caller maps the count itself, and a count above 2 has no
     * matching id here.
     */
    public static final int search_end_padding_no_icons = com.zennetec.mobilesky.R.dimen.search_end_padding_no_icons;
    public static final int search_end_padding_one_icon = com.zennetec.mobilesky.R.dimen.search_end_padding_one_icon;
    public static final int search_end_padding_two_icons = com.zennetec.mobilesky.R.dimen.search_end_padding_two_icons;
    public static final int sectionCornerRadius = com.zennetec.mobilesky.R.dimen.sectionCornerRadius;
    public static final int sectionHorizontalPadding = com.zennetec.mobilesky.R.dimen.sectionHorizontalPadding;
    public static final int sectionVerticalPadding = com.zennetec.mobilesky.R.dimen.sectionVerticalPadding;
    public static final int segmentHorizontalMargin = com.zennetec.mobilesky.R.dimen.segmentHorizontalMargin;
    public static final int shimmerCornerRadius = com.zennetec.mobilesky.R.dimen.shimmerCornerRadius;
    public static final int sparkline_line_width = com.zennetec.mobilesky.R.dimen.sparkline_line_width;
    public static final int stackedChartHeaderHeight = com.zennetec.mobilesky.R.dimen.stackedChartHeaderHeight;
    public static final int swipeActionHeight = com.zennetec.mobilesky.R.dimen.swipeActionHeight;
    public static final int textSize = com.zennetec.mobilesky.R.dimen.textSize;
    public static final int thumbnailCornerRadius = com.zennetec.mobilesky.R.dimen.thumbnailCornerRadius;
    public static final int verticalPadding = com.zennetec.mobilesky.R.dimen.verticalPadding;
    /**
     * The xAxisLabel ids, x_axis_text_size, y_axis_text_size and the earlier axisLabelTextSize
     * each read their own R entry, so changing one of these sizes in the resources leaves the
     * others unchanged.
     */
    public static final int xAxisLabelExtraHeight = com.zennetec.mobilesky.R.dimen.xAxisLabelExtraHeight;
    public static final int xAxisLabelGap = com.zennetec.mobilesky.R.dimen.xAxisLabelGap;
    public static final int xAxisLabelOffsetY = com.zennetec.mobilesky.R.dimen.xAxisLabelOffsetY;
    public static final int x_axis_text_size = com.zennetec.mobilesky.R.dimen.x_axis_text_size;
    public static final int y_axis_text_size = com.zennetec.mobilesky.R.dimen.y_axis_text_size;
}
