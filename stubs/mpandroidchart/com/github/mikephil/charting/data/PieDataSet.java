// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Pie slices: spacing between slices and the selection shift. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace = 0f;
    private boolean mAutomaticallyDisableSliceSpacing;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Space between slices in dp, limited to 0..20. */
    public void setSliceSpace(float spaceDp) { mSliceSpace = Utils.convertDpToPixel(Math.max(0f, Math.min(20f, spaceDp))); }
    @Override public float getSliceSpace() { return mSliceSpace; }
    public void setAutomaticallyDisableSliceSpacing(boolean enabled) { mAutomaticallyDisableSliceSpacing = enabled; }
    @Override public boolean isAutomaticallyDisableSliceSpacingEnabled() { return mAutomaticallyDisableSliceSpacing; }
    public void setSelectionShift(float shift) { mShift = Utils.convertDpToPixel(shift); }
    @Override public float getSelectionShift() { return mShift; }
}
