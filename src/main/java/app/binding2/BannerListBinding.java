/*
 * Holds the views of a list screen (message banner, header, toolbar, a ToolbarBinding and an add
 * button) plus two bindable variables: a LiveData of theme colors and a ParamsViewModel3. Concrete
 * subclasses store and bind these variables through the two abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.ParamsViewModel3;

import app.model.ThemeColors;

public abstract class BannerListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final BannerMessageView banner;
    public final LinearLayout headerLayout;
    
    /**
     * Held as a ToolbarBinding rather than as a plain view, so its own views are reached through
     * that binding.
     */
    public final ToolbarBinding searchView;
    public final ConstraintLayout toolbar;

    public final FloatingActionButton addButton;

    @Bindable
    protected LiveData<ThemeColors> results;

    @Bindable
    protected ParamsViewModel3 params;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order.
     * localFieldCount goes to ViewDataBinding, which uses it to size its slots for observed
     * values.
     */
    protected BannerListBinding(Object bindingComponent, View root, int localFieldCount
            , BannerMessageView banner
            , ConstraintLayout toolbar
            , LinearLayout headerLayout
            , RecyclerView recyclerView
            , FloatingActionButton addButton
            , ToolbarBinding searchView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.searchView = searchView;
    }

    public abstract void setResults(@Nullable LiveData<ThemeColors> results);
    public abstract void setParams(@Nullable ParamsViewModel3 params);

}
