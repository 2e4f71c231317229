/*
 * Binds a single label view to three inputs: a theme palette, an enabled-state LiveData and a
 * ParameterAction. The action's label becomes the text, and the palette's positive-button color
 * becomes the text color. The background is the palette's cell background color when enabled is
 * true and its dialog background color otherwise. Dirty bits are 0x1 for enabled state, 0x2 for
 * theme, 0x4 for action and 0x8 for everything. The enabled LiveData is observed as local field 0,
 * so a new value also triggers a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction;

import app.model.ThemeColors;

public class ParameterLabelBinding extends ParameterActionBinding {

    /**
     * There are no includes and no id-mapped views; the label is the only slot, index 0, and is
     * found by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ParameterLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ParameterLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; each mask used in executeBindings (0xa, 0xb, 0xc)
                // contains it.
                mDirtyFlags = 0x8L;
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
        if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (71 == variableId) {
            // The cast is unchecked, so the element type of the LiveData is not verified at this
            // point.
            setEnabledState((LiveData<Boolean>) variable);
        }
        else if (139 == variableId) {
            setParameterAction((ParameterAction) variable);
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
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(@Nullable LiveData<Boolean> EnabledState) {
        // Registering first detaches the observer from any previous LiveData and observes the new
        // one as local field 0. Later setValue calls then reach onFieldChange; passing null only
        // unregisters.
        updateLiveDataRegistration(0, EnabledState);
        this.mEnabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setParameterAction(@Nullable ParameterAction ParameterAction) {
        this.mParameterAction = ParameterAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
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
    /**
     * Only fieldId 0 is handled. It sets bit 0x1 so the background is recomputed, and returning
     * true lets the framework schedule the rebind.
     */
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set fresh bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.mItem;
        LiveData<Boolean> enabledState = this.mEnabledState;
        ParameterAction parameterAction = this.mParameterAction;
        String parameterActionLabel = null;
        int emphasisColorValue = 0;
        int labelBackgroundColor = 0;
        Boolean enabledStateGetValue = null;
        int itemPositiveButtonTextColor = 0;
        int itemDialogBackgroundColor = 0;
        boolean enabledStateGetValueSafeUnbox = false;

        // Mask 0xa means the theme changed or a full refresh is due.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                itemPositiveButtonTextColor = item.getPositiveButtonTextColor();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (enabledState != null) {
                // read enabledState.getValue()
                enabledStateGetValue = enabledState.getValue();
            }
            enabledStateGetValueSafeUnbox = ViewDataBinding.safeUnbox(enabledStateGetValue);
            if(enabledStateGetValueSafeUnbox) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (parameterAction != null) {
                // read parameterAction.getLabel()
                parameterActionLabel = parameterAction.getLabel();
            }
        }
        // Only the color for the chosen state is read; the other stays 0.
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x20L) != 0 && item != null) {
                emphasisColorValue = item.getCellBackgroundColor();
            }
            if ((dirtyFlags & 0x10L) != 0 && item != null) {
                itemDialogBackgroundColor = item.getDialogBackgroundColor();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null theme, the chosen color is 0, giving the label a zero color value as its
            // background.
            labelBackgroundColor = ((enabledStateGetValueSafeUnbox) ? (emphasisColorValue) : (itemDialogBackgroundColor));
            ViewBindingAdapter.setBackground(this.label, Converters.convertColorToDrawable(labelBackgroundColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The text is set to null when no action is bound.
            TextViewBindingAdapter.setText(this.label, parameterActionLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.label.setTextColor(itemPositiveButtonTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
