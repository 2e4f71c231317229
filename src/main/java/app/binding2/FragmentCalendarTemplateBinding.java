/*
 * Binds a calendar screen of drawer, banner, calendar view, swipe-refresh list, floating button
 * and empty text, plus two included layouts (toolbar_simple as emptyState and
 * layout_new_update_message as swipeContainer), to a ThemeColors LiveData and a DocumentViewModel.
 * The view model's offline, data, refresh-state and loading LiveData are fetched and observed as
 * local fields 2, 3, 5 and 6 during executeBindings, while viewState is observed as field 0 from
 * its setter. Every change only sets a bit in mDirtyFlags; a later executeBindings takes the bits,
 * re-reads only the sources whose masks match, applies the matching view updates and then flushes
 * both included bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ThemeBindingAdapters;
import app.documents.DocumentViewModel;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.repository.DocumentRefreshState;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class FragmentCalendarTemplateBinding extends CalendarListBinding {

    /**
     * Maps the two includes and the three id-only views into the thirteen binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include under slot 1 gets slot 8 and the update-message include under slot 5
        // gets slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"toolbar_simple"},
            new int[] { 8 },
            new int[] { ResourceIds.toolbar_simple });
        sIncludes.setIncludes(5, new String[] {"layout_new_update_message"},
            new int[] { 9 },
            new int[] { ResourceIds.layout_new_update_message });
        sViewsWithIds = new SparseIntArray();
        // Id-only views take the last slots, 10 to 12, after all tagged views and includes.
        sViewsWithIds.put(ViewIds.coordinator, 10);
        sViewsWithIds.put(ViewIds.calendar_recycler, 11);
        sViewsWithIds.put(ViewIds.content_frame, 12);
    }

    public FragmentCalendarTemplateBinding(DataBindingComponent bindingComponent, View root) {
        // One walk of the inflated tree fills all thirteen slots that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match the cases 0 to 6 in onFieldChange; bindings[9] is the included
        // ContentCardBinding and bindings[8] the included toolbar.
        super(bindingComponent, root, 7
            , (BannerMessageView) bindings[2]
            , (FrameLayout) bindings[5]
            , (MaterialCalendarView) bindings[3]
            , (CoordinatorLayout) bindings[10]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[12]
            , (ContentCardBinding) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[4]
            , (FloatingActionButton) bindings[7]
            , (ToolbarSimpleBinding) bindings[8]
            , (TextView) bindings[6]
            );
        // These views were found by their tags; the tags are cleared once the views are held in
        // fields.
        this.banner.setTag(null);
        this.frame.setTag(null);
        this.calendarView.setTag(null);
        this.drawer.setTag(null);
        // Both included bindings are linked as contained bindings, and their changes come back as
        // local fields 4 and 1.
        setContainedBinding(this.swipeContainer);
        this.root.setTag(null);
        this.swipeRefresh.setTag(null);
        this.fab.setTag(null);
        setContainedBinding(this.emptyState);
        this.emptyText.setTag(null);
        setRootTag(root);
        // mDirtyFlags already starts all ones and this sets it to 0x100, which every mask in
        // executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone triggers every block, so earlier bits need not be kept.
                mDirtyFlags = 0x100L;
        }
        // Both includes are flushed at the end of executeBindings, so both are fully invalidated
        // as well.
        emptyState.invalidateAll();
        swipeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if a bit is set here or either included binding has its own pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (swipeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 189 and 203 are the generated ids of the viewState and presenter variables
        if (189 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setPresenter((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(LiveData<ThemeColors> ViewState) {
        // Observes the theme LiveData as local field 0; a null argument removes the previous
        // observation.
        updateLiveDataRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setPresenter(DocumentViewModel Presenter) {
        // The view model is not observed itself; setting it marks 0x80, which is in every
        // presenter mask, so all four of its LiveData are fetched and re-registered on the next
        // pass.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot used when that object was registered; fieldId 0 is a
        // whole-object change, and returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeEmptyState((ToolbarSimpleBinding) object, fieldId);
            case 2 :
                return onChangePresenterOfflineState((MediatorLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterDataState((BooleanLiveData) object, fieldId);
            case 4 :
                return onChangeSwipeContainerBannerState((ContentCardBinding) object, fieldId);
            case 5 :
                return onChangePresenterStateLive((LiveData<DocumentRefreshState>) object, fieldId);
            case 6 :
                return onChangePresenterWorkOrderLoading((BooleanLiveData) object, fieldId);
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
    private boolean onChangeEmptyState(ToolbarSimpleBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterOfflineState(MediatorLiveData<Boolean> PresenterOfflineState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterDataState(BooleanLiveData PresenterDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwipeContainerBannerState(ContentCardBinding SwipeContainerBannerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterStateLive(LiveData<DocumentRefreshState> PresenterStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterWorkOrderLoading(BooleanLiveData PresenterWorkOrderLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        swipeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps bits set during the pass for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = this.viewState;
        int viewStateBannerBackgroundColor = 0;
        int viewStateDialogBackgroundColor = 0;
        ThemeColors viewStateT = null;
        int viewStateTextColor = 0;
        DocumentViewModel presenter = this.presenter;
        Boolean presenterOfflineStateGetValue = null;
        LiveData<Boolean> presenterOfflineState = null;
        boolean presenterOfflineState1 = false;
        LiveData<Boolean> presenterDataState = null;
        Boolean presenterDataStateGetValue = null;
        boolean presenterDataState1 = false;
        LiveData<DocumentRefreshState> presenterStateLive = null;
        DocumentRefreshState presenterStateLiveGetValue = null;
        LiveData<Boolean> presenterWorkOrderLoading = null;
        Boolean presenterWorkOrderLoadingGetValue = null;
        boolean presenterWorkOrderLoading1 = false;

        // 0x101 is viewState or invalidateAll; all theme colours are read together since they come
        // from one ThemeColors value.
        if ((dirtyFlags & 0x101L) != 0) {
                if (viewState != null) {
                    // read viewState.getValue()
                    viewStateT = viewState.getValue();
                }


                // With no theme value the three colours stay 0, so the banner and calendar
                // backgrounds become colour 0, which is fully transparent in ARGB.
                if (viewStateT != null) {
                    // read viewState.getValue().getDialogBackgroundColor()
                    viewStateDialogBackgroundColor = viewStateT.getDialogBackgroundColor();
                    // read viewState.getValue().getTextColor()
                    viewStateTextColor = viewStateT.getTextColor();
                    // read viewState.getValue().getBannerBackgroundColor()
                    viewStateBannerBackgroundColor = viewStateT.getBannerBackgroundColor();
                }
        }
        // 0x1ec is any presenter-related bit or invalidateAll; the three safeUnbox calls at the
        // end of this block turn a missing or null value into false.
        if ((dirtyFlags & 0x1ecL) != 0) {


                // 0x184 is offline state, presenter or invalidateAll; with no presenter the
                // registration for field 2 is cleared and the value stays null.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (presenter != null) {
                            // read presenter.getOfflineState()
                            presenterOfflineState = presenter.getOfflineState();
                        }
                        updateLiveDataRegistration(2, presenterOfflineState);


                    if (presenterOfflineState != null) {
                        // read presenter.getOfflineState().getValue()
                        presenterOfflineStateGetValue = presenterOfflineState.getValue();
                    }
                }
                // 0x188 is data state, presenter or invalidateAll, so the data-state LiveData is
                // re-registered as field 3 only then.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (presenter != null) {
                            // read presenter.getDataState()
                            presenterDataState = presenter.getDataState();
                        }
                        updateLiveDataRegistration(3, presenterDataState);


                    if (presenterDataState != null) {
                        // read presenter.getDataState().getValue()
                        presenterDataStateGetValue = presenterDataState.getValue();
                    }
                }
                // 0x1a0 is refresh state, presenter or invalidateAll; this value is passed on
                // unboxed, so it may be null.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (presenter != null) {
                            // read presenter.getStateLive()
                            presenterStateLive = presenter.getStateLive();
                        }
                        updateLiveDataRegistration(5, presenterStateLive);


                    if (presenterStateLive != null) {
                        // read presenter.getStateLive().getValue()
                        presenterStateLiveGetValue = presenterStateLive.getValue();
                    }
                }
                // Example: a loading emission sets 0x40; 0x40 matches 0x1ec and 0x1c0 but not
                // 0x184, 0x188 or 0x1a0, so only loading is re-read and only setRefreshing runs
                // below.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (presenter != null) {
                            // read presenter.loading
                            presenterWorkOrderLoading = presenter.loading;
                        }
                        updateLiveDataRegistration(6, presenterWorkOrderLoading);


                    if (presenterWorkOrderLoading != null) {
                        // read presenter.loading.getValue()
                        presenterWorkOrderLoadingGetValue = presenterWorkOrderLoading.getValue();
                    }
                }


                // read safeUnbox(presenter.getOfflineState().getValue())
                presenterOfflineState1 = ViewDataBinding.safeUnbox(presenterOfflineStateGetValue);
                // read safeUnbox(presenter.getDataState().getValue())
                presenterDataState1 = ViewDataBinding.safeUnbox(presenterDataStateGetValue);
                // read safeUnbox(presenter.loading.getValue())
                presenterWorkOrderLoading1 = ViewDataBinding.safeUnbox(presenterWorkOrderLoadingGetValue);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Theme updates are applied as a group whenever viewState or invalidateAll is dirty,
            // even if ThemeColors is null.
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(viewStateBannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, viewStateT);
            ViewBindingAdapter.setBackground(this.calendarView, Converters.convertColorToDrawable(viewStateDialogBackgroundColor));
            // The included binding receives the LiveData itself rather than its current value.
            this.swipeContainer.setLiveTrace(viewState);
            ThemeBindingAdapters.bindFabTheme(this.fab, viewStateT);
            this.emptyState.setHeaderData(viewState);
            this.emptyText.setTextColor(viewStateTextColor);
        }
        // The same masks as the read blocks gate each write, so a view is touched only when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.swipeContainer.setRepository(presenterStateLiveGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.swipeRefresh.setRefreshing(presenterWorkOrderLoading1);
        }
        // A missing offline value arrives here as false after safeUnbox.
        if ((dirtyFlags & 0x184L) != 0) {

            ThemeBindingAdapters.bindRefreshEnabled(this.swipeRefresh, presenterOfflineState1);
        }
        // emptyText visibility follows the unboxed data-state value, false when there is no
        // presenter.
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBindingHelper.setVisible(this.emptyText, presenterDataState1);
        }
        // Included bindings run last so they see the values just passed to them.
        executeBindingsOn(emptyState);
        executeBindingsOn(swipeContainer);
    }

    /**
     * All ones at the start means every mask matches until the first pass clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): emptyState
        flag 2 (0x4L): presenter.offlineState
        flag 3 (0x8L): presenter.dataState
        flag 4 (0x10L): swipeContainer
        flag 5 (0x20L): presenter.stateLive
        flag 6 (0x40L): presenter.loading
        flag 7 (0x80L): presenter
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
