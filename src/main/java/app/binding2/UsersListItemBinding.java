/*
 * Builds a two-line user row in code and ties its text colours to a theme-colour LiveData. inflate
 * makes the views, the constructor registers a window attach listener that observes the LiveData
 * while the row is attached and stops on detach, and setThemeColors replaces the LiveData,
 * subscribing now or painting once from its current value depending on whether the row is
 * attached.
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
 * Row of the impersonation user list: the user's display name over the user name. The row follows
 * the theme colours LiveData while it is attached to a window.
 */
public final class UsersListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView secondaryText;

    @Nullable
    private LiveData<ThemeColors> themeColors;
    /**
     * Held in a field so that removeObserver receives the same instance observeForever was given;
     * a new method reference would never match.
     */
    private final Observer<ThemeColors> themeObserver = this::applyTheme;

    private UsersListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.name = name;
        this.secondaryText = secondaryText;
        // observeForever is not bound to a lifecycle, so without this detach removal the LiveData
        // would keep the row alive after it leaves the window.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                // The field is read at attach time, so a LiveData set while detached is observed
                // from the next attach on.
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

    /**
     * Sets the theme colours the row follows (replaces an earlier LiveData).
     */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        // Read once so removal and the new subscription agree; the old observer exists only while
        // attached, hence the removal only then.
        boolean attached = rootView.isAttachedToWindow();
        if (this.themeColors != null && attached) {
            this.themeColors.removeObserver(themeObserver);
        }
        this.themeColors = themeColors;
        if (themeColors != null) {
            if (attached) {
                themeColors.observeForever(themeObserver);
            } else {
                // While detached only the current value is painted; the attach listener subscribes
                // later, and a LiveData with no value yet changes nothing.
                applyTheme(themeColors.getValue());
            }
        }
    }

    /**
     * A null value leaves the colours as they are; the name gets the primary colour, the second
     * line the secondary.
     */
    private void applyTheme(@Nullable ThemeColors colors) {
        if (colors != null) {
            name.setTextColor(colors.getPrimaryTextColor());
            secondaryText.setTextColor(colors.getSecondaryTextColor());
        }
    }

    @NonNull
    public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a row with no parent, left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // 16 dp in pixels for the display; at density 3.0 it is 48 px, so 48 px sides and 24 px
        // top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The name at 16 sp sits above a smaller 14 sp second line.
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView secondaryText = new TextView(context);
        secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(name);
        root.addView(secondaryText);
        // Added only when requested and a parent is given; otherwise the caller places the
        // returned root.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The attach listener is registered after the optional addView, so an immediate attach is
        // missed; no LiveData is set yet, and setThemeColors checks the attached state itself.
        return new UsersListItemBinding(root, name, secondaryText);
    }
}
