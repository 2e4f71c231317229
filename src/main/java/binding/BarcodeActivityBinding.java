/*
 * Binds the barcode activity's layout: a LinearLayout root holding a title TextView and a
 * FrameLayout, with no variables and no observed fields. The constructor maps the three views by
 * id into slots, stores them, tags the root and calls invalidateAll. invalidateAll marks one dirty
 * bit and requests a rebind. executeBindings only clears that bit, so hasPendingBindings turns
 * false after the first pass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scanner.ViewIds;

/**
 * Binding of the barcode module's scanner activity layout (barcode_activity_barcode, built by the
 * barcode mapper): a title over the frame that holds the QR scanner fragment. The layout binds no
 * variables; its two views are found by id.
 */
public class BarcodeActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids put the title in slot 1 and the frame in slot 2. This
        // matches the casts in the constructor and the count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.TITLE_ID, 1);
        sViewsWithIds.put(ViewIds.ROOT_VIEW_ID, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final FrameLayout main;

    private long mDirtyFlags = -1;

    public BarcodeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BarcodeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a local field id to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.main = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier flags, including the initial all-ones value, with the single
            // full-rebind bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind: the layout has no expressions
    }
}
