// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** The chart's content area inside its view, plus the touch (zoom/drag) matrix applied to it. */
public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMinScaleY = 1f;
    private float mMaxScaleY = Float.MAX_VALUE;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX = 0f;
    private float mTransY = 0f;
    private final float[] matrixBuffer = new float[9];

    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();
        mChartHeight = height;
        mChartWidth = width;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public boolean hasChartDimens() {
        return mChartHeight > 0 && mChartWidth > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() { return mContentRect.left; }
    public float offsetRight() { return mChartWidth - mContentRect.right; }
    public float offsetTop() { return mContentRect.top; }
    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }
    public float contentTop() { return mContentRect.top; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public RectF getContentRect() { return mContentRect; }
    public MPPointF getContentCenter() { return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY()); }
    public float getChartHeight() { return mChartHeight; }
    public float getChartWidth() { return mChartWidth; }
    public float getSmallestContentExtension() { return Math.min(mContentRect.width(), mContentRect.height()); }

    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }
    public boolean isInBoundsY(float y) { return isInBoundsTop(y) && isInBoundsBottom(y); }
    public boolean isInBounds(float x, float y) { return isInBoundsX(x) && isInBoundsY(y); }
    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }
    public boolean isInBoundsRight(float x) { return mContentRect.right >= ((int) (x * 100f)) / 100f - 1; }
    public boolean isInBoundsTop(float y) { return mContentRect.top <= y; }
    public boolean isInBoundsBottom(float y) { return mContentRect.bottom >= ((int) (y * 100f)) / 100f; }

    public Matrix getMatrixTouch() { return mMatrixTouch; }

    /** The touch matrix scaled by the given factors about the content centre (not yet applied). */
    public Matrix zoom(float scaleX, float scaleY) {
        // MPAndroidChart's two-argument zoom scales about the origin (0, 0); this stub pivots on
        // the content centre.
        return zoom(scaleX, scaleY, mContentRect.centerX(), mContentRect.centerY());
    }

    /** Zooms by the given factors around (x, y) in pixels, then clamps to the allowed scales. */
    public Matrix zoom(float scaleX, float scaleY, float x, float y) {
        Matrix save = new Matrix(mMatrixTouch);
        save.postScale(scaleX, scaleY, x, y);
        return save;
    }

    public Matrix fitScreen() {
        // MPAndroidChart's fitScreen resets both minimum scales to 1; this stub keeps any larger
        // minimum, so the scale of 1 it returns is raised back to that minimum when refresh clamps
        // it.
        mMinScaleX = Math.max(mMinScaleX, 1f);
        mMinScaleY = Math.max(mMinScaleY, 1f);
        Matrix save = new Matrix(mMatrixTouch);
        save.getValues(matrixBuffer);
        matrixBuffer[Matrix.MTRANS_X] = 0f;
        matrixBuffer[Matrix.MTRANS_Y] = 0f;
        matrixBuffer[Matrix.MSCALE_X] = 1f;
        matrixBuffer[Matrix.MSCALE_Y] = 1f;
        save.setValues(matrixBuffer);
        return save;
    }

    /** Takes [newMatrix] as the touch matrix (limited to the allowed scales and drag range). */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch, mContentRect);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    public void limitTransAndScale(Matrix matrix, RectF content) {
        matrix.getValues(matrixBuffer);
        float curTransX = matrixBuffer[Matrix.MTRANS_X];
        float curScaleX = matrixBuffer[Matrix.MSCALE_X];
        float curTransY = matrixBuffer[Matrix.MTRANS_Y];
        float curScaleY = matrixBuffer[Matrix.MSCALE_Y];
        mScaleX = Math.min(Math.max(mMinScaleX, curScaleX), mMaxScaleX);
        mScaleY = Math.min(Math.max(mMinScaleY, curScaleY), mMaxScaleY);
        float width = content != null ? content.width() : 0f;
        float height = content != null ? content.height() : 0f;
        // This stub has none of MPAndroidChart's drag offsets, so translation is held exactly
        // between the zoomed overflow and 0: for a 300 px wide content at scale 2, transX stays in
        // [-300, 0].
        float maxTransX = -width * (mScaleX - 1f);
        mTransX = Math.min(Math.max(curTransX, maxTransX), 0f);
        float maxTransY = height * (mScaleY - 1f);
        mTransY = Math.max(Math.min(curTransY, maxTransY), 0f);
        matrixBuffer[Matrix.MTRANS_X] = mTransX;
        matrixBuffer[Matrix.MSCALE_X] = mScaleX;
        matrixBuffer[Matrix.MTRANS_Y] = mTransY;
        matrixBuffer[Matrix.MSCALE_Y] = mScaleY;
        matrix.setValues(matrixBuffer);
    }

    public void setMinimumScaleX(float xScale) { mMinScaleX = Math.max(1f, xScale); limitTransAndScale(mMatrixTouch, mContentRect); }
    public void setMaximumScaleX(float xScale) { mMaxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale; limitTransAndScale(mMatrixTouch, mContentRect); }
    public void setMinimumScaleY(float yScale) { mMinScaleY = Math.max(1f, yScale); limitTransAndScale(mMatrixTouch, mContentRect); }
    public void setMaximumScaleY(float yScale) { mMaxScaleY = yScale == 0f ? Float.MAX_VALUE : yScale; limitTransAndScale(mMatrixTouch, mContentRect); }
    public float getMinScaleX() { return mMinScaleX; }
    public float getMaxScaleX() { return mMaxScaleX; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public float getTransX() { return mTransX; }
    public float getTransY() { return mTransY; }
    public boolean isFullyZoomedOut() { return mScaleX <= mMinScaleX && mScaleX <= 1f && mScaleY <= mMinScaleY && mScaleY <= 1f; }
    public boolean canZoomOutMoreX() { return mScaleX > mMinScaleX; }
    public boolean canZoomInMoreX() { return mScaleX < mMaxScaleX; }
}
