/*
 * Renders one field change as a title text with theme colors. setFieldChange and setColorsLiveData
 * store their input, set a dirty bit and request a rebind; executeBindings later takes and clears
 * the bits and updates only the views those bits cover. The colors LiveData is observed in slot 0,
 * so a new value re-enters through onFieldChange and sets the same bit as its setter. Setters,
 * observer callbacks and the rebind all share the dirty word, which is why every access to it is
 * synchronized.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public class FieldChangeBinding extends BaseFieldChangeBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1;

    public FieldChangeBinding(final DataBindingComponent bindingComponent, final View root) {
        // With no included layouts and no id map, mapBindings finds the three views only through
        // their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3 , includedLayouts, viewIdMap));
    }
    private FieldChangeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Clearing the tags mapBindings relied on and tying the root to this binding must come
        // before invalidateAll, which schedules the first full bind.
        this.container.setTag(null);
        this.valueView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x4, and both masks used in executeBindings (0x5 for colors, 0x6
                // for the title) include it, so a full invalidation refreshes everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            setFieldChange((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange) variable);
        }
        else if (189 == variableId) {
            setColorsLiveData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldChange(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange FieldChange) {
        this.fieldChange = FieldChange;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setColorsLiveData(androidx.lifecycle.LiveData<ThemeColors> ColorsLiveData) {
        // Updating the registration before storing the field moves observation in slot 0 from the
        // old LiveData to the new one.
        updateLiveDataRegistration(0, ColorsLiveData);
        this.colorsLiveData = ColorsLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(final androidx.lifecycle.LiveData<ThemeColors> ColorsLiveData, final int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the colors bit; returning true tells the base class the change
            // needs a rebind.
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
        // Copy-and-clear under the lock: a setter running during this pass sets fresh bits that
        // the next pass picks up instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String fieldChangeTitle = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel.FieldChange fieldChange = this.fieldChange;
        androidx.lifecycle.LiveData<ThemeColors> colorsLiveData = this.colorsLiveData;
        int changeValueColor = 0;
        ThemeColors colorsValue = null;
        int changeTitleColor = 0;
        int changeActionColor = 0;

        // Example: after only setFieldChange the local word is 0x2, so 0x2 & 0x6 passes and 0x2 &
        // 0x5 fails; only the title text is rebound.
        if ((dirtyFlags & 0x6L) != 0) {
                if (fieldChange != null) {
                    fieldChangeTitle = fieldChange.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // A null LiveData, or a LiveData with no value yet, leaves all three colors at 0,
                // and those zeros are still applied below.
                if (colorsLiveData != null) {
                    colorsValue = colorsLiveData.getValue();
                }


                if (colorsValue != null) {
                    changeActionColor = colorsValue.getLinkTextColor();
                    changeValueColor = colorsValue.getDialogTitleColor();
                    changeTitleColor = colorsValue.getNegativeButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.valueView.setTextColor(changeTitleColor);
            this.valueView.setLinkTextColor(changeActionColor);
            this.titleView.setTextColor(changeValueColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, fieldChangeTitle);
        }
    }
}
