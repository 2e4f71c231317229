/*
 * Binds a boolean parameter row by hand on top of ViewDataBinding rather than through generated
 * variable handling: setVariable and onFieldChange always return false, so state enters only
 * through the typed setters. setInput and setThemeColors store their values and request a rebind,
 * after which executeBindings picks the checkbox or switch row from the input's render type and
 * copies the label, enabled state and label colour into both controls. setChecked writes both
 * controls at once without a rebind. The remaining setters only store their values for callers to
 * read back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Binding for a boolean parameter row (layout parameter_boolean_item_view): the same row holds a
 * checkbox and a yes/no switch, and the input's render type decides which of the two is shown.
 * The checked value, the label and the read-only state are pushed into both controls.
 */
public class BooleanItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout checkBoxContainer;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView checkBoxLabel;
    @NonNull
    public final View checkBoxGenAiContainer;
    @NonNull
    public final IconView checkBoxGenAiIcon;
    @NonNull
    public final View shimmerViewCheckBox;
    @NonNull
    public final LinearLayout switchContainer;
    @NonNull
    public final SwitchCompat switchButton;
    @NonNull
    public final TextView switchLabel;
    @NonNull
    public final View switchGenAiContainer;
    @NonNull
    public final IconView switchGenAiIcon;
    @NonNull
    public final View shimmerViewSwitch;
    /** The comment and attachment part of the row, bound by InputFormHelper. */
    public final ParameterCardBinding inputFormContainer;

    @Nullable
    private Input input;
    @Nullable
    private ClientScriptAffectedInputViewHolder<?> inputBinder;
    @Nullable
    private Boolean checked;
    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private LiveData<Boolean> isDark;
    @Nullable
    private Boolean hasInputActions;
    @Nullable
    private Boolean actionButtonVisible;
    @Nullable
    private ParameterView inputHandler;

    /**
     * Passes 0 observable local fields, matching onFieldChange, which ignores every change; each
     * view field holds whatever findViewById returns for its ID.
     */
    public BooleanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.checkBoxContainer = root.findViewById(R.id.check_box_container);
        this.checkBox = root.findViewById(R.id.check_box);
        this.checkBoxLabel = root.findViewById(R.id.check_box_label);
        this.checkBoxGenAiContainer = root.findViewById(R.id.check_box_gen_ai_container);
        this.checkBoxGenAiIcon = root.findViewById(R.id.check_box_gen_ai_icon);
        this.shimmerViewCheckBox = root.findViewById(R.id.shimmer_view_check_box);
        this.switchContainer = root.findViewById(R.id.switch_container);
        this.switchButton = root.findViewById(R.id.switch_button);
        this.switchLabel = root.findViewById(R.id.switch_label);
        this.switchGenAiContainer = root.findViewById(R.id.switch_gen_ai_container);
        this.switchGenAiIcon = root.findViewById(R.id.switch_gen_ai_icon);
        this.shimmerViewSwitch = root.findViewById(R.id.shimmer_view_switch);
        View formContainer = root.findViewById(R.id.input_form_container);
        // The included card is optional: when its container is absent the field is null, otherwise
        // DataBindingUtil.bind supplies the card's binding.
        this.inputFormContainer = formContainer == null ? null : DataBindingUtil.<ParameterCardBinding>bind(formContainer);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root finds it;
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BooleanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; the view is added by hand
        // only when attachToParent is true and a parent was given.
        View root = inflater.inflate(R.layout.parameter_boolean_item_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new BooleanItemBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public Input getInput() {
        return input;
    }

    public void setInput(@Nullable Input input) {
        this.input = input;
        requestRebind();
    }

    @Nullable
    public ClientScriptAffectedInputViewHolder<?> getInputBinder() {
        return inputBinder;
    }

    public void setInputBinder(@Nullable ClientScriptAffectedInputViewHolder<?> inputBinder) {
        this.inputBinder = inputBinder;
    }

    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        // Null counts as unchecked; both controls receive the same state whichever row is visible,
        // and no rebind is requested.
        boolean value = checked != null && checked;
        checkBox.setChecked(value);
        switchButton.setChecked(value);
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        requestRebind();
    }

    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        this.isDark = isDark;
    }

    public void setHasInputActions(@Nullable Boolean hasInputActions) {
        this.hasInputActions = hasInputActions;
    }

    public void setActionButtonVisible(@Nullable Boolean actionButtonVisible) {
        this.actionButtonVisible = actionButtonVisible;
    }

    /** The screen that receives the value when the user toggles the control. */
    @Nullable
    public ParameterView getInputHandler() {
        return inputHandler;
    }

    public void setParameterView(@Nullable ParameterView parameterView) {
        this.inputHandler = parameterView;
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; there are no per-field dirty flags to reset.
        requestRebind();
    }

    /** Bound once an input is set (each setter requests the rebind that executeBindings does). */
    @Override
    public boolean hasPendingBindings() {
        // Returns true for as long as an input is set, not only after a change, so every
        // executePendingBindings call with an input re-runs executeBindings; with no input nothing
        // is pending.
        return input != null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable ID, so values cannot be set through the generic setVariable path;
        // callers have to use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    /**
     * Shows the checkbox row for render type CHECKBOX and the switch row otherwise; both carry the
     * input's label and are disabled for read-only inputs. Theme colours tint the labels.
     */
    @Override
    protected void executeBindings() {
        // Reads the field once into a local so the whole pass uses one input; with no input the
        // views are left untouched.
        Input bound = input;
        if (bound == null) {
            return;
        }
        // Missing attributes fall back to the switch: with null attributes isCheckBox is false, so
        // the switch row is shown and the checkbox row is gone.
        boolean isCheckBox = bound.getAttributes() != null && bound.getAttributes().getRenderType() == RenderType.CHECKBOX;
        checkBoxContainer.setVisibility(isCheckBox ? View.VISIBLE : View.GONE);
        switchContainer.setVisibility(isCheckBox ? View.GONE : View.VISIBLE);
        checkBoxLabel.setText(bound.getDisplayLabel());
        switchLabel.setText(bound.getDisplayLabel());
        // Both controls get the same enabled state, including the hidden one.
        checkBox.setEnabled(!bound.getReadOnly());
        switchButton.setEnabled(!bound.getReadOnly());
        // Reads the LiveData's current value without observing it, so a later theme change appears
        // only after another rebind; a null LiveData or a null value leaves the label colours as
        // they were.
        ThemeColors colors = themeColors == null ? null : themeColors.getValue();
        if (colors != null) {
            checkBoxLabel.setTextColor(colors.getPrimaryTextColor());
            switchLabel.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
