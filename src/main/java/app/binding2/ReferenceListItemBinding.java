/*
 * Binds one row of a selected-records list by looking up its three views by id in the inflated
 * root, not through mapBindings. The offline flag and theme colours are only stored for callers to
 * read back. executeBindings is empty and hasPendingBindings is always false, so setting them, or
 * invalidating, changes no view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for one selected record of a multi-select reference list (layout
 * parameter_selected_reference_list_item_view): a checkbox and the record's display value.
 */
public class ReferenceListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout parameterMultiSelectReferenceListItemContainer;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView valueText;

    @Nullable
    private Boolean offline;
    @Nullable
    private ThemeColors themeColors;

    public ReferenceListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.parameterMultiSelectReferenceListItemContainer = root.findViewById(R.id.selected_reference_list_item_container);
        this.checkBox = root.findViewById(R.id.selected_reference_list_item_check_box);
        this.valueText = root.findViewById(R.id.selected_reference_list_item_value_text);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ReferenceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout parameters, then adds the
        // root itself when asked; with a null parent, attachToParent is ignored.
        View root = inflater.inflate(R.layout.parameter_selected_reference_list_item_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ReferenceListItemBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public Boolean getOffline() {
        return offline;
    }

    /**
     * Only stored: no rebind is requested and no view reads it here.
     */
    public void setOffline(@Nullable Boolean offline) {
        this.offline = offline;
    }

    @Nullable
    public ThemeColors getThemeColors() {
        return themeColors;
    }

    /**
     * Like setOffline, stored for callers only.
     */
    public void setThemeColors(@Nullable ThemeColors themeColors) {
        this.themeColors = themeColors;
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind that runs the empty executeBindings, so it has no visible effect.
        requestRebind();
    }

    /**
     * Nothing is ever pending, since no variable drives any view.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
