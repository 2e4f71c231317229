// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Styling shared by all data sets: label, colours, value text, axis side, visibility. */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    protected List<Integer> mColors;
    protected List<Integer> mValueColors;
    protected GradientColor mGradientColor = null;
    protected List<GradientColor> mGradientColors = null;
    private String mLabel = "DataSet";
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mHighlightEnabled = true;
    protected transient ValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    private Legend.LegendForm mForm = Legend.LegendForm.DEFAULT;
    private float mFormSize = Float.NaN;
    private float mFormLineWidth = Float.NaN;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected float mValueTextSize = 17f;
    protected boolean mVisible = true;

    public BaseDataSet() {
        mColors = new ArrayList<>();
        mValueColors = new ArrayList<>();
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    public BaseDataSet(String label) {
        this();
        mLabel = label;
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override public List<Integer> getColors() { return mColors; }
    @Override public int getColor() { return mColors.get(0); }
    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }
    @Override public GradientColor getGradientColor() { return mGradientColor; }
    @Override public List<GradientColor> getGradientColors() { return mGradientColors; }
    @Override public GradientColor getGradientColor(int index) { return mGradientColors.get(index % mGradientColors.size()); }
    /** One gradient for all bars; null (the default) draws plain colours. */
    public void setGradientColor(int startColor, int endColor) { mGradientColor = new GradientColor(startColor, endColor); }
    /** One gradient per bar, taken in turn; overrides the single gradient. */
    public void setGradientColors(List<GradientColor> gradientColors) { mGradientColors = gradientColors; }

    /**
     * In this stub the given list is copied and null becomes an empty list. MPAndroidChart keeps
     * the caller's list itself, so later changes to that list show in the data set there but not
     * here.
     */
    public void setColors(List<Integer> colors) { mColors = colors == null ? new ArrayList<>() : new ArrayList<>(colors); }
    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }
    public void setColor(int color) { resetColors(); mColors.add(color); }
    public void setColor(int color, int alpha) { setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))); }
    public void addColor(int color) { mColors.add(color); }
    public void resetColors() { mColors = new ArrayList<>(); }

    @Override public void setLabel(String label) { mLabel = label; }
    @Override public String getLabel() { return mLabel; }
    @Override public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    @Override public void setValueFormatter(ValueFormatter f) { if (f != null) mValueFormatter = f; }
    /**
     * While no formatter is set, this stub builds a new DefaultValueFormatter with one decimal on
     * every call. MPAndroidChart hands back one shared default formatter instead, so identity
     * checks on the result differ.
     */
    @Override public ValueFormatter getValueFormatter() { return needsFormatter() ? new DefaultValueFormatter(1) : mValueFormatter; }
    @Override public boolean needsFormatter() { return mValueFormatter == null; }
    @Override public void setValueTextColor(int color) { mValueColors.clear(); mValueColors.add(color); }
    public void setValueTextColors(List<Integer> colors) { mValueColors = colors; }
    @Override public int getValueTextColor() { return mValueColors.get(0); }
    @Override public int getValueTextColor(int index) { return mValueColors.get(index % mValueColors.size()); }
    @Override public void setValueTypeface(Typeface tf) { mValueTypeface = tf; }
    @Override public Typeface getValueTypeface() { return mValueTypeface; }
    @Override public void setValueTextSize(float size) { mValueTextSize = Utils.convertDpToPixel(size); }
    @Override public float getValueTextSize() { return mValueTextSize; }
    public void setForm(Legend.LegendForm form) { mForm = form; }
    @Override public Legend.LegendForm getForm() { return mForm; }
    public void setFormSize(float formSize) { mFormSize = formSize; }
    @Override public float getFormSize() { return mFormSize; }
    public void setFormLineWidth(float formLineWidth) { mFormLineWidth = formLineWidth; }
    @Override public float getFormLineWidth() { return mFormLineWidth; }
    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
    @Override public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    @Override public boolean isDrawIconsEnabled() { return mDrawIcons; }
    @Override public void setVisible(boolean visible) { mVisible = visible; }
    @Override public boolean isVisible() { return mVisible; }
    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    @Override public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
}
