/*
 * Wraps a layout whose only view is a zoomable image and which has no bound variables.
 * invalidateAll sets a single flag and requests a rebind, and executeBindings only clears that
 * flag. hasPendingBindings is therefore true only until the next pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zennetec.sdk.ui.views.ZoomableNowImageView;

public class ZoomableImageBinding extends ZoomableImageBindingBase {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ZoomableImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ZoomableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the one-element array is the image view, which is passed to the base class.
        super(bindingComponent, root, 0, (ZoomableNowImageView) bindings[0]);
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // Returns true for any id and stores nothing, so callers see every variable as accepted.
        return true;
    }
}
