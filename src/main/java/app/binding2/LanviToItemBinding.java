/*
 * Wraps the single compose view that forms the whole assistant suggestions row, so a list adapter
 * can inflate or bind it and tint it from the theme colours. Instances come only from inflate or
 * bind, since the constructor is private.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;

/**
 * View binding of the assistant suggestions row of the global search autocomplete list (layout
 * global_search_assistant_suggestions_row): one compose view that draws the group of suggestions.
 */
public final class LanviToItemBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;
    @NonNull
    public final ComposeView composeView;

    @Nullable
    private LiveData<ThemeColors> themeColors;

    /**
     * rootView and composeView hold the same object, because the layout's root is itself the
     * compose view.
     */
    private LanviToItemBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
        this.composeView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    /** The row takes the list background of the current theme colours. */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        // The value is read once and the LiveData is not observed, so a later theme change
        // repaints the row only when this setter is called again. A null LiveData or a null value
        // leaves the background as it was.
        ThemeColors colors = themeColors != null ? themeColors.getValue() : null;
        if (colors != null) {
            rootView.setBackgroundColor(colors.getBackgroundColor());
        }
    }

    @NonNull
    public static LanviToItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that parent supplies the layout
        // params, and the root is then added by hand only when asked.
        View root = inflater.inflate(R.layout.global_search_assistant_suggestions_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanviToItemBinding bind(@NonNull View rootView) {
        // A root of any other type is rejected with a NullPointerException whose message is
        // rootView.
        if (!(rootView instanceof ComposeView)) {
            throw new NullPointerException("rootView");
        }
        return new LanviToItemBinding((ComposeView) rootView);
    }
}
