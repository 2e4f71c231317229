/*
 * Colors one TextView from a LiveData of ThemeColors. setItems registers the LiveData as observed
 * slot 0, stores it, marks bit 0x1 and requests a rebind. A change reported by that LiveData
 * reaches onLiveDataChanged through onFieldChange and sets the same bit, so the next
 * executeBindings reads the current value and applies its dialog title color.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class StatusTextBindingImpl2 extends ReportSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public StatusTextBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // One binding slot, the root TextView; no view IDs are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private StatusTextBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the LiveData observed through setItems.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything is invalid, and it overwrites the -1 set in the
            // constructor.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(LiveData<ThemeColors> Items) {
        // Registering moves observation to the new LiveData, so one passed earlier no longer marks
        // this binding dirty.
        updateLiveDataRegistration(0, Items);

        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(
        LiveData<ThemeColors> object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; any other id returns false and leaves the bits
            // alone.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> Items = this.items;
        int itemsDialogTitleColor = 0;
        int itemsValueDialogTitleColorItemsIfNotNull = 0;
        ThemeColors itemsValueCopy = null;

        // Mask 0x3 covers items or all. A null LiveData or a null current value leaves the color
        // at 0, which is still applied to the text view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Items != null) {
                    // read Items.value
                    itemsValueCopy = Items.getValue();
                }


                if (itemsValueCopy != null) {
                    // read Items.value.dialogTitleColor
                    itemsValueDialogTitleColorItemsIfNotNull = itemsValueCopy.getDialogTitleColor();
                }

            itemsDialogTitleColor = itemsValueDialogTitleColorItemsIfNotNull;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(itemsDialogTitleColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
