// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis: labels beside the content, horizontal grid lines, zero line and axis line. */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Paint mZeroLinePaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mAxisLabelPaint.setColor(android.graphics.Color.BLACK);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mZeroLinePaint.setColor(android.graphics.Color.GRAY);
        mZeroLinePaint.setStrokeWidth(1f);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        float[] positions = getTransformedPositions();
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        float xoffset = mYAxis.getXOffset();
        float yoffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xPos;
        if (left == outside) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = left ? mViewPortHandler.offsetLeft() - xoffset : mViewPortHandler.contentRight() - xoffset;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = left ? mViewPortHandler.offsetLeft() + xoffset : mViewPortHandler.contentRight() + xoffset;
        }
        drawYLabels(c, xPos, positions, yoffset);
    }

    /** Draws the labels at fixedPosition; positions holds (x, y) pairs in pixels. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : (mYAxis.mEntryCount - 1);
        for (int i = from; i < to; i++) {
            String text = mYAxis.getFormattedLabel(i);
            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = mYAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        if (mYAxis.isDrawGridLinesEnabled()) {
            float[] positions = getTransformedPositions();
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());
            for (int i = 0; i < positions.length; i += 2) {
                c.drawLine(mViewPortHandler.contentLeft(), positions[i + 1], mViewPortHandler.contentRight(), positions[i + 1], mGridPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            float[] zero = {0f, 0f};
            mTrans.pointValuesToPixel(zero);
            // MPAndroidChart also sets the zero line width from the axis and clips both the zero
            // line and the grid to the content area; this stub keeps the 1 px stroke from the
            // constructor and clips nothing.
            mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
            c.drawLine(mViewPortHandler.contentLeft(), zero[1], mViewPortHandler.contentRight(), zero[1], mZeroLinePaint);
        }
    }
}
