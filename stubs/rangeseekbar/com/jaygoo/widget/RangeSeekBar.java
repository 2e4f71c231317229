// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar 3.x), which the registry does not serve.
// Written from this project's callers: range, progress and step logic are real; drawing is plain.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar with a left and a right thumb (or only the left one in single mode) that pick
 * values between {@link #getMinProgress()} and {@link #getMaxProgress()}, optionally snapped to steps.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final SeekBar leftSeekBar;
    private final SeekBar rightSeekBar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private int progressColor = 0xFF4BD962;
    private int progressDefaultColor = Color.LTGRAY;
    private int tickMarkTextColor = Color.GRAY;
    private int progressHeight;
    private int progressLeft;
    private int progressTop;
    private int progressRight;
    private int progressBottom;
    private int steps;
    private boolean stepsAutoBonding = true;
    private int stepsColor = Color.GRAY;
    private float stepsWidth;
    private float stepsHeight;
    private float stepsRadius;
    private List<Bitmap> stepsBitmaps = new ArrayList<>();
    private OnRangeChangedListener listener;
    private SeekBar touched;

    /**
     * Reads none of the rsb_ XML attributes that the real RangeSeekBar reads, so mode, range,
     * colours and steps keep the defaults above until they are set in code.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftSeekBar = new SeekBar(this, true);
        rightSeekBar = new SeekBar(this, false);
        rightSeekBar.setProgress(maxProgress);
        progressHeight = Utils.dp2px(context, 2f);
        stepsWidth = Utils.dp2px(context, 1f);
        stepsHeight = Utils.dp2px(context, 6f);
        stepsRadius = Utils.dp2px(context, 0.5f);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public int getSeekBarMode() {
        return seekBarMode;
    }

    public void setSeekBarMode(int seekBarMode) {
        this.seekBarMode = seekBarMode;
        rightSeekBar.setVisible(seekBarMode != SEEKBAR_MODE_SINGLE);
        invalidate();
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /** Sets the bounds; values outside them are pulled back in. min must be below max. */
    public void setRange(float min, float max) {
        if (min >= max) {
            throw new IllegalArgumentException("setRange() max must be greater than min");
        }
        minProgress = min;
        maxProgress = max;
        setProgress(leftSeekBar.getProgress(), rightSeekBar.getProgress());
    }

    /** Moves the left thumb. */
    public void setProgress(float value) {
        setProgress(value, rightSeekBar.getProgress());
    }

    /** Moves both thumbs, clamped to the range, snapped to the steps, the left never past the right. */
    public void setProgress(float leftValue, float rightValue) {
        applyProgress(leftValue, rightValue, false);
    }

    private void applyProgress(float leftValue, float rightValue, boolean fromUser) {
        float left = snap(clamp(leftValue));
        float right = snap(clamp(rightValue));
        if (seekBarMode == SEEKBAR_MODE_RANGE && left > right) {
            if (touched == rightSeekBar) {
                right = left;
            } else {
                left = right;
            }
        }
        leftSeekBar.setProgress(left);
        rightSeekBar.setProgress(right);
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float snap(float value) {
        if (!stepsAutoBonding || steps <= 0) {
            return value;
        }
        float step = (maxProgress - minProgress) / steps;
        return minProgress + Math.round((value - minProgress) / step) * step;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public int getProgressDefaultColor() {
        return progressDefaultColor;
    }

    public void setProgressDefaultColor(int progressDefaultColor) {
        this.progressDefaultColor = progressDefaultColor;
        invalidate();
    }

    public int getTickMarkTextColor() {
        return tickMarkTextColor;
    }

    public void setTickMarkTextColor(int tickMarkTextColor) {
        // Only stored; this stub draws no tick mark text.
        this.tickMarkTextColor = tickMarkTextColor;
    }

    public int getSteps() {
        return steps;
    }

    /** Splits the range into this many equal steps; 0 means no steps. */
    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public boolean getStepsAutoBonding() {
        return stepsAutoBonding;
    }

    /** Whether thumbs snap to the steps. */
    public void setStepsAutoBonding(boolean stepsAutoBonding) {
        this.stepsAutoBonding = stepsAutoBonding;
    }

    public int getStepsColor() {
        return stepsColor;
    }

    public void setStepsColor(int stepsColor) {
        this.stepsColor = stepsColor;
        invalidate();
    }

    public float getStepsWidth() {
        return stepsWidth;
    }

    public void setStepsWidth(float stepsWidth) {
        this.stepsWidth = stepsWidth;
    }

    public float getStepsHeight() {
        return stepsHeight;
    }

    public void setStepsHeight(float stepsHeight) {
        this.stepsHeight = stepsHeight;
    }

    public float getStepsRadius() {
        return stepsRadius;
    }

    public void setStepsRadius(float stepsRadius) {
        this.stepsRadius = stepsRadius;
    }

    public List<Bitmap> getStepsBitmaps() {
        return stepsBitmaps;
    }

    public void setStepsBitmaps(List<Bitmap> stepsBitmaps) {
        // Kept but never drawn; the step marks are always plain rounded rectangles in the steps
        // colour.
        this.stepsBitmaps = stepsBitmaps == null ? new ArrayList<>() : stepsBitmaps;
    }

    public int getProgressLeft() {
        return progressLeft;
    }

    public int getProgressRight() {
        return progressRight;
    }

    public int getProgressTop() {
        return progressTop;
    }

    public int getProgressBottom() {
        return progressBottom;
    }

    public int getProgressWidth() {
        return progressRight - progressLeft;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.max(leftSeekBar.getThumbHeight(), progressHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int half = Math.max(leftSeekBar.getThumbWidth(), rightSeekBar.getThumbWidth()) / 2;
        progressLeft = getPaddingLeft() + half;
        progressRight = w - getPaddingRight() - half;
        int centre = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2;
        progressTop = centre - progressHeight / 2;
        progressBottom = progressTop + progressHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawProgressBar(canvas, paint);
        onDrawSteps(canvas, paint);
        onDrawSeekBar(canvas);
    }

    /** The track in the default colour and the chosen part in the progress colour. */
    protected void onDrawProgressBar(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        canvas.drawRect(progressLeft, progressTop, progressRight, progressBottom, paint);
        float from = seekBarMode == SEEKBAR_MODE_SINGLE ? progressLeft : leftSeekBar.getCenterX();
        float to = seekBarMode == SEEKBAR_MODE_SINGLE ? leftSeekBar.getCenterX() : rightSeekBar.getCenterX();
        paint.setColor(progressColor);
        canvas.drawRect(from, progressTop, to, progressBottom, paint);
    }

    /** The thumbs. */
    protected void onDrawSeekBar(Canvas canvas) {
        leftSeekBar.draw(canvas, paint);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            rightSeekBar.draw(canvas, paint);
        }
    }

    /** A mark at each inner step. */
    protected void onDrawSteps(Canvas canvas, Paint paint) {
        if (steps <= 0) {
            return;
        }
        float distance = (float) getProgressWidth() / steps;
        float offset = (stepsHeight - progressHeight) / 2f;
        RectF rect = new RectF();
        paint.setColor(stepsColor);
        for (int i = 1; i < steps; i++) {
            float left = progressLeft + i * distance - stepsWidth / 2f;
            rect.set(left, progressTop - offset, left + stepsWidth, progressBottom + offset);
            canvas.drawRoundRect(rect, stepsRadius, stepsRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = leftSeekBar;
                if (seekBarMode == SEEKBAR_MODE_RANGE
                        && Math.abs(rightSeekBar.getProgress() - value) < Math.abs(leftSeekBar.getProgress() - value)) {
                    touched = rightSeekBar;
                }
                touched.setTouched(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touched.isLeft());
                }
                moveTouched(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    moveTouched(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null) {
                    moveTouched(value);
                    touched.materialRestore();
                    boolean isLeft = touched.isLeft();
                    touched = null;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTouched(float value) {
        if (touched == leftSeekBar) {
            applyProgress(value, rightSeekBar.getProgress(), true);
        } else {
            applyProgress(leftSeekBar.getProgress(), value, true);
        }
    }

    private float valueAt(float x) {
        int width = getProgressWidth();
        float fraction = width <= 0 ? 0f : (x - progressLeft) / width;
        return minProgress + Math.max(0f, Math.min(1f, fraction)) * (maxProgress - minProgress);
    }
}
