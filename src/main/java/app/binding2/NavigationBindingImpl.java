/*
 * Colors a NavigationView from two inputs: a LiveData<Boolean> loading flag and a plain
 * ThemeColors value. Only the LiveData is observed, at local field 0; the ThemeColors object is
 * read again only when its setter is called. executeBindings turns the Boolean into one of two
 * extra bits, 0x10 for true and 0x8 for false, and uses them to choose whether the active or the
 * dialog background color is fetched and applied.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class NavigationBindingImpl extends NavigationBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are no included layouts and no views found by id, so mapBindings yields a single
        // slot, the NavigationView.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public NavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private NavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            );
        this.navigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 71 maps to the LiveData setter and 189 to the plain setter; any other id returns
        // false.
        if (71 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (189 == variableId) {
            setItem((app.model.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Enabled) {
        updateLiveDataRegistration(0, Enabled);
        this.mLoading = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Unlike setLoading, this registers no observer, so only a new call to this setter re-themes
     * the view.
     */
    public void setItem(@Nullable app.model.ThemeColors ItemStyle) {
        this.mItem = ItemStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Handles changes of the LiveData registered by setLoading; fieldId 0 sets bit 0x1 and asks
     * for a rebind.
     */
    private boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> enabled = this.mLoading;
        ThemeColors itemStyle = this.mItem;
        int navigationBackgroundColor = 0;
        boolean enabledSafeUnbox;

        // Mask 0x7 means the flag, the item or a first pass. safeUnbox turns a null LiveData or a
        // null value into false. Example: with only setItem called (0x2) and the value true,
        // dirtyFlags becomes 0x12.
        if ((dirtyFlags & 0x7L) != 0) {
            enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            if (enabledSafeUnbox) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        else {
            enabledSafeUnbox = false;
        }
        // Text color depends only on the item or a first pass. After a change of just the loading
        // flag, 0x1 | 0x8 or 0x1 | 0x10, this test fails and the text color is left as is.
        int itemStylePositiveButtonTextColor = (dirtyFlags & 0x6L) != 0 && itemStyle != null
                ? itemStyle.getPositiveButtonTextColor() : 0;
        int itemStyleDialogBackgroundColor;
        int itemStyleActiveBackgroundColor;
        if ((dirtyFlags & 0x18L) != 0) {
            // Only the color for the current branch is fetched. Continuing the 0x12 example, the
            // active color is read and the dialog color stays 0.
            itemStyleDialogBackgroundColor = (dirtyFlags & 0x8L) != 0 && itemStyle != null
                    ? itemStyle.getDialogBackgroundColor() : 0;
            itemStyleActiveBackgroundColor = (dirtyFlags & 0x10L) != 0 && itemStyle != null
                    ? itemStyle.getActiveBackgroundColor() : 0;
        }
        else {
            itemStyleActiveBackgroundColor = 0;
            itemStyleDialogBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs whenever either input or a first pass is dirty, since the chosen color depends
            // on both; a null item gives color 0, a transparent background.
            navigationBackgroundColor = enabledSafeUnbox ? itemStyleActiveBackgroundColor : itemStyleDialogBackgroundColor;
            ViewBindingAdapter.setBackground(this.navigation, Converters.convertColorToDrawable(navigationBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigation.setItemTextColor(Converters.convertColorToColorStateList(itemStylePositiveButtonTextColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): itemStyle
        flag 2 (0x4L): null
        flag 3 (0x8L): enabled.getValue() is false
        flag 4 (0x10L): enabled.getValue() is true
    flag mapping end*/
}
