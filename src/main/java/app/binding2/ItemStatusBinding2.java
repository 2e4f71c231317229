/*
 * Binds a ThemeColors object and a FloorItem to a list row made of an icon, a color indicator, a
 * root constraint layout and a label. The theme colors drive the two backgrounds, the label color
 * and the icon theme. The FloorItem supplies the label text and the flag passed for icon
 * visibility. The setters mark bit 0x1 or 0x2 and request a rebind; executeBindings clears the
 * bits and rewrites only the views tied to the variable that changed. The constructor's
 * invalidateAll makes the first pass rewrite all of them.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStatusBinding2 extends BaseItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id-mapped extra views: the four bound views fill slots 0 to 3 of the bindings array.
     */
    private static final android.util.SparseIntArray viewIds = null;

    private long mDirtyFlags = -1L;
    public ItemStatusBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 is the number of slots; the private constructor reads each slot once and casts it to
        // the type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private ItemStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.indicator.setTag(null);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so a full invalidation rebinds colors
                // and item state together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setData((app.model.ThemeColors) variable);
            }
            else if (141 == variableId) {
                // The cast is unchecked, so passing an object of another type under this id throws
                // ClassCastException.
                setState((app.custommap.FloorItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable app.model.ThemeColors Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable app.custommap.FloorItem State) {
        this.state = State;
        synchronized(this) {
            // ORs so that a data change made before the pending rebind keeps its 0x1 bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ThemeColors data = this.data;
        int dataIndicatorColor = 0;
        int dataDialogBackgroundColor = 0;
        int dataDialogTitleColor = 0;
        java.lang.String stateListItemItemDisplayValue = null;
        app.custommap.FloorItem state = this.state;
        boolean stateSelected = false;
        com.zennetec.mobilesky.repository.AttachmentListItem stateListItem = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem stateListItemItem = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.getIndicatorColor()
                    dataIndicatorColor = data.getIndicatorColor();
                    // read data.getDialogBackgroundColor()
                    dataDialogBackgroundColor = data.getDialogBackgroundColor();
                    // read data.getDialogTitleColor()
                    dataDialogTitleColor = data.getDialogTitleColor();
                }
        }
        // Walks state, getListItem(), getItem() and getDisplayValue() with a null check at each
        // step, so a missing link leaves the label text null instead of throwing. Example: a
        // FloorItem with a null list item yields a null label, while stateSelected still comes
        // from isSelected().
        if ((dirtyFlags & 0x6L) != 0) {

                if (state != null) {
                    // read state.getListItem()
                    stateListItem = state.getListItem();
                    // read state.isSelected()
                    stateSelected = state.isSelected();
                }
                if (stateListItem != null) {
                    // read state.getListItem().getItem()
                    stateListItemItem = stateListItem.getItem();
                }
                if (stateListItemItem != null) {
                    // read state.getListItem().getItem().getDisplayValue()
                    stateListItemItemDisplayValue = stateListItemItem.getDisplayValue();
                }
        }
        // With data null the three colors stay 0, so both backgrounds become ColorDrawables of
        // color 0 and bindImageTheme receives null.
        if ((dirtyFlags & 0x5L) != 0) {

            app.adapters.ThemeBindingAdapters.bindImageTheme(this.icon, data);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicator, androidx.databinding.adapters.Converters.convertColorToDrawable(dataIndicatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataDialogBackgroundColor));
            this.label.setTextColor(dataDialogTitleColor);
        }
        // A data-only change (0x1) misses mask 0x6, so it leaves the label text and the icon
        // visibility as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            app.ui.util.ViewBindingHelper.setVisibleIf(this.icon, stateSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, stateListItemItemDisplayValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
