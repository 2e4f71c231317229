/*
 * Wraps an included simple toolbar binding and forwards a ThemeColors LiveData to it as header
 * data. Setting or changing the item ORs bit 0x1 into pendingFlags; a change on the included
 * binding marks 0x2, and invalidateAll sets 0x4. executeBindings passes the item on when bit 0x1
 * or 0x4 is set and then always runs the included binding. The lifecycle owner, invalidation and
 * pending-work checks are all passed on to the included binding, so the two stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

public class ToolbarContainerBinding extends ItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    private long pendingFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The toolbar_simple layout is included inside the root view (slot 0) and its binding is
        // placed in slot 1 of the two-slot bindings array.
        includedLayouts.setIncludes(
                0,
                new String[]{"toolbar_simple"},
                new int[]{1},
                new int[]{ResourceIds.toolbar_simple}
        );
        viewIdMap = null;
    }

    public ToolbarContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        includedLayouts,
                        viewIdMap
                )
        );
    }

    private ToolbarContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                2,
                (ToolbarSimpleBinding) bindings[1]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the included binding as a child, so the library can route its rebinds through
        // this binding.
        setContainedBinding(listView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // Work pending only in the included toolbar still counts as pending here.
        return listView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
        }
        // The child is invalidated as well, so one full rebind refreshes both layouts.
        listView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        // Slot 0 must match the case in onFieldChange that marks 0x1, so a new ThemeColors value
        // is forwarded to the toolbar.
        updateLiveDataRegistration(0, item);
        this.item = item;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so LiveData bound inside the included toolbar follow the same lifecycle.
        listView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSummaryChanged((LiveData) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarSimpleBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSummaryChanged(LiveData<ThemeColors> themeColors, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        LiveData<ThemeColors> currentItem = null;

        synchronized (this) {
            // Copying and clearing the flags under one lock means a change arriving mid-pass
            // triggers another pass instead of being lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        currentItem = this.item;

        if ((flags & 5L) != 0L) {
            ThemeColors themeValue = currentItem != null ? currentItem.getValue() : null;
        }

        // Mask 5 is the item bit plus full invalidation; the LiveData itself is handed over, null
        // included, rather than its current value.
        if ((flags & 5L) != 0L) {
            listView.setHeaderData(currentItem);
        }

        // Runs on every pass, after setHeaderData, so the toolbar applies the new header data in
        // the same frame.
        ViewDataBinding.executeBindingsOn(listView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (189 == variableId) {
            setItem((LiveData<ThemeColors>) value);
            return true;
        }
        return false;
    }
}
