/*
 * Binds a single text label inside a constraint layout root to a LiveData of theme colours,
 * copying the dialog title colour into the label's text colour. setItemLiveData and value changes
 * of the registered LiveData set bit 1 of dirtyFlags, and invalidateAll sets bit 2.
 * executeBindings applies the colour whenever either bit is set. A null LiveData or a null value
 * sets the text colour to 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public class TextBinding2 extends TextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private TextBinding2(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The label is slot 1 and the root layout slot 0. The single local field, index 0, tracks
        // the theme LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask of 3 used by executeBindings, so the first pass after
            // construction always colours the label.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private boolean onDataChanged(LiveData<ThemeColors> dataChanged, int fieldId) {
        // Value changes arrive with field id 0 and mark bit 1; any other field id is ignored and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDataChanged((LiveData<ThemeColors>) object, fieldId);
            default:
        }
        return false;
    }

    @Override
    public void setItemLiveData(@Nullable LiveData<ThemeColors> itemLiveData) {
        // Registering at local field 0 replaces the earlier LiveData's observation, so only the
        // newest LiveData drives the colour.
        this.updateLiveDataRegistration(0, itemLiveData);
        this.itemLiveData = itemLiveData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Uses variable id 189, the id that setVariable maps back to this setter.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and then zeroed under the lock, so hasPendingBindings reports
            // false once this pass starts.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> itemLiveData = this.itemLiveData;
        // Example: after a value change the flags are 1, so 1 & 3 is 1 and the title colour is
        // read and set. With flags 0, the label is left as it is.
        long dataDirty = dirtyFlags & 3L;
        int titleColor;
        if (dataDirty != 0L) {
            ThemeColors value;
            if (itemLiveData != null) {
                value = itemLiveData.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                titleColor = value.getDialogTitleColor();
            } else {
                titleColor = 0;
            }
        } else {
            titleColor = 0;
        }
        if (dataDirty != 0L) {
            // A colour int of 0 has zero alpha, so without a theme value the text is drawn fully
            // transparent.
            this.label.setTextColor(titleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 189 is handled; any other id returns false.
        if (189 == variableId) {
            setItemLiveData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
