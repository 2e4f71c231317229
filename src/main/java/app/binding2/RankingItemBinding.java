/*
 * Binds one ranking parameter row by hand. The constructor finds the label, value and content
 * views by id, binds the optional comment and attachment container, and wires a tap on the content
 * to the parameter screen's input editor. setInput and setThemeColors store their value and call
 * invalidateAll, which sets the dirty flag and requests a rebind; executeBindings later writes the
 * input's label and the theme's text colour. isDark, hasActions and parameterView are only stored,
 * and the click handler reads parameterView when the row is tapped.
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

import app.model.ThemeColors;
import app.parameter2.ParameterView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Binding for a ranking parameter row (layout parameter_ranking_item_view): the input's label, the
 * chosen labels in one line of text, and the comment and attachment part below them. Tapping the
 * row opens the ranking editor through the parameter screen.
 */
public class RankingItemBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    /** The comment and attachment part of the row, bound by InputFormHelper. */
    public final ParameterCardBinding inputFormContainer;

    @Nullable
    private Input input;
    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private LiveData<Boolean> isDark;
    @Nullable
    private Boolean hasActions;
    @Nullable
    private ParameterView parameterView;

    public RankingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local fields: the theme LiveData is read at bind time, not observed.
        super(bindingComponent, root, 0);
        this.contentView = root.findViewById(R.id.ranking_content_view);
        this.labelText = root.findViewById(R.id.ranking_label_text);
        this.valueText = root.findViewById(R.id.ranking_value_text);
        View formContainer = root.findViewById(R.id.input_form_container);
        // findViewById returns null when the layout has no such container, leaving this field
        // null; otherwise DataBindingUtil.bind builds the binding for the included view.
        this.inputFormContainer = formContainer == null ? null : DataBindingUtil.<ParameterCardBinding>bind(formContainer);
        // The listener reads parameterView and input when tapped, not when it is created, so
        // values set after construction are used; a tap with either one null does nothing.
        this.contentView.setOnClickListener(v -> {
            if (parameterView != null && input != null) {
                parameterView.showInputEditor(input);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the row's own view, which is then
        // added by hand when asked.
        View root = inflater.inflate(R.layout.parameter_ranking_item_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RankingItemBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public Input getInput() {
        return input;
    }

    public void setInput(@Nullable Input input) {
        this.input = input;
        // Marks the binding dirty and requests a rebind, so the label is rewritten at the next
        // rebind.
        invalidateAll();
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        invalidateAll();
    }

    @Nullable
    public LiveData<Boolean> getIsDark() {
        return isDark;
    }

    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        // Stored only; no view changes and no rebind is requested.
        this.isDark = isDark;
    }

    @Nullable
    public Boolean getHasActions() {
        return hasActions;
    }

    public void setHasActions(@Nullable Boolean hasActions) {
        this.hasActions = hasActions;
    }

    public void setParameterView(@Nullable ParameterView parameterView) {
        // Read only by the click listener, and only at tap time.
        this.parameterView = parameterView;
    }

    /** Set by a change that the views do not show yet (executePendingBindings runs only then). */
    private boolean dirty;

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns false, so values are set through the typed setters instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Shows the input's label and tints both texts with the theme's primary text colour. */
    @Override
    protected void executeBindings() {
        // Cleared before the writes, so a setter called while they run leaves the binding dirty
        // again.
        dirty = false;
        if (input != null) {
            // A null input leaves the previous label text in place.
            labelText.setText(input.getDisplayLabel());
        }
        // The LiveData's current value is taken at bind time; while it holds none, both text
        // colours stay unchanged.
        ThemeColors colors = themeColors == null ? null : themeColors.getValue();
        if (colors != null) {
            labelText.setTextColor(colors.getPrimaryTextColor());
            valueText.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
