package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Text view that keeps its text on one line and cuts it with an ellipsis at the end (a grid
 * header cell, row_grid_header).
 */
public class EllipsizedTextView extends TextView {

    public EllipsizedTextView(Context context) {
        this(context, null);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
