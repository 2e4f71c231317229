package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for a row with an icon, a title and a trailing icon (a legend row of a bar chart).
 * The single variable is theme. The legend view holders know the views as legendContainer,
 * legendShape, legendLabel and accessibleLegendShape (and icon / label); those fields hold the same
 * views.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView endIconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout legendContainer;
    @NonNull
    public final ImageView legendShape;
    @NonNull
    public final TextView legendLabel;
    @NonNull
    public final ImageView accessibleLegendShape;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @Bindable
    protected ThemeColors mTheme;

    protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView endIconView
        , LinearLayout container
        , TextView titleView
        , ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endIconView = endIconView;
        this.container = container;
        this.titleView = titleView;
        this.iconView = iconView;
        this.legendContainer = container;
        this.legendShape = iconView;
        this.legendLabel = titleView;
        this.accessibleLegendShape = endIconView;
        this.icon = iconView;
        this.label = titleView;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return mTheme;
    }

    /** The theme variable, under the name the legend view holders use. */
    @Nullable
    public ThemeColors getThemeColors() {
        return mTheme;
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        setTheme(themeColors);
    }
}
