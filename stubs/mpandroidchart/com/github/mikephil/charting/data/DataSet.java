// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries sorted by x, with their x/y extremes; lookups by x use binary search. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mEntries;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public enum Rounding { UP, DOWN, CLOSEST }

    public DataSet(List<T> entries, String label) {
        super(label);
        mEntries = entries == null ? new ArrayList<>() : entries;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        if (mEntries == null || mEntries.isEmpty()) return;
        for (T e : mEntries) calcMinMax(e);
    }

    @Override
    public void calcMinMaxY(float fromX, float toX) {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        if (mEntries == null || mEntries.isEmpty()) return;
        int indexFrom = getEntryIndex(fromX, Float.NaN, Rounding.DOWN);
        int indexTo = getEntryIndex(toX, Float.NaN, Rounding.UP);
        if (indexTo < indexFrom) return;
        for (int i = indexFrom; i <= indexTo; i++) calcMinMaxY(mEntries.get(i));
    }

    protected void calcMinMax(T e) {
        if (e == null) return;
        calcMinMaxX(e);
        calcMinMaxY(e);
    }

    protected void calcMinMaxX(T e) {
        if (e.getX() < mXMin) mXMin = e.getX();
        if (e.getX() > mXMax) mXMax = e.getX();
    }

    protected void calcMinMaxY(T e) {
        if (e.getY() < mYMin) mYMin = e.getY();
        if (e.getY() > mYMax) mYMax = e.getY();
    }

    @Override public int getEntryCount() { return mEntries.size(); }
    public List<T> getValues() { return mEntries; }
    public List<T> getEntries() { return mEntries; }
    public void setValues(List<T> values) { mEntries = values; notifyDataSetChanged(); }
    public void setEntries(List<T> entries) { mEntries = entries; notifyDataSetChanged(); }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }

    @Override
    public boolean addEntry(T e) {
        if (e == null) return false;
        if (mEntries == null) mEntries = new ArrayList<>();
        calcMinMax(e);
        return mEntries.add(e);
    }

    public void addEntryOrdered(T e) {
        if (e == null) return;
        calcMinMax(e);
        if (!mEntries.isEmpty() && mEntries.get(mEntries.size() - 1).getX() > e.getX()) {
            int closestIndex = getEntryIndex(e.getX(), e.getY(), Rounding.UP);
            mEntries.add(closestIndex, e);
        } else {
            mEntries.add(e);
        }
    }

    @Override
    public boolean removeEntry(T e) {
        if (e == null || mEntries == null) return false;
        boolean removed = mEntries.remove(e);
        if (removed) calcMinMax();
        return removed;
    }

    @Override public void clear() { mEntries.clear(); notifyDataSetChanged(); }
    @Override public int getEntryIndex(T e) { return mEntries.indexOf(e); }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index > -1 ? mEntries.get(index) : null;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public T getEntryForIndex(int index) { return mEntries.get(index); }

    /** Binary search for the entry at xValue (rounded as asked); among equal x, the one closest to closestToY. */
    @Override
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        if (mEntries == null || mEntries.isEmpty()) return -1;
        int low = 0;
        int high = mEntries.size() - 1;
        int closest = high;
        while (low < high) {
            int m = (low + high) / 2;
            float d1 = mEntries.get(m).getX() - xValue;
            float d2 = mEntries.get(m + 1).getX() - xValue;
            float ad1 = Math.abs(d1);
            float ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1;
            } else if (ad1 < ad2) {
                high = m;
            } else {
                if (d1 >= 0.0) high = m; else if (d1 < 0.0) low = m + 1;
            }
            closest = high;
        }
        if (closest != -1) {
            float closestXValue = mEntries.get(closest).getX();
            if (rounding == Rounding.UP) {
                if (closestXValue < xValue && closest < mEntries.size() - 1) ++closest;
            } else if (rounding == Rounding.DOWN) {
                if (closestXValue > xValue && closest > 0) --closest;
            }
            if (!Float.isNaN(closestToY)) {
                while (closest > 0 && mEntries.get(closest - 1).getX() == closestXValue) closest -= 1;
                float closestYValue = mEntries.get(closest).getY();
                int closestYIndex = closest;
                while (true) {
                    closest += 1;
                    if (closest >= mEntries.size()) break;
                    Entry value = mEntries.get(closest);
                    if (value.getX() != closestXValue) break;
                    if (Math.abs(value.getY() - closestToY) <= Math.abs(closestYValue - closestToY)) {
                        closestYValue = closestToY;
                        closestYIndex = closest;
                    }
                }
                closest = closestYIndex;
            }
        }
        return closest;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        for (T e : mEntries) {
            if (e.getX() == xValue) entries.add(e);
        }
        return entries;
    }
}
