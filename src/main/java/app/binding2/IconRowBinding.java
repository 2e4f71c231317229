/*
 * Binds an icon row layout to a plain ThemeColors value and tints the icon frame with its
 * positive-button text color. setState, or setVariable with id 189, stores the value and sets bit
 * 0x1. Because the value is not a LiveData, nothing is registered, and new colors reach the view
 * only through setState or invalidateAll.
 */
package app.binding2;

import android.view.View;

public class IconRowBinding extends IconRowBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Icon, title and description are found by id into slots 2 to 4; slots 0 and 1 are the
        // tagged root and icon frame.
        sViewsWithIds.put(app.resources2.ViewIds.icon, 2);
        sViewsWithIds.put(app.resources2.ViewIds.title, 3);
        sViewsWithIds.put(app.resources2.ViewIds.description, 4);
    }

    public IconRowBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.ui.views.IconView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.iconFrame.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setState((app.model.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@androidx.annotation.Nullable app.model.ThemeColors State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int stateIconTint;
        app.model.ThemeColors state = this.state;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs on a state change (0x1) or a full invalidate (0x2); a null state gives tint color
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (state != null) {
                // read state.getPositiveButtonTextColor()
                stateIconTint = state.getPositiveButtonTextColor();
            } else {
                stateIconTint = 0;
            }
        } else {
            stateIconTint = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setImageTintList is only called on builds reporting SDK 21 or higher, since
            // ImageView has no such method below that level; on older builds the icon is left
            // untinted.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconFrame.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateIconTint));
            }
        }
    }
    /**
     * Starts all-ones, but the constructor's invalidateAll resets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
