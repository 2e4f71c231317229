/*
 * Binds a layout made of a frame, a list container, a banner, a recycler, an empty-state text and
 * an included toolbar_simple layout to two variables: a LiveData of ThemeColors and a
 * FoldersViewModel. Setters and change callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views whose bit masks match. The included binding held in errorState is invalidated, checked
 * for pending work, given the lifecycle owner and flushed together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.reportslist.FoldersViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public class BannerRecyclerBinding extends ReportsListBinding  {

    /**
     * Tells mapBindings which views sit in an included layout and which are reached by view id
     * rather than by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the six binding slots; the toolbar_simple layout included under slot 1 is
        // placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"toolbar_simple"},
            new int[] { 3 },
            new int[] { ResourceIds.toolbar_simple });
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 4 and 5, after the tagged views in 0 to 2 and the include
        // in 3.
        sViewsWithIds.put(ViewIds.banner_message, 4);
        sViewsWithIds.put(ViewIds.reports_recycler, 5);
    }

    public BannerRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BannerRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the ids 0 to 2 handled in onFieldChange; the slot order is
        // fixed by the static tables above, so bindings[3] is the included toolbar binding and
        // bindings[2] the text view.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (BannerMessageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (ToolbarSimpleBinding) bindings[3]
            , (TextView) bindings[2]
            );
        // mapBindings located these views by their tags, which are cleared once the views are held
        // in fields.
        this.frame.setTag(null);
        this.listContainer.setTag(null);
        // Links the included binding to this one so its field changes are handled through local
        // field 1.
        setContainedBinding(this.errorState);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags is first all ones and is then
        // set to 0x10, which alone hits every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 is part of both masks (0x11 and 0x1c),
                // so no earlier bit needs keeping.
                mDirtyFlags = 0x10L;
        }
        // The included binding is flushed at the end of executeBindings, so it is fully
        // invalidated as well.
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either a dirty bit here or unfinished work in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 189 and 203 are the generated ids of the viewState and reports list variables
        if (189 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setReportsList((FoldersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(LiveData<ThemeColors> ViewState) {
        // Registers the LiveData as local field 0, so its emissions come back through
        // onFieldChange case 0; passing null drops the previous registration.
        updateLiveDataRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setReportsList(FoldersViewModel ReportsList) {
        // The view model itself is not observed; only its isEmpty field is registered, during
        // executeBindings.
        this.reportsList = ReportsList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observed object changed; a true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeErrorState((ToolbarSimpleBinding) object, fieldId);
            case 2 :
                return onChangeReportsListVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(LiveData<ThemeColors> ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(ToolbarSimpleBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportsListVisible(ObservableBoolean ReportsListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding receives the same owner so the LiveData it holds is observed on the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = this.viewState;
        ThemeColors viewStateT = null;
        FoldersViewModel reportsList = this.reportsList;
        ObservableBoolean reportsListVisible = null;
        boolean reportsListVisible1 = false;

        // 0x11 is viewState or invalidateAll; after setReportsList alone the flags are 0x8, 0x8 &
        // 0x11 is 0, and this block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                if (viewState != null) {
                    // read viewState.getValue()
                    viewStateT = viewState.getValue();
                }
        }
        // 0x1c covers isEmpty, reportsList and invalidateAll; the same 0x8 gives 0x8 & 0x1c = 0x8,
        // so the flag is read again.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (reportsList != null) {
                    // read reportsList.isEmpty
                    reportsListVisible = reportsList.isEmpty;
                }
                // Re-registers local field 2 against the current isEmpty object, so a new view
                // model replaces the old observation; null unregisters it.
                updateRegistration(2, reportsListVisible);


                // With no view model or no isEmpty object the value stays false, and that false is
                // what emptyText receives.
                if (reportsListVisible != null) {
                    // read reportsList.isEmpty.get()
                    reportsListVisible1 = reportsListVisible.get();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.errorState.setHeaderData(viewState);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingHelper.setVisible(this.emptyText, reportsListVisible1);
        }
        // Runs any pending bindings of the included toolbar after this binding's own views are
        // set.
        executeBindingsOn(errorState);
    }

    /**
     * Starts with every bit set, so any pass before invalidateAll would still match every mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): errorState
        flag 2 (0x4L): reportsList.isEmpty
        flag 3 (0x8L): reportsList
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
