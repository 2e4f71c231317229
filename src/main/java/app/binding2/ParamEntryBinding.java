/*
 * Exposes the entry row's swipe layout, value surface, entry list and remove view, and binds one
 * variable, the theme colours as LiveData. setThemeColors and invalidateAll raise the dirty flag
 * and request a rebind; executeBindings clears the flag and reads the LiveData's current value
 * once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;

/**
 * Binding for one entry of a multi-entry param (layout param_entry_layout): a swipeable row whose
 * surface (valueView) holds the list of the entry's values and whose hidden side holds the
 * remove button.
 */
public class ParamEntryBinding extends ViewDataBinding {
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final View valueView;
    @NonNull
    public final RecyclerView entries;
    @NonNull
    public final View removeView;

    @Nullable
    private LiveData<ThemeColors> themeColors;
    /**
     * Starts true, so the binding counts as pending even before the constructor's invalidateAll
     * runs.
     */
    private boolean dirty = true;

    public ParamEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.swipeLayout = root.findViewById(R.id.param_entry_swipe_layout);
        this.valueView = root.findViewById(R.id.param_entry_value_view);
        this.entries = root.findViewById(R.id.param_entry_entries);
        this.removeView = root.findViewById(R.id.param_entry_remove_view);
        // Lets DataBindingUtil.getBinding find this binding from the row's root view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ParamEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.param_entry_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ParamEntryBinding(DataBindingUtil.getDefaultComponent(), root);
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

    /**
     * No variables are mapped by ID, so a layout or caller that sets one generically gets false
     * and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The row's surface takes the theme's background colour. */
    @Override
    protected void executeBindings() {
        // Cleared first, so a setter called during this pass raises it again and schedules another
        // pass.
        dirty = false;
        // getValue is null for an unset LiveData, and the field itself may be null; either way the
        // surface keeps its colour. No observer is registered, so a later colour change reaches
        // the row only when another pass runs.
        ThemeColors colors = themeColors == null ? null : themeColors.getValue();
        if (colors != null) {
            valueView.setBackgroundColor(colors.getBackgroundColor());
        }
    }
}
