/*
 * Binds a document search screen to a theme LiveData and to a search view model whose three
 * LiveData fields drive the empty state, hint and subtitle, and refresh spinner. The theme
 * LiveData is observed field 0. The view model itself is a plain variable, but each time it
 * changes, executeBindings reads its three LiveData fields and registers them as observed fields 1
 * to 3. Each later change then sets its own dirty bit (0x2, 0x4, 0x8) and rebinds only the
 * affected views. A full invalidation sets 0x20, which every mask includes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel;

import app.livedata.BooleanLiveData;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;

public class SearchDocumentsBinding extends SearchDocumentsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views have no binding tags and are placed by id into slots 6 to 10 of the
        // eleven-slot array.
        sViewsWithIds.put(ViewIds.app_bar_layout, 6);
        sViewsWithIds.put(ViewIds.collapsing_toolbar_layout, 7);
        sViewsWithIds.put(ViewIds.search_bar_layout, 8);
        sViewsWithIds.put(ViewIds.results_recycler_view, 9);
        sViewsWithIds.put(ViewIds.search_image, 10);
    }

    public SearchDocumentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchDocumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: the theme LiveData plus the three view-model LiveData fields
        // registered during executeBindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            );
        this.nestedScrollView.setTag(null);
        this.searchEdit.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested later (0x21, 0x32, 0x34, 0x38), so a full
                // invalidation rebinds all views and re-registers all view-model LiveData.
                mDirtyFlags = 0x20L;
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
            setScreenData((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setSearchViewModel((SearchTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenData(@Nullable LiveData<ThemeColors> ScreenData) {
        // Only the theme LiveData is registered here. The view model's LiveData fields are
        // registered later, in executeBindings.
        updateLiveDataRegistration(0, ScreenData);
        this.mScreenData = ScreenData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable SearchTemplateViewModel SearchViewModel) {
        // Bit 0x10 is part of masks 0x32, 0x34 and 0x38, so replacing the view model makes the
        // next pass read all three of its LiveData fields again and move the observers to them.
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScreenData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                // Local field ids match the slots passed to updateLiveDataRegistration in
                // executeBindings: 1 empty state, 2 UI state, 3 refreshing.
                return onChangeSearchViewModelShowEmptyState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSearchViewModelUiStateLiveData((MutableLiveData<SearchTemplateViewModel.SearchState>) object, fieldId);
            case 3 :
                return onChangeSearchViewModelRefreshing((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenData(LiveData<ThemeColors> ScreenData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelShowEmptyState(LiveData<Boolean> SearchViewModelShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelUiStateLiveData(MutableLiveData<SearchTemplateViewModel.SearchState> SearchViewModelUiStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelRefreshing(BooleanLiveData SearchViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Defaults used when the view model, a LiveData or its value is null: false for both
        // booleans, 0 for colors and null for strings.
        boolean searchViewModelShowEmptyStateJavaLangBooleanUnboxed = false;
        LiveData<ThemeColors> screenData = mScreenData;
        SearchTemplateViewModel searchViewModel = mSearchViewModel;
        boolean boolRefreshingJavaLangBooleanUnboxed = false;
        LiveData refreshing = null;
        ThemeColors screenDataGetValue = null;
        int screenDataGetValueGetScreenHeaderTextColor = 0;
        int screenDataGetValueGetStatusBarColor = 0;
        LiveData<Boolean> searchViewModelShowEmptyState = null;
        LiveData searchViewModelUiStateLiveData = null;
        String searchViewModelUiStateLiveDataGetValuePlaceholder = null;
        String searchViewModelUiStateLiveDataGetValueGetSubtitle = null;
        SearchTemplateViewModel.SearchState searchViewModelUiStateLiveDataGetValue = null;

        // 0x21 covers a theme change or a full invalidation.
        if ((dirtyFlags & 0x21L) != 0) {
                if (screenData != null) {
                    // read screenData.getValue()
                    screenDataGetValue = screenData.getValue();
                }

                if (screenDataGetValue != null) {
                    // read screenData.getValue().getScreenHeaderTextColor()
                    screenDataGetValueGetScreenHeaderTextColor = screenDataGetValue.getScreenHeaderTextColor();
                    // read screenData.getValue().getStatusBarColor()
                    screenDataGetValueGetStatusBarColor = screenDataGetValue.getStatusBarColor();
                }
        }
        // 0x3e is the union of the view-model masks below, so the view-model fields are read only
        // when at least one of them is dirty.
        if ((dirtyFlags & 0x3eL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.showEmptyState
                        searchViewModelShowEmptyState = searchViewModel.showEmptyState;
                    }
                    // Registration happens even when the LiveData is null. This drops the observer
                    // on the previous model's LiveData, so a replaced model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(1, searchViewModelShowEmptyState);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(searchViewModel.showEmptyState.getValue())
                    searchViewModelShowEmptyStateJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(searchViewModelShowEmptyState != null ? searchViewModelShowEmptyState.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.uiStateLiveData
                        searchViewModelUiStateLiveData = searchViewModel.uiStateLiveData;
                    }
                    // The stored LiveData is raw, so its value is cast to SearchState on the next
                    // read.
                    updateLiveDataRegistration(2, searchViewModelUiStateLiveData);

                    if (searchViewModelUiStateLiveData != null) {
                        // read searchViewModel.uiStateLiveData.getValue()
                        searchViewModelUiStateLiveDataGetValue = (SearchTemplateViewModel.SearchState) searchViewModelUiStateLiveData.getValue();
                    }

                    // A null state leaves both the hint and the subtitle null, which clears them
                    // on the views.
                    if (searchViewModelUiStateLiveDataGetValue != null) {
                        // read searchViewModel.uiStateLiveData.getValue().getPlaceholder()
                        searchViewModelUiStateLiveDataGetValuePlaceholder = searchViewModelUiStateLiveDataGetValue.getPlaceholder();
                        // read searchViewModel.uiStateLiveData.getValue().getSubtitle()
                        searchViewModelUiStateLiveDataGetValueGetSubtitle = searchViewModelUiStateLiveDataGetValue.getSubtitle();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.refreshing
                        refreshing = searchViewModel.loading;
                    }
                    updateLiveDataRegistration(3, refreshing);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(searchViewModel.refreshing.getValue())
                    boolRefreshingJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(refreshing != null ? (Boolean) refreshing.getValue() : null);
                }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingHelper.setVisible(this.nestedScrollView, searchViewModelShowEmptyStateJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.searchEdit.setHint(searchViewModelUiStateLiveDataGetValuePlaceholder);
            TextViewBindingAdapter.setText(this.subtitleView, searchViewModelUiStateLiveDataGetValueGetSubtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The toolbar background uses the status bar color, while the subtitle and toolbar
            // title share the header text color. All three are 0 when the theme value is null.
            ViewBindingHelper.applyTheme(this.searchEdit, screenDataGetValue);
            this.subtitleView.setTextColor(screenDataGetValueGetScreenHeaderTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(screenDataGetValueGetStatusBarColor));
            this.toolbar.setTitleTextColor(screenDataGetValueGetScreenHeaderTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.swipeRefresh.setRefreshing(boolRefreshingJavaLangBooleanUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenData
        flag 1 (0x2L): searchViewModel.showEmptyState
        flag 2 (0x4L): searchViewModel.uiStateLiveData
        flag 3 (0x8L): searchViewModel.refreshing
        flag 4 (0x10L): searchViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
