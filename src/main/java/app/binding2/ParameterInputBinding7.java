/*
 * Binds one parameter input row: label, hint, description, icons, background, padding and opacity,
 * plus two included action layouts that receive the same listener, input and state objects.
 * Setters and observed changes OR bits into dirtyFlags. executeBindings snapshots those bits and
 * derives extra bits from the read-only, input read-only, shimmer, compact and required values, so
 * later steps read only the data they need. It then updates each view group whose mask matches and
 * finally runs the included bindings. A card click goes through mCallback14 to onClick, which
 * hands the current input to the action listener.
 */
package app.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import com.zennetec.mobilesky.R;
import app.barcode.ClientScriptAffectedInputViewHolder;
import callback.BindingClickListener;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.adapters.ThemeBindingAdapters;
import app.ui.util.ViewBindingHelper;

public class ParameterInputBinding7 extends ReferenceListModalBinding2 implements BindingClickListener.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;
    /**
     * Kept in this class rather than in the base class, and resolved from index 4 in the
     * constructor.
     */
    private final ParameterInputDescriptionView descriptionView;

    static {
        // Describes the 12 bound views. The root (index 0) includes item_input_action as index 9,
        // the view at index 2 includes item_input_action_icon as index 8, and two views known only
        // by id are placed at indices 10 and 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"item_input_action"}, new int[] {9}, new int[] {R.layout.item_input_action});
        sIncludes.setIncludes(2, new String[] {"item_input_action_icon"}, new int[] {8}, new int[] {R.layout.item_input_action_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 10);
        sViewsWithIds.put(R.id.input_card, 11);
    }
    public ParameterInputBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ParameterInputBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching slots 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (ItemInputActionBinding) bindings[8]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[10]
            , (ParameterCardBinding) bindings[9]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[11]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
        );
        // Makes this binding the parent of the included binding, so rebinds of the child run
        // through this one.
        setContainedBinding(this.mboundView0);
        this.iconView.setTag(null);
        setContainedBinding(this.mboundView1);
        this.labelView.setTag(null);
        this.endIcon.setTag(null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[4];
        this.descriptionView.setTag(null);
        this.helpIcon.setTag(null);
        this.backgroundLayout.setTag(null);
        this.inputView.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Source id 1 is what onClick receives. The listener is built before invalidateAll, so the
        // first pass can hand it to the card.
        mCallback14 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is in every mask built from the setter bits, so it forces a full pass.
                // The included bindings keep their own flags, so they are invalidated separately.
                dirtyFlags = 0x1000L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because executeBindings runs both at
        // its end.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setEnabledState((LiveData<Boolean>) variable);
        }
        else if (151 == variableId) {
            setReadOnly((Boolean) variable);
        }
        else if (60 == variableId) {
            setInput((Input) variable);
        }
        else if (7 == variableId) {
            setViewModel((ClientScriptAffectedInputViewHolder) variable);
        }
        else if (59 == variableId) {
            setLabel((String) variable);
        }
        else if (1 == variableId) {
            setActionListener((ParameterView) variable);
        }
        else if (85 == variableId) {
            setCompact((Boolean) variable);
        }
        else if (91 == variableId) {
            setRequired((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusData(LiveData<ThemeColors> StatusData) {
        // Slot 0: value changes of this LiveData come back through onStatusChanged and set 0x1
        // again.
        this.updateLiveDataRegistration(0, StatusData);
        this.statusData = StatusData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(LiveData<Boolean> EnabledState) {
        // Slot 2 is handled by onFlagChanged, which sets the same 0x4 bit.
        this.updateLiveDataRegistration(2, EnabledState);
        this.enabledState = EnabledState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setReadOnly(Boolean ReadOnly) {
        this.readOnly = ReadOnly;
        synchronized(this) {
            // 0x20 is in the read-only masks 0x10b1, 0x1021, 0x10b0 and 0x1020, so it drives the
            // background, the icon visibility and the help-icon visibility.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            // 0x40 selects the input section (mask 0x1040), which reads label, description,
            // placeholder, mandatory and read-only state.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ClientScriptAffectedInputViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 reruns the shimmer section (mask 0x1890), which fetches the new view model's
            // shimmer LiveData and registers it in slot 4.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setLabel(String Label) {
        this.label = Label;
    }
    @Override
    public void setActionListener(ParameterView ActionListener) {
        this.actionListener = ActionListener;
        synchronized(this) {
            // 0x200 only pushes the listener into both included layouts (mask 0x1200); onClick
            // reads the field directly.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCompact(Boolean Compact) {
        this.compact = Compact;
        synchronized(this) {
            // 0x400 selects only the bottom-padding section (mask 0x1400).
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setRequired(Boolean Required) {
        this.required = Required;
        synchronized(this) {
            // 0x800 is part of the shimmer mask 0x1890, so the action layout's visibility is
            // recomputed from required and shimmer together.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot used with updateLiveDataRegistration. Slot 4 is the shimmer
        // LiveData registered inside executeBindings, and its bit 0x10 reruns the shimmer section.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onIconChanged((ParameterCardBinding) object, fieldId);
            case 2 :
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onActionChanged((ItemInputActionBinding) object, fieldId);
            case 4 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ParameterCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionChanged(ItemInputActionBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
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
        LiveData<ThemeColors> statusData = this.statusData;
        LiveData<Boolean> enabledState = this.enabledState;
        Boolean readOnly = this.readOnly;
        Input input = this.input;
        ClientScriptAffectedInputViewHolder viewModel = this.viewModel;
        ParameterView actionListener = this.actionListener;
        Boolean compact = this.compact;
        Boolean required = this.required;
        String fallbackHint = null;
        int actionVisibility = 0;
        int iconColor;
        int textColor;
        ThemeColors statusDataValue;
        int mandatoryColor;
        int hintColor;
        // In this labelled block, a non-null theme value sets all four colours and breaks out.
        // Every other path (no change, no LiveData or a null value) falls through to zero
        // defaults.
        colors: {
            if ((dirtyFlags & 0x1001L) != 0) {
                if (statusData != null) {
                    statusDataValue = statusData.getValue();
                } else {
                    statusDataValue = null;
                }
                if (statusDataValue != null) {
                    iconColor = statusDataValue.getIconColor();
                    textColor = statusDataValue.getNegativeButtonTextColor();
                    hintColor = statusDataValue.getHintColor();
                    mandatoryColor = statusDataValue.getMandatoryColor();
                    break colors;
                }
            } else {
                statusDataValue = null;
            }
            iconColor = 0;
            textColor = 0;
            hintColor = 0;
            mandatoryColor = 0;
        }
        if ((dirtyFlags & 0x1004L) != 0 && enabledState != null) {
            Boolean enabledStateValue = enabledState.getValue();
        }
        boolean readOnlyValue;
        boolean editable;
        // 0x10b1 joins every mask that needs readOnly, and a null readOnly unboxes to false. Two
        // derived bits are chosen: 0x4000000 or 0x2000000 for the background, and 0x10000000 or
        // 0x8000000 for the icon's shimmer lookup.
        if ((dirtyFlags & 0x10b1L) != 0) {
            readOnlyValue = ViewDataBinding.safeUnbox(readOnly);
            if((dirtyFlags & 0x1021L) != 0) {
                if(readOnlyValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x10b0L) != 0) {
                if(readOnlyValue) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x1020L) != 0) {
                editable = !readOnlyValue;
            } else {
                editable = false;
            }
        } else {
            editable = false;
            readOnlyValue = false;
        }
        long inputDirty = dirtyFlags & 0x1040L;
        float bottomPadding = 0.0F;
        boolean inputReadOnly;
        String descriptionRenderType;
        float alpha;
        String description;
        String displayLabel;
        boolean mandatory;
        // With no input, description and label are null and the input counts as neither read-only
        // nor mandatory.
        if (inputDirty != 0) {
            Attributes attributes;
            if (input != null) {
                attributes = input.getAttributes();
                description = input.getDescription();
                inputReadOnly = input.getReadOnly();
                displayLabel = input.getDisplayLabel();
                mandatory = input.getMandatory();
            } else {
                attributes = null;
                description = null;
                displayLabel = null;
                inputReadOnly = false;
                mandatory = false;
            }
            if (inputDirty != 0) {
                // An editable input sets 0x808000, which includes 0x800000, the bit that later
                // allows the placeholder to be read. A read-only input sets 0x1010000 instead, so
                // no placeholder is fetched.
                dirtyFlags |= inputReadOnly ? 0x1010000L : 0x808000L;
            }
            descriptionRenderType = attributes != null ? attributes.getDescriptionRenderType() : null;
            // Read-only inputs are drawn at 80% opacity and all others fully opaque.
            alpha = inputReadOnly ? 0.8F : 1.0F;
        } else {
            descriptionRenderType = null;
            description = null;
            displayLabel = null;
            mandatory = false;
            inputReadOnly = false;
            alpha = 0.0F;
        }
        Boolean shimmerVisibleValue;
        boolean shimmerVisible;
        int inputVisibility;
        LiveData<Boolean> shimmerVisibleLiveData;
        boolean notShimmerVisible;
        // Mask 0x1890 joins the view model (0x80), shimmer changes (0x10), required (0x800) and
        // the full refresh.
        if ((dirtyFlags & 0x1890L) != 0) {
            if (viewModel != null) {
                shimmerVisibleLiveData = viewModel.getShimmerVisibleLiveData();
            } else {
                shimmerVisibleLiveData = null;
            }
            // Registering slot 4 on each pass keeps observation on the current view model's
            // LiveData; a null view model passes null.
            updateLiveDataRegistration(4, shimmerVisibleLiveData);
            if (shimmerVisibleLiveData != null) {
                shimmerVisibleValue = shimmerVisibleLiveData.getValue();
            } else {
                shimmerVisibleValue = null;
            }
            // A null shimmer value counts as hidden.
            if (shimmerVisibleValue != null) {
                shimmerVisible = shimmerVisibleValue;
            } else {
                shimmerVisible = false;
            }
            if((dirtyFlags & 0x1090L) != 0) {
                if(shimmerVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // While the shimmer shows, the input view is GONE.
            inputVisibility = (dirtyFlags & 0x1090L) != 0 && shimmerVisible ? View.GONE : View.VISIBLE;
            notShimmerVisible = !shimmerVisible;
            // 0x100000 (shimmer hidden) later allows required to be read, and 0x80000 marks the
            // shimmer as shown.
            if((dirtyFlags & 0x1890L) != 0) {
                if(!shimmerVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        } else {
            shimmerVisibleLiveData = null;
            shimmerVisibleValue = null;
            shimmerVisible = false;
            notShimmerVisible = false;
            inputVisibility = 0;
        }
        long compactDirty = dirtyFlags & 0x1400L;
        // A null compact unboxes to false. getDimension returns pixels for
        // input_padding_bottom_compact when compact is true and for input_padding_bottom
        // otherwise.
        if (compactDirty != 0) {
            boolean compactValue = ViewDataBinding.safeUnbox(compact);
            if (compactDirty != 0) {
                dirtyFlags |= compactValue ? 0x40000L : 0x20000L;
            }
            Resources resources;
            int dimenId;
            if (compactValue) {
                resources = this.backgroundLayout.getResources();
                dimenId = R.dimen.input_padding_bottom_compact;
            } else {
                resources = this.backgroundLayout.getResources();
                dimenId = R.dimen.input_padding_bottom;
            }
            bottomPadding = resources.getDimension(dimenId);
        }
        int backgroundColor;
        // 0x2000000 is set only when readOnly is false, so this reads the theme's input
        // background.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (statusData != null) {
                statusDataValue = statusData.getValue();
            }
            if (statusDataValue != null) {
                backgroundColor = statusDataValue.getInputBackgroundColor();
            } else {
                backgroundColor = 0;
            }
        } else {
            backgroundColor = 0;
        }
        // Needed when readOnly is true but the shimmer section was skipped. Example: after
        // setReadOnly alone the flags are 0x20, which matches 0x10b0 and yields 0x10000000 but
        // does not match 0x1890. The shimmer value is therefore fetched here for the icon.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModel != null) {
                shimmerVisibleLiveData = viewModel.getShimmerVisibleLiveData();
            }
            updateLiveDataRegistration(4, shimmerVisibleLiveData);
            if (shimmerVisibleLiveData != null) {
                shimmerVisibleValue = shimmerVisibleLiveData.getValue();
            }
            if (shimmerVisibleValue != null) {
                shimmerVisible = shimmerVisibleValue;
            }
            if((dirtyFlags & 0x1090L) != 0) {
                if(shimmerVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            notShimmerVisible = !shimmerVisible;
            if((dirtyFlags & 0x1890L) != 0) {
                if(!shimmerVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // The placeholder is read only for an input that is not read-only. The hint is applied
        // only inside the input section, so fallbackHint is never set on the view.
        String placeholder = (dirtyFlags & 0x800000L) != 0 && input != null ? input.getPlaceholder() : null;
        // read-only inputs show no hint
        String hint = (dirtyFlags & 0x1040L) != 0 ? inputReadOnly ? "" : placeholder : fallbackHint;
        // Example: readOnly true sets 0x4000000, the theme step above is skipped, and the colour
        // comes from the input_background_read_only resource. readOnly false keeps the theme
        // colour.
        if ((dirtyFlags & 0x1021L) != 0) {
                if(readOnlyValue) {
                    backgroundColor = getColorFromResource(this.backgroundLayout, R.color.input_background_read_only);
                }
        } else {
            backgroundColor = 0;
        }
        boolean iconVisible;
        // The icon shows only for a read-only parameter while the shimmer is hidden.
        if ((dirtyFlags & 0x10b0L) != 0 && readOnlyValue) {
            iconVisible = notShimmerVisible;
        } else {
            iconVisible = false;
        }
        boolean requiredValue;
        // required is unboxed only when the shimmer is hidden, and a null required counts as
        // false.
        if ((dirtyFlags & 0x100000L) != 0) {
            requiredValue = ViewDataBinding.safeUnbox(required);
        } else {
            requiredValue = false;
        }
        long shimmerDirty = dirtyFlags & 0x1890L;
        // Example: required true with the shimmer hidden keeps actionVisibility at 0 (VISIBLE). A
        // shown shimmer or a false required makes the first included layout GONE.
        if (shimmerDirty != 0) {
            if (!notShimmerVisible) {
                requiredValue = false;
            }
            if (shimmerDirty != 0) {
                dirtyFlags |= requiredValue ? 0x400000L : 0x200000L;
            }
            if (!requiredValue) {
                actionVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x1890L) != 0) {
            this.mboundView0.getRoot().setVisibility(actionVisibility);
        }
        // Both included layouts receive the same listener, input, enabled state and theme data;
        // only the first receives required.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.mboundView0.setActionListener(actionListener);
            this.mboundView1.setActionListener(actionListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.mboundView0.setInput(input);
            this.mboundView1.setInput(input);
            TextViewBindingAdapter.setText(this.labelView, displayLabel);
            ViewBindingHelper.setVisible(this.endIcon, mandatory);
            this.descriptionView.setInputDescContent(description);
            this.descriptionView.setInputDescStyle(descriptionRenderType);
            this.inputView.setHint(hint);
            // View.setAlpha exists from API level 11.
            if(getBuildSdkInt() >= 11) {
                this.backgroundLayout.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.mboundView0.setEnabledState(enabledState);
            this.mboundView1.setEnabledState(enabledState);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.mboundView0.setRequired(required);
        }
        // The negative-button text colour is used for both the label and the input text. The hint
        // colour tints the help icon and colours the input hint.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.mboundView0.setStatusData(statusData);
            ViewBindingHelper.setTint(this.iconView, iconColor);
            this.mboundView1.setStatusData(statusData);
            this.labelView.setTextColor(textColor);
            ViewBindingHelper.setTint(this.endIcon, mandatoryColor);
            ViewBindingHelper.setTint(this.helpIcon, hintColor);
            this.inputView.setTextColor(textColor);
            this.inputView.setHintTextColor(hintColor);
        }
        if ((dirtyFlags & 0x10b0L) != 0) {
            ViewBindingHelper.setVisible(this.iconView, iconVisible);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            ViewBindingHelper.setVisible(this.helpIcon, editable);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.backgroundLayout, bottomPadding);
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            this.inputView.setVisibility(inputVisibility);
            // The card click callback is passed along with notShimmerVisible.
            ThemeBindingAdapters.bindClickListener(this.card, mCallback14, notShimmerVisible);
        }
        // The included bindings run last, so the values pushed into them above are applied in this
        // same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    private final View.OnClickListener mCallback14;
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the current fields at click time; without an action listener a click does nothing.
        Input input = this.input;
        ParameterView actionListener = this.actionListener;
        if (actionListener != null) {
            actionListener.showInputElement(input);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed down so the included layouts observe their LiveData with the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }
}
