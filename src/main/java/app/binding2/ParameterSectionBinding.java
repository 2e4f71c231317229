/*
 * Binds a form section to a card with a title, a description, a required marker, status and
 * section icons, and two nested child bindings, binding and parameter. Setters set bits in
 * mDirtyFlags and request a rebind. The two LiveData variables are also registered under local
 * field ids 0 and 2, so their value changes reach onFieldChange. executeBindings derives colors
 * from the ThemeColors style and the enabled value, pushes variables down to both children,
 * applies the views and then runs the children's own pending bindings. A click on the body hands
 * the section's inputs to the presenter.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.util.BindingAdapters;
import callback.BindingClickListener;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.model.ThemeColors;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

import java.util.List;

public class ParameterSectionBinding extends SectionFormBinding implements BindingClickListener.ClickListener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 stateData, 2 parameter child, 4 enabledData, 8 binding child, 0x10 section, 0x20
     * requiredFlag, 0x40 visibleFlag, 0x80 input, 0x100 itemData, 0x200 full rebind. 0x400 and
     * 0x800 are set only on the local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ParameterInputDescriptionView mboundView5;
    /**
     * Click callback with id 1; it routes back to onClick on this binding.
     */
    private final View.OnClickListener mCallback1;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        // Layout slot 1 includes two sub-layouts, which land in binding slots 8 and 9; the
        // constructor casts them to the two child binding types.
        includedLayouts.setIncludes(1, new String[]{"item_input_action_icon", "item_input_action"}, new int[]{8, 9}, new int[]{LayoutIds.item_input_action_icon, LayoutIds.item_input_action});
        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }

    public ParameterSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParameterSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 becomes the binding child and slot 9 the parameter child. The count of 4 matches
        // local field ids 0 to 3, which onFieldChange handles.
        super(bindingComponent, root, 4, (ItemInputActionBinding) bindings[8], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[7], (CardView) bindings[0], (ParameterCardBinding) bindings[9], (AppCompatImageView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[6]);
        this.mCallback1 = new BindingClickListener(this, 1);

        // setContainedBinding links each child to this binding, so that the parent coordinates the
        // child's rebinds.
        this.setContainedBinding(this.binding);
        this.body.setTag(null);
        this.icon.setTag(null);
        this.inputCard.setTag(null);
        this.setContainedBinding(this.parameter);
        this.state.setTag(null);
        this.title.setTag(null);
        this.mboundView5 = (ParameterInputDescriptionView) bindings[5];
        mboundView5.setTag(null);
        this.value.setTag(null);
        this.validation.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either child also counts, so a caller sees pending work anywhere in the
        // included layouts.
        return this.binding.hasPendingBindings() ||
                this.parameter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every top-level mask in executeBindings, so all views are
            // reapplied. The children are invalidated as well because they keep their own flags.
            this.mDirtyFlags = 512L;
        }

        this.binding.invalidateAll();
        this.parameter.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner ties LiveData observation in both children to the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);

        this.binding.setLifecycleOwner(lifecycleOwner);
        this.parameter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the LiveData registered by setStateData and setEnabledData. Ids 1 and 3
        // arrive cast to the parameter and binding child types.
        switch (localFieldId) {
            case 0:
                return this.onValueChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return this.onActionChanged((ParameterCardBinding) object, fieldId);
            case 2:
                return this.onToggleChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return this.onIconChanged((ItemInputActionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onValueChanged(LiveData<ThemeColors> liveData, int fieldId) {
        synchronized (this) {
            // Only fieldId 0, a whole-object change, dirties the binding; any other property id is
            // ignored and returns false.
            if (fieldId != 0)
                return false;

            mDirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onActionChanged(ParameterCardBinding binding, int fieldId) {
        synchronized (this) {
            if (fieldId != 0)
                return false;

            mDirtyFlags |= 2L;
        }

        return true;
    }

    private boolean onToggleChanged(LiveData<Boolean> liveData, int fieldId) {
        synchronized (this) {
            if (fieldId != 0)
                return false;

            mDirtyFlags |= 4L;
        }

        return true;
    }

    private boolean onIconChanged(ItemInputActionBinding binding, int fieldId) {
        synchronized (this) {
            if (fieldId != 0)
                return false;

            mDirtyFlags |= 8L;
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Section section = this.section;
        LiveData<ThemeColors> stateData = this.stateData;
        LiveData<Boolean> enabledData = this.enabledData;
        Boolean requiredFlag = this.requiredFlag;
        Boolean visibleFlag = this.visibleFlag;
        Input input = this.input;
        ParameterView itemData = this.itemData;

        boolean visibleHelper = false;
        int stateTextColor = 0;
        int clearColor = 0;
        int headerColor = 0;
        int cardEnabledColor = 0;
        int cardDisabledColor = 0;
        int cardColor = 0;
        int colorFromDataEnabled = 0;
        String titleText = null;
        boolean enabledFlag = false;
        boolean requiredValue = false;
        Attributes sectionAttributes = null;
        String descText = null;
        String descType = null;
        ThemeColors style = null;

        // A null section leaves the title, description and render type null. TextUtils.isEmpty
        // treats null as empty, so setVisible on the value view then gets false.
        if ((dirtyFlags & 0x210L) != 0) {
            if (section != null) {
                sectionAttributes = section.getAttributes();
                titleText = section.getLabel();
                descText = section.getDescription();
            }

            if (sectionAttributes != null) {
                descType = sectionAttributes.getDescriptionRenderType();
            }

            if (!TextUtils.isEmpty(descText)) {
                visibleHelper = true;
            }
        }

        // A null LiveData or a null style leaves all four text and tint colors at 0.
        if ((dirtyFlags & 0x201L) != 0) {
            if (stateData != null) {
                style = stateData.getValue();
            }
            if (style != null) {
                stateTextColor = style.getStatusIconColor();
                clearColor = style.getSecondaryTextColor();
                headerColor = style.getIconColor();
                colorFromDataEnabled = style.getTitleTextColor();
            }
        }

        // Bits 1 and 4 both trigger this block because the card color depends on the style as well
        // as the enabled value.
        if ((dirtyFlags & 0x205L) != 0) {
            // A null LiveData or a null value unboxes to false, so the card then takes the
            // disabled background color.
            enabledFlag = safeUnbox(enabledData != null ? enabledData.getValue() : null);

            // Marks which of the two card colors is read below
            if (enabledFlag) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }

        if ((dirtyFlags & 0x220L) != 0) {
            requiredValue = safeUnbox(requiredFlag);
        }

        // The style is read again here because this branch can run after an enabledData change
        // alone, when the 0x201 block above did not load it.
        if ((dirtyFlags & 0xc00L) != 0) {
            if (stateData != null) {
                style = stateData.getValue();
            }
            if (((dirtyFlags & 0x800L) != 0) && style != null) {
                cardEnabledColor = style.getEnabledBackgroundColor();
            }
            if (((dirtyFlags & 0x400L) != 0) && style != null) {
                cardDisabledColor = style.getDisabledBackgroundColor();
            }
        }

        // Example: enabledData holds true, so 0x800 is set and cardEnabledColor comes from
        // getEnabledBackgroundColor. That color then becomes the input card's background drawable.
        if ((dirtyFlags & 0x205L) != 0) {
            if (enabledFlag) {
                cardColor = cardEnabledColor;
            } else {
                cardColor = cardDisabledColor;
            }
        }

        if ((dirtyFlags & 0x300L) != 0) {
            // The presenter goes to the binding child as its listener and to the parameter child
            // as its value.
            this.binding.setListener(itemData);
            this.parameter.setValue(itemData);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.binding.setInput(input);
            this.parameter.setInput(input);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.binding.setEnabledLiveData(enabledData);
            this.parameter.setEnabled(enabledData);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The binding child's enabled variable is fed from visibleFlag, not from enabledData.
            this.binding.setEnabled(visibleFlag);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.binding.setViewModelLiveData(stateData);
            this.parameter.setStatus(stateData);
            this.title.setTextColor(colorFromDataEnabled);
            this.validation.setTextColor(clearColor);

            // Image tint lists need API 21, so on older versions both icons are left untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(headerColor));
                this.state.setImageTintList(Converters.convertColorToColorStateList(stateTextColor));
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The click listener is set only on a full rebind, since mCallback1 never changes.
            this.body.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            ViewBindingAdapter.setBackground(this.inputCard, Converters.convertColorToDrawable(cardColor));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            BindingAdapters.setVisible(this.state, requiredValue);
        }

        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            this.mboundView5.setInputDescContent(descText);
            this.mboundView5.setInputDescStyle(descType);
            BindingAdapters.setVisible(this.value, visibleHelper);
        }

        // The children run their pending bindings last, so the variables set above are already in
        // place when they render.
        ViewDataBinding.executeBindingsOn(this.binding);
        ViewDataBinding.executeBindingsOn(this.parameter);
    }

    @Override
    public final void onClick(int index, View view) {
        ParameterView presenter = this.itemData;
        Section section = this.section;

        // The presenter is called only when the presenter, the section and its attributes are all
        // non-null; otherwise the click does nothing. It receives the section's inputs, its max
        // entry count and its label.
        if (presenter != null) {
            if (section != null) {
                List<Input> children = section.getInputs();
                Attributes attrs = section.getAttributes();

                if (attrs != null) {
                    presenter.showInputList(children, attrs.getMaxEntries(), section.getLabel());
                }
            }
        }
    }

    @Override
    public void setSection(Section section) {
        this.section = section;

        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setStateData(LiveData<ThemeColors> statusType) {
        // Registering before the assignment moves observation from the old LiveData to the new one
        // under local field id 0; passing null stops observing.
        this.updateLiveDataRegistration(0, statusType);
        this.stateData = statusType;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setEnabledData(LiveData<Boolean> data) {
        // The same registration, here under local field id 2.
        this.updateLiveDataRegistration(2, data);
        this.enabledData = data;

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setRequiredFlag(Boolean required) {
        this.requiredFlag = required;

        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(Boolean visible) {
        this.visibleFlag = visible;

        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setInput(Input input) {
        this.input = input;

        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }

        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setItemData(ParameterView presenter) {
        this.itemData = presenter;

        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // The cases mirror the property ids that each setter notifies. A value of the wrong type
        // throws ClassCastException, and an unknown id returns false.
        switch (variable) {
            case 162:
                this.setSection((Section) value);
                return true;

            case 189:
                this.setStateData((LiveData<ThemeColors>) value);
                return true;

            case 71:
                this.setEnabledData((LiveData<Boolean>) value);
                return true;

            case 88:
                this.setRequiredFlag((Boolean) value);
                return true;

            case 91:
                this.setVisibleFlag((Boolean) value);
                return true;

            case 140:
                this.setInput((Input) value);
                return true;

            case 1:
                this.setItemData((ParameterView) value);
                return true;

            default:
                return false;
        }
    }
}
