// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/** Charts with axes: tap to highlight, drag to pan, pinch to zoom (as enabled). */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private final Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private float mStartX;
    private float mStartY;
    private float mSavedDist = 1f;
    private static final int PINCH = 4;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix) {
        super(chart);
        mMatrix = touchMatrix;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (!mChart.isDragEnabled() && !mChart.isScaleXEnabled() && !mChart.isScaleYEnabled()) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                mSavedMatrix.set(mMatrix);
                mStartX = event.getX();
                mStartY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The library requires the fingers over 10 px apart, chooses X, Y or pinch zoom
                // and scales about their midpoint; this stub always pinches about the first
                // pointer.
                if (event.getPointerCount() >= 2) {
                    mSavedDist = spacing(event);
                    mSavedMatrix.set(mMatrix);
                    mTouchMode = PINCH;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == PINCH && event.getPointerCount() >= 2) {
                    float scale = spacing(event) / mSavedDist;
                    float scaleX = mChart.isScaleXEnabled() ? scale : 1f;
                    float scaleY = mChart.isScaleYEnabled() ? scale : 1f;
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postScale(scaleX, scaleY, event.getX(0), event.getY(0));
                    mLastGesture = ChartGesture.PINCH_ZOOM;
                } else if (mChart.isDragEnabled()) {
                    mTouchMode = DRAG;
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(event.getX() - mStartX, event.getY() - mStartY);
                    mLastGesture = ChartGesture.DRAG;
                }
                mChart.getViewPortHandler().refresh(mMatrix, mChart, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                endAction(event);
                break;
            default:
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (!mChart.isHighlightPerTapEnabled()) return false;
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        performHighlight(h, e);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        if (mChart.isDoubleTapToZoomEnabled() && mChart.getData() != null && mChart.getData().getEntryCount() > 0) {
            // The library zooms only the enabled axes; this stub zooms both axes by 1.4.
            mChart.zoom(1.4f, 1.4f, e.getX(), e.getY());
        }
        return super.onDoubleTap(e);
    }
}
