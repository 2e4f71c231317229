// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the slices as arcs, the hole, the centre text; highlighted slices are pushed out. */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mValueLinePaint;
    /** Where the slices and the hole are drawn: the canvas of the current drawData call. */
    protected Canvas mBitmapCanvas;
    protected RectF mDrawHighlightedRectF = new RectF();
    private final android.text.TextPaint mCenterTextPaint;
    private final Paint mEntryLabelsPaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new android.text.TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintHole() { return mHolePaint; }
    public Paint getPaintTransparentCircle() { return mTransparentCirclePaint; }
    public android.text.TextPaint getPaintCenterText() { return mCenterTextPaint; }
    public Paint getPaintEntryLabels() { return mEntryLabelsPaint; }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        mBitmapCanvas = c;
        PieData pieData = mChart.getData();
        if (pieData == null) return;
        for (IPieDataSet set : pieData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    /** The slice space to use: none when a slice would be thinner than the space. */
    protected float getSliceSpace(IPieDataSet dataSet) {
        if (!dataSet.isAutomaticallyDisableSliceSpacingEnabled()) return dataSet.getSliceSpace();
        float spaceSizeRatio = dataSet.getSliceSpace() / mViewPortHandler.getSmallestContentExtension();
        float minValueRatio = dataSet.getYMin() / mChart.getData().getYValueSum() * 2;
        return spaceSizeRatio > minValueRatio ? 0f : dataSet.getSliceSpace();
    }

    /** The radius at which a slice of the given angle is as wide as the slice space. */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
                                                         float arcStartPointX, float arcStartPointY,
                                                         float startAngle, float sweepAngle) {
        float angleMiddle = startAngle + sweepAngle / 2.f;
        float arcEndPointX = center.x + radius * (float) Math.cos((startAngle + sweepAngle) * Math.PI / 180f);
        float arcEndPointY = center.y + radius * (float) Math.sin((startAngle + sweepAngle) * Math.PI / 180f);
        float arcMidPointX = center.x + radius * (float) Math.cos(angleMiddle * Math.PI / 180f);
        float arcMidPointY = center.y + radius * (float) Math.sin(angleMiddle * Math.PI / 180f);
        double basePointsDistance = Math.sqrt(Math.pow(arcEndPointX - arcStartPointX, 2) + Math.pow(arcEndPointY - arcStartPointY, 2));
        float containedTriangleHeight = (float) (basePointsDistance / 2.0 * Math.tan((180.0 - angle) / 2.0 * Math.PI / 180.0));
        float spacedRadius = radius - containedTriangleHeight;
        spacedRadius -= (float) Math.sqrt(Math.pow(arcMidPointX - (arcEndPointX + arcStartPointX) / 2.f, 2)
                + Math.pow(arcMidPointY - (arcEndPointY + arcStartPointY) / 2.f, 2));
        return spacedRadius;
    }

    /**
     * This stub draws plain wedges with no slice space between them, whereas MPAndroidChart leaves
     * the data set's slice space between slices.
     */
    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float angle = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        RectF circleBox = mChart.getCircleBox();
        float[] drawAngles = mChart.getDrawAngles();
        int entryCount = dataSet.getEntryCount();
        for (int j = 0; j < entryCount && j < drawAngles.length; j++) {
            float sliceAngle = drawAngles[j];
            if (Math.abs(dataSet.getEntryForIndex(j).getY()) > 1e-6f && !mChart.needsHighlight(j)) {
                mRenderPaint.setColor(dataSet.getColor(j));
                c.drawArc(circleBox, angle * phaseY, sliceAngle * phaseY, true, mRenderPaint);
            }
            angle += sliceAngle * phaseX;
        }
    }

    /**
     * This body is empty here, so neither slice values nor entry labels are drawn, unlike
     * MPAndroidChart; mEntryLabelsPaint and mValueLinePaint are only configured, never used to
     * draw.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        drawCenterText(c);
    }

    /**
     * Only the hole is drawn here; the translucent circle set up in mTransparentCirclePaint is not
     * drawn, unlike MPAndroidChart, which draws it around the hole.
     */
    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float holeRadius = radius * (mChart.getHoleRadius() / 100);
        if (Color.alpha(mHolePaint.getColor()) > 0) c.drawCircle(center.x, center.y, holeRadius, mHolePaint);
        MPPointF.recycleInstance(center);
    }

    /**
     * This stub draws the text as a single line at the centre with drawText, whereas
     * MPAndroidChart lays it out with wrapping inside the hole.
     */
    protected void drawCenterText(Canvas c) {
        CharSequence centerText = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || TextUtils.isEmpty(centerText)) return;
        MPPointF center = mChart.getCenterCircleBox();
        float y = center.y - (mCenterTextPaint.descent() + mCenterTextPaint.ascent()) / 2f;
        c.drawText(centerText.toString(), center.x, y, mCenterTextPaint);
        MPPointF.recycleInstance(center);
    }

    /**
     * This stub highlights only slices of the single data set and does not check that set's
     * highlight-enabled flag, which MPAndroidChart checks before drawing a highlighted slice.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        RectF box = new RectF(mChart.getCircleBox());
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index < 0 || index >= drawAngles.length) continue;
            float shift = set.getSelectionShift();
            RectF highlighted = new RectF(box.left - shift, box.top - shift, box.right + shift, box.bottom + shift);
            float start = mChart.getRotationAngle() + (index == 0 ? 0f : absoluteAngles[index - 1]);
            mRenderPaint.setColor(set.getColor(index));
            c.drawArc(highlighted, start * mAnimator.getPhaseY(), drawAngles[index] * mAnimator.getPhaseY(), true, mRenderPaint);
        }
    }
}
