/*
 * Hides a FloatingActionButton while content under a CoordinatorLayout scrolls one way and shows
 * it again when the content scrolls back. The layout reports nested scrolls to this behavior.
 * onStartNestedScroll accepts only vertical ones, and onNestedScroll then picks hide or show from
 * the sign of the consumed vertical distance.
 */
package com.zennetec.mobilesky.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@Keep
public class DisappearingFabBehavior extends FloatingActionButton.Behavior {

    @Keep
    public DisappearingFabBehavior() {
        super();
    }

    @Keep
    public DisappearingFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Compares for equality, not as a bit mask, so a scroll that reports both axes is not
        // tracked.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,final int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // hide() leaves the button GONE by default, and CoordinatorLayout does not
                    // offer nested scrolls to GONE children. INVISIBLE keeps the events coming so
                    // the later show() can run.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
