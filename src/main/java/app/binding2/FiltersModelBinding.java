package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

/**
 * Base binding for filter cells whose theme is a plain value; only setting it again refreshes
 * colours.
 */
public abstract class FiltersModelBinding extends ViewDataBinding {
    @Bindable
    protected String title;
    @Bindable
    protected FiltersModel filter;
    @Bindable
    protected ThemeColors theme;
    /**
     * These final view fields are set once and point at the views of a single inflated layout.
     */
    public final ConstraintLayout container;
    public final View divider;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    protected FiltersModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, View divider, AppCompatImageView iconView,
            TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFilter(@Nullable FiltersModel filter);

    public abstract void setTitle(@Nullable String title);

    /**
     * The theme is a plain object here, so nothing observes it for changes.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);

}
