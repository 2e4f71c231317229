/*
 * Declares the abstract base for a cell-filter binding. A subclass constructor finds five views
 * and passes them here, where they are kept in public final fields, and ViewDataBinding receives
 * the component, root and observed-field count unchanged. The three @Bindable fields, a title, a
 * CellFilter and a LiveData of ThemeColors, are filled by the abstract setters that a subclass
 * implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public abstract class CellFilterBinding extends ViewDataBinding {
    @Bindable
    protected String title;
    @Bindable
    protected CellFilter filter;
    @Bindable
    protected LiveData<ThemeColors> theme;
    public final ConstraintLayout container;
    public final View divider;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    protected CellFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, View divider, AppCompatImageView iconView,
            TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFilter(@Nullable CellFilter filter);

    public abstract void setTitle(@Nullable String title);

    /**
     * The theme comes as a LiveData rather than a ThemeColors value, so callers pass the holder
     * and not a snapshot of its colors.
     */
    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

}
