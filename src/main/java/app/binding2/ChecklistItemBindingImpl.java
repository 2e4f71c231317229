/*
 * Binds one checklist row: a CheckBox shows a ChecklistCell.Item's checked state and title, and
 * ThemeColors supply the text color, the divider background and the box tint. Each setter stores
 * its value, sets its dirty bit under the object lock, notifies the property id and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views whose inputs
 * changed. Both inputs are plain objects with no observed fields, so changes made inside an item
 * or theme after it is set reach the views only when a setter or invalidateAll runs again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.ThemeColors;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

@SuppressWarnings({"cast", "all", "deprecation", "rawtypes", "unchecked", "unused"})
public class ChecklistItemBindingImpl extends ChecklistItemBinding {

    // No included layouts and no id-only views: all three views are found by their binding tags.
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ChecklistItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 is the root layout, 1 the CheckBox and 2 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChecklistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed for changes.
        super(bindingComponent, root, 0, (CheckBox) bindings[1]
            , (View) bindings[2]
            );
        // The binding tags are only needed to locate the views, so they are cleared once the
        // references are held.
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the library can later find the binding from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 is included in both masks used by executeBindings
                // (0x5 and 0x6), so this one bit forces every view to be rebound.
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
        // Id 119 routes to setItem and 189 to setState, the same ids the setters pass to
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (119 == variableId) {
            setItem((ChecklistCell.Item) variable);
        }
        else if (189 == variableId) {
            setState((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChecklistCell.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ThemeColors State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so there is never a field change to handle.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter running during binding sets a fresh bit for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChecklistCell.Item item = mItem;
        ThemeColors state = mState;
        boolean itemIsChecked = false;
        int stateTextColor = 0;
        String itemTitle = null;
        int stateSurfaceColor = 0;
        int stateAccentColor = 0;

        // 0x5 is the item bit 0x1 plus the full-invalidate bit 0x4. For example, after only
        // setState the flags are 0x2, 0x2 & 0x5 is 0, and the check state and title are left as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {
                    // A null item leaves the box unchecked with null text.
                    if (item != null) {
                        itemIsChecked = item.isChecked();
                        itemTitle = item.getTitle();
                    }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                    // With a null theme all three colors stay 0, which as an ARGB color is fully
                    // transparent.
                    if (state != null) {
                        stateSurfaceColor = state.getSurfaceColor();
                        stateTextColor = state.getTextColor();
                        stateAccentColor = state.getAccentColor();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
            TextViewBindingAdapter.setText(this.checkBox, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkBox.setTextColor(stateTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateSurfaceColor));
            // setButtonTintList exists from API 21; on older devices the accent color is not
            // applied while the other colors still are.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(stateAccentColor));
            }
        }
    }
}
