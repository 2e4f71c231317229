/*
 * Binds a simple toolbar layout that has an action button. The setters for data, active and
 * selected record dirty bits and request a rebind. executeBindings then applies ThemeColors from
 * the data LiveData and the button's enabled state, and forwards the data and the selected value
 * into the included toolbar binding before executing it. The included toolbar shares this
 * binding's lifecycle owner and invalidation, and its pending state counts toward
 * hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public class SimpleToolbarBinding2 extends ServerFilterBindingBase {
    /**
     * The view at slot 1 includes the toolbar layout into slot 3, and content_frame and
     * message_text are found by id into slots 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 data, 2 included toolbar, 8 active, 16 selected, 32 full rebind. -1 marks everything
     * until the constructor's invalidateAll sets 32.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{3}, new int[]{ResourceIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_frame, 4);
        sViewsWithIds.put(ViewIds.message_text, 5);
    }

    public SimpleToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SimpleToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[5], (FrameLayout) bindings[4], (ToolbarBinding) bindings[3], (ConstraintLayout) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 (0x20) is part of each of the masks 0x21, 0x28 and 0x30, so a full invalidation
            // refreshes every update block.
            this.mDirtyFlags = 32;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData) object, fieldId);
            case 1:
                return onChangeViewModel((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(ToolbarBinding ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setData(LiveData<ThemeColors> data) {
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (189 == variableId) {
            setData((LiveData) variable);
        } else if (100 == variableId) {
            setCompact((Boolean) variable);
        } else if (65 == variableId) {
            setActive((Boolean) variable);
        } else if (70 != variableId) {
            return false;
        } else {
            setSelected((Boolean) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = this.data;
        boolean active = this.active;
        boolean selected = this.selected;
        long dataDirty = 0x21L & dirtyFlags;
        int actionButtonTextColor = 0;
        ThemeColors themeColors = null;
        int backgroundColor;
        if (dataDirty != 0) {
            if (data != null) {
                themeColors = data.getValue();
            }
            if (themeColors != null) {
                actionButtonTextColor = themeColors.getOnPrimaryColor();
                backgroundColor = themeColors.getPrimaryColor();
            } else {
                backgroundColor = 0;
            }
        } else {
            backgroundColor = 0;
        }
        long activeDirty = 0x28L & dirtyFlags;
        long selectedDirty = dirtyFlags & 0x30L;
        if (dataDirty != 0) {
            this.actionButton.setTextColor(actionButtonTextColor);
            ThemeBindingAdapters.bindButtonTheme(this.actionButton, themeColors);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.toolbarBinding.setHeaderData(data);
        }
        if (activeDirty != 0) {
            ThemeBindingAdapters.bindEnabledState(this.actionButton, active);
        }
        if (selectedDirty != 0) {
            // Forwards selected under variable id 70, the same id this binding uses for its own
            // selected variable.
            this.toolbarBinding.setVariable(70, selected);
        }
        // Executed last so the toolbar binds with the header data and the selected value set
        // above.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
