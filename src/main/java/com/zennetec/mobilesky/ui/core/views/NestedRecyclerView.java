/*
 * Lets a RecyclerView host an inner vertical scroller by acting as its nested scrolling parent and
 * holding back its own touch interception while that child scrolls. onNestedScrollAccepted records
 * the target and lets the child keep touches, onNestedScroll clears the flag once the child
 * reports unconsumed vertical distance, and onStopNestedScroll resets both fields. These two
 * fields are shared only between these callbacks and onInterceptTouchEvent.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    private boolean interceptAllowed = true;
    private NestedScrollingParentHelper scrollHelper;
    private View nestedTarget;

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    private void initHelper() {
        scrollHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Interception is refused only while a target is recorded and the flag is true; otherwise
        // RecyclerView's own logic decides.
        return nestedTarget != null && interceptAllowed
                ? false
                : super.onInterceptTouchEvent(e);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(@NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type) {
        // Scroll reports from any other target are ignored, and when both dy values are 0 the flag
        // stays unchanged.
        if (target == nestedTarget) {
            if (dyConsumed != 0) { // the nested child still scrolls, keep touches with it
                interceptAllowed = true;
            } else if (dyUnconsumed != 0) { // the nested child hit its edge, let parents intercept again
                interceptAllowed = false;
                ViewParent parent = target.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        scrollHelper.onNestedScrollAccepted(child, target, axes, type);
        nestedTarget = target;
        interceptAllowed = true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Horizontal-only requests are declined, so onNestedScrollAccepted is not called for them
        // and no target is recorded.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        scrollHelper.onStopNestedScroll(target, type);
        nestedTarget = null;
        // After a stop, a later touch falls through to super.onInterceptTouchEvent until another
        // nested scroll is accepted.
        interceptAllowed = false;
    }
}
