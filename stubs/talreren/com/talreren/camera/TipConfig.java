package com.talreren.camera;

import android.graphics.Point;

/**
 * Stand-in for the barcode vendor SDK class TipConfig (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class TipConfig {
    public Point topLeftPoint;
    public int width;
    /** 0: image coordinates, 1: view coordinates. */
    public int coordinateBase;
    /** How long a tip stays, in milliseconds. */
    public long duration;

    public TipConfig(Point topLeftPoint, int width, int coordinateBase, long duration) {
        this.topLeftPoint = topLeftPoint;
        this.width = width;
        this.coordinateBase = coordinateBase;
        this.duration = duration;
    }
}
