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
 * Base binding for a status row: a status icon, the status text and a trailing icon (a dashed
 * legend row of a chart). The single variable is item, the theme colors. The legend view holders
 * know the views as legendContainer, legendShape, legendLabel and accessibleLegendShape (and
 * icon / label); those fields hold the same views.
 */
public abstract class ItemStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView statusTrailingIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView statusIcon;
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
    protected ThemeColors item;

    protected ItemStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView statusTrailingIcon
        , LinearLayout container
        , TextView statusText
        , ImageView statusIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusTrailingIcon = statusTrailingIcon;
        this.container = container;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.legendContainer = container;
        this.legendShape = statusIcon;
        this.legendLabel = statusText;
        this.accessibleLegendShape = statusTrailingIcon;
        this.icon = statusIcon;
        this.label = statusText;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return item;
    }

    /** The item variable, under the name the legend view holders use. */
    @Nullable
    public ThemeColors getThemeColors() {
        return item;
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        setItem(themeColors);
    }
}
