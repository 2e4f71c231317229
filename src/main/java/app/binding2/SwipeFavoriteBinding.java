/*
 * Binds a swipeable favorite row: a LiveData of theme colors colors the left and right action
 * views, and both it and a favorite flag are passed on to an included row binding. The LiveData is
 * registered as local field 0 and the included row as field 1, so changes in either come back
 * through onFieldChange as dirty bits. executeBindings reads the current LiveData value, updates
 * the include's variables and the action colors by masks, then executes the include in the same
 * pass. Lifecycle owner and invalidation are forwarded to the include.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class SwipeFavoriteBinding extends BaseSwipeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is one include entry at layout slot 0: the row content layout fills binding slot
        // 3, out of 7 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"row_favorite_content"},
            new int[] {3},
            new int[] {LayoutIds.row_favorite_content});
        // Views without binding expressions are found by id at slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.bottom_wrapper, 4);
        sViewsWithIds.put(ViewIds.actions_layout, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
    }
    // dirty bits: 0x1 itemLiveData, 0x2 favoriteContent, 0x4 favorite, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public SwipeFavoriteBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SwipeFavoriteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 for the theme LiveData and 1 for the included row.
        super(bindingComponent, root, 2
            , (RowFavoriteContentBinding) bindings[3]
            , null
            , (android.view.View) bindings[6]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.favoriteContent);
        this.swipeLayout.setTag(null);
        this.leftActionView.setTag(null);
        this.rightActionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits become 0x8, which both masks in executeBindings, 0x9 and 0xc,
                // contain; the include is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        favoriteContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the include also count as pending here.
        if (favoriteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 189 is the theme LiveData and 38 is the favorite flag; any other id returns
        // false.
        if (189 == variableId) {
            setItemLiveData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (38 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemLiveData(@Nullable androidx.lifecycle.LiveData<ThemeColors> ItemLiveData) {
        // Registration moves observation to the new LiveData, or drops it for null, before the
        // field is stored; observation needs a lifecycle owner.
        updateLiveDataRegistration(0, ItemLiveData);
        this.mItemLiveData = ItemLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the include shares this binding's lifecycle owner.
        favoriteContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme LiveData and 1 is the included row; field id 0 on
                // either sets bit 0x1 or 0x2 and returns true, so a rebind follows.
                return onItemLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onRowChanged((RowFavoriteContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemLiveDataChanged(androidx.lifecycle.LiveData<ThemeColors> ItemLiveDataChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRowChanged(RowFavoriteContentBinding RowChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> itemLiveData = mItemLiveData;
        java.lang.Boolean favorite = mFavorite;
        int itemLiveDataValueRightActionColor = 0;
        int itemLiveDataValueLeftActionColor = 0;
        int itemLiveDataValueActionTextColor = 0;
        ThemeColors itemLiveDataValue = null;

        // Mask 0x9 means LiveData or full rebind; with no LiveData or a null value, all three
        // colors stay 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (itemLiveData != null) {
                    itemLiveDataValue = itemLiveData.getValue();
                }


                if (itemLiveDataValue != null) {
                    itemLiveDataValueRightActionColor = itemLiveDataValue.getRightActionColor();
                    itemLiveDataValueActionTextColor = itemLiveDataValue.getActionTextColor();
                    itemLiveDataValueLeftActionColor = itemLiveDataValue.getLeftActionColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc means favorite or full rebind; the raw Boolean, null included, goes to the
            // include.
            this.favoriteContent.setFavorite(favorite);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The include gets the LiveData itself rather than its current value. Both actions
            // share one text color, while their backgrounds are drawables built from separate
            // colors.
            this.favoriteContent.setItemLiveData(itemLiveData);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftActionView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLiveDataValueLeftActionColor));
            this.leftActionView.setTextColor(itemLiveDataValueActionTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightActionView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemLiveDataValueRightActionColor));
            this.rightActionView.setTextColor(itemLiveDataValueActionTextColor);
        }
        // The include runs after its setters, so it binds the new favorite flag and LiveData in
        // this pass.
        executeBindingsOn(favoriteContent);
    }
}
