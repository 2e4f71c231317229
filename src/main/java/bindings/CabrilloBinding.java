package bindings;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.R;

import app.model.ThemeColors;

/**
 * Binds the web screen (layout velvirex_fragment): the header include, the refreshable area whose
 * stub becomes the web view, the loading overlay and progress bar, the native content include and
 * the bottom button bar. The header shows only while headerVisible is set; colours come from the
 * theme LiveData.
 */
public class CabrilloBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the two includes are plain layouts, found by id and bound by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.content_stub, 3);
        sViewsWithIds.put(R.id.loading_overlay, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.bottom_button_container, 7);
    }

    // views
    public final CabrilloHeaderBinding header;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewStubProxy contentStub;
    public final View loadingOverlay;
    public final ProgressBar progressBar;
    public final CabrilloContentBinding contentLayout;
    public final LinearLayout bottomButtonContainer;

    // variables
    protected LiveData<ThemeColors> mThemeLiveData;
    protected boolean mHeaderVisible;

    public CabrilloBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CabrilloBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local id 0 is the theme LiveData.
        super(bindingComponent, root, 1);
        this.header = CabrilloHeaderBinding.bind((View) bindings[1]);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.contentStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.loadingOverlay = (View) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.contentLayout = CabrilloContentBinding.bind((View) bindings[6]);
        this.bottomButtonContainer = (LinearLayout) bindings[7];
        this.contentStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, above the two variable bits.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            setThemeLiveData((LiveData<ThemeColors>) variable);
        }
        else if (95 == variableId) {
            setHeaderVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThemeLiveData(LiveData<ThemeColors> ThemeLiveData) {
        updateLiveDataRegistration(0, ThemeLiveData);
        this.mThemeLiveData = ThemeLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    public LiveData<ThemeColors> getThemeLiveData() {
        return mThemeLiveData;
    }

    public void setHeaderVisible(boolean HeaderVisible) {
        this.mHeaderVisible = HeaderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public boolean getHeaderVisible() {
        return mHeaderVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeLiveData = mThemeLiveData;
        ThemeColors theme = null;

        // 0x5 means theme or full rebind. A null LiveData or value leaves the views' colours alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (themeLiveData != null) {
                theme = themeLiveData.getValue();
            }
            if (theme != null) {
                ViewBindingAdapter.setBackground(this.header.getRoot(), Converters.convertColorToDrawable(theme.getToolbarBackgroundColor()));
                this.header.title.setTextColor(theme.getScreenHeaderTextColor());
                ViewBindingAdapter.setBackground(this.loadingOverlay, Converters.convertColorToDrawable(theme.getBackgroundColor()));
                this.progressBar.setProgressTintList(ColorStateList.valueOf(theme.getProgressIndicatorColor()));
            }
        }
        // 0x6 means header visibility or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.getRoot().setVisibility(mHeaderVisible ? View.VISIBLE : View.GONE);
        }
        if (contentStub.getBinding() != null) {
            executeBindingsOn(contentStub.getBinding());
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeLiveData
        flag 1 (0x2L): headerVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
