package com.zennetec.velvirex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.zennetec.velvirex.databinding.WebButtonBinding;

/**
 * Builds the view of one bottom button a page sets: a button with the page's title, enabled state
 * and accessibility label. The page's own colours win over the given theme colours when they parse.
 */
public final class VelvirexButtonView {

    private VelvirexButtonView() {
    }

    public static View create(Context context, VelvirexButton button, int primaryColor, int textActionableColor) {
        MaterialButton view = WebButtonBinding.inflate(LayoutInflater.from(context)).getRoot();
        view.setText(button.getTitle());
        view.setEnabled(button.isEnabled());
        if (!TextUtils.isEmpty(button.getAccessibilityLabel())) {
            view.setContentDescription(button.getAccessibilityLabel());
        }
        view.setBackgroundTintList(ColorStateList.valueOf(parseColor(button.getBackgroundColor(), primaryColor)));
        view.setTextColor(parseColor(button.getTextColor(), textActionableColor));
        return view;
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
