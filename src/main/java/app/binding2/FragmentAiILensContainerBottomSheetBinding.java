/*
 * Binds a layout whose only view is its FrameLayout root, with no variables, observed fields or
 * views located by id; a rebind only clears the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAiILensContainerBottomSheetBinding extends FrameLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup, so the table is null and mapBindings fills the single slot 0
        // with the root.
        sViewsWithIds = null;
    }
    // DIRTY
    private long mDirtyFlags = -1L;

    public FragmentAiILensContainerBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAiILensContainerBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root doubles as the container field, and its tag is reset to null after mapping.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Every id is accepted and ignored, since there are no variables to store.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The constructor declares zero local fields, so every call returns false.
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind and makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
