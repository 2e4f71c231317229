/*
 * A concrete binding with nothing to bind: the constructor maps the layout's two views into slots,
 * hands them to the base class and clears the root tag. Every binding callback is a no-op.
 */
package app.binding2;

import android.view.View;

import app.resources2.ViewIds;

/**
 * Binds the global search suggestions screen (fragment_global_search_suggestions): a refresh layout
 * holding the suggestions list. It has no variables and no expressions.
 */
public class RefreshableListBindingImpl extends RefreshableListBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the recycler needs an id entry, at slot 1; the root swipe refresh layout takes slot
        // 0, found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 1);
    }

    public RefreshableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RefreshableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * With no variables nothing is ever pending, so the rebind from invalidateAll runs an empty
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
