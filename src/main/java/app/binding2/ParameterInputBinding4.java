/*
 * Binds one parameter input row: label, description, required marker and read-only dimming come
 * from the input, view tints from live theme colors, and the input, actions, enabled state and
 * colors are forwarded to two contained bindings. Setters and LiveData changes set bits in
 * mDirtyFlags; executeBindings takes them under the lock, updates only the views whose masks
 * match, then runs the contained bindings' passes. The two LiveData variables are registered as
 * local fields 0 and 2, so once a lifecycle owner is set their value changes reach onFieldChange
 * and re-dirty the row without a setter call. A tap on the row hands the current input to the
 * actions object.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.BindingAdapters;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterInputBinding4 extends ParameterInputBase implements BindingClickListener.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Description view from slot 4; it has no public field, so only this class updates it.
     */
    @NonNull
    private final ParameterInputDescriptionView mboundView1;

    /**
     * The layout root from slot 0, whose alpha shows the read-only state.
     */
    @NonNull
    private final ConstraintLayout mboundView2;

    /**
     * Created with callback id 1 and attached to the row only on a full invalidation; onClick
     * ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 colors, 0x2 and 0x8 changes for local fields 1 and 3, 0x4 enabled state, 0x10
     * required, 0x20 input, 0x40 actions, 0x80 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots: the two include entries put their bindings in slots 8 and 7, and the input
        // frame, which has only a plain id, takes slot 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] { "item_input_action" }, new int[] { 8 }, new int[] { ResourceIds.item_input_action });
        sIncludes.setIncludes(2, new String[] { "item_input_action_icon" }, new int[] { 7 }, new int[] { ResourceIds.item_input_action_icon });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.input_frame, 9);
    }

    public ParameterInputBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParameterInputBinding4(final DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // A local field count of 4 matches the four cases onFieldChange handles.
        super(bindingComponent, root, 4
            , (ItemInputActionBinding) bindings[7], (AppCompatImageView) bindings[6], (FrameLayout) bindings[9]
            , (ParameterCardBinding) bindings[8], (ImageView) bindings[1], (TextView) bindings[3]
            , (TextView) bindings[5], (ConstraintLayout) bindings[2]
            );
        // Registering each include as contained routes a rebind it requests through this binding.
        setContainedBinding(this.itemInputAction);
        this.preview.setTag(null);
        setContainedBinding(this.parameterCard);
        this.requiredIcon.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView1 = (ParameterInputDescriptionView) bindings[4];
        this.mboundView1.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        this.row.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first pass, which attaches it under 0x80, never
        // sees null.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Read and cleared in one locked step, so bits set by a setter during the pass stay for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int callbackParamAttTypeName = 0;
        String inputAttributesDescriptionRenderType = null;
        boolean inputReadOnlyGet = false;
        int callbackParamTextColor = 0;
        float inputReadOnlyGet_1 = 0f;
        Attributes inputAttributes = null;
        ThemeColors value = null;
        int callbackParamThemeColorSecondaryVariant = 0;
        LiveData<ThemeColors> webMillController = mItemData;
        int callbackParamDialogBackgroundColor = 0;
        boolean value_1 = false;
        Boolean value_2 = null;
        LiveData<Boolean> networkController = mEnabledState;
        Input input_1 = mInput;
        String inputDisplayLabel = null;
        String inputAttributesGet = null;
        Boolean actionsOnMoreClick = mRequired;
        ParameterView actions = mActions;

        // 0x81 means new colors or a full invalidation; a null LiveData or a null current value
        // leaves all four colors at 0, fully transparent.
        if ((dirtyFlags & 0x81L) != 0) {

            if (webMillController != null) {
                value = webMillController.getValue();
            }
            if (value != null) {
                callbackParamAttTypeName = value.getRequiredIconColor();
                callbackParamTextColor = value.getIconTintColor();
                callbackParamThemeColorSecondaryVariant = value.getNegativeButtonTextColor();
                callbackParamDialogBackgroundColor = value.getValueTextColor();
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            if (networkController != null) {
                value_2 = networkController.getValue();
            }
        }
        // With a null input the label, description and render type stay null, the required icon is
        // hidden and the row keeps full opacity.
        if ((dirtyFlags & 0xa0L) != 0) {

            if (input_1 != null) {
                inputAttributes = input_1.getAttributes();
                inputDisplayLabel = input_1.getDisplayLabel();
                inputAttributesGet = input_1.getDescription();
                inputReadOnlyGet = input_1.getReadOnly();
                value_1 = input_1.getMandatory();
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                if (inputReadOnlyGet) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

                // Without attributes the description view gets a null style.
                if (inputAttributes != null) {
                    inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
                }

            // read-only inputs are shown dimmed
            inputReadOnlyGet_1 = inputReadOnlyGet ? 0.8f : 1.0f;
        }

        // Actions go to both includes; a tap reads mActions at click time, so the listener itself
        // needs no rebinding.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.itemInputAction.setActions(actions);
            this.parameterCard.setActions(actions);
        }
        // Example: setInput with a read-only, mandatory input sets 0x20, which meets 0xa0, so the
        // required icon shows, label and description are set and the root alpha becomes 0.8.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.itemInputAction.setInput(input_1);
            this.parameterCard.setInput(input_1);
            BindingAdapters.setVisible(this.requiredIcon, value_1);
            this.mboundView1.setInputDescContent(inputAttributesGet);
            this.mboundView1.setInputDescStyle(inputAttributesDescriptionRenderType);
            TextViewBindingAdapter.setText(this.label, inputDisplayLabel);

            // setAlpha needs API 11, so older devices skip the dimming.
            if (getBuildSdkInt() >= 11) {

                this.mboundView2.setAlpha(inputReadOnlyGet_1);
            }
        }
        // The LiveData object, not its current value, is forwarded, so each include can observe it
        // itself.
        if ((dirtyFlags & 0x84L) != 0) {
            this.itemInputAction.setEnabledState(networkController);
            this.parameterCard.setEnabled(networkController);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.itemInputAction.setRequired(actionsOnMoreClick);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.itemInputAction.setItemData(webMillController);
            this.parameterCard.setStatus(webMillController);
            BindingAdapters.setImageTint(this.requiredIcon, callbackParamAttTypeName);
            this.label.setTextColor(callbackParamThemeColorSecondaryVariant);
            this.value.setTextColor(callbackParamDialogBackgroundColor);
            this.value.setHintTextColor(callbackParamDialogBackgroundColor);

            // setImageTintList needs API 21; below it the preview stays untinted.
            if (getBuildSdkInt() >= 21) {

                this.preview.setImageTintList(Converters.convertColorToColorStateList(callbackParamTextColor));
            }
        }
        // No setter sets 0x80, so the listener is attached on the first pass and again only after
        // later invalidateAll calls.
        if ((dirtyFlags & 0x80L) != 0) {
            this.row.setOnClickListener(mCallback1);
        }
        // Includes run after this pass has pushed values into them, so they apply this pass's
        // input, actions and colors.
        executeBindingsOn(itemInputAction);
        executeBindingsOn(parameterCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemInputAction.hasPendingBindings()) {
            return true;
        }
        if (parameterCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        itemInputAction.invalidateAll();
        parameterCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setItemData((LiveData<ThemeColors>) variable);
            }
            else if (71 == variableId) {
                setEnabledState((LiveData<Boolean>) variable);
            }
            else if (91 == variableId) {
                setRequired((Boolean) variable);
            }
            else if (60 == variableId) {
                setInput((Input) variable);
            }
            else if (1 == variableId) {
                setActions((ParameterView) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActions(@Nullable ParameterView Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(@Nullable LiveData<Boolean> EnabledState) {
        updateLiveDataRegistration(2, EnabledState);
        this.mEnabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setItemData(@Nullable LiveData<ThemeColors> ItemData) {
        updateLiveDataRegistration(0, ItemData);
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setRequired(@Nullable Boolean Required) {
        this.mRequired = Required;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemInputAction.setLifecycleOwner(lifecycleOwner);
        parameterCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each onChange helper reacts only to fieldId 0, a change reported for the whole object, by
     * setting its own bit; other ids return false and cause no rebind.
     */
    private boolean onChangeActionBinding(ItemInputActionBinding ActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconBinding(ParameterCardBinding IconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData<ThemeColors> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeIconBinding((ParameterCardBinding) object, fieldId);
            case 2 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeActionBinding((ItemInputActionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        Input callbackArg0 = mInput;
        ParameterView actions = mActions;

        if (actions != null) {
            actions.showInputElement(callbackArg0);
        }
    }
}
