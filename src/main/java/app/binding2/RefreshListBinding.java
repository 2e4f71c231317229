/*
 * Abstract binding for a pull-to-refresh list: it holds a root ConstraintLayout, a RecyclerView
 * and a SwipeRefreshLayout, plus a bindable DocumentViewModel presenter with no setter declared
 * here.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.documents.DocumentViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

    @Bindable
    protected DocumentViewModel presenter;

    // views
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The View parameter is named root, so the layout's ConstraintLayout comes in as root_ and is
     * stored in the root field.
     */
    protected RefreshListBinding(Object bindingComponent, View root, int localFieldCount,
                                               ConstraintLayout root_, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.root = root_;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

}
