/*
 * Binds a signature capture screen to a ThemeColors LiveData, which colors the root layout
 * background, a divider, an image tint, a floating save button and an included toolbar. Setters
 * mark bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, applies colors when the summary or full-refresh bit is set, and flushes the toolbar
 * binding on every pass. A ToggleViewModel can also be set, but it is only stored.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.toggle.ToggleViewModel;
import app.ui.util.ViewBindingHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;

public class SignatureBinding extends SignatureFormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots in all; the root at slot 0 includes toolbar_simple, whose binding lands in
        // slot 4.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(0, new String[] {"toolbar_simple"},  new int[] {4},
                new int[] { ResourceIds.toolbar_simple});
        // Views without binding expressions are mapped to slots 5 and 6, so mapBindings still
        // finds them.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.signature_container, 5);
        VIEW_IDS.put(ViewIds.signature_view, 6);
    }

    private final View rootDivider;

    /**
     * Bit 1 is the summary LiveData, 2 the included toolbar and 8 a full refresh; it starts fully
     * set until invalidateAll in the constructor narrows it to 8.
     */
    private long dirtyFlags = -1L;
    public SignatureBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private SignatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two ids onFieldChange handles; the slots cast here
        // follow the layout's numbering.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ConstraintLayout) bindings[5]
                , (SignatureView) bindings[6], (FloatingActionButton) bindings[3], (ToolbarSimpleBinding) bindings[4]);
        this.rootDivider = (View) bindings[2];
        // Tags on captured views are cleared once each view is held in a field.
        this.rootDivider.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.saveButton.setTag(null);
        // The toolbar is a child binding, so it is registered as contained rather than having a
        // tag cleared.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs mid-pass sets new
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> summary = this.summary;
        ThemeColors item = null;
        int dividerColor = 0;
        int backgroundColor = 0;
        int textColor = 0;

        // 9 is the summary bit 1 plus the full-refresh bit 8; a null LiveData or a null value
        // leaves the three colors at 0 and item null, which bindFabTheme then receives as is.
        if ((dirtyFlags & 9L) != 0) {
            if (summary != null) {
                item = summary.getValue();
            }
            if (item != null) {
                dividerColor = item.getDividerColor();
                backgroundColor = item.getBackgroundColor();
                textColor = item.getTextColor();
            }
        }
        if ((dirtyFlags & 9L) != 0) {
            ViewBindingAdapter.setBackground(this.rootDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingHelper.setTint(this.imageView, textColor);
            ThemeBindingAdapters.bindFabTheme(this.saveButton, item);
            // The toolbar receives the LiveData itself rather than its current value.
            toolbar.setHeaderData(summary);
        }
        // Runs on every pass, flushing whatever the toolbar binding has pending.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 drops any other pending bits, but 8 is in the only mask that
            // executeBindings uses, so everything is redrawn; the toolbar is invalidated as well.
            dirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onItemChanged(LiveData<ThemeColors> Item, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, is handled; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setSummary((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setSignature((ToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable LiveData<ThemeColors> value) {
        // Registers the LiveData under local field 0, so its changes reach onItemChanged and set
        // bit 1.
        updateLiveDataRegistration(0, value);
        this.summary = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setSignature(@Nullable ToggleViewModel value) {
        // Only stores the view model; no dirty bit is set, and executeBindings does not read it.
        this.signature = value;
    }
}
