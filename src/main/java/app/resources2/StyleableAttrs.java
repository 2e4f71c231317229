/*
 * Supplies attribute-id arrays and positions for reading view attributes. Each int[] is a set of
 * attribute ids that can be passed to Context.obtainStyledAttributes. Each int field is a position
 * in the TypedArray that call returns, so a position is valid only with its own array. The literal
 * fields come first; the final ones alias the app's R.styleable arrays and positions, so they
 * follow the built resources.
 */
package app.resources2;

// Each index field points into the attribute array whose name it extends.
public final class StyleableAttrs {
    /**
     * No initializer, so Java sets it to 0, the first position; every _0 field here relies on that
     * default.
     */
    public static int styleable_0x7f04016f_0;
    public static int styleable_0x7f04016f_1 = 1;
    public static int styleable_0x7f04016f_2 = 2;
    public static int styleable_0x7f04016f_3 = 3;
    public static int styleable_0x7f0400ed_0;
    public static int styleable_0x7f0400ed_1 = 1;
    public static int styleable_0x7f0400ed_2 = 2;
    public static int styleable_0x7f0400ed_3 = 3;
    public static int styleable_0x7f0400ed_4 = 4;
    public static int styleable_0x7f040665_0;
    public static int styleable_0x7f0402b9_0;
    public static int styleable_0x7f0402b9_1 = 1;
    public static int styleable_0x7f0402b9_2 = 2;
    public static int styleable_0x7f0402b9_3 = 3;
    /**
     * The matching array holds six ids, at positions 0 to 5. No field here names position 4, and
     * _5 reads its sixth and last id.
     */
    public static int styleable_0x7f0402b9_5 = 5;
    public static int styleable_0x7f0400eb_0;
    public static int styleable_0x7f0400eb_1 = 1;
    public static int styleable_0x7f0400eb_2 = 2;
    public static int styleable_0x7f0400eb_3 = 3;
    public static int styleable_0x7f0400eb_4 = 4;
    public static int styleable_0x7f040045_0;
    public static int styleable_0x7f040045_1 = 1;
    public static int styleable_0x7f040045_2 = 2;
    /**
     * One attribute id can sit at different positions in different arrays: 2130968813 is position
     * 0 here but position 1 in styleable_0x7f0400eb. Reading with the wrong array's index returns
     * another attribute's value.
     */
    public static int[] styleable_0x7f0400ed = {2130968813, 2130969007, 2130969013, 2130969017, 2130969989};
    public static int[] styleable_0x7f040665 = {2130970213};
    /**
     * This array, styleable_0x7f04006f and styleable_0x7f0404c7 have no position fields; each
     * holds one id, read at position 0.
     */
    public static int[] styleable_0x7f040296 = {2130969238};
    public static int[] styleable_0x7f0402b9 = {2130969273, 2130969274, 2130969275, 2130969276, 2130970089, 2130970107};
    public static int[] styleable_0x7f0400eb = {2130968811, 2130968813, 2130969740, 2130969902, 2130969989};
    public static int[] styleable_0x7f040045 = {2130968645, 2130968646, 2130969958};
    public static int[] styleable_0x7f04006f = {2130968687};
    public static int[] styleable_0x7f0404c7 = {2130969799};
    /**
     * Every array here lists its ids in ascending order; keep that order when editing, since the
     * position fields count places within it.
     */
    public static int[] styleable_0x7f04016f = {2130968943, 2130969034, 2130969905, 2130969906};

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int[] ActivityStreamLayout = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout;
    public static final int[] CircularTextView = com.zennetec.mobilesky.R.styleable.CircularTextView;
    public static final int CircularTextView_solidColor = com.zennetec.mobilesky.R.styleable.CircularTextView_solidColor;
    public static final int[] PinKeyboardView = com.zennetec.mobilesky.R.styleable.PinKeyboardView;
    public static final int PinKeyboardView_keyLayoutPaddingBottom = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyLayoutPaddingBottom;
    public static final int PinKeyboardView_keyLayoutPaddingEnd = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyLayoutPaddingEnd;
    public static final int PinKeyboardView_keyLayoutPaddingStart = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyLayoutPaddingStart;
    public static final int PinKeyboardView_keyLayoutPaddingTop = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyLayoutPaddingTop;
    public static final int PinKeyboardView_keyTextSize = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyTextSize;
    /**
     * Typical use: obtainStyledAttributes(attrs, PinView) returns a TypedArray. Values are read at
     * positions such as PinView_circleSize, with a default for attributes the layout leaves out,
     * and the TypedArray is then recycled.
     */
    public static final int[] PinView = com.zennetec.mobilesky.R.styleable.PinView;
    public static final int PinView_circleSize = com.zennetec.mobilesky.R.styleable.PinView_circleSize;
    public static final int PinView_pinLength = com.zennetec.mobilesky.R.styleable.PinView_pinLength;
    public static final int PinView_selected = com.zennetec.mobilesky.R.styleable.PinView_selected;
    public static final int PinView_spacing = com.zennetec.mobilesky.R.styleable.PinView_spacing;
    public static final int PinView_strokeWidth = com.zennetec.mobilesky.R.styleable.PinView_strokeWidth;
    public static final int[] TimelineView = com.zennetec.mobilesky.R.styleable.TimelineView;
    public static final int TimelineView_backgroundColor = com.zennetec.mobilesky.R.styleable.TimelineView_backgroundColor;
    public static final int TimelineView_cornerRadius = com.zennetec.mobilesky.R.styleable.TimelineView_cornerRadius;
    public static final int TimelineView_separatorColor = com.zennetec.mobilesky.R.styleable.TimelineView_separatorColor;
    public static final int TimelineView_separatorWidth = com.zennetec.mobilesky.R.styleable.TimelineView_separatorWidth;
    /**
     * These aliases drop the prefix of the R name. aspectHeight, aspectMode and aspectWidth index
     * signatureViewStyleable, while dotDiameter, lineOffset, lineStyle, strokeColor and
     * strokeWidth index ActivityStreamLayout.
     */
    public static final int aspectHeight = com.zennetec.mobilesky.R.styleable.signatureViewStyleable_aspectHeight;
    public static final int aspectMode = com.zennetec.mobilesky.R.styleable.signatureViewStyleable_aspectMode;
    public static final int aspectWidth = com.zennetec.mobilesky.R.styleable.signatureViewStyleable_aspectWidth;
    public static final int dotDiameter = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_dotDiameter;
    public static final int lineOffset = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_lineOffset;
    public static final int lineStyle = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_lineStyle;
    public static final int[] signatureViewStyleable = com.zennetec.mobilesky.R.styleable.signatureViewStyleable;
    public static final int strokeColor = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_strokeColor;
    /**
     * This strokeWidth is the ActivityStreamLayout position, not PinView_strokeWidth; the two
     * index different arrays and can differ in value.
     */
    public static final int strokeWidth = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_strokeWidth;
}
