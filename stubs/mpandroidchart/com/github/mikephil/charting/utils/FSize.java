// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.utils;

/** A width/height pair; instances may be recycled through a small pool. */
public final class FSize {
    private static final java.util.ArrayDeque<FSize> POOL = new java.util.ArrayDeque<>();
    public float width;
    public float height;

    public FSize() {
    }

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static synchronized FSize getInstance(float width, float height) {
        FSize s = POOL.poll();
        if (s == null) {
            return new FSize(width, height);
        }
        s.width = width;
        s.height = height;
        return s;
    }

    public static synchronized void recycleInstance(FSize instance) {
        if (instance != null && POOL.size() < 64) {
            POOL.push(instance);
        }
    }
}
