/*
 * Binds a list screen that shows a banner above a recycler view, with an included toolbar layout,
 * to one LiveData of theme colors. Setters and LiveData callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits and applies only the parts
 * whose bits are set. The LiveData itself is handed on to the included toolbar binding, which
 * executeBindings also runs. Its lifecycle owner and pending state are forwarded to the toolbar
 * too.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class BannerListBinding2 extends BannerListBindingBase {

    /**
     * Describes four binding slots. The layout in slot 0 contains an include of the toolbar
     * layout, whose binding is placed in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
            new String[] {"toolbar_parameter_modal"},
            new int[] {2},
            new int[] {ResourceIds.toolbar_parameter_modal});
    }
    /**
     * The recycler view is found by its view id rather than by a binding tag, and is stored in
     * slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.banner_recycler_view, 3);
    }

    public BannerListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the four-slot array from tags, includes
        // and ids. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private BannerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because onFieldChange knows two observed fields: 0 for the
        // banner LiveData and 1 for the toolbar include.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (app.binding2.ParamItemBindingBase2) bindings[2]
            );
        this.banner.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidate bit and schedules the first
        // bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit, and every mask tested in executeBindings
                // contains it. The next pass therefore reapplies everything, including the fixed
                // toolbar values.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        // Invalidating the include first means its own next pass also reapplies everything.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included toolbar still has dirty
        // bits.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setBannerData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            // Any id other than 189 is left unhandled, and false tells the caller this binding did
            // not take the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> BannerData) {
        // Observing the LiveData under local field 0 makes every later value change arrive through
        // onFieldChange case 0, not only this explicit set.
        updateLiveDataRegistration(0, BannerData);
        this.mBannerData = BannerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData observers follow the same lifecycle as
        // this binding's.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((app.binding2.ParamItemBindingBase2) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> BannerData, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole observed object, sets the dirty bit;
            // returning true asks the base class to rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(app.binding2.ParamItemBindingBase2 Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps any bits that setters add during this
        // pass for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> bannerData = mBannerData;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel0 = 0;
        app.model.ThemeColors bodyColorModel0 = null;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableDialogBackgroundColor = 0;

        // The mask 0x5 combines the data bit 0x1 and the invalidate bit 0x4. With a null LiveData
        // or a null value, both colors stay 0, which as ARGB is fully transparent, and the banner
        // theme adapter receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (bannerData != null) {
                // read bannerData.getValue()
                bodyColorModel0 = bannerData.getValue();
            }


                if (bodyColorModel0 != null) {
                    // read bodyColorModel0.getBannerBackgroundColor()
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel0 = bodyColorModel0.getBannerBackgroundColor();
                    // read bodyColorModel0.getDialogBackgroundColor()
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableDialogBackgroundColor = bodyColorModel0.getDialogBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.banner, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel0));
            app.adapters.ThemeBindingAdapters.bindBannerTheme(this.banner, bodyColorModel0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableDialogBackgroundColor));
            // The toolbar receives the LiveData object itself, not its current value, so it can
            // observe it independently.
            this.toolbarInclude.setStatusData(bannerData);
        }
        // This runs only on full invalidation, so these constant toolbar settings are applied
        // after construction or invalidateAll and not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.toolbarInclude.setMandatory(true);
                this.toolbarInclude.setEmpty(true);
        }
        // Runs the include's pending bindings within this same pass so parent and toolbar update
        // together.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerData
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
