/*
 * The pinch detector and the gesture detector both see every touch in onTouchEvent. Pinches go
 * through setScale, which clamps the factor and then the pan offset via clampTranslation; drags
 * and double taps change the same scaleFactor and translate fields. dispatchDraw applies those
 * fields to the canvas before the children draw, so the zoom is visual only and the list's own
 * layout is unchanged.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that can be pinch-zoomed as a whole (the PDF pages). The zoom stays between the
 * minimum factor and MAX_ZOOM; while zoomed in, a drag pans the content, and a double tap zooms out
 * to the minimum when that is enabled.
 */
public class ZoomableRecyclerView extends RecyclerView {

    private static final float MAX_ZOOM = 3.0f;

    private float minZoom = 1.0f;
    /**
     * Current zoom; setScale keeps it between minZoom and MAX_ZOOM.
     */
    private float scaleFactor = 1.0f;
    /**
     * Pan offset in pixels, zero or negative: the content moves left or up to reveal its scaled
     * right and lower parts.
     */
    private float translateX = 0f;
    private float translateY = 0f;
    private boolean doubleTapToZoomOut = false;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ZoomableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // Pinch factors multiply: zoom 2 and a pinch factor of 1.2 give 2.4.
                setScale(scaleFactor * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // When disabled or already at the minimum, the tap is not consumed.
                if (doubleTapToZoomOut && scaleFactor > minZoom) {
                    setScale(minZoom);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // Only a zoomed-in view pans; onTouchEvent ignores this return value, so the list
                // may also scroll with the same drag.
                if (scaleFactor > 1f) {
                    // Scroll distances are the finger movement reversed, so subtracting them moves
                    // the content with the finger.
                    translateX -= distanceX;
                    translateY -= distanceY;
                    clampTranslation();
                    invalidate();
                }
                return false;
            }
        });
    }

    /** The smallest zoom factor; a pinch never shrinks the content below it. */
    public void setMinZoomScaleFactor(float minZoomScaleFactor) {
        this.minZoom = minZoomScaleFactor;
        // Raising the minimum above the current zoom zooms in to it at once.
        if (scaleFactor < minZoom) {
            setScale(minZoom);
        }
    }

    public float getMinZoomScaleFactor() {
        return minZoom;
    }

    /** Whether a double tap returns to the minimum zoom. */
    public void setDoubleTapToZoomOut(boolean doubleTapToZoomOut) {
        this.doubleTapToZoomOut = doubleTapToZoomOut;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    private void setScale(float scale) {
        // Example: at 2.5 a pinch of 1.5 asks for 3.75, which is clamped to 3.0.
        scaleFactor = Math.max(minZoom, Math.min(scale, MAX_ZOOM));
        clampTranslation();
        invalidate();
    }

    private void clampTranslation() {
        // The scaled content overhangs the view by size*(scale-1); e.g. width 1000 at scale 2
        // allows translateX from -1000 to 0.
        float maxX = getWidth() * (scaleFactor - 1f);
        float maxY = getHeight() * (scaleFactor - 1f);
        // At scale 1 or below the overhang is zero or negative, so max(0, ...) forces the offset
        // to 0.
        translateX = Math.min(0f, Math.max(translateX, -Math.max(0f, maxX)));
        translateY = Math.min(0f, Math.max(translateY, -Math.max(0f, maxY)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        gestureDetector.onTouchEvent(e);
        // During a pinch the list gets no event, so it does not scroll or fling under the fingers.
        if (scaleDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        canvas.save();
        // Translating before scaling keeps the offset in screen pixels and anchors the zoom at the
        // top-left corner.
        canvas.translate(translateX, translateY);
        canvas.scale(scaleFactor, scaleFactor);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
