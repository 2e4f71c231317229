/*
 * Binds a title bar layout with two text views to one LiveData of theme colors: the primary text
 * takes the primary text color and the secondary text the secondary text color. Setting the
 * LiveData or a change in its value sets bit 0x1, invalidateAll sets 0x2, and each pass reads the
 * current value once and applies both colors.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class ToolbarTitleBinding extends ToolbarTitleBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // combined dirty flag used as a 32/64 long bitfield
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills three slots from binding tags, since there are no includes or id-only
     * views.
     */
    public ToolbarTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, 
            androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }
    private ToolbarTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // Slot 0 is the root layout, kept in this class; slots 1 and 2 go to the base type. Local
        // field count 1 matches the colors LiveData at local field 0.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.primaryText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 forces a full pass; with the setter bit 0x1 it forms the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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

    /**
     * Accepts only variable id 189, routing it to setStateData; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setStateData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observer switches to the new LiveData before the reference is stored, and the bit is set
     * before the rebind is requested, so the next pass reads this LiveData.
     */
    @Override
    public void setStateData(@Nullable LiveData<ThemeColors> stateData) {
        updateLiveDataRegistration(0, stateData);
        this.mStateData = stateData;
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
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change a LiveData reports, marks the colors dirty.
     */
    private boolean onStateChanged(LiveData<ThemeColors> stateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so a change during the pass sets bits for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> stateData = mStateData;
        int stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28 = 0;
        ThemeColors stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28GetValue = null;
        int stateDataPrimaryClickableTextColor = 0;

        // Trace: after construction dirtyFlags is 0x2, so 0x2 & 0x3 is nonzero and the value is
        // read. If the LiveData is null or holds null, both colors stay 0 and the texts become
        // fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stateData != null) {
                    // read stateData.getValue()
                    stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28GetValue = stateData.getValue();
                }


                if (stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28GetValue != null) {
                    // read stateData.getValue().getSecondaryTextColor()
                    stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28 = stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28GetValue.getSecondaryTextColor();
                    // read stateData.getValue().getPrimaryTextColor()
                    stateDataPrimaryClickableTextColor = stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28GetValue.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.primaryText.setTextColor(stateDataPrimaryClickableTextColor);
            this.secondaryText.setTextColor(stateDataPrimaryClickableTextColor_secondaryClickableTextColorV28);
        }
    }
}
