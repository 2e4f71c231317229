package com.talreren.camera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the barcode vendor SDK class DrawingLayer (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. A layer of drawing items over the camera view; a change is handed to its listener.
 */
public class DrawingLayer {
    public static final int DDN_LAYER_ID = 1;
    public static final int DBR_LAYER_ID = 2;
    public static final int DLR_LAYER_ID = 3;
    public static final int TIP_LAYER_ID = 999;
    public static final int USER_DEFINED_LAYER_BASE_ID = 100;

    /** The id the next user defined layer gets. */
    public static int USER_ID = USER_DEFINED_LAYER_BASE_ID;

    private final int id;
    private final CopyOnWriteArrayList<DrawingItem> items = new CopyOnWriteArrayList<>();
    private OnDrawingChangeListener listener;
    private boolean visible = true;
    public boolean ifHasListener;

    public DrawingLayer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The style of an item without one: orange when selected (state 1), else by layer. */
    public int getDefaultStyleId(int state, int mediaType) {
        if (state == 1) {
            return DrawingStyleManager.STYLE_ORANGE_STROKE_FILL;
        }
        switch (id) {
            case DBR_LAYER_ID:
                return DrawingStyleManager.STYLE_GREEN_STROKE_FILL;
            case DLR_LAYER_ID:
                return DrawingStyleManager.STYLE_YELLOW_STROKE_FILL;
            default:
                return DrawingStyleManager.STYLE_BLUE_STROKE_FILL;
        }
    }

    public void setListener(OnDrawingChangeListener listener) {
        this.listener = listener;
        ifHasListener = listener != null;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChanged();
    }

    public List<DrawingItem> getDrawingItems() {
        return items;
    }

    /** Replaces the items; null clears them. */
    public void setDrawingItems(List<? extends DrawingItem> drawingItems) {
        items.clear();
        if (drawingItems != null) {
            for (DrawingItem item : drawingItems) {
                item.layerId = id;
                items.add(item);
            }
        }
        notifyChanged();
    }

    public void clearDrawingItems() {
        setDrawingItems(null);
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onDrawingItemsChanged(items, false, id);
        }
    }
}
