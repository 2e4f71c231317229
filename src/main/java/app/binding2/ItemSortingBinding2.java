/*
 * Binds a sorting-option row: theme colors tint the divider, title, subtitle and icon, and the
 * subtitle shows either the plain label or the sorting's selected-items text. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views whose inputs changed. The
 * constructor maps five views from the inflated root and ends with invalidateAll, so the first
 * bind runs with bit 0x8 set.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;

import app.model.ThemeColors;

public class ItemSortingBinding2 extends ItemSortingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x8 before any
     * bind. Bits 0x1, 0x2 and 0x4 track colors, label and sorting; 0x10 and 0x20 record whether
     * the sorting was found unselected or selected.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSortingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root; because there are no includes and no
        // id-only views, every slot is found through a view tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSortingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The views were located through their tags, and those tags are reset to null once the
        // views are held in fields.
        this.container.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this bind leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors colors = mColors;
        String label = mLabel;
        ItemSorting sorting = mSorting;
        boolean sortingSelected = false;
        int colorsDividerColor;
        int colorsLabelColor;
        int colorsIconColor;
        int colorsTextColor;
        // Colors are read on a colors change (0x1) or a full invalidate (0x8); a null colors
        // object yields 0 for every color, and those zeros are still applied below.
        if ((dirtyFlags & 0x9L) != 0 && colors != null) {
            colorsDividerColor = colors.getDividerColor();
            colorsLabelColor = colors.getLabelColor();
            colorsIconColor = colors.getAccessoryIconColor();
            colorsTextColor = colors.getTextColor();
        } else {
            colorsTextColor = 0;
            colorsDividerColor = 0;
            colorsLabelColor = 0;
            colorsIconColor = 0;
        }

        // A label change, a sorting change or a full invalidate (0xe) all require the subtitle to
        // be recomputed; a null sorting counts as unselected.
        long sortingFlags = dirtyFlags & 0xeL;
        if (sortingFlags != 0) {
            if (sorting != null) {
                sortingSelected = sorting.isSelected();
            }
            if (sortingFlags != 0) {
                if (sortingSelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // The selected-items text is built only when bit 0x20 was set in this pass, so
        // getSelectedItemsString is never called for an unselected or null sorting; it receives
        // the current label.
        String selectedItems = (dirtyFlags & 0x30L) != 0 && (dirtyFlags & 0x20L) != 0 && sorting != null
                ? sorting.getSelectedItemsString(label) : null;

        // The subtitle shows the selected items when the sorting is selected, otherwise the plain label
        long textFlags = dirtyFlags & 0xeL;
        // For example, after only setLabel("Name") the flags are 0x2: colors are skipped, and an
        // unselected sorting leaves the subtitle as "Name", while a selected one gets
        // getSelectedItemsString("Name").
        if (textFlags != 0) {
            if (sortingSelected) {
                label = selectedItems;
            }
        } else {
            label = null;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorsDividerColor));
            this.titleView.setTextColor(colorsLabelColor);
            this.subtitleView.setTextColor(colorsTextColor);
            // Image tint lists exist only from API 21, so on older devices the icon keeps its
            // untinted image.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(colorsIconColor));
            }
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including a branch bit, counts as pending work; the flags are read
        // under the same lock that the setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x8 alone makes executeBindings treat both the
            // colors and the text as changed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the parent is 0, so no observable field is registered and no
        // field change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter. A value of the wrong type makes the cast throw
        // ClassCastException, and an unknown id returns false with nothing stored.
        if (189 == variableId) {
            setColors((ThemeColors) variable);
        } else if (128 == variableId) {
            setLabel((String) variable);
        } else if (107 == variableId) {
            setSorting((ItemSorting) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setColors(@Nullable ThemeColors Colors) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers of its property id, then schedule a rebind; the views change only when
        // executeBindings runs.
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setSorting(@Nullable ItemSorting Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
}
