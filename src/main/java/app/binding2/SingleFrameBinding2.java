/*
 * A binding for a layout whose only mapped view is a FrameLayout, with no variables and no
 * observed fields. invalidateAll marks the single dirty bit and requests a rebind, and
 * executeBindings only clears it, so hasPendingBindings is true just from an invalidation until
 * the next pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleFrameBinding2 extends BaseViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseIntArray;

    private long dirtyFlags;

    public SingleFrameBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    private SingleFrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the one-slot mapping is the FrameLayout passed to the base class, and the
        // local field count is 0.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the bits.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
}
