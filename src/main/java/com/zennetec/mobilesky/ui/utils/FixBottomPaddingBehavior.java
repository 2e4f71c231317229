/*
 * Keeps a scrolling view's bottom padding equal to how far its AppBarLayout can still collapse, so
 * the end of the view stays reachable while the bar pushes it down. CoordinatorLayout calls
 * onDependentViewChanged when the bar moves. The base behavior repositions the view first, then
 * the padding is recomputed from the cached bar.
 */
package com.zennetec.mobilesky.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

@Keep
public class FixBottomPaddingBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    @Keep
    public FixBottomPaddingBehavior() {
        super();
    }

    @Keep
    public FixBottomPaddingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // An expanded bar with scroll range 200 and top 0 gives padding 200; when fully collapsed,
        // top is -200 and the padding becomes 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // Casts the dependency to AppBarLayout and keeps only the first one seen.
            appBarLayout = (AppBarLayout)dependency;
        }

        boolean changed = super.onDependentViewChanged(parent, child, dependency);

        final int desiredBottomPadding = calculateBottomPadding(appBarLayout);
        final boolean paddingChanged = desiredBottomPadding != child.getPaddingBottom();
        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), desiredBottomPadding);
            child.requestLayout();
        }
        // Reports a change if either the base behavior moved the view or the padding was updated.
        return paddingChanged || changed;
    }
}
