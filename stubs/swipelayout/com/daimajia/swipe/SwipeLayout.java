// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library), which the registry does not serve.
// Written from this project's callers: the open/close state and its listeners are real; the drag
// is a plain horizontal one.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child (the surface) slides aside to show the child behind it (the bottom
 * view). A bottom view with layout_gravity left is shown by dragging right; any other by dragging
 * left.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    /** Hears a layout start to open or close, finish doing so, move, and be let go. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private Status status = Status.Close;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean opening;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public Status getOpenStatus() {
        return status;
    }

    /** The child that slides; null while the layout has no children. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The child shown behind the surface; null while there is none. */
    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** Left when the bottom view sits on the left (dragging right shows it), else Right. */
    public DragEdge getDragEdge() {
        // The edge comes only from the bottom view's gravity, so Top and Bottom are never
        // returned; the library keeps the edges set for the layout and also drags vertically.
        View bottom = getCurrentBottomView();
        if (bottom != null && bottom.getLayoutParams() instanceof LayoutParams) {
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity,
                    getLayoutDirection());
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return DragEdge.Left;
            }
        }
        return DragEdge.Right;
    }

    private int openOffset() {
        View bottom = getCurrentBottomView();
        int width = bottom == null ? 0 : bottom.getWidth();
        return getDragEdge() == DragEdge.Left ? width : -width;
    }

    public void open() {
        if (status == Status.Open || getCurrentBottomView() == null) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onStartOpen(this);
        }
        // The surface jumps straight to the open offset, while the library's open() slides it
        // there by default.
        moveTo(openOffset());
        status = Status.Open;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onOpen(this);
        }
    }

    public void close() {
        if (status == Status.Close) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onStartClose(this);
        }
        // This close also jumps at once; the library's close() animates by default.
        moveTo(0);
        status = Status.Close;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onClose(this);
        }
    }

    public void toggle() {
        if (status == Status.Open) {
            close();
        } else {
            open();
        }
    }

    private void moveTo(int offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(offset);
        View bottom = getCurrentBottomView();
        if (bottom != null && showMode == ShowMode.PullOut) {
            bottom.setTranslationX(offset - openOffset());
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onUpdate(this, offset, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getCurrentBottomView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag() {
        dragging = true;
        opening = status == Status.Close;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            if (opening) {
                l.onStartOpen(this);
            } else {
                l.onStartClose(this);
            }
        }
        status = Status.Middle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getCurrentBottomView() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    int full = openOffset();
                    float base = opening ? 0 : full;
                    float offset = base + event.getX() - downX;
                    offset = full < 0 ? Math.max(full, Math.min(0, offset)) : Math.min(full, Math.max(0, offset));
                    moveTo((int) offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                        // Both velocities are always 0 here, while the library passes the release
                        // velocity from its drag helper.
                        l.onHandRelease(this, 0f, 0f);
                    }
                    View surface = getSurfaceView();
                    // The outcome rests only on whether the surface passed half the bottom view's
                    // width; the library also weighs the release velocity.
                    boolean open = surface != null
                            && Math.abs(surface.getTranslationX()) * 2 > Math.abs(openOffset());
                    // The start listener already ran for this drag; only the end one runs now.
                    moveTo(open ? openOffset() : 0);
                    status = open ? Status.Open : Status.Close;
                    for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                        if (open) {
                            l.onOpen(this);
                        } else {
                            l.onClose(this);
                        }
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
