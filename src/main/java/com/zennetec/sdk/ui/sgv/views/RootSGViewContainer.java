/*
 * Hosts a single SG view tree inside a FrameLayout and forwards decoration, border and click setup
 * to that root. setRootSGView has to be called first, because applyDecoration and setBorder use
 * the stored root without a null check. Setting a new root removes any earlier child view.
 */
package com.zennetec.sdk.ui.sgv.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.utils.ColorParser;

import java.util.Map;
import java.util.Objects;

/**
 * A root view to wrap views to apply general view styles
 * ( such as decoration items ).
 */
public class RootSGViewContainer extends FrameLayout {
    private SGVBaseView rootView;

    public RootSGViewContainer(@NonNull Context context) {
        super(context);
    }

    /**
     * Prefixes a hash unless the string is null, empty or already starts with one, so both FF0000
     * and #FF0000 reach Color.parseColor as #FF0000.
     */
    private String withHash(final String string) {
        return !TextUtils.isEmpty(string) && !string.startsWith("#") ? "#" + string : string;
    }

    public void applyDecoration(final SGVDecorationItem decorationItem,
                                Map<String, String> alignments) {
            rootView.bindDecorationItem(decorationItem, alignments);
    }

    public SGVBaseView getRootSGView() {
        return rootView;
    }

    /**
     * The model radius goes through ColorParser.toDimension, and that result is then treated as dp
     * by TypedValue.applyDimension; a null model gives radius 0. The fill comes from the root's
     * color state list, a 4-pixel stroke is added only for a non-empty color, and the drawable
     * replaces the root view's background.
     */
    public void setBorder(String rect) {
        GradientDrawable gd = new GradientDrawable();
        final float borderRadius = rootView.getModel() != null ? ColorParser.toDimension(getContext(), rootView.getModel().getCornerRadius()) : 0;
        final DisplayMetrics displayMetrics = Objects.requireNonNull(getContext()).getResources().getDisplayMetrics();
        gd.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderRadius, displayMetrics));
        gd.setColor(rootView.getColorStateList());

        if (!TextUtils.isEmpty(rect)) {
            // use rect border
            gd.setStroke(4, Color.parseColor(withHash(rect)));
        }

        rootView.getView().setBackground(gd);
    }

    public void setOnSGVIewClickListener(final OnSGVIewClickListener listener) {
        if (rootView instanceof LinearLayoutSGView) {
            ((LinearLayoutSGView)rootView).propagateClickListener(listener);
        }
    }

    /**
     * Clearing first keeps at most one child in the container; a null root, or a root without a
     * view, leaves the container empty.
     */
    public void setRootSGView(SGVBaseView view) {
        rootView = view;
        removeAllViews();
        if (rootView != null && rootView.getView() != null) {
            addView(rootView.getView());
        }
    }
}
