/*
 * Binds a custom-map screen to three variables: a theme-colour item, a map view model (vm) and a
 * map page model (page), plus eleven observed slots read from them. The constructor collects
 * thirty views and an included bottom-sheet binding, then invalidates everything so the first pass
 * sets every view. Setters and change callbacks only OR bits into the shared dirtyFlags mask under
 * a lock and request a rebind. executeBindings later snapshots and clears that mask, derives
 * values only for dirty groups, and adds branch bits to its local copy to decide which follow-up
 * reads are needed. It then pushes the results into the views and into the included toolbar
 * binding.
 */
package app.binding2;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalrorix.sdk.models.MPIMap;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2;
import com.zennetec.nowviews.ProgressView;

import app.adapters.ThemeBindingAdapters;
import app.di.customMap.BottomSheetState;
import app.di.customMap.CustomMapDirections;
import app.indoormap2.CustomMapViewState;
import app.indoormap2.LoadState;
import app.indoormap2.MapViewMode;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.theme.binding.ThemeBindings;
import app.ui.util.ViewBindingHelper;

import java.util.List;

public class CustomMapBindingImpl extends MapBinding  {

    /**
     * Describes the one included layout: slot 7, the coordinator, hosts custom_map_bottom_sheet,
     * whose binding lands in slot 25 and becomes toolbar. The size 30 must match the count passed
     * to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps view ids that carry no binding expressions to slots 26 to 29, so mapBindings can still
     * find them by id. Those slots become the FrameLayout, content ConstraintLayout, Barrier and
     * Spinner handed to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sparseIdToIndex;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(30);
        INCLUDED_LAYOUTS.setIncludes(7, 
            new String[] {"custom_map_bottom_sheet"},
            new int[] {25},
            new int[] {ResourceIds.custom_map_bottom_sheet});
        sparseIdToIndex = new SparseIntArray();
        sparseIdToIndex.put(ViewIds.map_frame, 26);
        sparseIdToIndex.put(ViewIds.map_content_layout, 27);
        sparseIdToIndex.put(ViewIds.map_barrier, 28);
        sparseIdToIndex.put(ViewIds.map_spinner, 29);
    }
    // views
    @NonNull
    private final android.view.View overlayView;
    /**
     * This view (slot 13) and overlayView (slot 11) both take itemCapFill as background; scrimView
     * (slot 20) is shown only once the load state is SUCCESS. The base binding has no field for
     * these three views, so this class holds them.
     */
    @NonNull
    private final android.view.View shadowView;
    @NonNull
    private final android.view.View scrimView;
    // dirty flags
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 30-slot array using the layout tags, the include table
     * and the id table; the private constructor then hands those slots out.
     */
    public CustomMapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, INCLUDED_LAYOUTS, sparseIdToIndex));
    }
    /**
     * The 11 passed to the base is the number of observed slots, matching cases 0 to 10 in
     * onFieldChange. Slot 25 is the included binding, and one base parameter gets null because no
     * view fills it in this layout.
     */
    private CustomMapBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (app.binding2.CustomMapTemplateBinding) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[26]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.view.View) bindings[19]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.zennetec.nowviews.ProgressView) bindings[22]
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.dalrorix.sdk.MPIMapView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Spinner) bindings[29]
            , (com.zennetec.nowviews.ProgressView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            );
        // The tags were only needed by mapBindings to locate these views, so each is cleared.
        // toolbar is registered with setContainedBinding instead, because it is a child binding
        // rather than a view.
        this.backButton.setTag(null);
        this.icon.setTag(null);
        this.bannerMessage.setTag(null);
        setContainedBinding(this.toolbar);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.coordinator.setTag(null);
        this.button1.setTag(null);
        this.scrim.setTag(null);
        this.drawer.setTag(null);
        this.title.setTag(null);
        this.button2.setTag(null);
        this.progress.setTag(null);
        this.rootCoordinator.setTag(null);
        this.subtitle.setTag(null);
        this.mapView.setTag(null);
        this.overlayView = (android.view.View) bindings[11];
        this.overlayView.setTag(null);
        this.shadowView = (android.view.View) bindings[13];
        this.shadowView.setTag(null);
        this.scrimView = (android.view.View) bindings[20];
        this.scrimView.setTag(null);
        this.unsavedChangesText.setTag(null);
        this.panelActions.setTag(null);
        this.infoText.setTag(null);
        this.spinnerBox.setTag(null);
        this.image.setTag(null);
        this.spinner.setTag(null);
        // invalidateAll must come last, once every field is assigned, so that the first
        // executeBindings sees the invalidate bit and binds every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with just 0x4000 instead of OR-ing into it. Every group mask keyed on
     * input bits in executeBindings contains 0x4000, so this one bit runs them all. The included
     * toolbar is invalidated as well so that its own bindings rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this mask is non-zero or the included toolbar still has work; the lock
     * guards only the read of the shared mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter; the three ids are the same ones each setter announces
     * through notifyPropertyChanged. Any other id changes nothing and returns false, telling the
     * caller that the variable doesn't belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItem((app.model.ThemeColors) variable);
        }
        else if (144 == variableId) {
            setVm((com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel) variable);
        }
        else if (203 == variableId) {
            setPage((com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the reference, ORs in its own bit (item 0x800, vm 0x1000, page 0x2000)
     * under the lock, notifies listeners and schedules a rebind. A null item is accepted and later
     * binds every theme colour as 0.
     */
    @Override
    public void setItem(@Nullable app.model.ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel MapState) {
        this.mVm = MapState;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2 MapPage) {
        this.mPage = MapPage;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    /**
     * Forwarded to the included toolbar so that its observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, and
     * each case sets bit 1 << slot. For example, slot 3 (load state) sets 0x8. Returning true
     * makes the framework request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return mapStatePendingRequestRead((LiveData<Boolean>) object, fieldId);
            case 1 :
                return mapStateMapRead((LiveData<MPIMap>) object, fieldId);
            case 2 :
                return mapStateDirectionsStateRead((LiveData<CustomMapDirections>) object, fieldId);
            case 3 :
                return mapStateLoadingStateRead((LiveData<LoadState>) object, fieldId);
            case 4 :
                return sheet((app.binding2.CustomMapTemplateBinding) object, fieldId);
            case 5 :
                return mapStateProviderAvailableRead((LiveData<Boolean>) object, fieldId);
            case 6 :
                return mapStateViewRouteRead((LiveData<Boolean>) object, fieldId);
            case 7 :
                return mapStateCustomMapStateRead((LiveData<CustomMapViewState>) object, fieldId);
            case 8 :
                return turnIcon((LiveData<Integer>) object, fieldId);
            case 9 :
                return mapStateBottomSheetState((LiveData<BottomSheetState>) object, fieldId);
            case 10 :
                return turnText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-value change, marks the slot dirty; any other id returns false and
     * nothing is rebound. The handlers below follow the same rule, each with its own bit.
     */
    private boolean mapStatePendingRequestRead(LiveData<Boolean> MapStatePendingRequestReadData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mapStateMapRead(LiveData<MPIMap> MapStateMapReadViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean mapStateDirectionsStateRead(LiveData<CustomMapDirections> MapStateDirectionsStateReadViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean mapStateLoadingStateRead(LiveData<LoadState> MapStateLoadingStateReadViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the included bottom-sheet binding rather than a LiveData; a change there sets
     * 0x10.
     */
    private boolean sheet(app.binding2.CustomMapTemplateBinding Sheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean mapStateProviderAvailableRead(LiveData<Boolean> MapStateProviderAvailableRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean mapStateViewRouteRead(LiveData<Boolean> MapStateViewRouteRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean mapStateCustomMapStateRead(LiveData<CustomMapViewState> MapStateCustomMapStateRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200. The masks 0x724a and 0x6208 include this bit, so a sheet-state change
     * also recomputes the map-name, route-summary and controls visibility, which depend on whether
     * the sheet is expanded.
     */
    private boolean mapStateBottomSheetState(LiveData<BottomSheetState> MapStateBottomSheetState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which executeBindings reads through mask 0x6100 to reload the turn icon
     * resource.
     */
    private boolean turnIcon(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 sets 0x400, which drives the instruction text through mask 0x6400.
     */
    private boolean turnText(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // For n from 0 to 10, bit 1 << n marks slot n; 0x800 is item, 0x1000 vm, 0x2000 page and
        // 0x4000 invalidate-all. Bits from 0x8000 upward are added only to this local copy, to
        // record which branch a derived value took and so open later reads.
        long dirtyFlags;
        // Reading and zeroing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors item = this.mItem;
        CustomMapViewModel mapState = this.mVm;
        CustomMapViewModel2 mapPage = this.mPage;
        int itemOverflowIconFill;
        int mapNameShadowColor;
        int viewMapOverviewFill;
        int headerIconBackgroundTint;
        int mapNameBackgroundTint;
        int itemCapFill;
        int viewPrimaryTextFill;
        int viewBackgroundFill;
        int viewNegativeTextFill;
        int viewChevronFill;
        int viewPrimaryFill;
        // The theme group runs when item or invalidate-all is dirty (0x4800). A null item turns
        // every colour into 0. Three tints are derived through ThemeBindings.applyAlphaPercent at
        // 65, 70 and 25 percent.
        if ((dirtyFlags & 0x4800L) != 0L) {
            int viewMapBackgroundFill;
            if (item != null) {
                viewMapBackgroundFill = item.getViewMapBackgroundFill();
                viewNegativeTextFill = item.getViewNegativeTextFill();
                itemCapFill = item.getItemCapFill();
                viewBackgroundFill = item.getViewBackgroundFill();
                viewPrimaryTextFill = item.getViewPrimaryTextFill();
                viewPrimaryFill = item.getViewPrimaryFill();
                viewChevronFill = item.getViewChevronFill();
                viewMapOverviewFill = item.getViewMapOverviewFill();
                itemOverflowIconFill = item.getItemOverflowIconFill();
            } else {
                itemOverflowIconFill = 0;
                viewMapBackgroundFill = 0;
                viewNegativeTextFill = 0;
                itemCapFill = 0;
                viewBackgroundFill = 0;
                viewPrimaryTextFill = 0;
                viewPrimaryFill = 0;
                viewChevronFill = 0;
                viewMapOverviewFill = 0;
            }
            headerIconBackgroundTint = ThemeBindings.applyAlphaPercent(viewMapBackgroundFill, 65);
            mapNameBackgroundTint = ThemeBindings.applyAlphaPercent(viewPrimaryTextFill, 70);
            mapNameShadowColor = ThemeBindings.applyAlphaPercent(itemOverflowIconFill, 25);
        } else {
            // These zeros are never applied by the theme block below, since it uses the same mask.
            // The re-read block further down restores the four colours that the back-button tints
            // need.
            itemOverflowIconFill = 0;
            headerIconBackgroundTint = 0;
            mapNameShadowColor = 0;
            viewMapOverviewFill = 0;
            mapNameBackgroundTint = 0;
            viewNegativeTextFill = 0;
            itemCapFill = 0;
            viewBackgroundFill = 0;
            viewPrimaryTextFill = 0;
            viewPrimaryFill = 0;
            viewChevronFill = 0;
        }
        boolean hasSelectedMap;
        boolean providerAvailable;
        MPIMap selectedMap;
        String selectedMapName;
        // The map group reads the selected map from vm (slot 1) and provider availability (slot
        // 5). Its wider mask also covers the load-state, route-flag and sheet-state bits, because
        // those results depend on hasSelectedMap.
        if ((dirtyFlags & 0x726eL) != 0L) {
            if ((dirtyFlags & 0x724eL) != 0L) {
                LiveData<MPIMap> selectedMapData = mapState != null ? mapState.getMapLiveData() : null;
                // Ties later changes of this LiveData to bit 0x2. A null vm passes null, which
                // clears the slot's registration.
                updateLiveDataRegistration(1, selectedMapData);
                selectedMap = selectedMapData != null ? selectedMapData.getValue() : null;
                // The name is read only when the map, vm or invalidate-all bit is dirty (0x5002),
                // the only cases in which title and unsavedChangesText are updated.
                selectedMapName = (dirtyFlags & 0x5002L) != 0L && selectedMap != null ? selectedMap.getName() : null;
                // When a map exists, 0x10000 together with 0x10000000 opens the route-overview
                // read further down. Without a selected map that LiveData is not read, and both
                // route flags end up false.
                if ((dirtyFlags & 0x724aL) != 0L) {
                    hasSelectedMap = selectedMap != null;
                    if (hasSelectedMap) {
                        dirtyFlags |= 0x10010000L;
                    } else {
                        dirtyFlags |= 0x8008000L;
                    }
                } else {
                    hasSelectedMap = false;
                }
            } else {
                selectedMap = null;
                hasSelectedMap = false;
                selectedMapName = null;
            }
            if ((dirtyFlags & 0x5020L) != 0L) {
                LiveData<Boolean> providerAvailableData = mapState != null ? mapState.getProviderAvailableLiveData() : null;
                updateLiveDataRegistration(5, providerAvailableData);
                // safeUnbox turns a missing or null value into false, so rootCoordinator stays
                // hidden until the provider reports true.
                providerAvailable = ViewDataBinding.safeUnbox(providerAvailableData != null ? providerAvailableData.getValue() : null);
            } else {
                providerAvailable = false;
            }
        } else {
            selectedMap = null;
            selectedMapName = null;
            providerAvailable = false;
            hasSelectedMap = false;
        }
        boolean accessible;
        int turnIconRes;
        boolean routeOverview;
        LiveData<LoadState> loadStateData;
        int loadedVisibility;
        int navigationVisibility;
        String turnTextValue;
        boolean loading;
        LoadState loadState;
        boolean notNavigating;
        boolean notPending;
        boolean loaded;
        boolean pendingRequest;
        List<MPIMap> mapList;
        // The page group reads every LiveData from page, so a null page yields null, false and 0
        // throughout.
        if ((dirtyFlags & 0x7f8fL) != 0L) {
            if ((dirtyFlags & 0x6001L) != 0L) {
                LiveData<Boolean> pendingRequestData = mapPage != null ? mapPage.getHasPendingRequest() : null;
                updateLiveDataRegistration(0, pendingRequestData);
                Boolean pendingRequestValue = pendingRequestData != null ? pendingRequestData.getValue() : null;
                pendingRequest = ViewDataBinding.safeUnbox(pendingRequestValue);
                // A null value gives pendingRequest false but notPending true. The footer then
                // hides and the coordinator shows, the same result as an explicit false.
                notPending = !(pendingRequestValue != null ? pendingRequestValue.booleanValue() : false);
            } else {
                notPending = false;
                pendingRequest = false;
            }
            // Mask 0x7006 includes vm's bit because the button enable-state binding below needs
            // both this list and the selected map.
            if ((dirtyFlags & 0x7006L) != 0L) {
                LiveData<CustomMapDirections> directionsData = mapPage != null ? mapPage.getDirectionsState() : null;
                updateLiveDataRegistration(2, directionsData);
                CustomMapDirections directions = directionsData != null ? directionsData.getValue() : null;
                mapList = directions != null ? directions.getMaps() : null;
            } else {
                mapList = null;
            }
            if ((dirtyFlags & 0x6208L) != 0L) {
                loadStateData = mapPage != null ? mapPage.getLoadingState() : null;
                updateLiveDataRegistration(3, loadStateData);
                loadState = loadStateData != null ? loadStateData.getValue() : null;
                // loading is only needed by the spinner under 0x6008. loaded is also needed when
                // only the sheet state changed, because 0x200 is part of 0x6208.
                long loadStateFlags = dirtyFlags & 0x6008L;
                if (loadStateFlags != 0L) {
                    loading = loadState == LoadState.LOADING;
                } else {
                    loading = false;
                }
                loaded = loadState == LoadState.SUCCESS;
                if (loadStateFlags != 0L) {
                    // Branch bit 0x40000000 is part of mask 0x1140000000, so a SUCCESS state
                    // triggers the bottom-sheet read that controlsVisible needs.
                    if (loaded) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x6208L) != 0L) {
                    if (loaded) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x6008L) != 0L) {
                    // 0 and 8 are View.VISIBLE and View.GONE. For example, LOADING gives 8 and
                    // hides mapView, while SUCCESS gives 0.
                    loadedVisibility = loaded ? 0 : 8;
                } else {
                    loadedVisibility = 0;
                }
            } else {
                loadState = null;
                loadStateData = null;
                loading = false;
                loadedVisibility = 0;
                loaded = false;
            }
            // This mask includes item's 0x800 because the back-button tints chosen below mix the
            // view state with theme colours.
            if ((dirtyFlags & 0x6880L) != 0L) {
                LiveData<CustomMapViewState> viewStateData = mapPage != null ? mapPage.getOverviewState() : null;
                updateLiveDataRegistration(7, viewStateData);
                CustomMapViewState viewState = viewStateData != null ? viewStateData.getValue() : null;
                // A null view state counts as not accessible. The branch bits chosen here (0x40000
                // and 0x400000000, or 0x20000 and 0x200000000) select which theme colours are
                // re-read below.
                accessible = viewState != null ? viewState.getAccessibility() : false;
                dirtyFlags |= accessible ? 0x400040000L : 0x200020000L;
                if ((dirtyFlags & 0x6080L) != 0L) {
                    MapViewMode mode = viewState != null ? viewState.getCustomMapMode() : null;
                    // Only NAVIGATION_STARTED counts as navigating. A null mode gives
                    // notNavigating true, routeOverview false and navigationVisibility 8, so the
                    // header icon shows and the turn views are GONE.
                    boolean navigating = mode == MapViewMode.NAVIGATION_STARTED;
                    notNavigating = mode != MapViewMode.NAVIGATION_STARTED;
                    routeOverview = mode == MapViewMode.ROUTE_OVERVIEW;
                    dirtyFlags |= navigating ? 0x400000L : 0x200000L;
                    navigationVisibility = navigating ? 0 : 8;
                } else {
                    routeOverview = false;
                    navigationVisibility = 0;
                    notNavigating = false;
                }
            } else {
                routeOverview = false;
                accessible = false;
                navigationVisibility = 0;
                notNavigating = false;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                LiveData<Integer> turnIconData = mapPage != null ? mapPage.getTurnIcon() : null;
                updateLiveDataRegistration(8, turnIconData);
                // A null icon value unboxes to 0, which setImageResource later receives unchanged.
                turnIconRes = ViewDataBinding.safeUnbox(turnIconData != null ? turnIconData.getValue() : null);
            } else {
                turnIconRes = 0;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData<String> turnTextData = mapPage != null ? mapPage.getInstructionTextObservable() : null;
                updateLiveDataRegistration(10, turnTextData);
                turnTextValue = turnTextData != null ? turnTextData.getValue() : null;
            } else {
                turnTextValue = null;
            }
        } else {
            mapList = null;
            loadState = null;
            turnTextValue = null;
            loadStateData = null;
            notPending = false;
            loading = false;
            pendingRequest = false;
            notNavigating = false;
            routeOverview = false;
            navigationVisibility = 0;
            loadedVisibility = 0;
            accessible = false;
            loaded = false;
            turnIconRes = 0;
        }
        // theme colours needed by the accessibility-dependent tints
        if ((dirtyFlags & 0x600060000L) != 0L) {
            // Each colour is re-read only for the accessibility branch that will use it, so the
            // tints are right even when only the view state changed and the theme group above
            // didn't run. With a null item the values stay 0.
            if ((dirtyFlags & 0x40000L) != 0L && item != null) {
                viewNegativeTextFill = item.getViewNegativeTextFill();
            }
            if ((dirtyFlags & 0x20000L) != 0L && item != null) {
                viewPrimaryTextFill = item.getViewPrimaryTextFill();
            }
            if ((dirtyFlags & 0x200000000L) != 0L && item != null) {
                viewPrimaryFill = item.getViewPrimaryFill();
            }
            if ((dirtyFlags & 0x400000000L) != 0L && item != null) {
                viewChevronFill = item.getViewChevronFill();
            }
        }
        boolean viewRoute;
        boolean notViewRoute;
        // Entered only when a map is selected; the route flag comes from page's
        // isRouteOverviewVisible, and a null value unboxes to false.
        if ((dirtyFlags & 0x10010000L) != 0L) {
            LiveData<Boolean> viewRouteData = mapPage != null ? mapPage.isRouteOverviewVisible() : null;
            updateLiveDataRegistration(6, viewRouteData);
            viewRoute = ViewDataBinding.safeUnbox(viewRouteData != null ? viewRouteData.getValue() : null);
            if ((dirtyFlags & 0x10000L) != 0L) {
                notViewRoute = !viewRoute;
            } else {
                notViewRoute = false;
            }
        } else {
            viewRoute = false;
            notViewRoute = false;
        }
        if ((dirtyFlags & 0x724aL) != 0L) {
            // Without a selected map both flags are forced false, which hides both the map name
            // and the route summary. The bits 0x1000000 and 0x100000, set for true flags, form
            // mask 0x1100000 for the load-state re-read below.
            if (!hasSelectedMap) {
                notViewRoute = false;
                viewRoute = false;
            }
            dirtyFlags |= notViewRoute ? 0x1000000L : 0x800000L;
            dirtyFlags |= viewRoute ? 0x100000L : 0x80000L;
        } else {
            viewRoute = false;
            notViewRoute = false;
        }
        int overviewButtonTint;
        int overviewButtonIconTint;
        if ((dirtyFlags & 0x6880L) != 0L) {
            // Example: accessible true gives the back button a viewNegativeTextFill background and
            // a viewChevronFill icon; false gives viewPrimaryTextFill and viewPrimaryFill.
            overviewButtonTint = accessible ? viewNegativeTextFill : viewPrimaryTextFill;
            overviewButtonIconTint = accessible ? viewChevronFill : viewPrimaryFill;
        } else {
            overviewButtonTint = 0;
            overviewButtonIconTint = 0;
        }
        // loaded is recomputed here because the load group may not have run when only the map or
        // the route flag changed. When page is null it falls back to the earlier loadStateData and
        // loadState, and it registers slot 3 again.
        if ((dirtyFlags & 0x1100000L) != 0L) {
            LiveData<LoadState> currentLoadStateData = mapPage != null ? mapPage.getLoadingState() : loadStateData;
            updateLiveDataRegistration(3, currentLoadStateData);
            loaded = (currentLoadStateData != null ? currentLoadStateData.getValue() : loadState) == LoadState.SUCCESS;
            if ((dirtyFlags & 0x6008L) != 0L) {
                if (loaded) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6208L) != 0L) {
                if (loaded) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        boolean routeLoaded;
        boolean mapNameLoaded;
        // A route flag counts only once loading has succeeded: for example, viewRoute true with
        // state LOADING gives routeLoaded false. The bits set for true results, 0x100000000 and
        // 0x1000000000, complete mask 0x1140000000.
        if ((dirtyFlags & 0x724aL) != 0L) {
            routeLoaded = viewRoute ? loaded : false;
            mapNameLoaded = notViewRoute ? loaded : false;
            dirtyFlags |= routeLoaded ? 0x100000000L : 0x80000000L;
            dirtyFlags |= mapNameLoaded ? 0x1000000000L : 0x800000000L;
        } else {
            mapNameLoaded = false;
            routeLoaded = false;
        }
        boolean sheetNotExpanded;
        // The sheet state is read only when some visibility below is still possible. A null state
        // is not StateExpanded, so it counts as collapsed and leaves those views visible.
        if ((dirtyFlags & 0x1140000000L) != 0L) {
            LiveData<BottomSheetState> bottomSheetState = mapPage != null ? mapPage.getBottomSheetState() : null;
            updateLiveDataRegistration(9, bottomSheetState);
            sheetNotExpanded = (bottomSheetState != null ? bottomSheetState.getValue() : null) != BottomSheetState.StateExpanded;
        } else {
            sheetNotExpanded = false;
        }
        // Controls fade in only when loaded and the sheet is not expanded. Because the mask
        // includes the sheet bit 0x200, expanding the sheet fades them out.
        long controlsFlags = dirtyFlags & 0x6208L;
        boolean controlsVisible;
        if (controlsFlags != 0L) {
            controlsVisible = loaded ? sheetNotExpanded : false;
        } else {
            controlsVisible = false;
        }
        long routeFlags = dirtyFlags & 0x724aL;
        boolean routeSummaryVisible;
        boolean mapNameVisible;
        // The map name and the route summary exclude each other, since one uses notViewRoute and
        // the other viewRoute; both also need the sheet not expanded.
        if (routeFlags != 0L) {
            routeSummaryVisible = routeLoaded ? sheetNotExpanded : false;
            mapNameVisible = mapNameLoaded ? sheetNotExpanded : false;
        } else {
            mapNameVisible = false;
            routeSummaryVisible = false;
        }
        // setBackgroundTintList and setImageTintList on these views need API 21, so below that
        // level these tint calls are skipped.
        if ((dirtyFlags & 0x6880L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.backButton.setBackgroundTintList(Converters.convertColorToColorStateList(overviewButtonTint));
            this.backButton.setImageTintList(Converters.convertColorToColorStateList(overviewButtonIconTint));
        }
        // The back button shows only in ROUTE_OVERVIEW and the header icon whenever not
        // navigating. The instruction text, spinner box and turn image show only while navigating.
        if ((dirtyFlags & 0x6080L) != 0L) {
            ViewBindingHelper.setVisible(this.backButton, routeOverview);
            ViewBindingHelper.setVisible(this.icon, notNavigating);
            this.infoText.setVisibility(navigationVisibility);
            this.spinnerBox.setVisibility(navigationVisibility);
            this.image.setVisibility(navigationVisibility);
        }
        // Applies the theme colours; with a null item every view here receives 0 or a null theme.
        if ((dirtyFlags & 0x4800L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setBackgroundTintList(Converters.convertColorToColorStateList(headerIconBackgroundTint));
                ((AppCompatImageButton) this.divider).setBackgroundTintList(Converters.convertColorToColorStateList(viewPrimaryTextFill));
                ((AppCompatImageButton) this.divider).setImageTintList(Converters.convertColorToColorStateList(viewPrimaryFill));
                this.button1.setBackgroundTintList(Converters.convertColorToColorStateList(viewPrimaryTextFill));
                ((AppCompatImageButton) this.scrim).setBackgroundTintList(Converters.convertColorToColorStateList(viewPrimaryTextFill));
                ((AppCompatImageButton) this.scrim).setImageTintList(Converters.convertColorToColorStateList(viewPrimaryFill));
                this.title.setBackgroundTintList(Converters.convertColorToColorStateList(mapNameBackgroundTint));
                this.button2.setBackgroundTintList(Converters.convertColorToColorStateList(viewPrimaryTextFill));
                this.unsavedChangesText.setBackgroundTintList(Converters.convertColorToColorStateList(viewPrimaryTextFill));
                this.spinnerBox.setBackgroundTintList(Converters.convertColorToColorStateList(viewNegativeTextFill));
            }
            ViewBindingHelper.setImageTint(this.icon, viewChevronFill);
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(viewBackgroundFill));
            ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, item);
            this.toolbar.setItem(item);
            ThemeBindingAdapters.bindThemeEnableState(this.button1, item);
            ThemeBindings.bindArrowIconTint(this.button1, item);
            this.title.setTextColor(viewPrimaryFill);
            ThemeBindings.bindArrowIconTint(this.button2, item);
            ProgressView.applyTheme(this.progress, item);
            this.subtitle.setTextColor(viewMapOverviewFill);
            ViewBindingAdapter.setBackground(this.overlayView, Converters.convertColorToDrawable(itemCapFill));
            ViewBindingAdapter.setBackground(this.shadowView, Converters.convertColorToDrawable(itemCapFill));
            this.unsavedChangesText.setTextColor(viewPrimaryFill);
            this.infoText.setTextColor(viewChevronFill);
            ViewBindingHelper.setImageTint(this.image, viewChevronFill);
            ProgressView.applyTheme(this.spinner, item);
            // setOutlineSpotShadowColor needs API 28, so the two shadow colours are applied only
            // from that level on.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                this.title.setOutlineSpotShadowColor(mapNameShadowColor);
                this.panelActions.setOutlineSpotShadowColor(itemOverflowIconFill);
            }
        }
        // The toolbar root, mapView and scrimView show only on SUCCESS, and the spinner only while
        // LOADING. Any other state, including null, hides all four.
        if ((dirtyFlags & 0x6008L) != 0L) {
            ViewBindingHelper.setVisible(this.toolbar.getRoot(), loaded);
            this.mapView.setVisibility(loadedVisibility);
            ViewBindingHelper.setVisible(this.scrimView, loaded);
            ViewBindingHelper.setVisible(this.spinner, loading);
        }
        // Variables are pushed into the included binding here, and it runs them at the end of this
        // method.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.toolbar.setMapTemplate(mapPage);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            this.toolbar.setMapStyle(mapState);
        }
        if (controlsFlags != 0L) {
            ThemeBindingAdapters.bindFadeVisibility(this.contentLayout, controlsVisible);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            ViewBindingHelper.setVisible(this.footerLayout, pendingRequest);
            ViewBindingHelper.setVisible(this.coordinator, notPending);
        }
        // button1 and button2 receive the same selected map and list; only the false and true
        // argument tells them apart.
        if ((dirtyFlags & 0x7006L) != 0L) {
            ThemeBindingAdapters.bindMapNavigationEnabled(this.button1, false, selectedMap, mapList);
            ThemeBindingAdapters.bindMapNavigationEnabled(this.button2, true, selectedMap, mapList);
        }
        // Both text views show the selected map's name, which is null when no map is selected.
        if ((dirtyFlags & 0x5002L) != 0L) {
            TextViewBindingAdapter.setText(this.title, selectedMapName);
            TextViewBindingAdapter.setText(this.unsavedChangesText, selectedMapName);
        }
        if (routeFlags != 0L) {
            ThemeBindingAdapters.bindFadeVisibility(this.title, mapNameVisible);
            ThemeBindingAdapters.bindFadeVisibility(this.panelActions, routeSummaryVisible);
        }
        if ((dirtyFlags & 0x5020L) != 0L) {
            ViewBindingHelper.setVisible(this.rootCoordinator, providerAvailable);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, turnTextValue);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            this.image.setImageResource(turnIconRes);
        }
        // Runs the included binding's pending work after it has received item, page and vm above,
        // so it binds in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
