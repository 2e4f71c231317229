/*
 * Builds a three-line vertical row in code and keeps its text colours in step with a theme-colour
 * LiveData. inflate creates the views, and the constructor hooks a window attach listener, so the
 * row observes the LiveData only while attached and drops the observer on detach. setThemeColors
 * swaps the LiveData and either subscribes at once (attached) or paints once from the current
 * value (detached). The text getters and setters go straight to the three TextViews.
 */
package app.binding2;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

/**
 * Row of the debug drawer's trace history: the trace's display name over its duration and its
 * transaction count. The row follows the theme colours LiveData while it is attached to a window.
 */
public final class TraceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView displayNameText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView transactionCountText;

    @Nullable
    private LiveData<ThemeColors> themeColors;
    /**
     * One observer instance is kept in a field so that removeObserver gets the very object
     * observeForever added; a fresh method reference at each call would not match and would never
     * be removed.
     */
    private final Observer<ThemeColors> themeObserver = this::applyTheme;

    private TraceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView displayNameText,
                             @NonNull TextView durationText, @NonNull TextView transactionCountText) {
        this.rootView = rootView;
        this.displayNameText = displayNameText;
        this.durationText = durationText;
        this.transactionCountText = transactionCountText;
        // observeForever follows no lifecycle owner, so this listener is what ends the
        // subscription; without the removal on detach the LiveData would keep a reference to this
        // row after it leaves the window.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                // themeColors is read when the event fires, so a LiveData set while detached is
                // subscribed at the next attach.
                if (themeColors != null) {
                    themeColors.observeForever(themeObserver);
                }
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                if (themeColors != null) {
                    themeColors.removeObserver(themeObserver);
                }
            }
        });
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public String getDisplayName() {
        // TextView.setText(null) shows empty text, so after setDisplayName(null) this returns an
        // empty string rather than null.
        return displayNameText.getText().toString();
    }

    @Nullable
    public String getDuration() {
        return durationText.getText().toString();
    }

    @Nullable
    public String getTransactionCount() {
        return transactionCountText.getText().toString();
    }

    public void setDisplayName(@Nullable String displayName) {
        displayNameText.setText(displayName);
    }

    public void setDuration(@Nullable String duration) {
        durationText.setText(duration);
    }

    public void setTransactionCount(@Nullable String transactionCount) {
        transactionCountText.setText(transactionCount);
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    /**
     * Sets the theme colours the row follows (replaces an earlier LiveData).
     */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        // The attached state is read once, so the old LiveData is removed and the new one observed
        // under the same state; the old observer is removed only when attached because only then
        // was it added.
        boolean attached = rootView.isAttachedToWindow();
        if (this.themeColors != null && attached) {
            this.themeColors.removeObserver(themeObserver);
        }
        // Passing null while attached unsubscribes and leaves the row with its last colours.
        this.themeColors = themeColors;
        if (themeColors != null) {
            if (attached) {
                themeColors.observeForever(themeObserver);
            } else {
                // Detached: the attach listener will subscribe later, so only the current value is
                // painted now; if the LiveData holds no value yet, applyTheme ignores the null.
                applyTheme(themeColors.getValue());
            }
        }
    }

    /**
     * A null value leaves the current colours unchanged; the display name takes the primary
     * colour, the other two lines the secondary.
     */
    private void applyTheme(@Nullable ThemeColors colors) {
        if (colors != null) {
            displayNameText.setTextColor(colors.getPrimaryTextColor());
            durationText.setTextColor(colors.getSecondaryTextColor());
            transactionCountText.setTextColor(colors.getSecondaryTextColor());
        }
    }

    @NonNull
    public static TraceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // 16 dp converted to pixels for the screen density; at density 2.0 this is 32 px, giving
        // 32 px left and right and 16 px top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        // Full parent width, height wrapping the three lines; the duration and count lines keep
        // the default text size.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView displayName = new TextView(context);
        displayName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView duration = new TextView(context);
        TextView transactionCount = new TextView(context);
        root.addView(displayName);
        root.addView(duration);
        root.addView(transactionCount);
        // The row is added only when asked and a parent exists; otherwise the caller adds the
        // returned root itself.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The binding and its attach listener are created after the optional addView, so an attach
        // to a parent already in a window may have passed; no LiveData is set yet, so nothing is
        // lost, and setThemeColors checks isAttachedToWindow itself.
        return new TraceItemBinding(root, displayName, duration, transactionCount);
    }
}
