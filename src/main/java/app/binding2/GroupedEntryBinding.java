/*
 * Binds one grouped-entry row, looking up its label and value views by id and colouring the label
 * from a theme LiveData. In place of generated bit flags, the class keeps a single dirty boolean:
 * setThemeColors and invalidateAll raise it and request a rebind, and executeBindings clears it
 * and reads the LiveData's current value. The LiveData is read but not registered as an observed
 * field, so a later value reaches the label only when something else triggers a rebind.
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

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for one value of a grouped (multi-entry) param (layout grouped_entry_layout): the
 * value's label above the value text, which the user can edit.
 */
public class GroupedEntryBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView valueText;

    @Nullable
    private LiveData<ThemeColors> themeColors;
    /**
     * Starts true, and the constructor's invalidateAll sets it again and schedules the first bind.
     */
    private boolean dirty = true;

    public GroupedEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so nothing is observed through the data binding machinery.
        super(bindingComponent, root, 0);
        // findViewById returns null for an absent id, so the non-null fields hold only if the
        // layout contains both ids.
        this.label = root.findViewById(R.id.grouped_entry_label);
        this.valueText = root.findViewById(R.id.grouped_entry_value_text);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GroupedEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grouped_entry_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GroupedEntryBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        invalidateAll();
    }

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
        // No variable id is handled; theme colours can be set only through setThemeColors.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The label takes the theme's primary text colour; the value's colour is set by the adapter. */
    @Override
    protected void executeBindings() {
        dirty = false;
        // A null LiveData or an unset value leaves the label's colour as it was.
        ThemeColors colors = themeColors == null ? null : themeColors.getValue();
        if (colors != null) {
            label.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
