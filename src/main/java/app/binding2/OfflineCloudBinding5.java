/*
 * Concrete binding for an offline-cloud card layout that has views but no variables. It resolves
 * six views from the inflated root, passes them to the base class and keeps a single dirty bit.
 * Because nothing is bound, executeBindings only clears that bit, and the pass scheduled by the
 * constructor's invalidateAll does no view work.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class OfflineCloudBinding5 extends OfflineCloudBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardOfflineCloud, 1);
        sViewsWithIds.put(ViewIds.cardContent, 2);
        sViewsWithIds.put(ViewIds.cardImage, 3);
        sViewsWithIds.put(ViewIds.cardTitle, 4);
        sViewsWithIds.put(ViewIds.cardSubtitle, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    public OfflineCloudBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfflineCloudBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            );
        // Clears the lookup tag the layout left on this view now that mapBindings has resolved it.
        this.frame.setTag(null);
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads no inputs; it only resets the flags under the lock so that hasPendingBindings reports
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
