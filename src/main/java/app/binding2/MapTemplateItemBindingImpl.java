/*
 * Holds a carousel card's item and theme, and paints the selected indicator. Each setter stores
 * its variable and calls invalidateAll, which sets the dirty flag and schedules a rebind.
 * executeBindings then clears the flag and applies the primary colour when a theme is set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.model.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

/**
 * Binds a card of the map screen's carousel (map_template_item): the adapter adds the item's view
 * to the container; the selected card's indicator takes the theme's primary colour.
 */
public class MapTemplateItemBindingImpl extends MapTemplateItemBinding {
    /** Whether a variable changed since the last bindings ran. */
    private boolean dirty = true;

    public MapTemplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three tagged views into slots 0 to 2, which the private constructor
        // casts to the card, the container and the indicator in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MapTemplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (FrameLayout) bindings[1], (View) bindings[2]);
        // The views' binding tags are cleared once they are mapped, and setRootTag records this
        // binding on the root so it can be found from that view.
        this.itemCard.setTag(null);
        this.contentContainer.setTag(null);
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports work until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void setItem(ListTemplateItem item) {
        this.mItem = item;
        invalidateAll();
    }

    @Override
    public void setThemeColors(ThemeColors themeColors) {
        this.mThemeColors = themeColors;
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
        // With no theme, the indicator keeps its current background; mItem is not read here.
        dirty = false;
        if (mThemeColors != null) {
            selectedIndicator.setBackgroundColor(mThemeColors.getPrimaryColor());
        }
    }
}
