package com.zennetec.mobilesky.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

/**
 * Toolbar help for screens inside the tabs. When a screen becomes the shown one (its tab is
 * selected, or it asks for the toolbar focus) its toolbar takes the accessibility focus, so a screen
 * reader starts reading from the new screen's title rather than from the tab bar.
 * The screens call this under several names; all of them do the same.
 */
public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    public static void requestAccessibilityFocus(View toolbar, Context context) {
        if (toolbar == null || context == null) {
            return;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        toolbar.post(() -> {
            View target = findTitle(toolbar);
            target.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            target.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
        });
    }

    /** The first shown text with content inside the toolbar (its title), else the toolbar itself. */
    private static View findTitle(View toolbar) {
        if (toolbar instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) toolbar;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                        && ((TextView) child).getText() != null && ((TextView) child).getText().length() > 0) {
                    return child;
                }
            }
        }
        return toolbar;
    }

    public static void applyToolbarStyle(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void applyToolbarTheme(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void applyToolbarState(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void update(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void apply(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void applyTheme(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void refreshToolbar(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void styleToolbar(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }

    public static void applyNavigation(View toolbar, Context context) {
        requestAccessibilityFocus(toolbar, context);
    }
}
