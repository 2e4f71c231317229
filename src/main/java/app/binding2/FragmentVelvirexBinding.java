/*
 * Binds a refreshable list screen to a LiveData of theme colors and a refreshing flag. The screen
 * holds a banner, an empty state, a loading view, an item list, an included toolbar and a view
 * stub. The LiveData is observed as local field 0, so replacing it or a change in its value sets
 * bit 0x1 and requests a rebind. executeBindings reads the current theme value to color
 * backgrounds and to theme the banner, the loader and the toolbar, and it shows the toolbar only
 * while refreshing. The toolbar binding and any inflated stub binding are executed at the end of
 * each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;

import app.adapters.ThemeBindingAdapters;
import com.zennetec.mobilesky.R;
import app.model.ThemeColors;

public class FragmentVelvirexBinding extends BaseRefreshListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The toolbar_velvirex include sits inside the root in slot 0, and its binding
        // goes to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_velvirex"},
            new int[] {5},
            new int[] {R.layout.toolbar_velvirex});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views found by id that take no binding expressions; slot 8 is the stub
        // that is wrapped in a proxy below.
        sViewsWithIds.put(R.id.footer_state, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.view_stub_sync_all, 8);
    }

    public FragmentVelvirexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVelvirexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches onFieldChange: field 0 is the observed LiveData and field 1
        // is the toolbar include.
        super(bindingComponent, root, 2
            , (BannerMessageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ProgressView) bindings[4]
            , (LinearLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[7]
            , (ScreenToolbarBinding) bindings[5]
            , (RelativeLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (LinearLayout) bindings[6]
            );
        this.banner.setTag(null);
        this.emptyState.setTag(null);
        this.loading.setTag(null);
        this.items.setTag(null);
        setContainedBinding(this.toolbar);
        this.refreshLayout.setTag(null);
        // Lets the proxy tie a binding inflated from the stub back to this one, and
        // executeBindings then runs that binding once it exists.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0x9 and 0xc, so a full invalidation redoes both the
                // theming and the toolbar visibility.
                mDirtyFlags = 0x8L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (189 == variableId) {
                setViewModel((LiveData<ThemeColors>) variable);
            }
            else if (173 == variableId) {
                // The boolean cast unboxes the value; any other id returns false.
                setRefreshing((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(LiveData<ThemeColors> ViewModel) {
        // Registering under field 0 drops the observation of any previous LiveData and observes
        // the new one; its value changes then arrive through onFieldChange.
        updateLiveDataRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ScreenToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(LiveData<ThemeColors> object, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ScreenToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in neither mask of executeBindings, so it only marks this binding
                    // as pending. The toolbar is rebound by executeBindingsOn on every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so setter calls made during binding
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewModel = mViewModel;
        boolean refreshing = mRefreshing;
        int toolbarVisibility = 0;
        ThemeColors viewModelValue = null;
        int bannerBackgroundColor;
        int dialogBackgroundColor;

        // Mask 0x9 covers a theme change and a full invalidation. A null LiveData or a null
        // current value leaves both colors at 0 and viewModelValue null, and the adapters below
        // receive those values.
        if ((dirtyFlags & 0x9L) != 0) {
            if(viewModel != null) {
                // read viewModel.getValue()
                viewModelValue = viewModel.getValue();
            }
            if(viewModelValue != null) {
                bannerBackgroundColor = viewModelValue.getBannerBackgroundColor();
                dialogBackgroundColor = viewModelValue.getDialogBackgroundColor();
            }
            else {
                bannerBackgroundColor = 0;
                dialogBackgroundColor = 0;
            }
        }
        else {
            bannerBackgroundColor = 0;
            dialogBackgroundColor = 0;
        }
        // Mask 0xc covers the refreshing setter and full invalidation. toolbarVisibility starts at
        // 0, which is View.VISIBLE, so setRefreshing(true) shows the toolbar and
        // setRefreshing(false) sets it to GONE.
        long refreshingDirtyFlags = dirtyFlags & 0xcL;
        if (refreshingDirtyFlags != 0) {
            dirtyFlags |= refreshing ? 0x20L : 0x10L;
            // the toolbar is hidden while not refreshing
            if (!refreshing) {
                toolbarVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, viewModelValue);
            ViewBindingAdapter.setBackground(this.emptyState, Converters.convertColorToDrawable(dialogBackgroundColor));
            ProgressView.applyTheme(this.loading, viewModelValue);
            ViewBindingAdapter.setBackground(this.items, Converters.convertColorToDrawable(dialogBackgroundColor));
            // The toolbar receives the LiveData itself, not its current value.
            this.toolbar.setUiState(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only on a refreshing change or a full invalidation, so a pass that only changes
            // the theme keeps the current visibility.
            this.toolbar.getRoot().setVisibility(toolbarVisibility);
        }
        executeBindingsOn(toolbar);
        // The stub's binding exists only after the stub has been inflated, so before that there is
        // nothing to run.
        if(stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle. LiveData observed through data binding
        // delivers updates only once a lifecycle owner is set.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): refreshing
        flag 3 (0x8L): null
        flag 4 (0x10L): !refreshing
        flag 5 (0x20L): refreshing
    flag mapping end*/
}
