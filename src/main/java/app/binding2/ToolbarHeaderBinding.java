/*
 * Binds a ThemeColors LiveData and a showing flag to a toolbar with a title and a subtitle.
 * setHeaderData observes the LiveData in local field 0 and sets 0x1, setShowing sets 0x2, and
 * invalidateAll sets 0x4. executeBindings then applies colors on 0x1 or 0x4, the enabled state and
 * alpha on 0x2 or 0x4, and a subtitle text flag only on 0x4.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolbarHeaderBinding extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the header content view, slot 3, is matched by id. Its tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.header_content, 3);
    }

    public ToolbarHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private ToolbarHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the superclass as a ConstraintLayout and is not used again in this class.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in all three masks executeBindings checks (0x5, 0x6 and 0x4).
                // invalidateAll therefore reapplies every property, including the subtitle text
                // flag.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setHeaderData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
            }
            else if (77 == variableId) {
                // The Boolean is unboxed for setShowing's primitive parameter, so a null variable
                // throws NullPointerException.
                setShowing((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHeaderData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> HeaderData) {
        updateLiveDataRegistration(0, HeaderData);
        this.mHeaderData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setShowing(boolean Showing) {
        // A plain boolean has no observer, so a new value reaches the views only through this
        // setter's rebind.
        this.mShowing = Showing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> headerData = mHeaderData;
        int headerDataStatusBarColor = 0;
        boolean showing = mShowing;
        int headerDataTextColor = 0;

        // Example: after setHeaderData only 0x1 is set. 0x1 & 0x5 = 1, so colors are read, while
        // 0x1 & 0x6 = 0 leaves the enabled state and alpha as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                app.model.ThemeColors headerDataValue = null;
                if (headerData != null) {
                    headerDataValue = headerData.getValue();
                }

                if (headerDataValue != null) {
                    headerDataStatusBarColor = headerDataValue.getStatusBarColor();
                    headerDataTextColor = headerDataValue.getScreenHeaderTextColor();
                }
        }
        float showingViewAlphaFloat = 0f;
        // Example: showing false gives an alpha of 0.25, a title at a quarter opacity, and showing
        // true gives 1.0. The same showing value also goes to setEnabled below.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(showing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // dimmed while not showing
                showingViewAlphaFloat = showing ? 1.0f : 0.25f;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.adapters.ThemeBindingAdapters.setEnabled(this.title, showing);
            // View.setAlpha exists from API 11. Below that, only the enabled state changes.
            if (getBuildSdkInt() >= 11) {

                this.title.setAlpha(showingViewAlphaFloat);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null LiveData or a null value, both text colors and the toolbar background
            // stay 0, which is fully transparent.
            this.title.setTextColor(headerDataTextColor);
            this.subtitle.setTextColor(headerDataTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(headerDataStatusBarColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full rebind, from the constructor's invalidateAll or a later
            // one, and never from setHeaderData or setShowing alone.
            app.ui.util.ViewBindingHelper.setTextFlag(this.subtitle, true);
        }
    }
    // dirty flags: 0x1 header data, 0x2 showing, 0x4 full rebind, 0x8/0x10 showing false/true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
