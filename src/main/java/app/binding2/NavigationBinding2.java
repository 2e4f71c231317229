/*
 * Colors a NavigationView from a ThemeColors item and switches its background according to a
 * LiveData loading flag. setItem and setLoading store their values, set dirty bits and request a
 * rebind. setLoading also registers the LiveData as observed field 0, so later values arrive
 * through onFieldChange and onLoadingChanged, which set the same bit. executeBindings reads the
 * flags, picks the background color from the loading state, and updates the background and item
 * text color only when their inputs changed.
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

import com.google.android.material.navigation.NavigationView;

import app.model.ThemeColors;

public class NavigationBinding2 extends NavigationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is loading, 0x2 the item and 0x4 the full refresh. Bits 0x8 and 0x10 are only set on
     * the local copy inside executeBindings, to record which background the loading state selects.
     */
    private long mDirtyFlags = -1L;

    public NavigationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NavigationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field slot is reserved here; setLoading uses it at index 0.
        super(bindingComponent, root, 1
            , (NavigationView) bindings[0]
            );
        this.navigation.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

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
        if (188 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Registering in slot 0 replaces any LiveData watched there before, so only the latest one
        // triggers onLoadingChanged.
        updateLiveDataRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, final int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base binding that a rebind
        // is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        LiveData<Boolean> loading = mLoading;
        Boolean loadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = false;
        int itemTextColor = 0;
        int itemNegativeButtonColor = 0;
        int itemBackgroundColor = 0;
        int navigationBackgroundColor = 0;

        // Mask 0x6 covers the item or a full refresh, so the loading flag never reaches the text
        // color.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemTextColor = item.getTextColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (loading != null) {
                    loadingGetValue = loading.getValue();
                }

                // safeUnbox turns a null value into false. Either a null LiveData or an empty one
                // therefore selects the dialog background.
                androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = ViewDataBinding.safeUnbox(loadingGetValue);
            // mark which background color is needed for the current loading state
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue) {
                        // For example, loading true sets 0x10, so only getThemeColorLowerAltG is
                        // read below. False sets 0x8, and getDialogBackgroundColor is read
                        // instead.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (item != null) {
                    itemBackgroundColor = item.getDialogBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (item != null) {
                    itemNegativeButtonColor = item.getThemeColorLowerAltG();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null item the chosen color stays 0, and that is the color the background
                // receives.
                navigationBackgroundColor = androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue ? itemNegativeButtonColor : itemBackgroundColor;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A change to the item, to loading, or a full refresh rebuilds the background drawable
            // from the chosen color.
            ViewBindingAdapter.setBackground(this.navigation, Converters.convertColorToDrawable(navigationBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigation.setItemTextColor(Converters.convertColorToColorStateList(itemTextColor));
        }
    }
}
