package com.talreren.camera;

import android.content.res.Resources;

import com.talreren.internal.ContextProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DrawingStyleManager class provides management and customization for drawing styles. Static preset and custom styles can be obtained through this class.
 * <p> The static preset styles can be easily obtained to style the drawing graphics, and the static preset styles include:
 * <p> {@link #STYLE_BLUE_STROKE}: Blue stroke.
 * <p> {@link #STYLE_GREEN_STROKE}: Green stroke.
 * <p> {@link #STYLE_ORANGE_STROKE}: Orange stroke.
 * <p> {@link #STYLE_YELLOW_STROKE}: Yellow stroke.
 * <p> {@link #STYLE_BLUE_STROKE_FILL}: Blue stroke and fill color.
 * <p> {@link #STYLE_GREEN_STROKE_FILL}: Green stroke and fill color.
 * <p> {@link #STYLE_ORANGE_STROKE_FILL}: Orange stroke and fill color.
 * <p> {@link #STYLE_YELLOW_STROKE_FILL}: Yellow stroke and fill color.
 *
 * <p> You can also customize the drawing styles by setting the stroke color, stroke width, fill color and text color.
 * See {@link Builder} for more details.
 */
public class DrawingStyleManager {
    /**
     * Static preset style - Blue stroke.
     */
    public static final int STYLE_BLUE_STROKE = 1;
    /**
     * Static preset style - green stroke.
     */
    public static final int STYLE_GREEN_STROKE = 2;
    /**
     * Static preset style - Orange stroke.
     */
    public static final int STYLE_ORANGE_STROKE = 3;
    /**
     * Static preset style - Yellow stroke.
     */
    public static final int STYLE_YELLOW_STROKE = 4;
    /**
     * Static preset style - Blue stroke and fill color.
     */
    public static final int STYLE_BLUE_STROKE_FILL = 5;
    /**
     * Static preset style - Green stroke and fill color.
     */
    public static final int STYLE_GREEN_STROKE_FILL = 6;
    /**
     * Static preset style - Orange stroke and fill color.
     */
    public static final int STYLE_ORANGE_STROKE_FILL = 7;
    /**
     * Static preset style - Yellow stroke and fill color.
     */
    public static final int STYLE_YELLOW_STROKE_FILL = 8;
    /**
     * Holds preset styles, filled lazily on first lookup, together with custom styles keyed by
     * their generated IDs.
     */
    private static final Map<Integer, DrawingStyle> mStylesMap = new ConcurrentHashMap<>();
    /**
     * Next ID to hand out for a custom style; it starts at 1024 and only grows, so custom IDs
     * never overlap the preset IDs 1 to 8.
     */
    private static int USER_START_STYLE_ID = 1 << 10;

    static int getUserStartStyleId() {
        return USER_START_STYLE_ID;
    }

    static Map getStylesMap() {
        return mStylesMap;
    }

    static void setUserStartStyleId(int userStartStyleId) {
        USER_START_STYLE_ID = userStartStyleId;
    }

    /**
     * Load a style based on a style ID.
     * @param styleId Style ID, including user-defined style ID and static preset style ID.
     * @return {@link DrawingStyle}<p>
     * - If the style ID is neither a created style nor a static preset style, return null.<p>
     * - If the style is a static preset style that has not been initialized yet, it is initialized and returned.
     * @see #createDrawingStyle(int strokeColor, float strokeWidth, int fillColor, int textColor)
     */
    public static DrawingStyle getDrawingStyle(int styleId) {
        Map<Integer, DrawingStyle> map = getStylesMap();
        DrawingStyle drawingStyle = map.get(styleId);
        // Resources are fetched on every call, even on a cache hit, so ContextProvider.appContext
        // must already be set before any lookup.
        Resources resources = ContextProvider.appContext.getResources();
        if (null == drawingStyle) {
            // Only IDs 1 to 8 are built on demand; any other unknown ID falls through and null is
            // returned.
            if (styleId > 0 && styleId <= STYLE_YELLOW_STROKE_FILL) {
                switch (styleId) {
                    case DrawingStyleManager.STYLE_BLUE_STROKE_FILL:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.blue_stroke),
                                resources.getDimension(R.dimen.stroke_width), resources.getColor(R.color.blue_fill), resources.getColor(R.color.text_default));
                        // Caching here means later calls return this same instance, so changes
                        // made to it persist for the rest of the process.
                        map.put(styleId, drawingStyle);
                        break;
                    case DrawingStyleManager.STYLE_GREEN_STROKE_FILL:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.green_stroke),
                                resources.getDimension(R.dimen.stroke_width), resources.getColor(R.color.green_fill), resources.getColor(R.color.text_default));
                        map.put(styleId, drawingStyle);
                        break;
                    case DrawingStyleManager.STYLE_ORANGE_STROKE_FILL:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.orange_stroke),
                                resources.getDimension(R.dimen.stroke_width), resources.getColor(R.color.orange_fill), resources.getColor(R.color.text_default));
                        map.put(styleId, drawingStyle);
                        break;
                    case DrawingStyleManager.STYLE_YELLOW_STROKE_FILL:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.yellow_stroke),
                                resources.getDimension(R.dimen.stroke_width), resources.getColor(R.color.yellow_fill), resources.getColor(R.color.text_default));
                        map.put(styleId, drawingStyle);
                        break;
                    case DrawingStyleManager.STYLE_BLUE_STROKE:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.blue_stroke),
                                resources.getDimension(R.dimen.stroke_width), 0, resources.getColor(R.color.text_default));
                        map.put(styleId, drawingStyle);
                        break;
                    case DrawingStyleManager.STYLE_GREEN_STROKE:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.green_stroke),
                                resources.getDimension(R.dimen.stroke_width), 0, resources.getColor(R.color.text_default));
                        map.put(styleId, drawingStyle);
                        break;
                    case DrawingStyleManager.STYLE_ORANGE_STROKE:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.orange_stroke),
                                resources.getDimension(R.dimen.stroke_width), 0, resources.getColor(R.color.text_default));
                        map.put(styleId, drawingStyle);
                        break;
                    case DrawingStyleManager.STYLE_YELLOW_STROKE:
                        drawingStyle = new DrawingStyle(styleId, resources.getColor(R.color.yellow_stroke),
                                resources.getDimension(R.dimen.stroke_width), 0, resources.getColor(R.color.text_default));
                        map.put(styleId, drawingStyle);
                        break;
                    default:
                        break;
                }
            }
        }
        return drawingStyle;
    }

    /**
     * Create customized drawing style.<p>
     * Call the {@link #getDrawingStyle(int)} method to load the newly created style based on the defined drawing style ID.
     * @param strokeColor Stroke color.
     * @param strokeWidth Stroke width.
     * @param fillColor Fill color.
     * @param textColor Font color.
     * @return Defined drawing style ID. Greater than or equal to 1024.
     * @see #getDrawingStyle(int)
     */
    public static int createDrawingStyle(int strokeColor, float strokeWidth, int fillColor, int textColor) {
        // The read, put and increment are three separate steps, so two threads creating styles at
        // once can read the same ID and one style would replace the other in the map.
        DrawingStyle drawingStyle = new DrawingStyle(getUserStartStyleId(), strokeColor, strokeWidth, fillColor, textColor);
        getStylesMap().put(getUserStartStyleId(), drawingStyle);
        // Each call uses up one ID, so creating a style with identical values twice gives two
        // distinct IDs.
        setUserStartStyleId(getUserStartStyleId() + 1);
        return drawingStyle.getId();
    }

    /**
     * Builder for creating custom drawing styles.
     */
    public static class Builder {
        private int strokeColor;
        private float strokeWidth;
        private int fillColor;
        private int textColor;
        private String fontFamily;
        private float fontSize;

        /**
         * Initializes the Builder with default settings.
         */
        public Builder() {
            Resources resources = ContextProvider.appContext.getResources();
            strokeColor = resources.getColor(R.color.yellow_stroke);
            strokeWidth = resources.getDimension(R.dimen.stroke_width);
            fillColor = resources.getColor(R.color.yellow_fill);
            textColor = resources.getColor(R.color.text_default);
            // The font size defaults to 14 and the font family to an empty string.
            fontSize = 14f;
            fontFamily = "";
        }

        /**
         * Set the stroke color.
         * @param strokeColor Stroke color.
         * @return {@link Builder}
         */
        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        /**
         * Set stroke width.
         * @param strokeWidth Stroke width.
         * @return {@link Builder}
         */
        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * Set the fill color.
         * @param fillColor Fill color.
         * @return {@link Builder}
         */
        public Builder setFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        /**
         * Set the font color.
         * @param textColor Font color.
         * @return {@link Builder}
         */
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Set the font type.
         * @param fontFamily Font type.
         * @return {@link Builder}
         */
        public Builder setFontFamily(String fontFamily) {
            this.fontFamily = fontFamily;
            return this;
        }

        /**
         * Set font size.
         * @param px Font size.
         * @return {@link Builder}
         */
        public Builder setFontSize(float px) {
            this.fontSize = px;
            return this;
        }

        /**
         * Create a custom drawing style.
         * @return Style ID, which is passed in {@link #getDrawingStyle(int)} to load custom or preset styles.
         * @see #getDrawingStyle(int)
         */
        public int build() {
            // Same ID allocation as createDrawingStyle; fontFamily and fontSize are not passed
            // into the DrawingStyle created here.
            DrawingStyle drawingStyle = new DrawingStyle(DrawingStyleManager.getUserStartStyleId(), strokeColor, strokeWidth, fillColor, textColor);
            DrawingStyleManager.getStylesMap().put(DrawingStyleManager.getUserStartStyleId(), drawingStyle);
            DrawingStyleManager.setUserStartStyleId(DrawingStyleManager.getUserStartStyleId() + 1);
            return drawingStyle.getId();
        }

    }
}
