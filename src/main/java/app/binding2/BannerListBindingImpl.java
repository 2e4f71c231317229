/*
 * Binds a banner, a root LinearLayout, a RecyclerView and an included toolbar binding to a
 * LiveData of ThemeColors. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then reapplies
 * only the views whose inputs changed. The included toolbar shares invalidation, pending-binding
 * checks and the lifecycle owner with this binding, and its own bindings run at the end of each
 * pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class BannerListBindingImpl extends BannerListBindingBase  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // mapBindings fills four slots: 0 is the root LinearLayout, 1 the banner, 2 the included
        // toolbar binding placed inside view 0, and 3 the RecyclerView found through VIEW_IDS.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0 , new String[] {"toolbar_parameter_modal"}, new int[] {2}, new
                int[] { ResourceIds.toolbar_parameter_modal });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.banner_list_recycler_view, 3);
    }

    public BannerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private BannerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: slot 0 holds the LiveData set in
        // setListData, and slot 1 is routed to onChangeToolbar.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (app.binding2.ParamItemBindingBase2) bindings[2]
            );
        // Clears the lookup tags that mapBindings used to find these views.
        this.banner.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves the constructor with a rebind request whose first pass covers every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone is enough, because every
                // branch of executeBindings tests a mask that includes it.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller sees both bindings as one.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable belongs to no binding here.
        if (189 == variableId) {
            setListData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> ListData) {
        // Registers the new LiveData at local field 0 so its value changes reach onChangeListData;
        // the previous holder's registration at that slot is replaced.
        updateLiveDataRegistration(0, ListData);
        this.mListData = ListData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reacts only to fieldId 0; returning true is what makes the base class schedule a rebind.
     */
    private boolean onChangeListData(androidx.lifecycle.LiveData<app.model.ThemeColors> ListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no branch of executeBindings tests, but the toolbar's own bindings still
     * run at the end of the pass.
     */
    private boolean onChangeToolbar(ParamItemBindingBase2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListData((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbar((ParamItemBindingBase2) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and are handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> listData = mListData;
        int listDataDialogBackgroundColor = 0;
        int listDataBannerBackgroundColor = 0;
        ThemeColors listDataGetValue = null;

        // Mask 0x5 is listData (0x1) or the first pass (0x4). With a null LiveData or a null value
        // every color stays 0, so the backgrounds below become fully transparent color drawables.
        if ((dirtyFlags & 0x5L) != 0) {
            if (listData != null) {
                listDataGetValue = listData.getValue();
            }
            if (listDataGetValue != null) {
                listDataDialogBackgroundColor = listDataGetValue.getDialogBackgroundColor();
                listDataBannerBackgroundColor = listDataGetValue.getBannerBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(listDataBannerBackgroundColor));
            // Receives the whole ThemeColors value, which may be null.
            ThemeBindingAdapters.bindBannerTheme(this.banner, listDataGetValue);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(listDataDialogBackgroundColor));
            // Hands the toolbar the LiveData holder itself, not its current value.
            this.toolbar.setStatusData(listData);
        }
        // Runs only on the first pass after invalidateAll, so these two toolbar values are sent
        // once and again only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setMandatory(true);
            this.toolbar.setEmpty(true);
        }
        // The included binding is flushed last, after it has received this pass's inputs.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listData
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
