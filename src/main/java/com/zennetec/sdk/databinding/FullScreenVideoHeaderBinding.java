/*
 * Connects the full-screen video header's views to typed fields and recolors them. bind finds the
 * back button and the toolbar under a LinearLayout root and stops with a NullPointerException
 * naming the first id not found. There is no inflate method here, so the root comes from the
 * enclosing layout's binding. The setters paint the root's background and give the title and the
 * back icon one color.
 */
package com.zennetec.sdk.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;

/**
 * Plain view binding of the full-screen video header (included in sdk_full_screen_video): the back
 * button and the toolbar, colored from the theme.
 */
public final class FullScreenVideoHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Toolbar toolbar;

    private FullScreenVideoHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public void setHeaderBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * ColorStateList.valueOf uses the one color for every state, so the icon keeps this tint when
     * pressed or disabled.
     */
    public void setHeaderTextColor(int color) {
        toolbar.setTitleTextColor(color);
        backButton.setImageTintList(ColorStateList.valueOf(color));
    }

    @NonNull
    public static FullScreenVideoHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            return new FullScreenVideoHeaderBinding((LinearLayout) rootView, backButton, toolbar);
        }
        // getResourceName turns the int id into its package:type/entry name, which the exception
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
