/*
 * Keeps the views of a map screen in step with a theme object, a map view model and a page model,
 * and redoes only the view updates whose inputs changed. Setters and LiveData change callbacks
 * only set bits in a dirty mask and ask for a rebind. executeBindings later copies and clears that
 * mask under the object lock, reads the current values, registers LiveData observers by local slot
 * and writes to the views. While it runs, it also sets extra derived bits in its local copy, so
 * later steps know which branch an earlier value took. An included toolbar binding gets the theme
 * and both models, shares the lifecycle owner, and is bound last in each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.MPIMapView;
import com.dalrorix.sdk.models.MPIMap;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.theme.binding.ThemeBindings;
import app.di.customMap.CustomMapDirections;
import app.indoormap2.MapViewMode;
import app.indoormap2.CustomMapViewState;
import app.indoormap2.LoadState;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import java.util.List;

/**
 * Dirty bits: 0x1 map, 0x2 pending-request flag, 0x4 directions, 0x8 load state, 0x10 bottom
 * sheet, 0x20 route-overview flag, 0x40 overview state, 0x80 turn icon, 0x100 instruction text,
 * 0x200 theme, 0x400 view model, 0x800 page and 0x1000 full invalidation. Bits from 0x2000 up are
 * only set on the local copy inside executeBindings.
 */
public class CustomMapBinding3 extends MapBinding  {

    /**
     * Describes the one included layout: slot 17 of the 28 view slots is its parent, and its
     * binding is placed in slot 22.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expressions, mapped to slots 23 through 27 so they
     * still reach the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static  {
        // The count must equal the 28 slots passed to mapBindings in the public constructor, or
        // the slot indices used below would not line up.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(17, new String[] {"custom_map_bottom_sheet"}, new int[] {22}, new int[] {LayoutIds.custom_map_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.map_frame, 23);
        sViewsWithIds.put(ViewIds.details_layout, 24);
        sViewsWithIds.put(ViewIds.details_barrier, 25);
        sViewsWithIds.put(ViewIds.map_spinner, 26);
        sViewsWithIds.put(ViewIds.details_label, 27);
    }
    // Bit set of pending binding updates; all bits set until the first bind.
    private long mDirtyFlags = -1L;
    /**
     * These three views have no superclass field, so they are kept here; each is themed or shown
     * and hidden in executeBindings.
     */
    private final android.view.View mMapOverlay;
    private final android.view.View mMapPanel;
    private final android.view.View mBannerPanel;

