/*
 * Binds a swipe-refresh list to a DocumentViewModel, stored in the inherited presenter field.
 * executeBindings fetches the model's offline-state LiveData and loading LiveData, observes them
 * as local fields 0 and 1, and uses them to enable the refresh gesture and show the refreshing
 * spinner. Changes only set bits in mDirtyFlags; each pass re-reads and re-applies only what its
 * masks select.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ThemeBindingAdapters;
import app.documents.DocumentViewModel;
import app.livedata.BooleanLiveData;
import app.resources2.ViewIds;

public class RecyclerRefreshBinding extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler is found by id in slot 2; slots 0 and 1 are the tagged root and refresh
        // layout.
        sViewsWithIds.put(ViewIds.list_recycler, 2);
    }

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // These views were found through their tags, which are cleared once the views are held in
        // fields.
        this.root.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so it alone re-runs every block.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false so the caller can tell it was not handled.
        boolean variableSet = true;
        // 203 is the generated id of the presenter variable
        if (203 == variableId) {
            setViewModel((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself is not observed; bit 0x4 is in both masks, so its LiveData are fetched
     * and registered again on the next pass.
     */
    public void setViewModel(DocumentViewModel ViewModel) {
        this.presenter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot each LiveData was registered under; fieldId 0 is a whole-object
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelState((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 holds the LiveData registered from getOfflineState() in executeBindings, so a
     * change there sets 0x1, which only the 0xd masks test.
     */
    private boolean onChangeViewModelLoading(MediatorLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 holds the loading LiveData, so a change there sets 0x2, tested by the 0xe
     * masks.
     */
    private boolean onChangeViewModelState(BooleanLiveData ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps any change made during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentViewModel viewModel = presenter;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoading = false;
        LiveData<Boolean> viewModelLoading1 = null;
        LiveData<Boolean> viewModelOfflineState = null;
        Boolean viewModelOfflineStateGetValue = null;
        boolean viewModelOfflineStateBoolean = false;

        // 0xf covers every bit; the inner masks then choose which LiveData to re-read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is offline state, view model or invalidateAll; with no view model the
            // registration for field 0 is removed.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOfflineState()
                        viewModelOfflineState = viewModel.getOfflineState();
                    }
                    updateLiveDataRegistration(0, viewModelOfflineState);
            }
            // 0xe is loading, view model or invalidateAll. Example: a loading emission sets 0x2;
            // 0x2 & 0xd is 0, so offline state is skipped and only this block runs.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading1 = viewModel.loading;
                    }
                    updateLiveDataRegistration(1, viewModelLoading1);


                    // A missing LiveData or null value leaves the Boolean null, which safeUnbox
                    // turns into false.
                    if (viewModelLoading1 != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading1.getValue();
                    }

                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }


                // The offline value is read only when its own mask matched; otherwise the boolean
                // stays false and is not applied.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelOfflineState != null) {
                        // read viewModel.getOfflineState().getValue()
                        viewModelOfflineStateGetValue = viewModelOfflineState.getValue();
                    }
                    // read safeUnbox(viewModel.getOfflineState().getValue())
                    viewModelOfflineStateBoolean = ViewDataBinding.safeUnbox(viewModelOfflineStateGetValue);
                }
        }
        // Each write uses the same mask as its read, so a stale default is never pushed to the
        // view.
        if ((dirtyFlags & 0xdL) != 0) {

            ThemeBindingAdapters.bindRefreshEnabled(this.swipeRefresh, viewModelOfflineStateBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // false, the unboxed default, is applied when there is no view model.
            this.swipeRefresh.setRefreshing(viewModelLoading);
        }
    }

    /**
     * All bits start set, so every mask matches before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.offlineState
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
