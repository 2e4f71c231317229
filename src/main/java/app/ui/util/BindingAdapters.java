package app.ui.util;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zennetec.barcode.QrScannerFragmentViewModel.ScanViewState;

/**
 * Static setters the data-binding classes call; each one applies the same change as its
 * {@link ViewBindingHelper} counterpart.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** VISIBLE when true, GONE otherwise. */
    public static void setVisible(@Nullable View view, boolean visible) {
        ViewBindingHelper.setVisible(view, visible);
    }

    public static void showHide(@Nullable View view, boolean shown) {
        ViewBindingHelper.setVisible(view, shown);
    }

    public static void setIconVisible(@Nullable View view, boolean visible) {
        ViewBindingHelper.setVisible(view, visible);
    }

    /** Shows the view (a required marker) only for a mandatory field. */
    public static void setMandatory(@Nullable View view, boolean mandatory) {
        ViewBindingHelper.setVisible(view, mandatory);
    }

    /** Shows the view (an offline marker) only for an item modified offline. */
    public static void setModifiedVisible(@Nullable View view, boolean modified) {
        ViewBindingHelper.setVisible(view, modified);
    }

    /** The view is VISIBLE when the flag is true and GONE otherwise. */
    public static void uiLoadingBindingsViewVisibleBooleanViewGone(@Nullable View view, boolean visible) {
        ViewBindingHelper.setVisible(view, visible);
    }

    public static void setTint(@Nullable View view, @ColorInt int color) {
        ViewBindingHelper.setTint(view, color);
    }

    public static void setImageTint(@Nullable View view, @ColorInt int color) {
        ViewBindingHelper.setTint(view, color);
    }

    public static void setIconTint(@Nullable View view, @ColorInt int color) {
        ViewBindingHelper.setTint(view, color);
    }

    /** Tints with a color string such as "#FF0000"; a missing or invalid string leaves the tint. */
    public static void setNodeIconTint(@Nullable View view, @Nullable String color) {
        String formatted = ColorUtils2.formatColor(color);
        if (formatted == null) {
            return;
        }
        try {
            ViewBindingHelper.setTint(view, Color.parseColor(formatted));
        } catch (IllegalArgumentException ignored) {
            // Not a color: the view keeps its tint.
        }
    }

    public static void setTextFlag(@Nullable View view, boolean underline) {
        ViewBindingHelper.setTextFlag(view, underline);
    }

    /** VISIBLE while a scan is being processed with success to show; the state may be null. */
    public static void setSuccessVisibility(@Nullable View view, @Nullable ScanViewState state) {
        setVisible(view, state instanceof ScanViewState.Processing && ((ScanViewState.Processing) state).getShowSuccess());
    }

    /** VISIBLE while the scanner is in error; the state may be null. */
    public static void setErrorVisibility(@Nullable View view, @Nullable ScanViewState state) {
        setVisible(view, state instanceof ScanViewState.Error);
    }
}
