/*
 * Colors a toolbar screen from a ThemeColors value held in LiveData. setStateLiveData registers
 * the LiveData in observer slot 0 and marks bit 0x1, and value changes arrive through
 * onThemeChanged and set the same bit. executeBindings reads the current theme once. It applies
 * the header text color to both the toolbar title and a separate title view, and the status-bar
 * color as the toolbar background.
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
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class FragmentAppseeToolbarBinding extends AppseeToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX_MAP;
    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        // toolbarContent carries no expressions, so it is found by id and stored in slot 2 so that
        // the superclass still gets it.
        VIEW_INDEX_MAP.put(ViewIds.toolbarContent, 2);
    }
    // number of observed LiveData fields
    private static final int LOCAL_FIELD_COUNT = 1;
    private long dirtyFlags = -1;
    public FragmentAppseeToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_INDEX_MAP));
    }
    private FragmentAppseeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT
        , (ThemedToolbar) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]);
        // Clears the tags by which mapBindings found these views, so they do not stay on the
        // views.
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the constructor calls this method so the first pass
                // applies the theme.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 189 is accepted; any other id returns false.
        if (189 == variableId) {
            setStateLiveData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateLiveData(@Nullable LiveData<ThemeColors> StateLiveData) {
        // Registering before storing moves the slot 0 observer to the new LiveData; null clears
        // it.
        updateLiveDataRegistration(0, StateLiveData);
        this.mStateLiveData = StateLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(LiveData<ThemeColors> Theme, int fieldId) {
        // Only fieldId 0, the value as a whole, counts; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change during the pass triggers a
        // fresh one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> stateLiveData = mStateLiveData;
        int toolbarScreenHeaderTextColor = 0;
        ThemeColors stateLiveDataValue = null;
        int toolbarStatusBarColor = 0;

        // 0x3 covers a new LiveData, a value change and a full refresh. A null LiveData or a null
        // value leaves both colors at 0, and the zeros are still applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stateLiveData != null) {
                    stateLiveDataValue = stateLiveData.getValue();
                }
                if (stateLiveDataValue != null) {
                    toolbarScreenHeaderTextColor = stateLiveDataValue.getScreenHeaderTextColor();
                    toolbarStatusBarColor = stateLiveDataValue.getStatusBarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitleTextColor(toolbarScreenHeaderTextColor);
            this.titleText.setTextColor(toolbarScreenHeaderTextColor);
            // View.setBackground exists from API 16 on; below that, the background is left
            // unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.toolbar.setBackground(Converters.convertColorToDrawable(toolbarStatusBarColor));
            }
        }
    }
}
