/*
 * Builds a search suggestion row in code and keeps its text and icon coloured from a theme
 * LiveData. inflate creates a horizontal LinearLayout holding a weighted TextView and a fixed-size
 * clickable ImageView, and the constructor hooks the root's attach and detach events. While the
 * row is attached, themeObserver is registered with observeForever, and it is removed again on
 * detach. When the LiveData is set on a detached row, its current value is applied once and
 * observation starts on the next attach. applyTheme is the only place that recolours, and it
 * ignores null values.
 */
package app.binding2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

/**
 * Row of the global search suggestions: the suggestion text and, at the end, the icon that fills
 * the suggestion into the search field. Built in code; the row follows the theme colours LiveData
 * while it is attached to a window.
 */
public final class GlobalSearchSuggestionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView suggestionText;
    @NonNull
    public final ImageView fillIcon;

    /**
     * The wildcard type lets callers pass a LiveData of a ThemeColors subtype; observe and
     * stopObserving cast it back to register the single observer.
     */
    @Nullable
    private LiveData<? extends ThemeColors> themeColors;
    /**
     * A single observer instance is used for both registering and removing, so removeObserver
     * matches exactly what observeForever added.
     */
    private final Observer<ThemeColors> themeObserver = this::applyTheme;

    private GlobalSearchSuggestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView suggestionText,
                                              @NonNull ImageView fillIcon) {
        this.rootView = rootView;
        this.suggestionText = suggestionText;
        this.fillIcon = fillIcon;
        // observeForever has no lifecycle owner, so attach and detach stand in for one; without
        // the detach call the LiveData would keep holding the observer and, through it, this row.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                observe();
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                stopObserving();
            }
        });
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public LiveData<? extends ThemeColors> getThemeColors() {
        return themeColors;
    }

    /** Sets the theme colours the row follows (replaces an earlier LiveData). */
    public void setThemeColors(@Nullable LiveData<? extends ThemeColors> themeColors) {
        // Observation is moved only while attached. The old LiveData is dropped before the field
        // changes, because stopObserving reads the field.
        boolean attached = rootView.isAttachedToWindow();
        if (attached) {
            stopObserving();
        }
        this.themeColors = themeColors;
        // Setting null on an attached row stops the old observation and leaves the last colours in
        // place.
        if (themeColors != null) {
            if (attached) {
                // observeForever delivers the current value immediately if one is set, so no
                // separate applyTheme call is needed here.
                observe();
            } else {
                // On a detached row the current value is painted once, and the attach listener
                // starts observing later.
                applyTheme(themeColors.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void observe() {
        if (themeColors != null) {
            ((LiveData<ThemeColors>) themeColors).observeForever(themeObserver);
        }
    }

    @SuppressWarnings("unchecked")
    private void stopObserving() {
        if (themeColors != null) {
            ((LiveData<ThemeColors>) themeColors).removeObserver(themeObserver);
        }
    }

    private void applyTheme(@Nullable ThemeColors colors) {
        if (colors != null) {
            suggestionText.setTextColor(colors.getPrimaryTextColor());
            fillIcon.setColorFilter(colors.getIconColor());
        }
    }

    @NonNull
    public static GlobalSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // 16dp and 40dp are converted to pixels for the display density; at density 2.0 that gives
        // 32px and 80px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // Only the left edge is padded; the text and the icon cell sit flush at the other sides.
        root.setPadding(padding, 0, 0, 0);
        root.setClickable(true);
        root.setFocusable(true);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The vertical text padding is three quarters of the side padding, so 32 * 3 / 4 = 24px at
        // density 2.0; integer division drops any fraction.
        text.setPadding(0, padding * 3 / 4, 0, padding * 3 / 4);
        // Width 0 with weight 1 lets the text take all the space left after the fixed-size icon.
        root.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView icon = new ImageView(context);
        icon.setImageResource(com.zennetec.mobilesky.R.drawable.ic_arrow_back);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // The icon is its own click and focus target, separate from the clickable row.
        icon.setClickable(true);
        icon.setFocusable(true);
        root.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        // A null parent with attachToParent true simply leaves the row unattached instead of
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GlobalSearchSuggestionItemBinding(root, text, icon);
    }
}
