/*
 * Holds the root layout, progress view, title and subtitle texts, list, search view and floating
 * action button of a parameter list screen, plus two bindable inputs: a theme LiveData and a
 * ParamMultiSelectViewModel filter. A concrete subclass passes the views to the constructor and
 * implements both setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.input.list.ParamMultiSelectViewModel;

import app.model.ThemeColors;

public abstract class ParamsListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.zennetec.nowviews.ProgressView progressView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    @NonNull
    public final com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView search;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    /**
     * Forwards component, root and observed-field count to ViewDataBinding and keeps each view;
     * the arguments follow the same order as the field declarations.
     */
    protected ParamsListBinding2(Object _bindingComponent, View _root, int _localFieldCount 
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.zennetec.nowviews.ProgressView progressView
        , com.zennetec.sdk.mam.ui.views.TextView title
        , androidx.recyclerview.widget.RecyclerView list
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
        , com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView search
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.progressView = progressView;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.search = search;
        this.fab = fab;
    }

    /**
     * Both setters are abstract; the bindable fields below start null until a value is stored in
     * them.
     */
    public abstract void setItem(@Nullable androidx.lifecycle.LiveData<ThemeColors> item);
    public abstract void setFilter(@Nullable ParamMultiSelectViewModel filter);

    @Nullable
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> item;
    @Nullable
    @Bindable
    protected ParamMultiSelectViewModel filter;

}
