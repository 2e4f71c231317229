/*
 * Binds a ConstraintLayout root whose only content is the included
 * include_no_available_spaces_screen layout, held as contentView. There are no variables; this
 * binding just keeps contentView invalidated, checked, given the lifecycle owner and flushed along
 * with itself.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.ResourceIds;

public class NoAvailableSpacesBinding extends SingleViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root in slot 0 and the layout it includes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_no_available_spaces_screen"},
            new int[] { 1 },
            new int[] { ResourceIds.include_no_available_spaces_screen });
        // No views are reached by id alone, so only tags and the include are mapped.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    public NoAvailableSpacesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoAvailableSpacesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, 0, for the included binding, matching onFieldChange.
        super(bindingComponent, root, 1
            , (ItemSummaryBinding) bindings[1]
            );
        // The root layout is kept in a private field since the base class does not expose it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.contentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit; bit 0x1 only records a change in the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // The include is flushed in executeBindings, so it is invalidated at the same time.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts, because this binding flushes it.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id while storing nothing, as no variables exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentView((ItemSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentView(ItemSummaryBinding ContentView, int fieldId) {
        // fieldId 0 means the whole included binding changed; a true result lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData observed inside the include follows the same
        // lifecycle.
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here depends on data, so a pass only clears the flags and then runs the
            // include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentView);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentView
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
