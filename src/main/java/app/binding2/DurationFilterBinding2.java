/*
 * Colors a duration filter row and sets its title from a ThemeColors model and a filter. setModel
 * sets bit 1 and setFilter bit 2, each then requesting a rebind, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits under the lock, applies colors when bit 1 or 4 is set
 * (mask 5) and the title when bit 2 or 4 is set (mask 6). Nothing is observed, so changes inside
 * either object only show after a setter or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

import app.resources2.ResourceIds;

public class DurationFilterBinding2 extends DurationFilterBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the filter container is found by id, in slot 8 of the 9-slot array; the private
        // constructor casts slots 0 to 8 by index.
        viewIdMap.put(ResourceIds.ViewIds.filterContainer, 8);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 4, forcing a full first pass.
     */
    private long dirtyFlags = -1L;

    public DurationFilterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private DurationFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[7], (ConstraintLayout) bindings[8], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.accentBar.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.indicator.setTag(null);
        this.filterTitle.setTag(null);
        this.label.setTag(null);
        this.unit.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so setters during this pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors model = this.model;
        FiltersModel filter = this.filter;

        int accentBarBgColor = 0;
        int valueTextColor = 0;
        int titleTextColor = 0;
        String filterTitleString = null;

        // A null model leaves all three colors at 0, and those zeros are still applied below.
        if ((dirtyFlags & 5L) != 0) {
            if (model != null) {
                accentBarBgColor = model.getAccentColor();
                valueTextColor = model.getNegativeButtonTextColor();
                titleTextColor = model.getDialogTitleColor();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            if (filter != null) {
                filterTitleString = filter.getTitle();
            }
        }

        if ((dirtyFlags & 5L) != 0) {
            // The accent bar uses the accent color; the title and label take the dialog title
            // color; the value text, indicator background, filter title and unit take the
            // negative-button text color.
            ViewBindingAdapter.setBackground(accentBar, Converters.convertColorToDrawable(accentBarBgColor));
            titleText.setTextColor(titleTextColor);
            valueText.setTextColor(valueTextColor);
            ViewBindingAdapter.setBackground(indicator, Converters.convertColorToDrawable(valueTextColor));
            filterTitle.setTextColor(valueTextColor);
            label.setTextColor(titleTextColor);
            unit.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 6L) != 0) {
            // A null filter or title writes null text.
            TextViewBindingAdapter.setText(filterTitle, filterTitleString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observed local fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void setFilter(DurationFilter filter) {
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setModel(ThemeColors model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter notifies; a value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (189 == variableId) {
            setModel((ThemeColors) variable);
        } else if (43 == variableId) {
            setFilter((DurationFilter) variable);
        } else {
            return false;
        }
        return true;
    }
}
