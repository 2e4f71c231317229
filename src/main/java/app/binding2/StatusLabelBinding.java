/*
 * Binds a status label layout to one LiveData of theme colors. The layout's four views are mapped
 * by binding tag; the accent color tints the backgrounds of two views and colors the status text,
 * the on-accent color colors the other text, and the whole ThemeColors goes to
 * ViewBindingHelper.applyTheme. Setting the LiveData or a change in its value sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class StatusLabelBinding extends StatusLabelBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: mapBindings fills all four slots from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // combined dirty flag used as a 32/64 long bitfield
    private long dirtyFlags = -1L;

    public StatusLabelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, 
            androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }
    private StatusLabelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // Local field count 1: slot 0 observes the colors LiveData, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.sentinelLayout.setTag(null);
        // The root layout is kept here rather than in the base type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sentinelText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full refresh; with 0x1 for the LiveData it makes up the 0x3 mask in
     * executeBindings.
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
     * Only variable id 189 is accepted; it routes to setStateData and any other id returns false.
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
     * The observer moves to the new LiveData before it is stored, and the bit is set under the
     * lock before the rebind request, so the coming pass sees it.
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
     * Field id 0 is how a LiveData value change arrives; other ids are ignored.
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
        // Snapshot and clear under the lock, so changes during the pass schedule a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int stateDataSecondaryClickableTextColor = 0;
        ThemeColors stateDataSecondaryClickableTextColorGetValue = null;
        androidx.lifecycle.LiveData<ThemeColors> stateData = mStateData;
        int stateDataPrimaryClickableTextColor = 0;

        // Trace: a full refresh leaves 0x2 and a new colors value leaves 0x1; either passes 0x3,
        // so the current value is read. When the LiveData or its value is null both colors stay 0,
        // fully transparent, and applyTheme receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stateData != null) {
                    // read stateData.getValue()
                    stateDataSecondaryClickableTextColorGetValue = stateData.getValue();
                }


                if (stateDataSecondaryClickableTextColorGetValue != null) {
                    // read stateData.getValue().getOnAccentColor()
                    stateDataSecondaryClickableTextColor = stateDataSecondaryClickableTextColorGetValue.getOnAccentColor();
                    // read stateData.getValue().getAccentColor()
                    stateDataPrimaryClickableTextColor = stateDataSecondaryClickableTextColorGetValue.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setBackgroundTintList exists on View only from API 21, so older devices skip the
            // tints but still get the text colors.
            if(getBuildSdkInt() >= 21) {
                this.sentinelLayout.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateDataPrimaryClickableTextColor));
                this.sentinelText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateDataPrimaryClickableTextColor));
            }
            this.sentinelText.setTextColor(stateDataSecondaryClickableTextColor);
            ViewBindingHelper.applyTheme(this.statusText, stateDataSecondaryClickableTextColorGetValue);
            this.statusText.setTextColor(stateDataPrimaryClickableTextColor);
        }
    }
}
