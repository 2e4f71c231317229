/*
 * Binds a search screen from two inputs. A LiveData<ThemeColors> colors the banner, root, query
 * input, toolbar and icon buttons. A GlobalSearchViewModel supplies four LiveData<Boolean>
 * (getShowX, getActiveState, getFeatureEnabled, getChatEnabled) that decide which of the nav,
 * close and voice buttons and the ComposeView are shown. Setters and observed LiveData set bits in
 * mDirtyFlags, which executeBindings takes and clears under the object lock. It reads only what
 * the dirty bits need and records which side of each boolean was taken in higher bits, so a second
 * value is read only when it matters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import com.zennetec.mobilesky.R;
import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;

public class SearchFragmentBinding extends SearchHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // viewIds gives slots 8 to 12 of the 13-entry array to views found by id. Slots 0 to 7
        // hold the root and the seven views that get setTag(null) below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar_layout, 8);
        viewIds.put(R.id.search_header_container, 9);
        viewIds.put(R.id.secondary_fragment_container, 10);
        viewIds.put(R.id.tertiary_fragment_container, 11);
        viewIds.put(R.id.primary_fragment_container, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }
    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five observer slots: the theme LiveData in slot 0 and
        // the view model's four boolean LiveData in slots 1 to 4.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[8]
            , (BannerMessageView) bindings[7]
            , (AppCompatImageButton) bindings[3]
            , (ComposeView) bindings[5]
            , (FragmentContainerView) bindings[12]
            , (FragmentContainerView) bindings[10]
            , (FragmentContainerView) bindings[11]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[6]
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ThemedToolbar) bindings[1]
            );
        this.offlineBanner.setTag(null);
        this.navButton.setTag(null);
        this.composeHost.setTag(null);
        this.closeButton.setTag(null);
        this.voiceButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.queryInput.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x40, which every mask over the input bits in executeBindings includes, so
                // the next pass recomputes all colors and visibilities.
                mDirtyFlags = 0x40L;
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
        // Ids 189 and 203 are accepted; others return false, and a value of the wrong type fails
        // its cast.
        if (189 == variableId) {
            setResultsData((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setSearchViewModel((GlobalSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultsData(@Nullable LiveData<ThemeColors> ResultsData) {
        updateLiveDataRegistration(0, ResultsData);
        this.mResultsData = ResultsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable GlobalSearchViewModel SearchViewModel) {
        // Unlike setResultsData, this registers nothing. The view model's LiveData are read and
        // registered in slots 1 to 4 only when executeBindings runs, so their observers are set up
        // in the first pass after this call.
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeVisibleState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeOfflineState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeExpandedState((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id LiveData changes arrive with, and sets the bit
     * of its slot: 0x1 through 0x10 for slots 0 to 4.
     */
    private boolean onChangeThemeState(LiveData<ThemeColors> ThemeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleState(LiveData<Boolean> VisibleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineState(LiveData<Boolean> OfflineState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedState(LiveData<Boolean> ExpandedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> resultsData = mResultsData;
        GlobalSearchViewModel searchViewModel = mSearchViewModel;
        ThemeColors themeStateThemeColor = null;
        int themeStateInputTintColor = 0;
        int themeStateAccentColor = 0;
        int themeStateThemeColorScreenHeaderTextColor = 0;
        int themeStateBackgroundColor = 0;
        int themeStateToolbarColor = 0;
        LiveData<Boolean> visibleState = null;
        Boolean visibleStateGetValue = null;
        boolean visibleStateGetValueBoolean = false;
        boolean notVisible = false;
        LiveData<Boolean> expandedState = null;
        Boolean expandedStateGetValue = null;
        boolean expandedStateGetValueBoolean = false;
        LiveData<Boolean> loadingState = null;
        Boolean loadingStateGetValue = null;
        boolean loadingStateGetValueBoolean = false;
        LiveData<Boolean> offlineState = null;
        Boolean offlineStateGetValue = null;
        boolean offlineStateGetValueBoolean = false;
        boolean notOffline = false;
        boolean expandedAndNotVisible = false;
        boolean navButtonVisible = false;
        boolean composeHostVisible = false;
        boolean closeButtonVisible = false;
        boolean voiceButtonVisible = false;

        // Mask 0x41 is the theme bit plus invalidate-all. A null LiveData or a null value leaves
        // every color at 0 and passes null ThemeColors to the banner and input helpers.
        if ((dirtyFlags & 0x41L) != 0) {
                if (resultsData != null) {
                    // read themeState.getValue()
                    themeStateThemeColor = resultsData.getValue();
                }

                if (themeStateThemeColor != null) {
                    // read themeState.getValue().getInputTintColor()
                    themeStateInputTintColor = themeStateThemeColor.getInputTintColor();
                    // read themeState.getValue().getAccentColor()
                    themeStateAccentColor = themeStateThemeColor.getAccentColor();
                    // read themeState.getValue().getScreenHeaderTextColor()
                    themeStateThemeColorScreenHeaderTextColor = themeStateThemeColor.getScreenHeaderTextColor();
                    // read themeState.getValue().getBackgroundColor()
                    themeStateBackgroundColor = themeStateThemeColor.getBackgroundColor();
                    // read themeState.getValue().getToolbarColor()
                    themeStateToolbarColor = themeStateThemeColor.getToolbarColor();
                }
        }
        // 0x7e is every input bit except the theme, so view-model and boolean changes run the
        // reads below, while theme-only changes skip them.
        if ((dirtyFlags & 0x7eL) != 0) {

                // getShowX is read when its own LiveData, getActiveState, the view model or
                // invalidate-all changed (0x2, 0x4, 0x20, 0x40), because the nav button depends on
                // both values.
                if ((dirtyFlags & 0x66L) != 0) {
                        if (searchViewModel != null) {
                            // read searchViewModel.getVisible()
                            visibleState = searchViewModel.getShowX();
                        }
                        // With a null view model the LiveData is null, and this drops the slot 1
                        // observer. Registering the same LiveData again keeps the existing
                        // observer.
                        updateLiveDataRegistration(1, visibleState);

                        if (visibleState != null) {
                            // read searchViewModel.getVisible().getValue()
                            visibleStateGetValue = visibleState.getValue();
                        }

                    // safeUnbox maps a null Boolean to false, so a missing value counts as false.
                    visibleStateGetValueBoolean = ViewDataBinding.safeUnbox(visibleStateGetValue);
                    if((dirtyFlags & 0x66L) != 0) {
                        // Sets 0x100 for true and 0x80 for false; 0x100 later triggers the
                        // getActiveState read the nav button needs.
                        if(visibleStateGetValueBoolean) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                // getFeatureEnabled feeds both the ComposeView (mask 0x6c) and the close button
                // (mask 0x6e), so its side is recorded twice: as 0x400 or 0x200, and as 0x10000 or
                // 0x8000.
                if ((dirtyFlags & 0x6eL) != 0) {
                        if (searchViewModel != null) {
                            // read searchViewModel.getExpanded()
                            expandedState = searchViewModel.getFeatureEnabled();
                        }
                        updateLiveDataRegistration(3, expandedState);

                        if (expandedState != null) {
                            // read searchViewModel.getExpanded().getValue()
                            expandedStateGetValue = expandedState.getValue();
                        }

                    expandedStateGetValueBoolean = ViewDataBinding.safeUnbox(expandedStateGetValue);
                    if((dirtyFlags & 0x6cL) != 0) {
                        if(expandedStateGetValueBoolean) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x6eL) != 0) {
                        if(expandedStateGetValueBoolean) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                // getChatEnabled is read under mask 0x72 (its own bit, getShowX, view model,
                // invalidate-all), since the voice button depends on it and on getShowX.
                if ((dirtyFlags & 0x72L) != 0) {
                        if (searchViewModel != null) {
                            // read searchViewModel.getLoading()
                            loadingState = searchViewModel.getChatEnabled();
                        }
                        updateLiveDataRegistration(4, loadingState);

                        if (loadingState != null) {
                            // read searchViewModel.getLoading().getValue()
                            loadingStateGetValue = loadingState.getValue();
                        }

                    loadingStateGetValueBoolean = ViewDataBinding.safeUnbox(loadingStateGetValue);
                    if((dirtyFlags & 0x72L) != 0) {
                        if(loadingStateGetValueBoolean) {
                                // True sets 0x1000, which leads to the getShowX read below; false
                                // (0x800) needs nothing more.
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
        }
        // notVisible is needed only when getFeatureEnabled (0x10000) or getChatEnabled (0x1000) is
        // true, because both ternaries that use it yield false otherwise. For example, if only
        // getChatEnabled changes to true, the flags are 0x10 plus 0x1000. getShowX is then read
        // here even though mask 0x66 missed.
        if ((dirtyFlags & 0x11000L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.getVisible()
                    visibleState = searchViewModel.getShowX();
                }
            updateLiveDataRegistration(1, visibleState);

                if (visibleState != null) {
                    // read searchViewModel.getVisible().getValue()
                    visibleStateGetValue = visibleState.getValue();
                }

            visibleStateGetValueBoolean = ViewDataBinding.safeUnbox(visibleStateGetValue);
            if((dirtyFlags & 0x66L) != 0) {
                if(visibleStateGetValueBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            notVisible = !visibleStateGetValueBoolean;
        }
        // The getActiveState value is read only when getFeatureEnabled is true (0x400), because
        // composeHostVisible uses it only then.
        if ((dirtyFlags & 0x400L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.getOffline()
                    offlineState = searchViewModel.getActiveState();
                }
            updateLiveDataRegistration(2, offlineState);

                if (offlineState != null) {
                    // read searchViewModel.getOffline().getValue()
                    offlineStateGetValue = offlineState.getValue();
                }

            offlineStateGetValueBoolean = ViewDataBinding.safeUnbox(offlineStateGetValue);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
                // expanded ? offline : false
                composeHostVisible = expandedStateGetValueBoolean ? offlineStateGetValueBoolean : false;
        }
        if ((dirtyFlags & 0x72L) != 0) {
                // loading ? !visible : false
                voiceButtonVisible = loadingStateGetValueBoolean ? notVisible : false;
        }
        // expandedAndNotVisible is true only when getFeatureEnabled is true and getShowX is false.
        // Its side is recorded as 0x4000 or 0x2000, so the close button can ask for
        // getActiveState.
        if ((dirtyFlags & 0x6eL) != 0) {
                // expanded ? !visible : false
                expandedAndNotVisible = expandedStateGetValueBoolean ? notVisible : false;
            if((dirtyFlags & 0x6eL) != 0) {
                if(expandedAndNotVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // getActiveState is read again, to be negated, when getShowX is true (0x100) or
        // expandedAndNotVisible is true (0x4000). These are the two cases where nav or close
        // visibility depends on it.
        if ((dirtyFlags & 0x4100L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.getOffline()
                    offlineState = searchViewModel.getActiveState();
                }
            updateLiveDataRegistration(2, offlineState);

                if (offlineState != null) {
                    // read searchViewModel.getOffline().getValue()
                    offlineStateGetValue = offlineState.getValue();
                }

            notOffline = !ViewDataBinding.safeUnbox(offlineStateGetValue);
        }
        // For example, take invalidate-all with getShowX true, getFeatureEnabled true,
        // getActiveState false and getChatEnabled false. Bits 0x100, 0x400, 0x10000 and 0x800 are
        // set, and notVisible, composeHost and expandedAndNotVisible are all false. notOffline is
        // true, so only the nav button is shown.
        if ((dirtyFlags & 0x66L) != 0) {
                // visible ? !offline : false
                navButtonVisible = visibleStateGetValueBoolean ? notOffline : false;
        }
        if ((dirtyFlags & 0x6eL) != 0) {
                // (expanded ? !visible : false) ? !offline : false
                closeButtonVisible = expandedAndNotVisible ? notOffline : false;
        }
        // Theme colors are applied only under mask 0x41, so boolean changes leave colors alone.
        // The header text color is used for the query text, the hint and the three button tints.
        if ((dirtyFlags & 0x41L) != 0) {
                ViewBindingAdapter.setBackground(this.offlineBanner, Converters.convertColorToDrawable(themeStateAccentColor));
                ThemeBindingAdapters.bindBannerTheme(this.offlineBanner, themeStateThemeColor);
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeStateBackgroundColor));
                this.queryInput.setTextColor(themeStateThemeColorScreenHeaderTextColor);
                this.queryInput.setHintTextColor(themeStateThemeColorScreenHeaderTextColor);
                    ViewBindingHelper.applySearchInputTheme(this.queryInput, themeStateThemeColor);
                ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(themeStateToolbarColor));
            // setImageTintList and setBackgroundTintList need API 21, so older builds skip the
            // tints but still get backgrounds and text colors.
            if (getBuildSdkInt() >= 21) {
                    this.navButton.setImageTintList(Converters.convertColorToColorStateList(themeStateThemeColorScreenHeaderTextColor));
                    this.closeButton.setImageTintList(Converters.convertColorToColorStateList(themeStateThemeColorScreenHeaderTextColor));
                    this.voiceButton.setImageTintList(Converters.convertColorToColorStateList(themeStateThemeColorScreenHeaderTextColor));
                    this.queryInput.setBackgroundTintList(Converters.convertColorToColorStateList(themeStateInputTintColor));
            }
        }
        // Each view's visibility is set only under the mask of the inputs it depends on. For
        // example, a getChatEnabled-only change (0x10) updates the voice button and leaves the
        // others as they were.
        if ((dirtyFlags & 0x66L) != 0) {
                ViewBindingHelper.showIf(this.navButton, navButtonVisible);
        }
        // With a null view model every LiveData is null and every value false, so the nav,
        // ComposeView, close and voice views all get showIf false.
        if ((dirtyFlags & 0x6cL) != 0) {
                ViewBindingHelper.showIf(this.composeHost, composeHostVisible);
        }
        if ((dirtyFlags & 0x6eL) != 0) {
                ViewBindingHelper.showIf(this.closeButton, closeButtonVisible);
        }
        if ((dirtyFlags & 0x72L) != 0) {
                ViewBindingHelper.showIf(this.voiceButton, voiceButtonVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultsData
        flag 1 (0x2L): searchViewModel.visible
        flag 2 (0x4L): searchViewModel.offline
        flag 3 (0x8L): searchViewModel.expanded
        flag 4 (0x10L): searchViewModel.loading
        flag 5 (0x20L): searchViewModel
        flag 6 (0x40L): invalidate all
        higher flags record which side of each condition was taken
    flag mapping end*/
}
