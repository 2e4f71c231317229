/*
 * Abstract data-binding base for a section layout with a title, subtitle, icon, list and container
 * view. The constructor stores the views a concrete subclass hands it. The three abstract setters
 * are how callers supply the bindable section model, expanded flag and theme colors that the
 * subclass renders.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class AlpSectionBinding2 extends ViewDataBinding {
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel mSection;
    @Bindable
    protected Boolean mExpanded;
    @Bindable
    protected ThemeColors mColors;

    /**
     * Forwards the binding component, root and observable-slot count to ViewDataBinding, then
     * keeps each view as a final field, so a subclass must pass the views in exactly this
     * parameter order.
     */
    protected AlpSectionBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView title
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.recyclerview.widget.RecyclerView list
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.list = list;
        this.subtitle = subtitle;
    }
    public abstract void setSection(com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel section);
    public abstract void setExpanded(Boolean expanded);
    public abstract void setColors(ThemeColors colors);
}
