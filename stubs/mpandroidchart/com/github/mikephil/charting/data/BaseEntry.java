// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A y value with optional attached data and icon. */
public abstract class BaseEntry {
    private float y = 0f;
    private Object mData = null;
    private Drawable mIcon = null;

    public BaseEntry() {
    }

    public BaseEntry(float y) { this.y = y; }
    public BaseEntry(float y, Object data) { this(y); mData = data; }
    public BaseEntry(float y, Drawable icon) { this(y); mIcon = icon; }
    public BaseEntry(float y, Drawable icon, Object data) { this(y); mIcon = icon; mData = data; }

    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public Drawable getIcon() { return mIcon; }
    public void setIcon(Drawable icon) { mIcon = icon; }
    public Object getData() { return mData; }
    public void setData(Object data) { mData = data; }
}
