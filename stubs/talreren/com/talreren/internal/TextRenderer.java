package com.talreren.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Stand-in for the barcode vendor SDK class TextRenderer (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Wraps and draws the text of a text drawing item.
 */
public final class TextRenderer {
    public Paint.FontMetricsInt fontMetrics;
    public Paint paint;
    private StaticLayout layout;

    /** Lays the text out in the given width; returns its height. */
    public int layout(String text, int width, int height) {
        layout = StaticLayout.Builder.obtain(text == null ? "" : text, 0, text == null ? 0 : text.length(),
                new TextPaint(paint), Math.max(1, width)).build();
        return layout.getHeight();
    }

    public void draw(Canvas canvas, float x, float y) {
        if (layout == null) {
            return;
        }
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
    }
}
