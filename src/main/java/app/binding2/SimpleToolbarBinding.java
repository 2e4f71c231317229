/*
 * Wraps a content frame under an included simple-toolbar layout and has no variables of its own.
 * Its only observed field is the toolbar binding. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed on to that binding, and each pass clears this binding's flags and
 * runs the toolbar's pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class SimpleToolbarBinding extends SimpleToolbarBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout 0, the included toolbar binding 1, and the content
        // frame 2, which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar layout is included inside slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {ResourceIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_frame, 2);
    }
    /**
     * The root layout is held here because the base constructor takes only the frame and the
     * toolbar binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SimpleToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimpleToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the toolbar binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (app.binding2.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the parent also invalidates the toolbar, so both rebind fully on the next
        // pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here, even when this binding's own
        // flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so any LiveData inside it is observed under
        // the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding2.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding2.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing of its own to apply, so the flags are simply cleared under the lock
            // without being read.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run as part of this pass instead of on their own
        // schedule.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
