// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Text measuring and number helpers used by renderers and axes. */
public abstract class Utils {
    /** The smallest positive float: values at or below it count as zero. */
    public static final float FLOAT_EPSILON = Float.MIN_VALUE;
    public static final float FDEG2RAD = (float) (Math.PI / 180.0);
    public static final double DEG2RAD = Math.PI / 180.0;
    private static DisplayMetrics mMetrics;
    private static final Rect mCalcTextSizeRect = new Rect();
    private static final Paint.FontMetrics mFontMetrics = new Paint.FontMetrics();

    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return mMetrics == null ? dp : dp * mMetrics.density;
    }

    public static float convertPixelsToDp(float px) {
        return mMetrics == null ? px : px / mMetrics.density;
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText == null ? "" : demoText);
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = mCalcTextSizeRect;
        r.set(0, 0, 0, 0);
        String text = demoText == null ? "" : demoText;
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static float getLineHeight(Paint paint) {
        paint.getFontMetrics(mFontMetrics);
        return mFontMetrics.descent - mFontMetrics.ascent;
    }

    public static FSize calcTextSize(Paint paint, String demoText) {
        String text = demoText == null ? "" : demoText;
        Rect r = mCalcTextSizeRect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), r);
        return FSize.getInstance(r.width(), r.height());
    }

    /** The bounding box of a width x height rectangle rotated by the given degrees. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float rectangleWidth, float rectangleHeight, float degrees) {
        double radians = Math.toRadians(degrees);
        float w = (float) (Math.abs(rectangleWidth * Math.cos(radians)) + Math.abs(rectangleHeight * Math.sin(radians)));
        float h = (float) (Math.abs(rectangleWidth * Math.sin(radians)) + Math.abs(rectangleHeight * Math.cos(radians)));
        return FSize.getInstance(w, h);
    }

    /** Draws text at (x, y), shifted by anchor (fractions of its size) and rotated by angleDegrees. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (text == null) return;
        // A null anchor counts as (0, 0) here; MPAndroidChart reads the anchor's fields without a
        // null check.
        float ax = anchor == null ? 0f : anchor.x;
        float ay = anchor == null ? 0f : anchor.y;
        float width = paint.measureText(text);
        float lineHeight = getLineHeight(paint);
        Paint.Align saved = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        // When rotated, this stub turns the text about (x, y) and applies the anchor in the turned
        // frame; MPAndroidChart centres the text on the point and shifts its rotated bounding box
        // by the anchor. Widths here come from measureText, not from the text bounds the library
        // uses.
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, -width * ax, lineHeight * (1f - ay) - paint.descent(), paint);
            c.restore();
        } else {
            c.drawText(text, x - width * ax, y + lineHeight * (1f - ay) - paint.descent(), paint);
        }
        paint.setTextAlign(saved);
    }

    /** The rounded-up power-of-ten friendly value used for axis intervals. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0f;
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    public static int getDecimals(float number) {
        float i = roundToNextSignificant(number);
        if (Float.isInfinite(i)) return 0;
        return (int) Math.ceil(-Math.log10(i)) + 2;
    }

    public static double nextUp(double d) {
        return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d);
    }

    public static float getNormalizedAngle(float angle) {
        while (angle < 0f) angle += 360f;
        return angle % 360f;
    }

    public static MPPointF getPosition(MPPointF center, float dist, float angle) {
        MPPointF p = MPPointF.getInstance(0, 0);
        p.x = (float) (center.x + dist * Math.cos(Math.toRadians(angle)));
        p.y = (float) (center.y + dist * Math.sin(Math.toRadians(angle)));
        return p;
    }
}
