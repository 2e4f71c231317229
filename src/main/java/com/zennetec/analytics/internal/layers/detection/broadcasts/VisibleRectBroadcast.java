package com.zennetec.analytics.internal.layers.detection.broadcasts;

import android.graphics.Rect;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * Posted when the visible part of the screen (the window's visible display frame) changes. Not a
 * detection event: the session stores do not keep it.
 */
public class VisibleRectBroadcast extends BaseBroadcast {
    private final Rect rect;

    public VisibleRectBroadcast(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}
