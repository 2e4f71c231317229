/*
 * Binds a search results screen, a root layout with an included facet chip bar, to a theme
 * LiveData and a search view model. It shows a progress view, a state title, a state container and
 * the facet controls according to the model's screen state, results flag and empty state model.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits, reads the model's LiveData and registers each on its own
 * observer slot. It then derives the visibility flags through branch bits and applies only the
 * affected views. The model's getScreenState result is registered twice: on slot 2 for the
 * progress view and on slot 4 for the state area.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class SearchResultsBinding2 extends SearchResultsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes the facet filter layout into slot 6, which becomes the
        // controls binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_facets_filter"},
            new int[] {6},
            new int[] {ResourceIds.layout_facets_filter});
        // bottom_anchor, barrier and list_view are found by id into slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.bottom_anchor, 7);
        sViewsWithIds.put(ViewIds.barrier, 8);
        sViewsWithIds.put(ViewIds.list_view, 9);
    }
    /**
     * Starts with every bit set. Bits: 0x1 theme, 0x2 controls, 0x4 loading-state slot, 0x8 empty
     * state, 0x10 error-state slot, 0x20 results flag, 0x40 view model, 0x80 full refresh; 0x100
     * to 0x2000 are set only inside executeBindings, as branch markers.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchResultsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchResultsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (ScrollableChipsBinding) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.nowviews.ProgressView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.scrollView.setTag(null);
        this.container.setTag(null);
        this.fab.setTag(null);
        setContainedBinding(this.controls);
        // The root layout is kept here because the base constructor takes no root view; it gets
        // its background in executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask tested in executeBindings (0x81, 0xc4, 0xd8, 0xe0, 0xfc),
                // so this one bit refreshes all views.
                mDirtyFlags = 0x80L;
        }
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 189 routes to the theme setter and 203 to the view model setter; any other id returns
        // false.
        if (189 == variableId) {
            setResults((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setSearchModel((com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResults(LiveData<ThemeColors> Results) {
        // Slot 0 now observes this LiveData instead of the previous one.
        updateLiveDataRegistration(0, Results);
        this.resultData = Results;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSearchModel(com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel SearchModel) {
        // The model itself is not observed: setting it marks 0x40, and executeBindings then
        // registers the model's LiveData.
        this.searchModel = SearchModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 and 4 carry the screen state LiveData, 3 the empty state and 5 the results flag;
        // each handler sets its own bit only when the whole object changed (fieldId 0).
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onFacetsFilterChanged((ScrollableChipsBinding) object, fieldId);
            case 2 :
                return onResultsLoadStateChanged((LiveData<GlobalSearchResultsViewModel.SearchScreenState>) object, fieldId);
            case 3 :
                return onEmptyStateChanged((LiveData<com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel>) object, fieldId);
            case 4 :
                return onErrorLoadStateChanged((LiveData<GlobalSearchResultsViewModel.SearchScreenState>) object, fieldId);
            case 5 :
                return onBusyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewStateChanged(LiveData<ThemeColors> ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFacetsFilterChanged(ScrollableChipsBinding FacetsFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultsLoadStateChanged(LiveData<GlobalSearchResultsViewModel.SearchScreenState> ResultsLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyStateChanged(LiveData<com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorLoadStateChanged(LiveData<GlobalSearchResultsViewModel.SearchScreenState> ErrorLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBusyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Busy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so changes made during this pass set new bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> results = this.resultData;
        int controlBgDark = 0;
        int controlBg = 0;
        ThemeColors resultsGetValue = null;
        EmptyStateModel emptyStateGetValue = null;
        com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel searchModel = this.searchModel;
        boolean showEmptyState = false;
        int backgroundDarkColor = 0;
        boolean showLoading = false;
        boolean noResults = false;
        boolean errorLoadState = false;
        boolean stateShown = false;
        boolean hasEmptyState = false;
        boolean showTitle = false;
        GlobalSearchResultsViewModel.SearchScreenState screenState = null;
        Boolean hasResultsGetValue = null;

        // Runs on a theme change or a full refresh; with no theme value, the three colors stay 0.
        if ((dirtyFlags & 0x81L) != 0) {



                if (results != null) {
                    // read results.getValue()
                    resultsGetValue = results.getValue();
                }


                if (resultsGetValue != null) {
                    controlBgDark = resultsGetValue.getControlBgDark();
                    backgroundDarkColor = resultsGetValue.getBackgroundDark();
                    controlBg = resultsGetValue.getControlBg();
                }
        }
        if (((dirtyFlags & 0xfcL) != 0)) {



                // Registration runs on every pass through here, so replacing the model swaps the
                // observed LiveData. The comparison with LOADING is false for a null model, a null
                // LiveData or a null value.
                if (((dirtyFlags & 0xc4L) != 0)) {
                        LiveData<GlobalSearchResultsViewModel.SearchScreenState> resultsLoadState = null;
                        if (searchModel != null) {
                            // read searchModel.getScreenState()
                            resultsLoadState = searchModel.getScreenState();
                        }
                        updateLiveDataRegistration(2, resultsLoadState);


                        // read searchModel.getScreenState().getValue() == SearchScreenState.LOADING
                        showLoading = (resultsLoadState != null ? resultsLoadState.getValue() : null) == (GlobalSearchResultsViewModel.SearchScreenState.LOADING);
                }
                if (((dirtyFlags & 0xd8L) != 0)) {
                        LiveData<GlobalSearchResultsViewModel.SearchScreenState> errorLoadStateData = null;
                        if (searchModel != null) {
                            // read searchModel.getScreenState()
                            errorLoadStateData = searchModel.getScreenState();
                        }
                        // The same screen state source is registered on slot 4, whose bit 0x10 is
                        // in the state area mask 0xd8.
                        updateLiveDataRegistration(4, errorLoadStateData);


                        if (errorLoadStateData != null) {
                            // read searchModel.getScreenState().getValue()
                            screenState = errorLoadStateData.getValue();
                        }


                        // read searchModel.getScreenState().getValue() == SearchScreenState.NO_RESULTS
                        noResults = (screenState) == (GlobalSearchResultsViewModel.SearchScreenState.NO_RESULTS);
                    // NO_RESULTS marks 0x2000 and any other state marks 0x1000; only the 0x1000
                    // case goes on to test for ERROR.
                    if((dirtyFlags & 0xd8L) != 0) {
                        if(noResults) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                if (((dirtyFlags & 0xe0L) != 0)) {
                        LiveData<java.lang.Boolean> facetsResultsFound = null;
                        if (searchModel != null) {
                            // read searchModel.getFacetsResultsFound()
                            facetsResultsFound = searchModel.getHasResults();
                        }
                        // Slot 5 observes the results flag; its value may stay null and is passed
                        // to the controls as is.
                        updateLiveDataRegistration(5, facetsResultsFound);


                        if (facetsResultsFound != null) {
                            // read searchModel.getFacetsResultsFound().getValue()
                            hasResultsGetValue = facetsResultsFound.getValue();
                        }
                }
        }
        // Skipped when noResults is true, since the state area is shown in that case anyway.
        if (((dirtyFlags & 0x1000L) != 0)) {

                    // read searchModel.getScreenState().getValue() == SearchScreenState.ERROR
                    errorLoadState = (screenState) == (GlobalSearchResultsViewModel.SearchScreenState.ERROR);
        }
        // Example: state ERROR gives noResults false, errorLoadState true and stateShown true,
        // while LOADING leaves all three false.
        if (((dirtyFlags & 0xd8L) != 0)) {
                // the state area is used when there are no results or on error
                stateShown = noResults || errorLoadState;
                if((dirtyFlags & 0xd8L) != 0) {
                        // Shown adds 0x800 and 0x200, which open the empty state read below;
                        // hidden adds 0x400 and 0x100, which match neither bit of 0xa00, so that
                        // block is skipped.
                        if(stateShown) {
                                dirtyFlags |= 0xa00L;
                        }
                        else {
                                dirtyFlags |= 0x500L;
                        }
                }
        }
        if (((dirtyFlags & 0xa00L) != 0)) {
                LiveData<EmptyStateModel> emptyState = null;
                if (searchModel != null) {
                    // read searchModel.getEmptyState()
                    emptyState = searchModel.getEmptyState();
                }
                // Slot 3 observes the empty state LiveData; this registration runs only while the
                // state area is shown.
                updateLiveDataRegistration(3, emptyState);


                if (emptyState != null) {
                    // read searchModel.getEmptyState().getValue()
                    emptyStateGetValue = emptyState.getValue();
                }
                // A model selects the container and a missing model selects the title; for
                // example, NO_RESULTS with a null empty state gives showTitle true and
                // hasEmptyState false.
                showTitle = ((dirtyFlags & 0x200L) != 0) && emptyStateGetValue == null;
                hasEmptyState = ((dirtyFlags & 0x800L) != 0) && emptyStateGetValue != null;
        }
        // When the state area is hidden, both the title and the container stay hidden; when it is
        // shown, the container follows hasEmptyState and the title keeps the value set above.
        if ((dirtyFlags & 0xd8L) != 0) {
                if (!stateShown) {
                    showTitle = false;
                }
                if (stateShown) {
                    showEmptyState = hasEmptyState;
                }
        }
        else {
                // Reached only when no state-area bit is dirty, and in that case title visibility
                // is not applied below.
                showTitle = false;
        }

        if ((dirtyFlags & 0x81L) != 0) {
            // The scroll view uses the dark background color, the root layout the dark control
            // color and the title text the control color; the fab and the progress view get the
            // raw theme value, which may be null.
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(backgroundDarkColor));
            ThemeBindingAdapters.bindFabTheme(this.fab, resultsGetValue);
            // The controls binding receives the theme LiveData itself, not its current value.
            this.controls.setItems(results);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(controlBgDark));
            this.title.setTextColor(controlBg);
            com.zennetec.nowviews.ProgressView.applyTheme(this.progress, resultsGetValue);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            // Container and title change only when the screen state, empty state, model or a full
            // refresh marks the state area mask.
            ViewBindingHelper.setVisible(this.container, showEmptyState);
            ViewBindingHelper.setVisible(this.title, showTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.controls.setVisible(hasResultsGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The progress view shows only while the screen state equals LOADING.
            ViewBindingHelper.setVisible(this.progress, showLoading);
        }
        // The facet controls run after receiving their values in this pass.
        executeBindingsOn(controls);
    }
}
