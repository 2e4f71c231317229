/*
 * Drags two image views together along a single axis, keeping each inside a bounds rectangle
 * shifted by the canvas handle offset, and redraws the canvas after every touch event. The axis
 * that moves depends on how the two views sit relative to each other when a move arrives. On
 * release, if the canvas has a selected item of media type 2, the canvas classifies that item's
 * virtual drawing area and may swap the top-left handle with another corner handle.
 */
package com.talreren.camera;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class CornerTouchListener implements View.OnTouchListener {

    /**
     * Supplies the selected item, the handles, the handle offset and the view that is redrawn
     * after each event.
     */
    public final ImageEditorCanvas canvas;

    /**
     * Touch point recorded on ACTION_DOWN; each later ACTION_MOVE measures its offset from this
     * point, since it is not updated while dragging.
     */
    public final PointF lastTouch;
    public final ImageView line1;
    public final ImageView line2;

    /**
     * Limits for the views' positions, with each edge shifted by the canvas handle offset when
     * clamping.
     */
    public final RectF bounds;

    public CornerTouchListener(ImageEditorCanvas canvas, ImageView horizontalLine, ImageView verticalLine, RectF bounds) {
        this.canvas = canvas;

        lastTouch = new PointF();
        new PointF();
        this.line1 = horizontalLine;
        this.line2 = verticalLine;
        this.bounds = bounds;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {


        // Any other action, such as a cancel, changes nothing here but still reaches the redraw
        // below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.x = event.getX();
                lastTouch.y = event.getY();
                new PointF(view.getX(), view.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Only an item of media type 2 is cast to QuadDrawingItem; a classification result
                // of 1, 2 or 3 picks which handle trades places with the top-left handle, and any
                // other result leaves the handles as they are.
                if (ImageEditorCanvas.getSelectedItem(canvas) != null && ImageEditorCanvas.getSelectedItem(canvas).getMediaType() == 2) {
                    QuadDrawingItem item = ((QuadDrawingItem) ImageEditorCanvas.getSelectedItem(canvas));
                    int corner = ImageEditorCanvas.classifyQuadrilateral(item.getVirtualDrawingArea());
                    if (corner == 1) {
                        ImageEditorCanvas.swapHandlePositions(ImageEditorCanvas.getTopLeftHandle(canvas), (ImageEditorCanvas.getTopRightHandle(canvas)));
                    } else if (corner == 2) {
                        ImageEditorCanvas.swapHandlePositions(ImageEditorCanvas.getTopLeftHandle(canvas), (ImageEditorCanvas.getBottomLeftHandle(canvas)));
                    } else if (corner == 3) {
                        ImageEditorCanvas.swapHandlePositions(ImageEditorCanvas.getTopLeftHandle(canvas), (ImageEditorCanvas.getBottomRightHandle(canvas)));
                    }
                }
                view.performClick();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX() - lastTouch.x;
                float y = event.getY() - lastTouch.y;

                float newX1 = line1.getX() + x;
                float newX2 = line2.getX() + x;
                float newY1 = line1.getY() + y;
                float newY2 = line2.getY() + y;


                // The axis on which the two views lie farther apart fixes the drag direction: at
                // (10, 50) and (110, 52) the x gap of 100 beats the y gap of 2, so both views move
                // vertically only.
                if (Math.abs(line1.getX() - line2.getX()) > Math.abs(line1.getY() - line2.getY())) {
                    // Clamp example: top 0, bottom 400 and offset 20 allow y from -20 to 380, so a
                    // new y of 390 becomes 380.
                    newY1 = Math.max(bounds.top - ImageEditorCanvas.getHandleOffset(canvas), Math.min(bounds.bottom - ImageEditorCanvas.getHandleOffset(canvas), newY1));
                    newY2 = Math.max(bounds.top - ImageEditorCanvas.getHandleOffset(canvas), Math.min(bounds.bottom - ImageEditorCanvas.getHandleOffset(canvas), newY2));
                    line1.setY(newY1);
                    line2.setY(newY2);

                } else {

                    newX1 = Math.max(bounds.left - ImageEditorCanvas.getHandleOffset(canvas), Math.min(bounds.right - ImageEditorCanvas.getHandleOffset(canvas), newX1));
                    newX2 = Math.max(bounds.left - ImageEditorCanvas.getHandleOffset(canvas), Math.min(bounds.right - ImageEditorCanvas.getHandleOffset(canvas), newX2));
                    line1.setX(newX1);
                    line2.setX(newX2);
                }

                break;
        }

        // Redraws after every event; returning true keeps this listener receiving the rest of the
        // gesture.
        ImageEditorCanvas.getSelf(canvas).invalidate();
        return true;
    }
}
