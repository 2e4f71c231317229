/*
 * Binds a header layout that has no variables or expressions. mapBindings finds the root
 * LinearLayout, a divider View and a title TextView, and they are handed to the base class. After
 * that only a dirty-flag field remains: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, under the binding's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;

public class FilterHeaderBinding extends ViewBindingBase  {

    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIndexes;

    static {
        sparseViewIndexes = new SparseIntArray();
        // Slot 0 is the root, and the two views mapped by id take slots 1 and 2, so the array size
        // of 3 below covers them.
        sparseViewIndexes.put(ViewIds.headerTitle, 1);
        sparseViewIndexes.put(ViewIds.headerDivider, 2);
    }

    public FilterHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIndexes));
    }

    private FilterHeaderBinding(DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (View) bindings[2]
            , (TextView) bindings[1]
            );

        // Clears the root's layout tag once the views are found; setRootTag then records this
        // binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the -1 initial value with the single dirty bit, so the first pass has
                // something to clear.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so only the pending flags are cleared.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
