/*
 * Drags a single corner handle inside a bounds rectangle while a magnifier view shows the area
 * around it. The magnifier is created on the first touch and added to the canvas's parent, shown
 * on down and hidden on up or cancel. Every event also posts the handle's centre to the canvas's
 * magnifier handler, which renders the magnified bitmap. For a selected item of media type 1, two
 * more views follow the handle, one in x and one in y. On release, an item of media type 2 may
 * have its corner handles reordered by the canvas.
 */
package com.talreren.camera;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Touch listener for a corner. The corner is dragged within the bounds and the magnifying glass
 * shows the touched area.
 * <p/>
 * While the corner is under the magnifier's top-left position, the magnifier is moved to the right edge.
 */
public final class MagnifierTouchListener implements View.OnTouchListener {

    public final ImageEditorCanvas canvas;

    /**
     * Raw touch point at ACTION_DOWN; move offsets are measured from it.
     */
    public final PointF downPoint;
    /**
     * Handle position at ACTION_DOWN, replaced after each move by the clamped position actually
     * set on the view.
     */
    public PointF currentPoint;
    public final ImageView firstView;
    public final ImageView secondView;
    /**
     * Positions of the two following views at ACTION_DOWN; during media-type-1 moves, the
     * coordinate each view follows is kept equal to the handle's.
     */
    public PointF firstStartPoint;
    public PointF secondStartPoint;
    public final RectF bounds;

    public MagnifierTouchListener(ImageEditorCanvas canvas, ImageView firstView, ImageView secondView, RectF bounds) {
        this.canvas = canvas;

        downPoint = new PointF();
        currentPoint = new PointF();

        firstStartPoint = new PointF();
        secondStartPoint = new PointF();

        this.firstView = firstView;
        this.secondView = secondView;
        this.bounds = bounds;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {


        PointF newPoint;
        // Created once and kept on the canvas; the cast requires the canvas's parent to be a
        // FrameLayout. Size example: a 1000 x 1600 canvas gives max(1600 / 5, 1000 / 4) = max(320,
        // 250) = 320 pixels square.
        if (ImageEditorCanvas.getMagnifier(canvas) == null) {
            MagnifierView mv = new MagnifierView(canvas.getContext());
            ImageEditorCanvas.setMagnifierSize(canvas, Math.max(canvas.getHeight() / 5, canvas.getWidth() / 4));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ImageEditorCanvas.getMagnifierSize(canvas), ImageEditorCanvas.getMagnifierSize(canvas));

            mv.setLayoutParams(params);
            // Starts at the parent's left and top edges; the check at the end of each event moves
            // it sideways when the handle comes under it.
            mv.setX(0);
            mv.setY(0);
            ImageEditorCanvas.setMagnifier(canvas, mv);
            ((FrameLayout) (canvas.getParent())).addView(ImageEditorCanvas.getMagnifier(canvas));
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                currentPoint = new PointF(view.getX(), view.getY());

                firstStartPoint = new PointF(firstView.getX(), firstView.getY());
                secondStartPoint = new PointF(secondView.getX(), secondView.getY());

                ImageEditorCanvas.getMagnifier(canvas).setVisibility(View.VISIBLE);


                break;
            case MotionEvent.ACTION_UP:
                // Same reordering as on a corner release: only media type 2 is cast to
                // QuadDrawingItem, and results 1, 2 and 3 pick the handle that is swapped with the
                // top-left one.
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
                ImageEditorCanvas.getMagnifier(canvas).setVisibility(View.GONE);
                view.performClick();
                break;
            // A cancelled gesture hides the magnifier without the handle reordering done on
            // release.
            case MotionEvent.ACTION_CANCEL:
                ImageEditorCanvas.getMagnifier(canvas).setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX() - downPoint.x;
                float y = event.getY() - downPoint.y;

                float newX = currentPoint.x + x;
                float newY = currentPoint.y + y;

                // Clamp to the bounds shifted by the handle offset: left 0, right 500 and offset
                // 20 allow x from -20 to 480, so a drag to 600 stops at 480.
                newX = Math.max(bounds.left - ImageEditorCanvas.getHandleOffset(canvas), Math.min(bounds.right - ImageEditorCanvas.getHandleOffset(canvas), newX));
                newY = Math.max(bounds.top - ImageEditorCanvas.getHandleOffset(canvas), Math.min(bounds.bottom - ImageEditorCanvas.getHandleOffset(canvas), newY));

                view.setX(newX);
                view.setY(newY);
                // Read back from the view so the next move continues from the clamped position.
                currentPoint = new PointF(view.getX(), view.getY());

                // For media type 1, the first view shares the handle's x and the second view its
                // y, so all three stay aligned as the corner moves.
                if (ImageEditorCanvas.getSelectedItem(canvas) != null && ImageEditorCanvas.getSelectedItem(canvas).getMediaType() == 1) {
                    firstView.setX(view.getX());
                    firstStartPoint.x = view.getX();

                    secondView.setY(view.getY());
                    secondStartPoint.y = view.getY();
                }

                break;
        }
        // Each event sends the corner centre (position plus corner offset) to the magnifier
        // handler. msg.what carries the action (a cancel is sent as an UP), so an UP clears the magnified image.
        Message msg = ImageEditorCanvas.getMagnifierHandler(canvas).obtainMessage();
        newPoint = new PointF(view.getX() + ImageEditorCanvas.getHandleOffset(canvas), view.getY() + ImageEditorCanvas.getHandleOffset(canvas));
        msg.obj = newPoint;
        msg.what = event.getAction() == MotionEvent.ACTION_CANCEL ? MotionEvent.ACTION_UP : event.getAction();
        ImageEditorCanvas.getMagnifierHandler(canvas).sendMessage(msg);
        // Example with a 320-pixel magnifier and a width of 1000 from getSelf: a handle at (100,
        // 200) lies under the magnifier, so it moves to x = 1000 - 320 = 680; at (100, 400) it
        // returns to x = 0. The x test accepts equality, while the y test does not.
        if (view.getX() <= ImageEditorCanvas.getMagnifierSize(canvas) && view.getY() < ImageEditorCanvas.getMagnifierSize(canvas)) {
            ImageEditorCanvas.getMagnifier(canvas).setX(ImageEditorCanvas.getSelf(canvas).getWidth() - ImageEditorCanvas.getMagnifierSize(canvas));
        } else {
            ImageEditorCanvas.getMagnifier(canvas).setX(0);
        }

        // Redraws after every event, and returning true keeps the rest of the gesture coming to
        // this listener.
        ImageEditorCanvas.getSelf(canvas).invalidate();

        return true;
    }
}
