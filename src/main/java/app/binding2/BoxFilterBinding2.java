/*
 * Applies theme colours and a filter title to a box filter layout using the data binding
 * dirty-flag scheme. Each setter stores its variable, sets its bit in dirtyFlags under the object
 * lock, notifies listeners and requests a rebind. executeBindings later takes and clears the flags
 * in one locked step and updates only the views whose inputs changed. Bit 1 tracks the theme, bit
 * 2 the filter, and bit 4, set by invalidateAll, forces both.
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

import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class BoxFilterBinding2 extends BoxFilterBinding {
    /**
     * There are no included layouts, so mapBindings only walks the root view tree. viewIdMap
     * places the two views found by id into slots 10 and 11 of the twelve-slot bindings array.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.box_filter_label, 10);
        viewIdMap.put(ViewIds.box_filter_caption, 11);
    }

    /**
     * Read and written only inside blocks synchronized on this object.
     */
    private long dirtyFlags;

    public BoxFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into an array indexed by slot. The private
        // constructor then casts each slot to the view type the base class expects, in the base
        // constructor's parameter order rather than slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private BoxFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[9], (TextView) bindings[2], (View) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[10], (EditText) bindings[8], (EditText) bindings[5], (TextView) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // The view tags were used by mapBindings to find slots. Clearing them here leaves the
        // views untagged before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        this.backgroundView.setTag(null);
        this.startLabel.setTag(null);
        this.separatorView.setTag(null);
        this.endLabel.setTag(null);
        this.startCaption.setTag(null);
        this.endInput.setTag(null);
        this.startInput.setTag(null);
        this.titleView.setTag(null);
        this.startHint.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with 4. Both the theme mask 5 and the filter
        // mask 6 match 4, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change callback never marks anything
        // dirty.
        return false;
    }

    @Override
    public void setFilter(BoxFilter filter) {
        this.filter = filter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setItem(ThemeColors item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true only for the two variable ids this layout declares: 189 for the theme and
        // 22 for the filter. Any other id returns false without touching state.
        if (189 == variableId) {
            setItem((ThemeColors) value);
            return true;
        } else if (22 != variableId) {
            return false;
        } else {
            setFilter((BoxFilter) value);
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String filterTitleValue = null;
        // The flags are copied and zeroed in one locked step. A setter that runs during this
        // rebind therefore sets a fresh bit for the next pass instead of having it cleared here.
        synchronized (BoxFilterBinding2.this) {
            dirtyFlags = BoxFilterBinding2.this.dirtyFlags;
            BoxFilterBinding2.this.dirtyFlags = 0L;
        }
        ThemeColors item = BoxFilterBinding2.this.item;
        int backgroundColor = 0;
        int textColor = 0;
        int inputTint = 0;
        int inputTextColor = 0;
        FiltersModel filter = BoxFilterBinding2.this.filter;
        // Mask 5 is bits 1 and 4, so it matches after setItem or invalidateAll. With a null theme
        // every colour stays 0, which gives fully transparent backgrounds and text.
        long dirtyFlagsValue5 = ((long) 5) & dirtyFlags;
        if (dirtyFlagsValue5 != (long) 0) {
            if (item != null) {
                backgroundColor = item.getBackgroundColor();
                textColor = item.getNegativeButtonTextColor();
                inputTint = item.getInputTintColor();
                inputTextColor = item.getDialogTitleColor();
            }
        }
        // Mask 6 is bits 2 and 4. A null filter leaves the title text null.
        long dirtyFlagsValue6 = ((long) 6) & dirtyFlags;
        if (dirtyFlagsValue6 != (long) 0) {
            if (filter != null) {
                filterTitleValue = filter.getTitle();
            }
        }
        if (dirtyFlagsValue5 != (long) 0) {
            ViewBindingAdapter.setBackground(BoxFilterBinding2.this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
            BoxFilterBinding2.this.startLabel.setTextColor(textColor);
            ViewBindingAdapter.setBackground(BoxFilterBinding2.this.separatorView, Converters.convertColorToDrawable(textColor));
            BoxFilterBinding2.this.endLabel.setTextColor(textColor);
            BoxFilterBinding2.this.startCaption.setTextColor(textColor);
            BoxFilterBinding2.this.endInput.setTextColor(inputTextColor);
            ViewBindingHelper.applyTheme(BoxFilterBinding2.this.endInput, item);
            BoxFilterBinding2.this.startInput.setTextColor(inputTextColor);
            ViewBindingHelper.applyTheme(BoxFilterBinding2.this.startInput, item);
            BoxFilterBinding2.this.titleView.setTextColor(textColor);
            BoxFilterBinding2.this.startHint.setTextColor(textColor);
            // Background tint lists are applied only on API 21 and above. Older devices get only
            // the text colours and the theme applied above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                BoxFilterBinding2.this.endInput.setBackgroundTintList(Converters.convertColorToColorStateList(inputTint));
                BoxFilterBinding2.this.startInput.setBackgroundTintList(Converters.convertColorToColorStateList(inputTint));
            }
        }
        if (dirtyFlagsValue6 != (long) 0) {
            TextViewBindingAdapter.setText(BoxFilterBinding2.this.titleView, filterTitleValue);
        }
    }
}
