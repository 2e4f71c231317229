// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

/** A labelled series of entries with its styling. */
public interface IDataSet<T extends Entry> {
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    int getEntryCount();
    void calcMinMax();
    void calcMinMaxY(float fromX, float toX);
    T getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);
    T getEntryForXValue(float xValue, float closestToY);
    List<T> getEntriesForXValue(float xValue);
    T getEntryForIndex(int index);
    int getEntryIndex(float xValue, float closestToY, DataSet.Rounding rounding);
    int getEntryIndex(T e);
    boolean addEntry(T e);
    boolean removeEntry(T e);
    void clear();
    String getLabel();
    void setLabel(String label);
    YAxis.AxisDependency getAxisDependency();
    void setAxisDependency(YAxis.AxisDependency dependency);
    List<Integer> getColors();
    int getColor();
    int getColor(int index);
    GradientColor getGradientColor();
    List<GradientColor> getGradientColors();
    GradientColor getGradientColor(int index);
    boolean isHighlightEnabled();
    void setHighlightEnabled(boolean enabled);
    void setValueFormatter(ValueFormatter f);
    ValueFormatter getValueFormatter();
    boolean needsFormatter();
    void setValueTextColor(int color);
    int getValueTextColor();
    int getValueTextColor(int index);
    void setValueTypeface(Typeface tf);
    Typeface getValueTypeface();
    void setValueTextSize(float size);
    float getValueTextSize();
    Legend.LegendForm getForm();
    float getFormSize();
    float getFormLineWidth();
    void setDrawValues(boolean enabled);
    boolean isDrawValuesEnabled();
    void setDrawIcons(boolean enabled);
    boolean isDrawIconsEnabled();
    void setVisible(boolean visible);
    boolean isVisible();
}
