/*
 * Concrete data binding for a filter list screen with one included toolbar_search header. It
 * applies theme colors to the apply button and root, shows the empty label from the current
 * filter's showEmpty LiveData, and passes the theme on to the header include. Setters and observed
 * LiveData set bits in dirtyFlags under a lock and request a rebind. executeBindings takes and
 * clears the mask, updates only the views whose bits are dirty, then flushes the include.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class SearchListBinding extends FilterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Five slots: the root at slot 0 includes toolbar_search at slot 3, which the constructor
        // casts to ParamsSearchBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[]{"toolbar_search"},
            new int[]{3},
            new int[]{ResourceIds.toolbar_search});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The RecyclerView is found by id and lands in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }

    /**
     * Root ConstraintLayout from slot 0; only its background is bound.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0: traceData, bit 1: filterHeader, bit 2: filter condition, bit 3: filter, bit 4: initial bind
    private long dirtyFlags = -1L;

    public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 observed slots: 0 is the theme LiveData, 1 the header include and 2 the filter's
        // showEmpty LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatButton) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (ParamsSearchBinding) bindings[3]
        );
        // The tags used by mapBindings are cleared once each view is held in a field;
        // setContainedBinding then routes the include's rebind requests through this binding.
        applyButton.setTag(null);
        emptyLabel.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(this.filterHeader);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true only for trigger id 0 in a known slot, after setting that slot's bit so the
     * pending rebind picks it up; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int triggerId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, triggerId);
            case 1:
                return onToolbarChanged((ParamsSearchBinding) object, triggerId);
            case 2:
                return onFilterChanged((BooleanLiveData) object, triggerId);
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<ThemeColors> object, int triggerId) {
        switch (triggerId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(ParamsSearchBinding object, int triggerId) {
        switch (triggerId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFilterChanged(BooleanLiveData object, int triggerId) {
        switch (triggerId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshotting and zeroing the mask under the lock keeps any change made during the pass for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveData<ThemeColors> dataState = traceData;
        final FilterValueViewModel filterModel = filter;
        // 0x11 is the theme bit plus the initial-bind bit. Without a LiveData or a value, the
        // three colors stay 0, which gives a transparent background and text color.
        long themeDirty = 0x11L & dirtyFlags;
        Boolean filterCondition = null;
        boolean textViewVisibility = false;
        int buttonTextColor;
        int backgroundColor;
        int buttonColor;

        if (themeDirty != 0L) {
            ThemeColors colors;
            if (dataState != null) {
                colors = dataState.getValue();
            } else {
                colors = null;
            }
            if (colors != null) {
                buttonTextColor = colors.getPositiveButtonTextColor();
                backgroundColor = colors.getDialogBackgroundColor();
                buttonColor = colors.getPositiveButtonColor();
            } else {
                buttonColor = 0;
                buttonTextColor = 0;
                backgroundColor = 0;
            }
        } else {
            buttonColor = 0;
            buttonTextColor = 0;
            backgroundColor = 0;
        }
        // 0x1c covers the showEmpty value (0x4), a new filter (0x8) and the initial bind (0x10).
        long filterDirty = 0x1cL & dirtyFlags;
        if (filterDirty != 0L) {
            // read filterModel.condition
            LiveData condition;
            if (filterModel != null) {
                condition = filterModel.showEmpty;
            } else {
                condition = null;
            }
            // Registering slot 2 here, not in setFilter, makes the binding follow the showEmpty
            // LiveData of whichever filter is current; a null filter clears the registration.
            updateLiveDataRegistration(2, condition);
            // A null filter, a null LiveData or a null value unboxes to false and hides the empty
            // label; a value of true shows it.
            textViewVisibility = ViewDataBinding.safeUnbox(condition != null ? (Boolean) condition.getValue() : filterCondition);
        }
        // Only the initial bind enables the apply button; later passes leave its enabled state
        // alone.
        if ((dirtyFlags & 0x10L) != 0L) {
            ThemeBindingAdapters.bindEnabledState(this.applyButton, true);
        }
        if (themeDirty != 0L) {
            ViewBindingAdapter.setBackground(this.applyButton, Converters.convertColorToDrawable(buttonColor));
            this.applyButton.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            // The theme LiveData is handed to the header include, which is then flushed with
            // executeBindingsOn at the end of the pass.
            filterHeader.setThemeState(dataState);
        }
        if (filterDirty != 0L) {
            ViewBindingHelper.setVisible(this.emptyLabel, textViewVisibility);
        }
        executeBindingsOn(filterHeader);
    }

    /**
     * Also true while the header include has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (filterHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 4 alone is enough for a full pass, since both dirty masks in executeBindings include
     * 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        filterHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Passed to the include so its LiveData observers follow this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterHeader.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * An unknown variable id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setTraceData((LiveData<ThemeColors>) variable);
            }
            else if (203 == variableId) {
                setFilter((FilterValueViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Slot 0 observes the new LiveData, so later theme changes also set bit 0 through
     * onFieldChange.
     */
    @Override
    public void setTraceData(@Nullable LiveData<ThemeColors> traceData) {
        updateLiveDataRegistration(0, traceData);
        this.traceData = traceData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    /**
     * Sets bit 3 only; the showEmpty observation is switched during the next executeBindings pass.
     */
    @Override
    public void setFilter(@Nullable FilterValueViewModel filter) {
        this.filter = filter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
}
