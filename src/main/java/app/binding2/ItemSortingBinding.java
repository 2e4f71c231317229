/*
 * Abstract binding base for an item-sorting row. It keeps the container, divider, icon, title and
 * subtitle views passed by a concrete subclass. It declares a label string, an ItemSorting model
 * and theme colors as bindable variables, which are set only through the three abstract setters.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class ItemSortingBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @Bindable
    protected String mLabel;
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting mSorting;
    @Bindable
    protected ThemeColors mColors;

    /**
     * Hands component, root and observable-slot count to ViewDataBinding before storing the five
     * views; subclasses must supply the views in this parameter order.
     */
    protected ItemSortingBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setLabel(String label);
    public abstract void setSorting(com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting sorting);
    public abstract void setColors(ThemeColors colors);
}
