/*
 * Binds the row that opens a reference list editor. The constructor looks up its views by id,
 * binds the optional comment-and-attachment part as a nested ParameterCardBinding and installs a
 * click handler on the opener. Only setInput, setThemeColors and invalidateAll mark the binding
 * dirty and request a rebind. executeBindings then copies the input's label and placeholder and
 * tints the label and display text. The other setters only store their values.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Binding for the row that opens the reference list modal (layout parameter_reference_list_opener_view):
 * label, hint and the selected display values, a shimmer overlay while client scripts change the
 * input, and the comment and attachment part below. Tapping the row opens the modal through the
 * parameter screen.
 */
public class ReferenceListModalBinding2 extends ViewDataBinding {
    @NonNull
    public final View openerView;
    @NonNull
    public final View valueLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final View valueView;
    @NonNull
    public final TextView displayText;
    @NonNull
    public final View shimmerView;
    /** The comment and attachment part of the row, bound by InputFormHelper. */
    public final ParameterCardBinding inputFormContainer;

    @Nullable
    private ClientScriptAffectedInputViewHolder<?> holder;
    @Nullable
    private Input input;
    @Nullable
    private Boolean loading;
    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private LiveData<Boolean> isDark;
    @Nullable
    private Boolean hasActions;
    @Nullable
    private Boolean visible;
    @Nullable
    private ParameterView parameterView;

    /**
     * Starts true so the first bind runs; executeBindings clears it, and the input and colour
     * setters and invalidateAll set it again.
     */
    private boolean dirty = true;

    public ReferenceListModalBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.openerView = root.findViewById(R.id.reference_list_opener_view);
        this.valueLayout = root.findViewById(R.id.reference_list_value_layout);
        this.labelView = root.findViewById(R.id.reference_list_label_view);
        this.hintView = root.findViewById(R.id.reference_list_hint_view);
        this.valueView = root.findViewById(R.id.reference_list_value_view);
        this.displayText = root.findViewById(R.id.reference_list_display_text);
        this.shimmerView = root.findViewById(R.id.reference_list_shimmer_view);
        View formContainer = root.findViewById(R.id.input_form_container);
        // The form part is optional: a layout without input_form_container leaves this field null,
        // so users must check it.
        this.inputFormContainer = formContainer == null ? null : DataBindingUtil.<ParameterCardBinding>bind(formContainer);
        this.openerView.setOnClickListener(v -> {
            // Checked on each tap, not at construction, so setting either later still works; a tap
            // while parameterView or input is missing does nothing.
            if (parameterView != null && input != null) {
                parameterView.showInputEditor(input);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ReferenceListModalBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when asked, so the parent still provides layout
        // parameters.
        View root = inflater.inflate(R.layout.parameter_reference_list_opener_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ReferenceListModalBinding2(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public ClientScriptAffectedInputViewHolder<?> getHolder() {
        return holder;
    }

    /**
     * Stored only, for callers to read back; no view or rebind depends on it.
     */
    public void setHolder(@Nullable ClientScriptAffectedInputViewHolder<?> holder) {
        this.holder = holder;
    }

    @Nullable
    public Input getInput() {
        return input;
    }

    public void setInput(@Nullable Input input) {
        this.input = input;
        dirty = true;
        // Any new input, even the same object again, reruns the whole bind.
        requestRebind();
    }

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    /**
     * Only stored; unlike setInput it marks nothing dirty, so no view reflects it.
     */
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public LiveData<Boolean> getIsDark() {
        return isDark;
    }

    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        this.isDark = isDark;
    }

    @Nullable
    public Boolean getHasActions() {
        return hasActions;
    }

    public void setHasActions(@Nullable Boolean hasActions) {
        this.hasActions = hasActions;
    }

    @Nullable
    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
    }

    /**
     * Not a bound variable: it is read only by the opener's click handler.
     */
    public void setParameterView(@Nullable ParameterView parameterView) {
        this.parameterView = parameterView;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    /** Whether the input or the colours changed since the views last showed them. */
    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    /**
     * Variables cannot be set by id; only the typed setters work.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Shows the input's label and placeholder and tints the texts with the theme colours. */
    @Override
    protected void executeBindings() {
        dirty = false;
        // With no input, the label and hint keep whatever text they already had.
        if (input != null) {
            labelView.setText(input.getDisplayLabel());
            hintView.setText(input.getPlaceholder());
        }
        // The colour LiveData is read once per bind and not observed, so a new colour value shows
        // only after setThemeColors or invalidateAll. hintView is never tinted, and displayText's
        // text is never set here.
        ThemeColors colors = themeColors == null ? null : themeColors.getValue();
        if (colors != null) {
            labelView.setTextColor(colors.getPrimaryTextColor());
            displayText.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
