/*
 * Draws a filled circle in theme colors with the initials centred inside it, the text sized as a
 * percentage of the drawable's height. The constructor only sets up the two paints. On the first
 * draw, the circle bounds and the text size and position are computed from getBounds() and cached,
 * and later draws reuse them. Each draw paints the circle and then the text, the text only when
 * initials is non-null. Alpha and colour filters go to both paints so circle and text change
 * together.
 */
package app.ui.initials;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.model.ThemeColors;

/**
 * Represents a series of initials as a drawable
 */
public class InitialsDrawable extends Drawable {

    /* The initials to display */
    private final String initials;
    /* The text size percentage. */
    private int textSizePercent;

    private final Paint textPaint;
    private final Paint circlePaint;

    /* Calculated drawing metrics */
    private RectF circleBounds;
    /**
     * Baseline start point for drawText, filled in by updateTextMetrics.
     */
    private float textX;
    private float textY;

    public InitialsDrawable(String initials, ThemeColors themeColors) {
        // The two-argument form uses 33 percent of the height as the text size.
        this(initials, 33, themeColors);
    }

    public InitialsDrawable(String initials, int textSizePercent, ThemeColors themeColors) {
        this.initials = initials;
        this.textSizePercent = textSizePercent;

        /* Text paint */
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(themeColors.getThemeColorLowerAltC());
        textPaint.setTypeface(Typeface.create("roboto", Typeface.BOLD));

        /* Circle paint */
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(themeColors.getThemeColorLowerAltL());
    }

    private float computeTextSize() {
        // Out-of-range values are replaced by 33 and stored back into the field. For example, 150
        // becomes 33, so later calls see 33 too.
        if(textSizePercent < 0 || textSizePercent > 100) textSizePercent = 33;

        int height = getBounds().height();
        // Example: bounds 96 px high at 33 percent gives 96 * 33 / 100 = 31.68 px.
        float textSize = (float) height * textSizePercent / 100f;
        return textSize;
    }

    private float computeTextX() {
        float textWidth = initials != null ? textPaint.measureText(initials) : 0;
        // Centres the text horizontally; bounds 96 px wide with text 40 px wide gives x = 48 - 20
        // = 28. With null initials the width counts as 0, so x is the midpoint.
        float textX = getBounds().width() / 2f - textWidth / 2f;
        return textX;
    }

    private float computeTextY() {
        // ascent() is negative and descent() positive, so this shifts the baseline down until the
        // glyphs' vertical middle sits at the centre. Example: height 96, ascent -30, descent 8
        // gives 48 - (-22)/2 = 59.
        float textY = getBounds().height() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        return textY;
    }

    private void updateTextMetrics() {
        // The size must be set first, because measureText, ascent and descent in the next two
        // calls all depend on it.
        textPaint.setTextSize(computeTextSize());
        textX = computeTextX();
        textY = computeTextY();
    }

    @Override
    public void draw(Canvas canvas) {
        // circleBounds doubles as the "metrics computed" flag; once set, later draws skip this
        // block and reuse the cached values.
        if (circleBounds == null) {
            circleBounds = new RectF(0,0,getBounds().width(), getBounds().height());
            updateTextMetrics();
        }

        // The radius is half the width, and the centre is (radius, radius) from the canvas origin.
        // For 96 px bounds the circle sits at (48, 48) with radius 48.
        float radius = circleBounds.width()*0.5f;
        canvas.drawCircle(radius, radius, radius, circlePaint);
        if (initials != null) {
            canvas.drawText(initials, textX, textY, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        circlePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside the circle are left undrawn, and
        // alpha may also be lowered through setAlpha.
        return PixelFormat.TRANSLUCENT;
    }
}
