package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Draws a filled circle of the given radius below each line it spans, restoring the paint color
 * afterwards.
 */
public class CircleBackgroundSpan implements LineBackgroundSpan {

    private final float radius;
    private final int color;

    public CircleBackgroundSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        int oldColor = paint.getColor();

        // A color of 0 keeps the paint's current color.
        if (color != 0) {
            paint.setColor(color);
        }

        // The circle is centred horizontally on the line, just below its bottom.
        canvas.drawCircle((left + right) / 2, bottom + radius, radius, paint);

        // The paint is shared with text drawing, so its color must be put back or later text is
        // drawn in the circle color.
        paint.setColor(oldColor);
    }
}
