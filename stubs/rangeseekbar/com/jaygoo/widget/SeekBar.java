// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar 3.x), which the registry does not serve.
// Written from this project's callers: range, progress and step logic are real; drawing is plain.
package com.jaygoo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

/** One thumb of a {@link RangeSeekBar}: its value, size, drawable and visibility. */
public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    private final boolean isLeft;
    private float progress;
    private int thumbDrawableId;
    private int thumbWidth;
    private int thumbHeight;
    private boolean visible = true;
    private float scale = 1f;

    public SeekBar(RangeSeekBar rangeSeekBar, boolean isLeft) {
        this.rangeSeekBar = rangeSeekBar;
        this.isLeft = isLeft;
        this.thumbWidth = Utils.dp2px(rangeSeekBar.getContext(), 26f);
        this.thumbHeight = thumbWidth;
    }

    public RangeSeekBar getRangeSeekBar() {
        return rangeSeekBar;
    }

    public boolean isLeft() {
        return isLeft;
    }

    /** The value this thumb stands at, between the bar's min and max progress. */
    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    public int getThumbDrawableId() {
        return thumbDrawableId;
    }

    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
        rangeSeekBar.invalidate();
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Puts the thumb back at its resting size after a touch has enlarged it. */
    public void materialRestore() {
        scale = 1f;
        rangeSeekBar.invalidate();
    }

    void setTouched(boolean touched) {
        scale = touched ? 1.2f : 1f;
    }

    /** Centre x of this thumb on the bar. */
    float getCenterX() {
        RangeSeekBar bar = rangeSeekBar;
        float range = bar.getMaxProgress() - bar.getMinProgress();
        float fraction = range == 0f ? 0f : (progress - bar.getMinProgress()) / range;
        return bar.getProgressLeft() + fraction * bar.getProgressWidth();
    }

    void draw(Canvas canvas, Paint paint) {
        if (!visible) {
            return;
        }
        RangeSeekBar bar = rangeSeekBar;
        float cy = (bar.getProgressTop() + bar.getProgressBottom()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bar.getProgressColor());
        canvas.drawCircle(getCenterX(), cy, scale * Math.min(thumbWidth, thumbHeight) / 2f, paint);
    }
}
