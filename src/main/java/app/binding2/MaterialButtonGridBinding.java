/*
 * Binds a grid layout that has six MaterialButtons and an inner ConstraintLayout but declares no
 * variables. Every child view is located by id, and executeBindings does nothing except clear the
 * dirty flag. The constructor still calls invalidateAll, so one empty pass runs and
 * hasPendingBindings then turns false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MaterialButtonGridBinding extends BaseMaterialButtonGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
                            // Each id maps to its slot in the 8-entry bindings array. Slot 0 is
                            // the root and slot 5 is the container, so the buttons take slots 1 to
                            // 4, 6 and 7.
                            sViewsWithIds.put(app.resources2.ViewIds.BUTTON_1, 1);
                            sViewsWithIds.put(app.resources2.ViewIds.BUTTON_2, 2);
                            sViewsWithIds.put(app.resources2.ViewIds.BUTTON_3, 3);
                            sViewsWithIds.put(app.resources2.ViewIds.BUTTON_4, 4);
                            sViewsWithIds.put(app.resources2.ViewIds.CONTAINER, 5);
                            sViewsWithIds.put(app.resources2.ViewIds.BUTTON_6, 6);
                            sViewsWithIds.put(app.resources2.ViewIds.BUTTON_7, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MaterialButtonGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaterialButtonGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed. The arguments follow the base constructor's
        // parameter order, not slot order: the container from slot 5 comes first, then the buttons
        // from slots 6, 4, 1, 7, 3 and 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It just marks that a pass is due.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can be reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
