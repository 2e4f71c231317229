// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** A line series: drawing mode, circles and dashes. */
public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private float mCubicIntensity = 0.2f;
    private DashPathEffect mDashPathEffect = null;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    @Override public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public void setCubicIntensity(float intensity) { mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    @Override public float getCubicIntensity() { return mCubicIntensity; }
    public void setCircleRadius(float radius) { if (radius >= 1f) mCircleRadius = Utils.convertDpToPixel(radius); }
    @Override public float getCircleRadius() { return mCircleRadius; }
    public void setCircleHoleRadius(float holeRadius) { if (holeRadius >= 0.5f) mCircleHoleRadius = Utils.convertDpToPixel(holeRadius); }
    public float getCircleHoleRadius() { return mCircleHoleRadius; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase); }
    public void disableDashedLine() { mDashPathEffect = null; }
    @Override public boolean isDashedLineEnabled() { return mDashPathEffect != null; }
    @Override public DashPathEffect getDashPathEffect() { return mDashPathEffect; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public List<Integer> getCircleColors() { return mCircleColors; }
    @Override public int getCircleColor(int index) { return mCircleColors.get(index % mCircleColors.size()); }
    public void setCircleColor(int color) { mCircleColors.clear(); mCircleColors.add(color); }
    public void setCircleColors(List<Integer> colors) { mCircleColors = colors; }
    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
    public int getCircleHoleColor() { return mCircleHoleColor; }
}
