/*
 * Paints a single FrameLayout with the surface colour from a ThemeColors LiveData.
 * setHeaderLiveData registers the LiveData in observer slot 0, stores it and sets dirty bit 0, and
 * later value changes arrive in onFieldChange, which sets the same bit. executeBindings takes and
 * clears the bits; when bit 0 or the full-rebind bit is set, it reads the current value and sets
 * the frame's background.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class SingleFrameBinding extends FrameBinding4 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    // bit 0: headerLiveData, bit 1: full rebind
    private long dirtyFlags = -1;

    public SingleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the frame that is also the root; viewsWithIds is null, so the frame is
        // found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private SingleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData slot used by setHeaderLiveData.
        super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        );

        this.frame.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the frame gets a background, with colour 0 while no theme
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x3 in executeBindings covers bit 1, so this triggers the background
                // update.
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
            // 189 is the variable id routed to setHeaderLiveData; any other id returns false and
            // changes nothing.
            if (189 == variableId) {
            setHeaderLiveData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderLiveData(@Nullable LiveData<ThemeColors> HeaderLiveData) {
        // Moves slot 0 to the new LiveData, so its value changes come back as local field 0. After
        // null, nothing is observed and the next bind uses colour 0.
        updateLiveDataRegistration(0, HeaderLiveData);
        this.mHeader = HeaderLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other local field id returns false.
                return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(LiveData<ThemeColors> theme, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> headerLiveData = this.mHeader;
        ThemeColors theme = null;
        int themeSurfaceColor = 0;

        // Mask 0x3 means the LiveData changed or a full rebind is due. A null LiveData or a null
        // value leaves the colour at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (headerLiveData != null) {
                    // read headerLiveData.getValue()
                    theme = headerLiveData.getValue();
                }


                if (theme != null) {
                    // read theme.getSurfaceColor()
                    themeSurfaceColor = theme.getSurfaceColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // convertColorToDrawable wraps the int in a ColorDrawable. Colour 0 is fully
                // transparent, so a missing theme clears the background rather than keeping the
                // previous one.
                ViewBindingAdapter.setBackground(this.frame, Converters.convertColorToDrawable(themeSurfaceColor));
        }
    }
}
