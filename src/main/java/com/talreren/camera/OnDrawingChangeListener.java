package com.talreren.camera;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drawing change listener.
 */
public interface OnDrawingChangeListener {
    /**
     * Called with the drawing items to show.
     */
    void onDrawingItemsChanged(CopyOnWriteArrayList<DrawingItem> resultlist, boolean reverse, int index);
}
