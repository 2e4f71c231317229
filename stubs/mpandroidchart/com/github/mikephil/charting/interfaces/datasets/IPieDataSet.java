// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/** Slices of a pie. */
public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();
    boolean isAutomaticallyDisableSliceSpacingEnabled();
    float getSelectionShift();
}
