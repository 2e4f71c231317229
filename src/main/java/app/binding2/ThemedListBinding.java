/*
 * Exposes the root layout, list, themed toolbar, title, coordinator layout and empty-state text of
 * a list screen together with two bindable LiveData inputs, one of EnvironmentGroups and one of
 * ThemeColors. A concrete subclass supplies the views and implements both setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.environments.EnvironmentGroups;

import app.model.ThemeColors;

public abstract class ThemedListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.zennetec.nowviews.ThemedToolbar toolbar;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView emptyText;

    /**
     * Forwards component, root and observed-field count to ViewDataBinding and keeps each view in
     * the declared field order; the references are final once constructed.
     */
    protected ThemedListBinding(Object _bindingComponent, View _root, int _localFieldCount 
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.recyclerview.widget.RecyclerView list
        , com.zennetec.nowviews.ThemedToolbar toolbar
        , com.zennetec.sdk.mam.ui.views.TextView title
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.zennetec.sdk.mam.ui.views.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
        this.title = title;
        this.coordinator = coordinator;
        this.emptyText = emptyText;
    }

    /**
     * Both inputs are passed as LiveData rather than plain values; the bindable fields below start
     * null.
     */
    public abstract void setEnvironment(@Nullable androidx.lifecycle.LiveData<EnvironmentGroups> environment);
    public abstract void setItem(@Nullable androidx.lifecycle.LiveData<ThemeColors> item);

    @Nullable
    @Bindable
    protected androidx.lifecycle.LiveData<EnvironmentGroups> environment;
    @Nullable
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> item;

}
