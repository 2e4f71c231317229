/*
 * Binds a card that shows either a nested list or an empty-state text, driven by a theme-colors
 * LiveData and three boolean LiveData taken from a CellsViewModel. Setters and LiveData change
 * callbacks each set a bit in mDirtyFlags; executeBindings copies and clears these bits, reads the
 * colors and the three flags, and writes the background, text color, shadow colors and two
 * visibilities. Bits 0x1 to 0x8 follow local fields 0 to 3, 0x10 the item and 0x20 a full refresh.
 * The higher bits 0x40 to 0x200 exist only inside one pass, to record which branch a condition
 * took.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ItemFooterBindingImpl extends DocumentListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view, slot 3, is located by id; slots 0 to 2 hold the views whose tags
        // the constructor clears.
        sViewsWithIds.put(ViewIds.recycler_view, 3);
    }

    public ItemFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total; the 4 passed to the superclass is a separate count, the number of
        // observable fields, which matches the four cases in onFieldChange.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[1]
                , (NestedRecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.root.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every input mask executeBindings tests (0x21, 0x3e, 0x34), so a
            // full refresh rebinds every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 189 expects a LiveData of ThemeColors and id 203 a CellsViewModel; any other id
        // returns false.
        if (189 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        } else if (203 == variableId) {
            setItem((CellsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Registering the LiveData as local field 0 moves the observer from the previous LiveData
        // to this one, so later value changes reach onChangeItemState and set bit 0x1.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable CellsViewModel Item) {
        // The item itself is not observed; its LiveData getters are registered during
        // executeBindings, as far as the branches reach them, so swapping the item re-registers
        // them on the next pass.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 the view-state LiveData,
        // 1 isLoaded, 2 hasContent and 3 isLoading; each handler turns a change into its own dirty
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeItemState((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeAttachmentVm((BooleanLiveData) object, fieldId);
            case 2:
                return onChangeShowEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeShowProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemState(LiveData<ThemeColors> ItemState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and reported
        // as unhandled, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAttachmentVm(BooleanLiveData AttachmentVm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowEmpty(MutableLiveData<Boolean> showEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowProgress(MutableLiveData<Boolean> showProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any change that arrives during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = mViewState;
        CellsViewModel item = mItem;
        int viewStateColorBackgroundCard = 0;
        int viewStateColorInputFill = 0;
        int viewStateColorDropShadow = 0;
        boolean attachmentVmValue5 = false;
        boolean attachmentVmValueUnboxed3 = false;
        boolean showEmptyValueUnboxed9 = false;
        boolean showProgressValueUnboxed7 = false;
        boolean flag = false;
        // Colors are read only on a view-state change or a full refresh; with no LiveData or no
        // value yet, all three colors stay 0.
        if ((dirtyFlags & 0x21L) != 0) {
            ThemeColors viewStateGetValue = null;
            if (viewState != null) {
                viewStateGetValue = viewState.getValue();
            }
            if (viewStateGetValue != null) {
                viewStateColorBackgroundCard = viewStateGetValue.getCardBackgroundColor();
                viewStateColorDropShadow = viewStateGetValue.getDropShadowColor();
                viewStateColorInputFill = viewStateGetValue.getInputFillColor();
            }
        }
        // Any item-related change or full refresh re-reads hasContent and re-registers it as field
        // 2, so a new item's LiveData replaces the old observer; a null item clears the
        // registration and reads as false.
        if ((dirtyFlags & 0x3eL) != 0) {
            LiveData hasContent = null;
            if (item != null) {
                hasContent = item.getHasContent();
            }
            updateLiveDataRegistration(2, hasContent);
            // safeUnbox turns a null value into false.
            attachmentVmValue5 = ViewDataBinding.safeUnbox(hasContent != null ? (Boolean) hasContent.getValue() : null);
            attachmentVmValueUnboxed3 = !attachmentVmValue5;
            // 0x200: no content, so the loaded state is needed
            if (!attachmentVmValue5) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // isLoaded is read and observed only when there is no content; with content, field 1 keeps
        // whatever registration it already had.
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData isLoaded = null;
            if (item != null) {
                isLoaded = item.getIsLoaded();
            }
            updateLiveDataRegistration(1, isLoaded);
            showEmptyValueUnboxed9 = ViewDataBinding.safeUnbox(isLoaded != null ? (Boolean) isLoaded.getValue() : null);
        }
        // Example: hasContent false and isLoaded true leave showEmpty true and set 0x80;
        // hasContent true forces showEmpty to false whatever isLoaded holds.
        if ((dirtyFlags & 0x3eL) != 0) {
            if (!attachmentVmValueUnboxed3) {
                showEmptyValueUnboxed9 = false;
            }
            // 0x80: the loading state is needed as well
            if (showEmptyValueUnboxed9) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            // Without an item-related change showEmpty stays false, which has no effect because
            // emptyText is only rebound under 0x3e.
            showEmptyValueUnboxed9 = false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData isLoading = null;
            if (item != null) {
                isLoading = item.getIsLoading();
            }
            updateLiveDataRegistration(3, isLoading);
            // The value is negated, so this is true when not loading; a null isLoading counts as
            // not loading.
            showProgressValueUnboxed7 = !ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
        }
        // flag means no content, loaded and not loading. Example: hasContent false, isLoaded true
        // and isLoading false make flag true and show emptyText.
        if ((dirtyFlags & 0x3eL) != 0 && showEmptyValueUnboxed9) {
            flag = showProgressValueUnboxed7;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(viewStateColorBackgroundCard));
            this.emptyText.setTextColor(viewStateColorInputFill);
            // The outline shadow color setters exist on View only from API 28, so older devices
            // keep their default shadow colors.
            if (getBuildSdkInt() >= 28) {
                this.root.setOutlineAmbientShadowColor(viewStateColorDropShadow);
                this.root.setOutlineSpotShadowColor(viewStateColorDropShadow);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The root is visible exactly when hasContent is true; mask 0x34 covers a hasContent
            // change (0x4), a new item and a full refresh.
            ViewBindingHelper.setVisible(this.root, attachmentVmValue5);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // emptyText visibility depends on all three item flags, so it is rewritten for any bit
            // in 0x3e.
            ViewBindingHelper.setVisible(this.emptyText, flag);
        }
    }
}
