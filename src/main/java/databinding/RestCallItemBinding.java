/*
 * Builds a history row in code, without a layout file, and keeps the URL and duration colours in
 * step with a LiveData of theme colours. The constructor registers an attach-state listener that
 * subscribes the single themeObserver while the row is in a window and unsubscribes it on detach.
 * setThemeColors swaps the LiveData and either subscribes at once or applies the current value
 * once, depending on whether the row is attached.
 */
package databinding;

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
 * Row of the debug REST call history: the status code next to the call's URL and its duration.
 * The adapter colours the status code itself; the row follows the theme colours LiveData for the
 * other texts while it is attached to a window.
 */
public final class RestCallItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView statusCodeView;
    @NonNull
    public final TextView urlText;
    @NonNull
    public final TextView durationText;

    @Nullable
    private LiveData<ThemeColors> themeColors;
    /**
     * Held in a field so the same observer instance is both added and removed; a fresh method
     * reference each time would not match in removeObserver.
     */
    private final Observer<ThemeColors> themeObserver = this::applyTheme;

    private RestCallItemBinding(@NonNull LinearLayout rootView, @NonNull TextView statusCodeView,
                                @NonNull TextView urlText, @NonNull TextView durationText) {
        this.rootView = rootView;
        this.statusCodeView = statusCodeView;
        this.urlText = urlText;
        this.durationText = durationText;
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                if (themeColors != null) {
                    // observeForever is not tied to a lifecycle, so it is paired with the removal
                    // on detach. Without that removal the LiveData would keep this row referenced
                    // and keep recolouring it off screen.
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
    public String getStatusCode() {
        // Reads back from the view rather than from a field, so it returns whatever text was last
        // set on it.
        return statusCodeView.getText().toString();
    }

    public void setStatusCode(@Nullable String statusCode) {
        statusCodeView.setText(statusCode);
    }

    @Nullable
    public String getUrl() {
        return urlText.getText().toString();
    }

    public void setUrl(@Nullable String url) {
        urlText.setText(url);
    }

    @Nullable
    public String getDuration() {
        return durationText.getText().toString();
    }

    public void setDuration(@Nullable String duration) {
        durationText.setText(duration);
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    /**
     * Sets the theme colours the row follows (replaces an earlier LiveData).
     */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        // Attachment is read once before swapping. An attached row has the old LiveData observed
        // and must drop it. A detached row has no observer registered, because the detach listener
        // already removed it.
        boolean attached = rootView.isAttachedToWindow();
        if (this.themeColors != null && attached) {
            this.themeColors.removeObserver(themeObserver);
        }
        this.themeColors = themeColors;
        if (themeColors != null) {
            if (attached) {
                // When the LiveData already holds a value, observeForever delivers it straight
                // away, so the row is coloured without waiting for a change.
                themeColors.observeForever(themeObserver);
            } else {
                // Not attached: the colours are applied once from the current value, and the
                // attach listener subscribes later.
                applyTheme(themeColors.getValue());
            }
        }
    }

    private void applyTheme(@Nullable ThemeColors colors) {
        // A null value leaves the earlier colours in place; the status code view is never
        // recoloured here.
        if (colors != null) {
            urlText.setTextColor(colors.getPrimaryTextColor());
            durationText.setTextColor(colors.getSecondaryTextColor());
        }
    }

    @NonNull
    public static RestCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // 16 dp converted to pixels for the current density. At density 2.0 this is 32 px, giving
        // 16 px of vertical row padding, 8 px on each side of the status code and 16 px before the
        // texts.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView statusCode = new TextView(context);
        statusCode.setPadding(padding / 4, 0, padding / 4, 0);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding / 2, 0, 0, 0);
        TextView url = new TextView(context);
        url.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        TextView duration = new TextView(context);
        texts.addView(url);
        texts.addView(duration);
        root.addView(statusCode);
        // Zero width with weight 1 makes the text column take all the width the status code leaves
        // over.
        root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // A null parent is tolerated here: the row is then returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RestCallItemBinding(root, statusCode, url, duration);
    }
}
