/*
 * Wraps a data-bound download layout in a clickable frame whose click starts or cancels a download
 * through a ClickListener. ButtonState holds the observable visibilities, progress and
 * indeterminate flag that the bound layout reads, and the setters only change these observables,
 * leaving redraws to data binding. The loading boolean mirrors the state so the click handler can
 * choose between onStart and onCancel, and setIsLoading is the one method that updates both
 * together.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.binding2.DownloadProgressBinding3;
import app.model.ThemeColors;
import app.resources2.LayoutIds;

public class DownloadProgressButton extends FrameLayout {
    private DownloadProgressBinding3 binding;
    private ClickListener     clickListener;
    private ButtonState       state;
    private boolean loading;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.downloadProgressButton, this, true);

        state = new ButtonState();
        // ObservableInt starts at 0, which equals View.VISIBLE, so without this call all three
        // views would start visible.
        state.setLoading(false);
        binding.setDownloadState(state);

        setOnClickListener(v -> {
            // With no listener set, clicks do nothing.
            if (clickListener != null) {
                if (loading) {
                    clickListener.onCancel();
                } else {
                    clickListener.onStart();
                }
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setIndeterminate(boolean idk) {
        state.indeterminate.set(idk);
    }

    public void setIsLoading(boolean loading) {
        this.loading = loading;
        state.setLoading(loading);
    }

    public void setProgress(int progress) {
        state.progress.set(progress);
    }

    public void setThemeColors(ThemeColors colors) {
        // Only the colour filter on iconAlt and the tint of the progress bar's indeterminate
        // drawable change; other views keep their layout colours.
        binding.iconAlt.setColorFilter(colors.getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
        binding.progressBar.getIndeterminateDrawable().setTint(colors.getDialogBackgroundColor());
    }

    public static class ButtonState {
        public final ObservableInt loadingVisibility = new ObservableInt();
        public final ObservableInt idleVisibility = new ObservableInt();
        public final ObservableInt retryVisibility = new ObservableInt();
        public final ObservableInt progress = new ObservableInt();
        public final ObservableField<Drawable> startIcon = new ObservableField<>();
        public final ObservableField<Drawable> stopIcon = new ObservableField<>();
        public final ObservableBoolean indeterminate = new ObservableBoolean();

        /**
         * When loading is true the idle view is GONE while the loading and retry views are
         * VISIBLE; false reverses all three.
         */
        void setLoading(boolean loading) {
            idleVisibility.set(loading ? View.GONE : View.VISIBLE);
            loadingVisibility.set(loading ? View.VISIBLE : View.GONE);
            retryVisibility.set(loading ? View.VISIBLE : View.GONE);
        }
    }

    public interface ClickListener {
        void onStart();
        void onCancel();
    }
}
