// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.highlight.Range;

/** A bar; with several y values it is a stacked bar (the y is their sum). */
public class BarEntry extends Entry {
    private float[] mYVals;
    private Range[] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) { super(x, y); }
    public BarEntry(float x, float y, Object data) { super(x, y, data); }
    public BarEntry(float x, float y, Drawable icon) { super(x, y, icon); }
    public BarEntry(float x, float y, Drawable icon, Object data) { super(x, y, icon, data); }

    public BarEntry(float x, float[] vals) {
        super(x, calcSum(vals));
        mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, calcSum(vals), data);
        mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    @Override
    public BarEntry copy() {
        BarEntry copied = new BarEntry(getX(), getY(), getData());
        copied.setVals(mYVals);
        return copied;
    }

    public float[] getYVals() { return mYVals; }

    public void setVals(float[] vals) {
        setY(calcSum(vals));
        mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    public Range[] getRanges() { return mRanges; }
    public boolean isStacked() { return mYVals != null; }
    public float getNegativeSum() { return mNegativeSum; }
    public float getPositiveSum() { return mPositiveSum; }

    /** The sum of the stack values from index stackIndex (inclusive) to the top. */
    public float getSumBelow(int stackIndex) {
        if (mYVals == null) return 0;
        float remainder = 0f;
        int index = mYVals.length - 1;
        while (index > stackIndex && index >= 0) {
            remainder += mYVals[index];
            index--;
        }
        return remainder;
    }

    private void calcPosNegSum() {
        if (mYVals == null) {
            mNegativeSum = 0;
            mPositiveSum = 0;
            return;
        }
        float sumNeg = 0f;
        float sumPos = 0f;
        for (float f : mYVals) {
            if (f <= 0f) sumNeg += Math.abs(f); else sumPos += f;
        }
        mNegativeSum = sumNeg;
        mPositiveSum = sumPos;
    }

    private static float calcSum(float[] vals) {
        if (vals == null) return 0f;
        float sum = 0f;
        for (float f : vals) sum += f;
        return sum;
    }

    /** Each stack value's [from, to] span: negatives grow down from 0, positives up from 0. */
    protected void calcRanges() {
        float[] values = getYVals();
        if (values == null || values.length == 0) return;
        mRanges = new Range[values.length];
        float negRemain = -getNegativeSum();
        float posRemain = 0f;
        for (int i = 0; i < mRanges.length; i++) {
            float value = values[i];
            if (value < 0) {
                mRanges[i] = new Range(negRemain, negRemain - value);
                negRemain -= value;
            } else {
                mRanges[i] = new Range(posRemain, posRemain + value);
                posRemain += value;
            }
        }
    }
}
