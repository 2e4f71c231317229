package bindings;

import android.view.View;

import app.model.ThemeColors;

/**
 * Binds the search results sort dropdown row (search_sort_dropdown_section): the root ComposeView
 * draws the dropdown itself (SortDropdownViewHolder), so the theme colours are only kept.
 */
public class SortDropdownBindingImpl extends SortDropdownBinding {

    public SortDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setThemeColors(ThemeColors themeColors) {
        this.themeColors = themeColors;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
