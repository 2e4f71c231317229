// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.MPPointF;

/** What renderers need from any chart. */
public interface ChartInterface {
    float getXChartMin();
    float getXChartMax();
    float getXRange();
    float getYChartMin();
    float getYChartMax();
    int getWidth();
    int getHeight();
    MPPointF getCenterOfView();
    MPPointF getCenterOffsets();
    RectF getContentRect();
    ChartData getData();
}
