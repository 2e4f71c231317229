/*
 * Holds the views of the parameter search screen as an abstract data binding base, together with
 * two bindable variables: a theme LiveData and a ParamListViewModel. A subclass implements the two
 * setters and decides how these values reach the views. The constructor only stores the views and
 * passes the observer slot count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.list.ParamListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;

public abstract class ParamsSearchBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final RecyclerView list;
    public final com.zennetec.sdk.mam.ui.views.TextView emptyText;
    public final ParamsSearchView searchView;
    public final CheckBox selectAll;
    public final FloatingActionButton addButton;
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    public final ThemedToolbar toolbar;
    @Bindable
    protected LiveData<ThemeColors> themeState;
    @Bindable
    protected ParamListViewModel paramsViewModel;
    protected ParamsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ConstraintLayout contentLayout
        , View divider
        , RecyclerView list
        , com.zennetec.sdk.mam.ui.views.TextView emptyText
        , ParamsSearchView searchView
        , CheckBox selectAll
        , FloatingActionButton addButton
        , com.zennetec.sdk.mam.ui.views.TextView title
        , ThemedToolbar toolbar
        ) {
        // _localFieldCount is how many observer slots the subclass registers, for example one per
        // LiveData it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.list = list;
        this.emptyText = emptyText;
        this.searchView = searchView;
        this.selectAll = selectAll;
        this.addButton = addButton;
        this.title = title;
        this.toolbar = toolbar;
    }
    /**
     * Both setters are abstract, so the binding behaviour for each variable is defined entirely by
     * the subclass.
     */
    public abstract void setParamsViewModel(@Nullable ParamListViewModel ParamsViewModel);
    public abstract void setThemeState(@Nullable LiveData<ThemeColors> ThemeState);
}
