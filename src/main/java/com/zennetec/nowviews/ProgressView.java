package com.zennetec.nowviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.model.ThemeColors;

/**
 * The thin, indeterminate progress bar shown across the top of a screen while work runs, tinted
 * with the instance theme's primary color.
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }

    /** Tints the bar; null colors keep the platform tint. */
    public void setThemeColors(ThemeColors colors) {
        if (colors != null) {
            ColorStateList tint = ColorStateList.valueOf(colors.getPrimaryColor());
            setIndeterminateTintList(tint);
            setProgressTintList(tint);
        }
    }

    public void applyTheme(ThemeColors colors) {
        setThemeColors(colors);
    }

    /** Binding adapter of the layouts' theme variable. */
    public static void applyTheme(ProgressView view, ThemeColors colors) {
        view.setThemeColors(colors);
    }

    public static void setItemStyle(ProgressView view, ThemeColors colors) {
        view.setThemeColors(colors);
    }
}
