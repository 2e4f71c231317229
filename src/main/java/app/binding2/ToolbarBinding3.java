/*
 * Binds a themed toolbar header to a LiveData of theme colours. The status bar colour becomes the
 * toolbar background, and the screen header text colour goes to the toolbar title and all three
 * text views. setData and LiveData value changes set bit 1, and invalidateAll sets bit 2.
 * executeBindings copies and clears the bits under the lock, then applies the colours when either
 * bit is set. The header layout has no binding tag and is located by id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class ToolbarBinding3 extends ThemedHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The untagged header layout is found by id and placed in slot 4 of the five-slot bindings
        // array.
        viewIdMap.put(ViewIds.headerLayout, 4);
    }

    private long dirtyFlags = -1L;

    public ToolbarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ToolbarBinding3(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slot 0 is the toolbar and slot 4 the id-mapped header layout. The text views are passed
        // as slots 1, 3 and 2, in that order.
        super(bindingComponent, root, 1, (ThemedToolbar) bindings[0], (ConstraintLayout) bindings[4], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2]);
        // Clears the tags used for lookup. The header layout, found by id, has no such tag and is
        // not cleared.
        this.toolbar.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
            // Bit 2 falls inside the mask of 3, so construction triggers a full colour pass.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private boolean onDataChanged(LiveData<ThemeColors> dataChanged, int fieldId) {
        // Only field id 0 marks bit 1 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDataChanged((LiveData<ThemeColors>) object, fieldId);
            default:
        }
        return false;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
        // Replaces the observed LiveData at local field 0 before storing it, so later value
        // changes of this LiveData come back through onFieldChange.
        this.updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = this.data;
        // Example: a theme value change sets the flags to 1. 1 & 3 is non-zero, so both colours
        // are read and pushed to all four views in one pass.
        long dataDirty = dirtyFlags & 3L;
        int screenHeaderTextColor;
        int statusBarColor;
        if (dataDirty != 0L) {
            ThemeColors value;
            if (data != null) {
                value = data.getValue();
            } else {
                value = null;
            }
            // A null LiveData or value gives 0 for both colours, so the text colours and the
            // toolbar background all get colour 0.
            if (value != null) {
                screenHeaderTextColor = value.getScreenHeaderTextColor();
                statusBarColor = value.getStatusBarColor();
            } else {
                screenHeaderTextColor = 0;
                statusBarColor = 0;
            }
        } else {
            screenHeaderTextColor = 0;
            statusBarColor = 0;
        }
        if (dataDirty != 0L) {
            // The status bar colour is converted to a Drawable because the background adapter
            // takes a Drawable, not a colour int.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(statusBarColor));
            // All four text targets share one colour, so the header text stays uniform whatever
            // the theme.
            this.toolbar.setTitleTextColor(screenHeaderTextColor);
            this.primaryText.setTextColor(screenHeaderTextColor);
            this.secondaryText.setTextColor(screenHeaderTextColor);
            this.tertiaryText.setTextColor(screenHeaderTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 189 is handled; other ids return false without changing anything.
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
