/*
 * Binds one section header row. Both setters store their variable and call invalidateAll, which
 * sets the dirty flag and requests a rebind. executeBindings then writes the section title and
 * tints it. The colour LiveData is read once per bind and not observed, so a later colour value
 * shows only after a setter or invalidateAll runs again.
 */
package app.binding2;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.di.search.HeaderAutoCompleteItem;
import app.model.ThemeColors;

/**
 * Binds a section header of the search autocomplete list (item_report_template): the section
 * model's title in one label.
 */
public class ReportTemplateBindingImpl extends ReportTemplateBinding {
    /** Whether a variable changed since the last bindings ran. */
    private boolean dirty = true;

    public ReportTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ReportTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, used only to clear its tag below; slot 1 is the title view passed to
        // the base class.
        super(bindingComponent, root, 0, (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSectionModel(HeaderAutoCompleteItem sectionModel) {
        this.sectionModel = sectionModel;
        invalidateAll();
    }

    @Override
    public void setItemData(LiveData<ThemeColors> itemData) {
        this.itemData = itemData;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null section model clears the title to null.
        titleView.setText(sectionModel == null ? null : sectionModel.getTitle());
        ThemeColors colors = itemData == null ? null : itemData.getValue();
        if (colors != null) {
            // Uses the theme's primary colour, not a text colour; with no colour value the
            // previous colour stays.
            titleView.setTextColor(colors.getPrimaryColor());
        }
    }
}