    public CustomMapBinding3(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to fill a 28-slot array, then hands that array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CustomMapBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type for the superclass fields, in the superclass's
        // parameter order; the three null arguments leave those fields empty for this layout.
        super(bindingComponent, root, 9
            , (ImageButton) bindings[14]
            , (ImageView) bindings[21]
            , (BannerMessageView) bindings[1]
            , (CustomMapBottomSheetBinding) bindings[22]
            , null
            , (FrameLayout) bindings[23]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[19]
            , (CoordinatorLayout) bindings[17]
            , (MaterialButton) bindings[9]
            , (View) bindings[16]
            , (DrawerLayout) bindings[0]
            , (TextView) bindings[7]
            , (MaterialButton) bindings[13]
            , (ProgressView) bindings[20]
            , (Barrier) bindings[25]
            , null
            , (TextView) bindings[27]
            , (ConstraintLayout) bindings[24]
            , (MPIMapView) bindings[2]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (ImageView) bindings[5]
            , (Spinner) bindings[26]
            , (ProgressView) bindings[6]
            , null
            );
        // Clears the tags the layout used to locate these views, so none of them still carries one
        // after construction.
        this.backButton.setTag(null);
        this.icon.setTag(null);
        this.bannerMessage.setTag(null);
        // Marks the toolbar binding as contained in this one, so it is bound together with this
        // binding.
        setContainedBinding(this.toolbar);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.coordinator.setTag(null);
        this.button1.setTag(null);
        this.scrim.setTag(null);
        this.drawer.setTag(null);
        this.title.setTag(null);
        this.button2.setTag(null);
        this.progress.setTag(null);
        this.mapView.setTag(null);
        this.mMapOverlay = (android.view.View) bindings[10];
        this.mMapOverlay.setTag(null);
        this.mMapPanel = (android.view.View) bindings[12];
        this.mMapPanel.setTag(null);
        this.mBannerPanel = (android.view.View) bindings[18];
        this.mBannerPanel.setTag(null);
        this.unsavedChangesText.setTag(null);
        this.panelActions.setTag(null);
        this.infoText.setTag(null);
        this.spinnerBox.setTag(null);
        this.image.setTag(null);
        this.spinner.setTag(null);
        // The root is tagged with this binding first; invalidateAll runs last so that the first
        // executeBindings finds every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (144 == variableId) {
            setVm((CustomMapViewModel) variable);
        }
        else if (203 == variableId) {
            setPage((CustomMapViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setVm(CustomMapViewModel MapState) {
        this.mVm = MapState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setPage(CustomMapViewModel2 MapPage) {
        this.mPage = MapPage;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMap((androidx.lifecycle.LiveData<com.dalrorix.sdk.models.MPIMap>) object, fieldId);
            case 1 :
                return onChangeIsLocated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMarkers((androidx.lifecycle.LiveData<CustomMapDirections>) object, fieldId);
            case 3 :
                return onChangeLoadState((androidx.lifecycle.LiveData<LoadState>) object, fieldId);
            case 4 :
                return onChangeBottomSheet((CustomMapBottomSheetBinding) object, fieldId);
            case 5 :
                return onChangeIsRouting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeRouteState((androidx.lifecycle.LiveData<CustomMapViewState>) object, fieldId);
            case 7 :
                return onChangeIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 sets the bit and returns true; any other field id is
     * ignored. Every handler below follows the same rule.
     */
    private boolean onChangeMap(androidx.lifecycle.LiveData<com.dalrorix.sdk.models.MPIMap> MarkersState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkers(androidx.lifecycle.LiveData<CustomMapDirections> DirectionsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLocated(androidx.lifecycle.LiveData<java.lang.Boolean> LocatedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadState(androidx.lifecycle.LiveData<LoadState> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheet(CustomMapBottomSheetBinding BottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRouting(androidx.lifecycle.LiveData<java.lang.Boolean> RoutingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteState(androidx.lifecycle.LiveData<CustomMapViewState> OverviewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconRes(androidx.lifecycle.LiveData<java.lang.Integer> TurnIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> InstructionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the lock. A change that arrives while views are being
        // written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The three inputs are read once into locals, so one pass works from a single consistent
        // set of values.
        ThemeColors item = this.mItem;
        CustomMapViewModel mapState = this.mVm;
        CustomMapViewModel2 mapPage = this.mPage;
        int shadowTint;
        int translucentPrimaryColor;
        int primaryColor;
        int overlayColor;
        int bannerColor;
        int panelColor;
        int surfaceColor;
        int translucentSurfaceColor;
        int onPrimaryColor;
        int onSurfaceColor;
        // Theme colors are read when the theme changed or on full invalidation; a null theme gives
        // 0 for every color. Three tinted variants come from applyAlphaPercent, using 65 for
        // primary, 70 for surface and 25 for shadow.
        if ((dirtyFlags & 0x1200L) != 0L) {
            int shadowColor;
            if (item != null) {
                primaryColor = item.getPrimaryColor();
                overlayColor = item.getOverlayColor();
                panelColor = item.getPanelColor();
                bannerColor = item.getBannerColor();
                surfaceColor = item.getSurfaceColor();
                onSurfaceColor = item.getOnSurfaceColor();
                onPrimaryColor = item.getOnPrimaryColor();
                shadowColor = item.getShadowColor();
            } else {
                shadowColor = 0;
                primaryColor = 0;
                overlayColor = 0;
                panelColor = 0;
                bannerColor = 0;
                surfaceColor = 0;
                onSurfaceColor = 0;
                onPrimaryColor = 0;
            }
            translucentPrimaryColor = ThemeBindings.applyAlphaPercent(primaryColor, 65);
            translucentSurfaceColor = ThemeBindings.applyAlphaPercent(surfaceColor, 70);
            shadowTint = ThemeBindings.applyAlphaPercent(shadowColor, 25);
        } else {
            // Outside that case the colors stay 0. They are applied only under the same 0x1200
            // guard, except for the back-button colors, which are read again further down.
            shadowTint = 0;
            translucentPrimaryColor = 0;
            translucentSurfaceColor = 0;
            primaryColor = 0;
            overlayColor = 0;
            panelColor = 0;
            bannerColor = 0;
            surfaceColor = 0;
            onSurfaceColor = 0;
            onPrimaryColor = 0;
        }
        Boolean noValue = null;
        int hasMap;
        MPIMap map;
        String mapName;
        // Mask 0x1c2d covers every step that needs the map: the two title texts, the navigation
        // buttons, and the title and action-panel visibility.
        if ((dirtyFlags & 0x1c2dL) != 0L) {
            LiveData<MPIMap> mapData;
            if (mapState != null) {
                mapData = mapState.getMapLiveData();
            } else {
                mapData = null;
            }
            // Slot 0 is registered on each pass, so a new view model swaps the observed map
            // LiveData; a null model passes null for slot 0.
            updateLiveDataRegistration(0, mapData);
            if (mapData != null) {
                map = mapData.getValue();
            } else {
                map = null;
            }
            // The name is needed only for the two title texts that are guarded by 0x1401.
            if ((dirtyFlags & 0x1401L) != 0L && map != null) {
                mapName = map.getName();
            } else {
                mapName = null;
            }
            long mapFlags = dirtyFlags & 0x1c29L;
            if (mapFlags != 0L) {
                if (map != null) {
                    hasMap = 1;
                } else {
                    hasMap = 0;
                }
                // Derived bits record whether a map exists: 0x4000 and 0x4000000 if it does,
                // 0x2000 and 0x2000000 if not. Mask 0x4004000 then gates the route-overview read
                // below.
                if (mapFlags != 0L) {
                    if (hasMap != 0) {
                        dirtyFlags |= 0x4004000L;
                    } else {
                        dirtyFlags |= 0x2002000L;
                    }
                }
            } else {
                hasMap = 0;
            }
        } else {
            mapName = null;
            map = null;
            hasMap = 0;
        }
        LoadState loadState;
        boolean navigating;
        int turnIcon;
        int mapViewVisibility;
        boolean routeOverview;
        boolean loading;
        LiveData<LoadState> loadStateData;
        int navigationVisibility;
        boolean notNavigationStarted;
        String instructionText;
        boolean notLocated;
        boolean loaded;
        boolean located;
        List<MPIMap> maps;
        if ((dirtyFlags & 0x1fcfL) != 0L) {
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<Boolean> locatedData;
                if (mapPage != null) {
                    locatedData = mapPage.getHasPendingRequest();
                } else {
                    locatedData = null;
                }
                updateLiveDataRegistration(1, locatedData);
                Boolean locatedValue;
                if (locatedData != null) {
                    locatedValue = locatedData.getValue();
                } else {
                    locatedValue = null;
                }
                // safeUnbox turns null into false. With no page or no value, located is false and
                // notLocated is true, so the footer hides and the coordinator shows.
                located = ViewDataBinding.safeUnbox(locatedValue);
                notLocated = !(locatedValue != null ? locatedValue.booleanValue() : false);
            } else {
                notLocated = false;
                located = false;
            }
            if ((dirtyFlags & 0x1c05L) != 0L) {
                LiveData<CustomMapDirections> directionsData;
                if (mapPage != null) {
                    directionsData = mapPage.getDirectionsState();
                } else {
                    directionsData = null;
                }
                updateLiveDataRegistration(2, directionsData);
                CustomMapDirections directions;
                if (directionsData != null) {
                    directions = directionsData.getValue();
                } else {
                    directions = null;
                }
                if (directions != null) {
                    maps = directions.getMaps();
                } else {
                    maps = null;
                }
            } else {
                maps = null;
            }
            long loadStateFlags = dirtyFlags & 0x1808L;
            // Only zero versus nonzero matters here: any set bit in 0x1808 (load state, page or
            // full invalidation) means the load state is fetched again.
            int loadStateChanged = loadStateFlags < 0L ? -1 : loadStateFlags == 0L ? 0 : 1;
            if (loadStateChanged != 0) {
                if (mapPage != null) {
                    loadStateData = mapPage.getLoadingState();
                } else {
                    loadStateData = null;
                }
                updateLiveDataRegistration(3, loadStateData);
                if (loadStateData != null) {
                    loadState = loadStateData.getValue();
                } else {
                    loadState = null;
                }
                // A null load state counts as neither loading nor loaded. The map view is then
                // GONE (8) and the spinner hidden until SUCCESS arrives.
                loading = loadState == LoadState.LOADING;
                if (loadState == LoadState.SUCCESS) {
                    loaded = true;
                } else {
                    loaded = false;
                }
                if (loadStateChanged != 0) {
                    if (loaded) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                mapViewVisibility = loaded ? 0 : 8;
            } else {
                loadStateData = null;
                loadState = null;
                mapViewVisibility = 0;
                loaded = false;
                loading = false;
            }
            long viewStateFlags = dirtyFlags & 0x1a40L;
            if (viewStateFlags != 0L) {
                LiveData<CustomMapViewState> viewStateData;
                if (mapPage != null) {
                    viewStateData = mapPage.getOverviewState();
                } else {
                    viewStateData = null;
                }
                updateLiveDataRegistration(6, viewStateData);
                CustomMapViewState viewState;
                if (viewStateData != null) {
                    viewState = viewStateData.getValue();
                } else {
                    viewState = null;
                }
                // The navigating flag comes from getAccessibility on the overview state; a null
                // state counts as not navigating.
                if (viewState != null) {
                    navigating = viewState.getAccessibility();
                } else {
                    navigating = false;
                }
                // These derived bits choose which colors to read again for the back button:
                // navigating sets 0x10040000 (primary and on-primary), otherwise 0x8020000
                // (surface and on-surface).
                if (viewStateFlags != 0L) {
                    dirtyFlags |= navigating ? 268697600L : 134348800L;
                }
                long modeFlags = dirtyFlags & 0x1840L;
                if (modeFlags != 0L) {
                    MapViewMode mode;
                    if (viewState != null) {
                        mode = viewState.getCustomMapMode();
                    } else {
                        mode = null;
                    }
                    MapViewMode navigationStarted = MapViewMode.NAVIGATION_STARTED;
                    int started;
                    // NAVIGATION_STARTED shows the info text, spinner box and turn image (VISIBLE,
                    // 0) and hides the round icon. Only ROUTE_OVERVIEW shows the back button. A
                    // null mode counts as not started, so the icon stays visible.
                    if (mode == navigationStarted) {
                        started = 1;
                    } else {
                        started = 0;
                    }
                    notNavigationStarted = mode != navigationStarted;
                    if (mode == MapViewMode.ROUTE_OVERVIEW) {
                        routeOverview = true;
                    } else {
                        routeOverview = false;
                    }
                    if (modeFlags != 0L) {
                        dirtyFlags |= started != 0 ? 1048576L : 524288L;
                    }
                    if (started != 0) {
                        navigationVisibility = 0;
                    } else {
                        navigationVisibility = 8;
                    }
                } else {
                    routeOverview = false;
                    navigationVisibility = 0;
                    notNavigationStarted = false;
                }
            } else {
                routeOverview = false;
                navigationVisibility = 0;
                navigating = false;
                notNavigationStarted = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<Integer> turnIconData;
                if (mapPage != null) {
                    turnIconData = mapPage.getTurnIcon();
                } else {
                    turnIconData = null;
                }
                updateLiveDataRegistration(7, turnIconData);
                // A missing icon value unboxes to 0, and that 0 is what setImageResource receives.
                turnIcon = ViewDataBinding.safeUnbox(turnIconData != null ? turnIconData.getValue() : null);
            } else {
                turnIcon = 0;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData<String> instructionTextData;
                if (mapPage != null) {
                    instructionTextData = mapPage.getInstructionTextObservable();
                } else {
                    instructionTextData = null;
                }
                updateLiveDataRegistration(8, instructionTextData);
                if (instructionTextData != null) {
                    instructionText = instructionTextData.getValue();
                } else {
                    instructionText = null;
                }
            } else {
                instructionText = null;
            }
        } else {
            instructionText = null;
            maps = null;
            loadStateData = null;
            loadState = null;
            notNavigationStarted = false;
            mapViewVisibility = 0;
            routeOverview = false;
            loading = false;
            navigationVisibility = 0;
            located = false;
            notLocated = false;
            loaded = false;
            navigating = false;
            turnIcon = 0;
        }
        // When only the overview state changed, the theme block was skipped and its colors are
        // still 0. These checks read again just the two colors the back button will use; for
        // example, navigating true sets 0x40000 and 0x10000000, which loads primary and
        // on-primary.
        if ((dirtyFlags & 0x18060000L) != 0L) {
            if ((dirtyFlags & 0x40000L) != 0L && item != null) {
                primaryColor = item.getPrimaryColor();
            }
            if ((dirtyFlags & 0x20000L) != 0L && item != null) {
                surfaceColor = item.getSurfaceColor();
            }
            if ((dirtyFlags & 0x8000000L) != 0L && item != null) {
                onSurfaceColor = item.getOnSurfaceColor();
            }
            if ((dirtyFlags & 0x10000000L) != 0L && item != null) {
                onPrimaryColor = item.getOnPrimaryColor();
            }
        }
        boolean routing;
        boolean notRouting;
        // The route-overview flag is read only when the map step found a map. notRouting is
        // computed only under 0x4000, so with a map it is exactly the opposite of routing.
        if ((dirtyFlags & 0x4004000L) != 0L) {
            LiveData<Boolean> routingData;
            if (mapPage != null) {
                routingData = mapPage.isRouteOverviewVisible();
            } else {
                routingData = null;
            }
            updateLiveDataRegistration(5, routingData);
            routing = ViewDataBinding.safeUnbox(routingData != null ? routingData.getValue() : noValue);
            if ((dirtyFlags & 0x4000L) != 0L) {
                notRouting = !routing;
            } else {
                notRouting = false;
            }
        } else {
            routing = false;
            notRouting = false;
        }
        long mapStateFlags = dirtyFlags & 0x1c29L;
        if (mapStateFlags != 0L) {
            // With no map, both flags are forced to false, so neither the title nor the action
            // panel can show. The derived bits 0x400000 (not routing) or 0x10000 (routing) then
            // ask for a fresh load-state read.
            if (hasMap == 0) {
                notRouting = false;
            }
            if (hasMap == 0) {
                routing = false;
            }
            if (mapStateFlags != 0L) {
                dirtyFlags |= notRouting ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x1c29L) != 0L) {
                dirtyFlags |= routing ? 65536L : 32768L;
            }
        } else {
            routing = false;
            notRouting = false;
        }
        int backButtonIconColor;
        // When not navigating, the background falls back to the surface color and the icon to
        // on-surface; when navigating, primary and on-primary are used. Without the change bits
        // both stay 0 and are not applied.
        if ((dirtyFlags & 0x1a40L) != 0L) {
            if (!navigating) {
                primaryColor = surfaceColor;
            }
            backButtonIconColor = navigating ? onPrimaryColor : onSurfaceColor;
        } else {
            backButtonIconColor = 0;
            primaryColor = 0;
        }
        // Mask 0x410000 means one of the two flags is true. The load state is fetched again from
        // the page, falling back to the earlier LiveData and value when the page is null. Example:
        // map present and overview not visible, so notRouting is true, 0x400000 is set, and the
        // title shows once the load state is SUCCESS.
        if ((dirtyFlags & 0x410000L) != 0L) {
            LiveData<LoadState> currentLoadStateData = mapPage != null ? mapPage.getLoadingState() : loadStateData;
            updateLiveDataRegistration(3, currentLoadStateData);
            if ((currentLoadStateData != null ? currentLoadStateData.getValue() : loadState) == LoadState.SUCCESS) {
                loaded = true;
            } else {
                loaded = false;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                if (loaded) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        long visibilityFlags = dirtyFlags & 0x1c29L;
        int mapVisibilityChanged = visibilityFlags < 0L ? -1 : visibilityFlags == 0L ? 0 : 1;
        boolean showActions;
        boolean showTitle;
        // The title and the action panel never show together. The title needs a map, no route
        // overview and a loaded state; the actions need a map, the route overview and a loaded
        // state.
        if (mapVisibilityChanged != 0) {
            showActions = routing ? loaded : false;
            showTitle = notRouting ? loaded : false;
        } else {
            showTitle = false;
            showActions = false;
        }
        if ((dirtyFlags & 0x1a40L) != 0L) {
            // setBackgroundTintList exists from API 21 on, so older devices skip the background
            // tint but still get the icon tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backButton.setBackgroundTintList(Converters.convertColorToColorStateList(primaryColor));
            }
            ViewBindingHelper.setTint(this.backButton, backButtonIconColor);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            ViewBindingHelper.setVisible(this.backButton, routeOverview);
            ViewBindingHelper.setVisible(this.icon, notNavigationStarted);
            this.infoText.setVisibility(navigationVisibility);
            this.spinnerBox.setVisibility(navigationVisibility);
            this.image.setVisibility(navigationVisibility);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The icon gets the 65 percent primary, the title background the 70 percent
                // surface, the spinner box the overlay color, and the other buttons the plain
                // surface color.
                this.icon.setBackgroundTintList(Converters.convertColorToColorStateList(translucentPrimaryColor));
                ((ImageButton) this.divider).setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.button1.setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                ((ImageButton) this.scrim).setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.title.setBackgroundTintList(Converters.convertColorToColorStateList(translucentSurfaceColor));
                this.button2.setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.unsavedChangesText.setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.spinnerBox.setBackgroundTintList(Converters.convertColorToColorStateList(overlayColor));
            }
            ViewBindingHelper.setTint(this.icon, onPrimaryColor);
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(bannerColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, item);
            this.toolbar.setItem(item);
            ViewBindingHelper.setTint((ImageButton) this.divider, onSurfaceColor);
            ThemeBindings.bindArrowIconTint(this.button1, item);
            ViewBindingHelper.setTint((ImageButton) this.scrim, onSurfaceColor);
            this.title.setTextColor(onSurfaceColor);
            ThemeBindingAdapters.bindThemeEnableState(this.button2, item);
            ThemeBindings.bindArrowIconTint(this.button2, item);
            ProgressView.applyTheme(this.progress, item);
            ViewBindingAdapter.setBackground(this.mMapOverlay, Converters.convertColorToDrawable(panelColor));
            ViewBindingAdapter.setBackground(this.mMapPanel, Converters.convertColorToDrawable(panelColor));
            this.unsavedChangesText.setTextColor(onSurfaceColor);
            this.infoText.setTextColor(onPrimaryColor);
            ViewBindingHelper.setTint(this.image, onPrimaryColor);
            ProgressView.applyTheme(this.spinner, item);
            // setOutlineSpotShadowColor exists from API 28 on; below that the title keeps its
            // default shadow.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                this.title.setOutlineSpotShadowColor(shadowTint);
            }
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // The toolbar root, divider, banner panel and map view show only once loaded; the
            // spinner shows only while loading.
            ViewBindingHelper.setVisible(this.toolbar.getRoot(), loaded);
            ViewBindingHelper.setVisible((ImageButton) this.divider, loaded);
            this.mapView.setVisibility(mapViewVisibility);
            ViewBindingHelper.setVisible(this.mBannerPanel, loaded);
            ViewBindingHelper.setVisible(this.spinner, loading);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // The toolbar gets the page and, below, the view model, and binds its own views from
            // them.
            this.toolbar.setMapTemplate(mapPage);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            this.toolbar.setMapStyle(mapState);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewBindingHelper.setVisible(this.footerLayout, located);
            ViewBindingHelper.setVisible(this.coordinator, notLocated);
        }
        if ((dirtyFlags & 0x1c05L) != 0L) {
            // Both navigation buttons receive the current map and the directions' map list. The
            // boolean argument is false for button1 and true for button2.
            ThemeBindingAdapters.bindMapNavigationEnabled(this.button1, false, map, maps);
            ThemeBindingAdapters.bindMapNavigationEnabled(this.button2, true, map, maps);
        }
        if ((dirtyFlags & 0x1401L) != 0L) {
            // The same map name goes to both texts; it is null when there is no map or when 0x1401
            // is not set.
            TextViewBindingAdapter.setText(this.title, mapName);
            TextViewBindingAdapter.setText(this.unsavedChangesText, mapName);
        }
        if (mapVisibilityChanged != 0) {
            ViewBindingHelper.setVisible(this.title, showTitle);
            ViewBindingHelper.setVisible(this.panelActions, showActions);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, instructionText);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.image.setImageResource(turnIcon);
        }
        // Runs the toolbar's pending bindings after this binding's own, so the values set on it
        // above take effect in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
