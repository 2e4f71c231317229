/*
 * Binds a theme-color LiveData onto an image button inside a card. The button's background becomes
 * a color drawable of the dialog background color, and its tint becomes the dialog title color.
 * The constructor calls invalidateAll, which sets bit 0x2 and schedules a rebind. setData, and
 * every later value change of the LiveData, sets bit 0x1. executeBindings takes and clears
 * mDirtyFlags under the lock, then applies both colors whenever either bit is set.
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

import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;

public class CardImageButtonBinding extends CardImageButtonBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardImageButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a two-slot array. There are no includes and no
        // id table, so only tagged views are collected: the card in slot 0 and the button in slot
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        this.cardView.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value instead of ORing into it. 0x2 & 0x3
                // is nonzero, so the first pass applies both colors even if setData was never
                // called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // The observer moves from any previous LiveData to this one before the field is stored, or
        // is dropped when Data is null. Later value changes then arrive at onFieldChange as local
        // field 0.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block means a bit set by another thread
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mData;
        ThemeColors dataGetValue = null;
        int dataGetValueGetDialogTitleColor = 0;
        int dataGetValueGetDialogBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }

                // With a null LiveData or a null value, both colors stay 0, giving a transparent
                // ColorDrawable and a tint of 0. For example, setData(null) after construction
                // leaves flags 0x3 and binds 0 to both.
                if (dataGetValue != null) {
                    // read data.getValue().getDialogBackgroundColor()
                    dataGetValueGetDialogBackgroundColor = dataGetValue.getDialogBackgroundColor();
                    // read data.getValue().getDialogTitleColor()
                    dataGetValueGetDialogTitleColor = dataGetValue.getDialogTitleColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(dataGetValueGetDialogBackgroundColor));
            ViewBindingHelper.setTint(this.mboundView1, dataGetValueGetDialogTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
