/*
 * Abstract binding for the param_item layout that exposes ten views and one nested
 * ToolbarSimpleBinding as final fields, plus a bindable LiveData of ThemeColors. The two inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, which builds the concrete
 * subclass, and return it cast to this type. Setting the theme state is left to that subclass
 * through setState.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class ParamItemBinding2 extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView labelView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView valueView;
    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView primaryText;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView secondaryText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView badgeText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Holds a nested binding for an included layout, not a View. Its views are reached through
     * that binding's own fields or its root.
     */
    @NonNull
    public final app.binding2.ToolbarSimpleBinding lifecycleHolder;
    /**
     * Protected so the subclass can read it when binding. Changed only through setState.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mState;

    /**
     * The arguments are assigned in the order listed, so a subclass must pass views in exactly
     * this order.
     */
    protected ParamItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView labelView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView valueView
        , com.zennetec.sdk.ui.views.NowImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout detailLayout
        , com.zennetec.sdk.mam.ui.views.TextView primaryText
        , com.zennetec.sdk.mam.ui.views.TextView secondaryText
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , com.zennetec.sdk.mam.ui.views.TextView badgeText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , app.binding2.ToolbarSimpleBinding lifecycleHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.valueView = valueView;
        this.iconView = iconView;
        this.detailLayout = detailLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionLayout = actionLayout;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.lifecycleHolder = lifecycleHolder;
    }

    public abstract void setState(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> State);
    @NonNull
    public static ParamItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParamItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the new view to root. The cast holds only
        // while param_item's binding class extends this type.
        return (ParamItemBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.param_item, root, attachToRoot, component);
    }
}
