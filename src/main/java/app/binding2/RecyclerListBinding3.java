/*
 * Holds typed references to a constraint-layout root, a RecyclerView and an included
 * ToolbarSimpleBinding named emptyStateView, plus a bindable ThemeColors LiveData whose setter a
 * concrete subclass implements. The constructor passes the component, root and observable-slot
 * count to ViewDataBinding and then stores the three references.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public final ToolbarSimpleBinding emptyStateView;
    @Bindable
    protected LiveData<ThemeColors> mViewModel;

    protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RecyclerView recyclerView,
            ToolbarSimpleBinding emptyStateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
    }

    public abstract void setViewModel(LiveData<ThemeColors> viewModel);
}
