/*
 * Builds a vertical LinearLayout holding three TextViews in code and wraps it in a ViewBinding, so
 * callers reach the row's parts through the public fields. The constructor is private, so inflate
 * is the only way to get an instance. The inflater's context creates every view and also gives the
 * display density used for the padding.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the JS metrics list, built in code: how long the conversion took, the converted script
 * and its result.
 */
public final class JsMetricItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView inputText;
    @NonNull
    public final TextView outputText;

    private JsMetricItemBinding(@NonNull LinearLayout rootView, @NonNull TextView durationText,
            @NonNull TextView inputText, @NonNull TextView outputText) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.inputText = inputText;
        this.outputText = outputText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JsMetricItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        // Converts 8 dp to pixels for the current density and truncates to an int: density 2.0
        // gives 16 px and density 1.5 gives 12 px.
        int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp8, dp8, dp8, dp8);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView durationText = new TextView(context);
        root.addView(durationText);
        TextView inputText = new TextView(context);
        // The script and result views are capped at four lines each, so long text cannot stretch
        // the row; the duration line has no cap.
        inputText.setMaxLines(4);
        root.addView(inputText);
        TextView outputText = new TextView(context);
        outputText.setMaxLines(4);
        root.addView(outputText);

        // The root is added only when asked and a parent exists. Unlike XML inflation, parent is
        // never used here to build layout params, so whoever adds the row later supplies the
        // parent's params.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new JsMetricItemBinding(root, durationText, inputText, outputText);
    }
}
