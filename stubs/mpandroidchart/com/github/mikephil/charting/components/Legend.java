// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The legend: entries computed from the data sets, or a custom list that replaces them. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * This stub has no constructor of its own, so the legend keeps ComponentBase's raw x and y
     * offsets, whereas the library's Legend constructor converts its offsets from dp to pixels.
     */
    private LegendEntry[] mEntries = new LegendEntry[]{};
    private LegendEntry[] mExtraEntries;
    private boolean mIsLegendCustom = false;
    private LegendForm mShape = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mFormLineWidth = 3f;
    private boolean mWordWrapEnabled = false;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside = false;

    public void setEntries(List<LegendEntry> entries) { mEntries = entries.toArray(new LegendEntry[0]); }
    public LegendEntry[] getEntries() { return mEntries; }
    public LegendEntry[] getExtraEntries() { return mExtraEntries; }
    public void setExtra(List<LegendEntry> entries) { mExtraEntries = entries.toArray(new LegendEntry[0]); }

    /** Uses [entries] instead of the computed ones until resetCustom. */
    public void setCustom(List<LegendEntry> entries) {
        mEntries = entries.toArray(new LegendEntry[0]);
        mIsLegendCustom = true;
    }

    public void resetCustom() { mIsLegendCustom = false; }
    public boolean isLegendCustom() { return mIsLegendCustom; }
    public LegendForm getForm() { return mShape; }
    public void setForm(LegendForm shape) { mShape = shape; }
    public float getFormSize() { return mFormSize; }
    public void setFormSize(float size) { mFormSize = size; }
    public float getFormLineWidth() { return mFormLineWidth; }
    public void setFormLineWidth(float size) { mFormLineWidth = size; }
    public void setWordWrapEnabled(boolean enabled) { mWordWrapEnabled = enabled; }
    public boolean isWordWrapEnabled() { return mWordWrapEnabled; }
    public float getXEntrySpace() { return mXEntrySpace; }
    public void setXEntrySpace(float space) { mXEntrySpace = space; }
    public float getYEntrySpace() { return mYEntrySpace; }
    public void setYEntrySpace(float space) { mYEntrySpace = space; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { mHorizontalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { mVerticalAlignment = value; }
    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }
    public void setOrientation(LegendOrientation value) { mOrientation = value; }
    public LegendOrientation getOrientation() { return mOrientation; }
    public void setDrawInside(boolean value) { mDrawInside = value; }
    public boolean isDrawInsideEnabled() { return mDrawInside; }
}
