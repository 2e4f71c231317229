/*
 * Binds a date-range filter layout to four inputs: a ThemeColors value, a DateFilter, and visible
 * and enabled booleans; a title is also stored. Each setter stores its value, sets its own dirty
 * bit under the lock and calls requestRebind. executeBindings later takes and clears the bits,
 * reads the colors and the filter title, and pushes them into the views. Each view group runs only
 * when its own bit or the full-rebind bit 0x20 is set. setVariable maps numeric variable ids to
 * the same setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

public class DateFilterBinding2 extends DateFilterBinding  {

    // Bits: 0x1 theme, 0x2 visible, 0x4 filter, 0x10 enabled, 0x20 full rebind.
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIndexes;

    static {
        sparseViewIndexes = new SparseIntArray();
        // The three layouts found by id take slots 11 to 13. The root at slot 0 and slots 1 to 10
        // are found by tag, which is why mapBindings below sizes the array at 14.
        sparseViewIndexes.put(ViewIds.startDateLayout, 11);
        sparseViewIndexes.put(ViewIds.endDateLayout, 12);
        sparseViewIndexes.put(ViewIds.dateRangeLayout, 13);
    }

    public DateFilterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sparseViewIndexes));
    }

    private DateFilterBinding2(DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        // Each cast must match the kind of view at that slot; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to find these views. The three layouts found by id
        // are left as they are.
        this.calendarIcon.setTag(null);
        this.container.setTag(null);
        this.endDate.setTag(null);
        this.endLabel.setTag(null);
        this.endSubtitle.setTag(null);
        this.startBackground.setTag(null);
        this.startDate.setTag(null);
        this.startIndicator.setTag(null);
        this.startLabel.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every mask in executeBindings includes, so
                // the next pass refreshes all views. During construction this replaces the -1
                // initial value.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 96 and 103 are unboxed into boolean parameters, so callers must pass non-null
        // Booleans for them. A value of the wrong type for any matched id throws
        // ClassCastException.
        if (189 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (96 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (35 == variableId) {
            setFilter((DateFilter) variable);
        }
        else if (128 == variableId) {
            setTitle((String) variable);
        }
        else if (103 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            // Ids not listed leave the binding unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors theme) {
        this.theme = theme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches for the theme, so listeners on that property
        // are told before the rebind is scheduled.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable DateFilter filter) {
        this.filter = filter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    // The title is stored only; it is not part of any binding expression.
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter called while views are being
        // updated then marks a new pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Colors start at 0 and the title at null. They keep those values when theme or filter is
        // null, or when their bits are clear.
        int backgroundColor = 0;
        ThemeColors theme = this.theme;
        int positiveButtonTextColor = 0;
        boolean visible = this.visible;
        FiltersModel filter = this.filter;
        int inputBackgroundColor = 0;
        boolean enabled = this.enabled;
        int negativeButtonTextColor = 0;
        int dialogTitleColor = 0;
        String filterTitle = null;

        // Mask 0x21 means theme or full rebind. For example, after only setVisible the flags are
        // 0x2, so this block, the filter block and the enabled block are skipped and only the 0x22
        // block runs.
        if ((dirtyFlags & 0x21L) != 0) {
                if (theme != null) {
                    backgroundColor = theme.getBackgroundColor();
                    positiveButtonTextColor = theme.getPositiveButtonTextColor();
                    inputBackgroundColor = theme.getInputBackgroundColor();
                    dialogTitleColor = theme.getDialogTitleColor();
                    negativeButtonTextColor = theme.getNegativeButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                if (filter != null) {
                    filterTitle = filter.getTitle();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null theme sends 0 to every color, which in Android's ARGB ints is fully
            // transparent.
            ViewBindingAdapter.setBackground(this.startBackground, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingHelper.bindColor(this.startDate, positiveButtonTextColor);
            this.startDate.setTextColor(dialogTitleColor);
            this.startLabel.setTextColor(negativeButtonTextColor);
            ViewBindingAdapter.setBackground(this.startIndicator, Converters.convertColorToDrawable(negativeButtonTextColor));
            this.titleText.setTextColor(negativeButtonTextColor);
            this.subtitleText.setTextColor(negativeButtonTextColor);
            ViewBindingHelper.bindColor(this.endDate, positiveButtonTextColor);
            this.endDate.setTextColor(dialogTitleColor);
            this.endLabel.setTextColor(negativeButtonTextColor);
            this.endSubtitle.setTextColor(dialogTitleColor);
            // Background and image tint lists exist only from API 21, so on older builds these
            // three views keep their earlier tints.
            if(getBuildSdkInt() >= 21) {
                this.startDate.setBackgroundTintList(Converters.convertColorToColorStateList(inputBackgroundColor));
                this.calendarIcon.setImageTintList(Converters.convertColorToColorStateList(positiveButtonTextColor));
                this.endDate.setBackgroundTintList(Converters.convertColorToColorStateList(inputBackgroundColor));
            }
        }
        // Mask 0x30 means the enabled bit 0x10 or full rebind; both date views get the same
        // enabled state.
        if ((dirtyFlags & 0x30L) != 0) {
            ThemeBindingAdapters.bindEnabledState(this.startDate, enabled);
            ThemeBindingAdapters.bindEnabledState(this.endDate, enabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingHelper.setVisible(this.startLabel, visible);
            ViewBindingHelper.setVisible(this.startIndicator, visible);
            ViewBindingHelper.setVisible(this.endDate, visible);
            ViewBindingHelper.setVisible(this.endLabel, visible);
        }
        // A null filter leaves filterTitle null, and that null is what reaches the title view.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, filterTitle);
        }
    }
}
