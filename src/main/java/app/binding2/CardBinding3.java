/*
 * Concrete binding that finds six views in its layout, hands five of them to CardHolderBinding,
 * and observes one LiveData of ThemeColors in observation slot 0. The divider's background is
 * painted with that value's themeColorLowerAltV color. Three paths all set a bit in mDirtyFlags
 * and request a rebind: setData, a change in the observed LiveData (reported through onFieldChange
 * to onStateChanged), and invalidateAll. executeBindings then takes and clears those bits under
 * the object lock and applies the color. All reads and writes of mDirtyFlags happen inside
 * synchronized(this), so a setter on another thread cannot lose a pending bit.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class CardBinding3 extends CardHolderBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slot indices in the array built by mapBindings. Slots 0 and 1 (the root
     * LinearLayout and the divider) are absent here because those views are found by their binding
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.header_frame, 2);
        sViewsWithIds.put(ViewIds.card_view, 3);
        sViewsWithIds.put(ViewIds.card_content, 4);
        sViewsWithIds.put(ViewIds.footer_frame, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, because the highest index used, in sViewsWithIds or by tag, is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because only the data LiveData is observed. The casts must follow the
        // parameter order of CardHolderBinding's constructor.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find the tagged views once they are captured in
        // fields.
        this.divider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the divider gets a background even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, setting the 0x2 bit that the 0x3 mask in
                // executeBindings catches, which forces a full rebind.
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
        // Only id 189, the same id setData notifies, is handled. Any other id returns false so
        // callers can tell the variable is not part of this layout.
        if (189 == variableId) {
            setData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Data) {
        // Moves the slot-0 observation onto the new LiveData, so a later value change comes back
        // through onFieldChange with local field 0.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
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
                return onStateChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> state, int fieldId) {
        // Field id 0 means the LiveData's value itself changed. Any other id returns false and
        // causes no rebind.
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
            // Copy-and-clear under the lock means a change arriving while views are being updated
            // sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateThemeColorLowerAltV = 0;
        androidx.lifecycle.LiveData<app.model.ThemeColors> data = this.data;
        app.model.ThemeColors stateGet = null;

        // 0x3 covers both the data bit 0x1 and the invalidateAll bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read data.value
                    stateGet = null;
                if (data != null) {
                    // read data.value
                    stateGet = data.getValue();
                }


                // With no LiveData or a null value, the color stays 0, so the divider gets a
                // ColorDrawable of 0, which is fully transparent.
                if(stateGet != null) {
                    // read data.value.themeColorLowerAltV
                    stateThemeColorLowerAltV = stateGet.getThemeColorLowerAltV();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(stateThemeColorLowerAltV));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
