/*
 * Keeps drawing layers keyed by integer id in a sorted concurrent map, creating a few fixed ids on
 * first request and handing out user layers numbered from a shared counter.
 */
package com.talreren.camera;

import java.util.concurrent.ConcurrentSkipListMap;

public final class DebugPreferences {

    public final ConcurrentSkipListMap<Integer, DrawingLayer> layers = new ConcurrentSkipListMap<Integer, DrawingLayer>();

    public final DrawingLayer getLayer(int id) {
        DrawingLayer layer = layers.get(id);
        // Only ids 1, 2, 3 and 999 are created on demand; any other missing id returns null.
        if ((id == 1
                || id == 2
                || id == 3
                || id == 999)
                && layer == null) {
            layer = new DrawingLayer(id);
            layers.put(id, layer);
        }

        return layer;
    }

    public final DrawingLayer createUserLayer() {
        // Uses the current DrawingLayer.USER_ID as the key, then advances it so the next user
        // layer gets the following id.
        DrawingLayer layer = new DrawingLayer(DrawingLayer.USER_ID);
        layers.put(DrawingLayer.USER_ID, layer);

        DrawingLayer.USER_ID++;

        return layer;
    }
}
