/*
 * Binds a themed toolbar to a LiveData of ThemeColors, painting its background with the status bar
 * color and its title with the screen header text color. The header LiveData is observed in local
 * slot 0. setHeaderData swaps the registration and sets bit 0x1, a newly emitted value sets the
 * same bit through onHeaderChanged, and invalidateAll sets 0x2. executeBindings takes and clears
 * the bits under the lock, then reads the current value once for both colors.
 */
package app.binding2;

import android.view.View;

import com.zennetec.nowviews.ThemedToolbar;

public class ToolbarBinding extends DisplayController  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views are found by their binding tags: slot 0 is the root ConstraintLayout and slot 1
     * is the toolbar.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ThemedToolbar) bindings[1]
            );
        // The root is kept privately only so its tag can be cleared here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 189 is the only accepted id; any other id returns false without changing state.
        if (189 == variableId) {
            setHeaderData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> HeaderData) {
        // Re-registers slot 0 on the new LiveData before storing it, so its later emissions mark
        // bit 0x1 through onHeaderChanged.
        updateLiveDataRegistration(0, HeaderData);
        this.headerData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> HeaderData, int fieldId) {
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
        long dirtyFlags = 0;
        int headerDataScreenHeaderTextColor = 0;
        int headerDataStatusBarColor = 0;
        androidx.lifecycle.LiveData<app.model.ThemeColors> headerData = this.headerData;
        app.model.ThemeColors headerDataGetValue = null;

        // Copies and zeroes the bits together under the lock, so an update arriving mid-pass marks
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (headerData != null) {
                    // read headerData.getValue()
                    headerDataGetValue = headerData.getValue();
                }

                // If the LiveData or its value is null, both colors stay 0: the background becomes
                // a drawable of color 0 and the title gets text color 0.
                if (headerDataGetValue != null) {
                    // read headerData.getValue().getScreenHeaderTextColor()
                    headerDataScreenHeaderTextColor = headerDataGetValue.getScreenHeaderTextColor();
                    // read headerData.getValue().getStatusBarColor()
                    headerDataStatusBarColor = headerDataGetValue.getStatusBarColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background is set through a ColorDrawable built from the status bar color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(headerDataStatusBarColor));
            this.toolbar.setTitleTextColor(headerDataScreenHeaderTextColor);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerData
        flag 1 (0x2L): null
    flag mapping end*/
}
