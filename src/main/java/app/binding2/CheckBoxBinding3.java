/*
 * Concrete binding for a checkbox row that applies theme colours to a CheckBox and chooses its
 * start drawable from the checked and selectable flags. The setters store a variable, set a dirty
 * bit and request a rebind. executeBindings later takes the dirty bits under a lock and updates
 * only the view properties whose inputs changed. The ThemeColors LiveData is observed in slot 0,
 * so a new emitted value comes back through onFieldChange and onItemChanged and marks the colours
 * dirty.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.ui.util.ViewBindingHelper;

public class CheckBoxBinding3 extends CheckBoxBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits: 1 means the colour LiveData changed, 2 checked, 4 selectable and 8 a full
     * rebind; 0x10 to 0x80 are scratch bits set only inside executeBindings. The value -1 stands
     * only until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CheckBoxBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans two tagged views with no includes and no id-only views; slot 0 is the
        // root ConstraintLayout and slot 1 is the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CheckBoxBinding3(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 1, (CheckBox) bindingViews[1], (ConstraintLayout) bindingViews[0]);

        // Clears the binding tags that mapBindings used to find these views, so the views are not
        // matched again later.
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);

        // Tagging the root and invalidating last ensures the first frame binds every value once
        // all the view fields have been assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called for the LiveData registered in slot 0; fieldId 0 means its value changed, so bit 1 is
     * marked and true tells the framework to rebind. Any other fieldId is ignored.
     */
    private boolean onItemChanged(LiveData<ThemeColors> liveDataItem, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;

        // Snapshotting and clearing under the lock means a setter that runs during binding sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int dialogTitleColor = 0;
        int positiveButtonTextColor = 0;
        boolean selected = false;
        Drawable drawable = null;
        Drawable selectionDrawable = null;
        boolean active = false;
        Boolean activeBoxed = this.selectable;
        LiveData<ThemeColors> liveDataItem = this.viewModelData;
        // Mask 9 combines the LiveData bit (1) and the full-rebind bit (8); the LiveData is read
        // only when one of them is set, and a null LiveData or value leaves both colours at 0.
        ThemeColors item = (dirty & 9L) != 0 && liveDataItem != null ? liveDataItem.getValue() : null;
        Boolean selectedBoxed = this.checked;

        if ((dirty & 9L) != 0 && item != null) {
            dialogTitleColor = item.getDialogTitleColor();
            positiveButtonTextColor = item.getPositiveButtonTextColor();
        }

        // Mask 0xe covers checked, selectable and full rebind; a null selectable unboxes to false,
        // which routes to the inactive branch (0x40).
        if ((dirty & 0xeL) != 0) {
            active = safeUnbox(activeBoxed);

            if ((dirty & 0xeL) != 0) {
                if (active) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
        }

        // Bit 0x80 exists only when selectable is true, so checked is read and a drawable loaded
        // only for active rows; for example selectable=true with checked=null gives false and the
        // unchecked drawable.
        if ((dirty & 0x80L) != 0) {
            selected = safeUnbox(selectedBoxed);

            if ((dirty & 0x80L) != 0) {
                if (selected) {
                    dirty |= 0x20L;
                } else {
                    dirty |= 0x10L;
                }
            }

            Context context = selected ? this.checkBox.getContext() : this.checkBox.getContext();
            int res = selected ? com.zennetec.mobilesky.R.drawable.ic_checkbox_checked : com.zennetec.mobilesky.R.drawable.ic_checkbox_unchecked;
            selectionDrawable = AppCompatResources.getDrawable(context, res);
        }

        // The start drawable is only shown while active
        if ((dirty & 0xeL) != 0 && active) {
            drawable = selectionDrawable;
        }

        if ((dirty & 9L) != 0) {
            this.checkBox.setTextColor(dialogTitleColor);
            ViewBindingHelper.applyTint(this.checkBox, dialogTitleColor);

            // setButtonTintList exists only from API 21, so older devices keep the default button
            // tint and still get the text colour and helper tint.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(positiveButtonTextColor));
            }
        }

        // When the row is not active, drawable remains null, so this call clears any start
        // drawable left over from an earlier active state.
        if ((dirty & 0xeL) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.checkBox, drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing is enough because bit 8 lies inside every mask that
            // executeBindings checks, so all views rebind.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        switch(index) {
            case 0:
                return onItemChanged((LiveData<ThemeColors>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setChecked(Boolean selected) {
        this.checked = selected;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // notifyPropertyChanged uses the same variable ids that setVariable dispatches on, so
        // observers of this binding see the change too.
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setSelectable(Boolean active) {
        this.selectable = active;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setViewModelData(LiveData<ThemeColors> liveData) {
        // Re-registering slot 0 moves the observer from the old LiveData to the new one, so later
        // emissions arrive through onFieldChange with index 0.
        this.updateLiveDataRegistration(0, liveData);
        this.viewModelData = liveData;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (189 == variableId) {
            this.setViewModelData((LiveData<ThemeColors>) value);
            return true;
        } else if (66 == variableId) {
            this.setChecked((Boolean) value);
            return true;
        } else if (101 == variableId) {
            this.setSelectable((Boolean) value);
            return true;
        }

        return false;
    }
}
