/*
 * Colours the four labels of a search results header row from theme colours. setItem stores the
 * colours and marks the binding dirty through invalidateAll, which asks for a rebind.
 * executeBindings then clears the flag and sets the same text colour on all four labels, leaving
 * the text and the divider alone.
 */
package app.binding2;

import android.view.View;

import app.model.ThemeColors;

/**
 * Binds the search results' header row (search_typo_section): a divider and four labels in one
 * container; the labels take the theme's text colour. SearchActionViewHolder sets their text.
 */
public class ToolbarItemBindingImpl extends ToolbarItemBinding {
    /** Whether a variable changed since the last bindings ran. */
    private boolean dirty = true;

    public ToolbarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views: slot 0 is the container, slot 1 the divider, and slots 2
        // to 5 the four labels in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ToolbarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears each view's tag once the view is held in a field.
        this.divider.setTag(null);
        this.labelA.setTag(null);
        this.labelB.setTag(null);
        this.labelC.setTag(null);
        this.labelD.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ThemeColors item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One boolean stands for all pending work, since item is the only variable.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; item is set only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With null colours, the labels keep their current colour.
        if (item != null) {
            labelA.setTextColor(item.getTextColor());
            labelB.setTextColor(item.getTextColor());
            labelC.setTextColor(item.getTextColor());
            labelD.setTextColor(item.getTextColor());
        }
    }
}
