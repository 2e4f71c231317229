package com.talreren.camera;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.talreren.internal.ImageTransform;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the barcode vendor SDK class DrawingItem (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. An item (quadrilateral, text) drawn on a drawing layer over the camera view.
 */
public abstract class DrawingItem {
    public static final int MEDIA_TYPE_RECTANGLE = 1;
    public static final int MEDIA_TYPE_QUADRILATERAL = 2;
    public static final int MEDIA_TYPE_TEXT = 4;
    public static final int MEDIA_TYPE_LINE = 8;
    public static final int MEDIA_TYPE_ARC = 16;

    private final Map<String, Note> notes = new LinkedHashMap<>();
    private ImageTransform transform;
    private int coordinateBase;
    private int state;
    private int drawingStyleId;
    int layerId;

    public abstract int getMediaType();

    /** The item's outline, in view coordinates. */
    public abstract Path getViewPath();

    public int getLayerId() {
        return layerId;
    }

    public boolean isOnUserDefinedLayer() {
        return layerId >= DrawingLayer.USER_DEFINED_LAYER_BASE_ID;
    }

    /** The item's own style; 0 means the layer's default style. */
    public int getDrawingStyleId() {
        return drawingStyleId;
    }

    public void setDrawingStyleId(int drawingStyleId) {
        this.drawingStyleId = drawingStyleId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ImageTransform getTransform() {
        return transform;
    }

    public void setTransform(ImageTransform transform) {
        this.transform = transform;
    }

    public int getCoordinateBase() {
        return coordinateBase;
    }

    public void setCoordinateBase(int coordinateBase) {
        this.coordinateBase = coordinateBase;
    }

    /** Adds the note; an existing note of that name is replaced only when [replace] is set. */
    public void addNote(Note note, boolean replace) {
        if (replace || !notes.containsKey(note.name)) {
            notes.put(note.name, note);
        }
    }

    public void copyNote(DrawingItem other) {
        notes.putAll(other.notes);
    }

    public Note getNote(String name) {
        return notes.get(name);
    }

    public Note[] getAllNotes() {
        return notes.values().toArray(new Note[0]);
    }

    /** Whether the touch falls inside the item's outline on screen. */
    public boolean isClickWithinArea(MotionEvent event) {
        RectF bounds = new RectF();
        getViewPath().computeBounds(bounds, true);
        return bounds.contains(event.getX(), event.getY());
    }

    /** Maps points of the item from image to view coordinates, unless they already are in view ones. */
    protected float[] toView(float... points) {
        if (coordinateBase == 0 && transform != null && transform.matrix != null) {
            transform.matrix.mapPoints(points);
        }
        return points;
    }
}
