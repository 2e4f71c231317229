package com.zennetec.mobilesky.ui.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar title help. With a navigation (back or close) icon shown the title is centred; without one
 * it starts at the toolbar's keyline, so it does not sit offset by the missing icon.
 */
public final class ViewUtils {

    private static final int KEYLINE_DP = 16;

    private ViewUtils() {
    }

    /** The title when no navigation icon is shown: at the start, after the keyline margin. */
    public static void alignTitleStart(View title) {
        place(title, Gravity.START | Gravity.CENTER_VERTICAL, KEYLINE_DP);
    }

    /** The title when a navigation icon is shown: centred, no extra margin. */
    public static void centerTitle(View title) {
        place(title, Gravity.CENTER, 0);
    }

    /** Takes the view out of the layout (GONE). */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Shows the view. */
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void adjustTitleMargin(View title) {
        alignTitleStart(title);
    }

    public static void setupToolbar(View title) {
        alignTitleStart(title);
    }

    private static void place(View title, int gravity, int marginDp) {
        if (title == null) {
            return;
        }
        ViewGroup.LayoutParams params = title.getLayoutParams();
        int margin = Math.round(marginDp * title.getResources().getDisplayMetrics().density);
        if (params instanceof Toolbar.LayoutParams) {
            ((Toolbar.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(margin);
        }
        if (title instanceof TextView) {
            ((TextView) title).setGravity(gravity);
        }
        if (params != null) {
            title.setLayoutParams(params);
        }
    }
}
