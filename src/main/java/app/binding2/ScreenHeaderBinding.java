/*
 * Binds a screen header to a LiveData of theme colors. The screen-header text color goes to the
 * action button's text and stroke and to the title. The status-bar color becomes the root
 * ConstraintLayout's background. The LiveData is observed as local field 0, so each new value sets
 * dirty bit 0x1 and schedules a rebind, while invalidateAll sets 0x4.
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

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.ui.util.ViewBindingHelper;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class ScreenHeaderBinding extends ScreenToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views are located by id, in slots 4 and 3; the other slots are found by
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbarTitle, 4);
        sViewsWithIds.put(ViewIds.contentLayout, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScreenHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ThemedToolbar) bindings[3]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        this.actionButton.setTag(null);
        // The root view in slot 0 is held privately because the base class exposes no field for
        // it; its background is set in executeBindings.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; both the 0x5 masks and the title-emphasis check
                // include it.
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

    /**
     * Unknown ids return false. For id 77 the value is unboxed, so a null Object throws
     * NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setUiState((LiveData<ThemeColors>) variable);
        }
        else if (77 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable LiveData<ThemeColors> UiState) {
        // Registers the theme LiveData as local field 0, detaching any previous one, and marks bit
        // 0x1 dirty.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mLoading = Expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled, and it marks the theme dirty so the colors are re-read on the
     * next pass.
     */
    private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> uiState = this.mUiState;
        int uiStateScreenHeaderTextColor = 0;
        int uiStateStatusBarColor = 0;

        // Mask 0x5 means the theme changed or a full refresh is due. A null LiveData or value
        // leaves both colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors uiStateGetValue = null;
            if (uiState != null) {
                // read uiState.getValue()
                uiStateGetValue = uiState.getValue();
            }
            if (uiStateGetValue != null) {
                uiStateScreenHeaderTextColor = uiStateGetValue.getScreenHeaderTextColor();
                uiStateStatusBarColor = uiStateGetValue.getStatusBarColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setTextColor(uiStateScreenHeaderTextColor);
            // The stroke reuses the header text color, wrapped as a single-color state list.
            this.actionButton.setStrokeColor(Converters.convertColorToColorStateList(uiStateScreenHeaderTextColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(uiStateStatusBarColor));
            this.title.setTextColor(uiStateScreenHeaderTextColor);
        }
        // Runs only on a full refresh, not when only the theme changes, because bit 0x4 is set
        // only by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingHelper.setTextEmphasis(this.title, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
