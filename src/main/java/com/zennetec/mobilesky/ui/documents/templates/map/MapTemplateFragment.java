/*
 * Shows a document's items as clustered pins on a Google map above a horizontal card carousel,
 * with a bottom sheet that lists the cards of stacked pins and a toggle to a plain list mode
 * inherited from ListTemplateFragment. Item data arrives through the view model's view-data
 * LiveData: the carousel adapter is updated first, and once onMapReady has run, each emission also
 * rebuilds the markers from the adapter's items. Selection is kept in step between the carousel's
 * scroll position, the highlighted marker and the view model's selected position. Sheet states are
 * written to the view model, whose observers apply them to the behaviours, while sheet callbacks
 * report settled states back. Most map work needs googleMap and clusterManager, which exist only
 * after onMapReady.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import templates.BoundsChangeListener;
import templates.BottomSheetSlideCallback;
import templates.BottomSheetStateCallback;
import templates.MapTemplateFactory;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dialogs.GoToSettingsDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.utils.AppStarter;
import com.zennetec.mobilesky.ui.utils.ToolbarUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.ColorParser;
import com.zennetec.sdk.utils.VideoAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.parceler.Parcels;

import app.ui.list.SgvListAdapter;
import app.permissions.PermissionDelegate;
import app.locale.LocaleStringFormatter;
import app.resources2.DrawableIds;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.resources2.ResourceIds;
import app.binding2.MapDisplayBinding;
import app.ui.util.ViewUtils;
import app.ui.util.ColorUtils2;
import app.cards.render.MarkerItem;
import app.cards.render.MarkerClusterRenderer;
import offline2.MapDisplayBinder;
import reporting.ErrorReporter;
import app.snackbar2.StatusLevel;
import cards.MobileCardsPropertyProvider;
import timber.log.Timber;

/**
 * Besides its lifecycle duties, the fragment acts as the carousel adapter's action listener, the
 * map's ready, camera-start and click listener, the cluster manager's cluster and item click
 * listener, and a BoundsChangeListener whose callback drives the locate button.
 */
public class MapTemplateFragment extends ListTemplateFragment implements
        MapTemplateAdapter.ActionListener,
        OnMapReadyCallback,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnMapClickListener,
        com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<MarkerItem>,
        com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<MarkerItem>,
        BoundsChangeListener {
    /**
     * onActivityResult acts only on results carrying this request code, and only when fine
     * location is granted by then.
     */
    private static final int REQ_CODE_LOCATION_PERMISSION = 5925;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    MapTemplateFactory mapTemplateFactory;

    @Inject
    PermissionDelegate locationPermissionHelper;

    @Inject
    IntentFactory intentFactory;

    @Inject
    OfflineModeManager offlineModeManager;

    @Inject
    MapDisplayBinder mapOverlayRenderer;

    @Inject
    MobileCardsPropertyProvider propertyProvider;

    /**
     * Selects highlight colours for the toggle button and for list-mode action buttons; it is read
     * through isHighlightEnabled, which treats a null LiveData or a null value as false.
     */
    @Inject
    LiveData<Boolean> highlightEnabled;

    /**
     * initRepository stores the same instance in the superclass's viewModel field, so both classes
     * read and write one shared state.
     */
    private MapTemplateViewModel viewModel;

    private MapDisplayBinding binding;

    /**
     * Its item list is the source of the markers, the cluster rows and the analytics counts, and
     * its positions are the indices that markers carry.
     */
    private MapTemplateAdapter carouselAdapter;

    /**
     * Set only in onMapReady and null until then, which is why refreshMarkers, the sheet callbacks
     * and the locate-button check test it.
     */
    private GoogleMap googleMap;

    private com.google.maps.android.clustering.ClusterManager<MarkerItem> clusterManager;

    private MarkerClusterRenderer clusterRenderer;

    /**
     * Built by refreshMarkers, with one marker per carousel item that has coordinates. It is null
     * before the first rebuild, which selectMarker checks, and an empty list when the adapter has
     * no items.
     */
    private List<MarkerItem> mapItems;
    /**
     * Behaviour of the card carousel sheet, created in setupCarouselSheet; its state is requested
     * through the view model and applied by setCarouselSheetState.
     */
    BottomSheetBehavior carouselSheet;

    /**
     * Behaviour of the sheet that lists the cards of a stacked cluster; it stays hidden unless a
     * cluster whose pins share one position is tapped.
     */
    private BottomSheetBehavior listSheet;

    /**
     * View mappings from the latest view data. setMarkerAccessibilityText builds card titles from
     * them and leaves the title empty while they are null.
     */
    private MapTemplateModel.ViewMappings viewMappings;
    /**
     * True while the camera animation of fitMapToItems runs, so onCameraMoveStarted does not treat
     * that move as the user's and reset auto-fit.
     */
    private boolean isMovingCamera;

    /**
     * Pixel paddings loaded by loadDimensions; the expanded and collapsed sheet paddings already
     * include sheetOffset.
     */
    private int sheetPaddingExpanded;
    private int sheetPaddingCollapsed;
    private int sheetOffset;
    private int paddingSmall;
    private int paddingLarge;
    private int paddingSide;
    private SgvListAdapter cardAdapter;

    /**
     * Number of markers per address string, counted in refreshMarkers and reduced by
     * updateAddressCounts for analytics; a null address counts under its own null key, which
     * HashMap allows.
     */
    private final HashMap<String, Integer> addressCounts = new HashMap<>();
    /**
     * Highest count in addressCounts, reported as the map's MRP value; it stays 0 until
     * updateAddressCounts sees a non-empty map.
     */
    private Integer maxAddressCount = 0;
    /**
     * Number of distinct addresses. The value -1 means updateAddressCounts has not run yet, and
     * the view-data observer relies on that to send the open-screen analytics only once.
     */
    private Integer distinctAddressCount = -1;
    /**
     * Largest distance in metres from the reference point to any marker seen by computeBounds; it
     * only grows, across calls.
     */
    private float maxDistance = 0;
    /**
     * Marker coverage label written by computeBounds for analytics: "None", "Some" or "All".
     */
    private String mrpLabel = "All";

    /**
     * Shared by the carousel and the list recycler. Once scrolling settles, it either centres and
     * selects a carousel card or, in list mode, records the first fully visible row as the
     * selection.
     */
    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            VideoAnalytics.INSTANCE.stopPlayingVideos();

            // Only the settled state is handled. binding is null after onDestroyView, and the list
            // recycler keeps this listener after that point.
            if (binding == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            // No card is fully visible, for example part-way through a fling between two wide
            // cards, so there is nothing to select.
            if (firstVisibleItem == RecyclerView.NO_POSITION) {
                return;
            }
            boolean shouldTrySnappingToCenter = false;
            int finalItemToMoveTo = firstVisibleItem;

            // Carousel branch: picks finalItemToMoveTo and whether to centre it first. Selection
            // happens only when no centring scroll is started, that is, on a later idle event once
            // a smooth scroll has ended.
            if (viewModel.isMapViewEnabled() && recyclerView == binding.carouselRecycler) {
                // A single fully visible card. On phones in portrait, the PagerSnapHelper from
                // attachSnapHelper already centres it, so only tablets and landscape layouts
                // centre it here.
                if (firstVisibleItem == lastVisibleItem) {
                    if (ViewUtils.isTablet(recyclerView.getContext()) || ViewUtils.isLandscape(recyclerView.getContext())) {
                        shouldTrySnappingToCenter = true;
                    } else {
                        shouldTrySnappingToCenter = false;
                    }

                } else {
                    if (firstVisibleItem == 0) {
                        // Every card fits on screen, so scrolling cannot choose one. Each idle
                        // event instead advances the selection by one and wraps: with 3 cards,
                        // selection 0 gives 1, and selection 2 gives 3, which equals the count and
                        // becomes 0.
                        if (lastVisibleItem == layoutManager.getItemCount() - 1) {
                            finalItemToMoveTo = viewModel.getSelectedPosition() + 1;
                            if (finalItemToMoveTo != layoutManager.getItemCount()) {
                                shouldTrySnappingToCenter = false;
                            } else {
                                shouldTrySnappingToCenter = false;
                                finalItemToMoveTo = 0;
                            }
                        } else if (lastVisibleItem == 1 || viewModel.getSelectedPosition() == 0 || viewModel.getSelectedPosition() == 1) {
                            finalItemToMoveTo = 0;
                            shouldTrySnappingToCenter = false;
                        } else {
                            finalItemToMoveTo = 1;
                            recyclerView.scrollBy(50, 0);
                            shouldTrySnappingToCenter = false;
                        }
                    } else if (lastVisibleItem == layoutManager.getItemCount() - 1) {
                        if (firstVisibleItem == layoutManager.getItemCount() - 2 || viewModel.getSelectedPosition() == lastVisibleItem) {
                            shouldTrySnappingToCenter = false;
                            finalItemToMoveTo = lastVisibleItem;
                        } else if (viewModel.getSelectedPosition() == lastVisibleItem - 1) {
                            finalItemToMoveTo = lastVisibleItem;
                            shouldTrySnappingToCenter = false;
                        } else {
                            finalItemToMoveTo = lastVisibleItem - 1;
                            recyclerView.scrollBy(-50, 0);
                            shouldTrySnappingToCenter = false;
                        }
                    } else {
                        // With two cards in view, the one whose centre is nearer the recycler's
                        // pivot wins; offsets of -300 and 120 pick the second. With three or more,
                        // the middle index wins; first 2 and last 5 give 3.
                        if (lastVisibleItem - firstVisibleItem == 1) {
                            float first = getItemCenterOffset(firstVisibleItem);
                            float last = getItemCenterOffset(lastVisibleItem);
                            if (Math.abs(first) > Math.abs(last)) {
                                finalItemToMoveTo = lastVisibleItem;
                            }
                        } else {
                            finalItemToMoveTo = (lastVisibleItem + firstVisibleItem) / 2;
                        }

                        shouldTrySnappingToCenter = true;
                    }
                }
                // The offset is 0 once the card is centred, which lets the selection below run. A
                // non-zero offset starts a smooth scroll, and its own idle event re-enters this
                // listener.
                if (shouldTrySnappingToCenter) {
                    int offset = (int) getItemCenterOffset(finalItemToMoveTo);
                    if (offset != 0 && recyclerView.canScrollHorizontally(offset)) {
                        recyclerView.smoothScrollBy(offset, 0);
                        return;
                    }
                }
                // selectMarker moves the camera only when needed, and selectItem highlights the
                // card and records the position in the view model.
                if (finalItemToMoveTo != viewModel.getSelectedPosition()) {
                    selectMarker(finalItemToMoveTo, true);
                    selectItem(finalItemToMoveTo);
                }
            } else if (!viewModel.isMapViewEnabled() && recyclerView == binding.listRecycler) {
                viewModel.setRestoreListPosition(false);
                viewModel.setAutoFitEnabled(false);
                viewModel.setSelectedPosition(firstVisibleItem);
            }
        }
    };

    /**
     * Creates the fragment from a prepared argument bundle whose keys are those written by
     * newInstanceWithArgs.
     */
    @NonNull
    public static MapTemplateFragment newInstance3(@NonNull Bundle args) {
        final MapTemplateFragment fragment = new MapTemplateFragment();
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Packs the document id, parameters, filters and display flags into the fragment's arguments.
     * frameId is stored under FAVORITE_ID and itemId under DOCUMENT_CONTEXT. List arguments are
     * wrapped by ParamValue.wrapParcelList and parameter data by Parcels.wrap, so the bundle holds
     * parcelables.
     */
    public static MapTemplateFragment newInstanceWithArgs(@NonNull String documentId,
                                                          @Nullable List<ParamValue<?>> params,
                                                          @Nullable ParameterData parameterData,
                                                          @Nullable String itemId,
                                                          @Nullable String autoRedirectionItemId,
                                                          boolean shouldDisplayHomeAsUpEnabled,
                                                          @Nullable List<ListParamFilterValue> filters,
                                                          @Nullable String frameId,
                                                          @Nullable String offlineDataSourceDocumentCacheKey) {
        final MapTemplateFragment fragment = new MapTemplateFragment();
        final Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        args.putString("FAVORITE_ID", frameId);
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
        args.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData));
        args.putString("DOCUMENT_CONTEXT", itemId);
        args.putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectionItemId);
        args.putParcelable("ARG_DOCUMENT_FILTERS", ParamValue.wrapParcelList(filters));
        args.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldDisplayHomeAsUpEnabled);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setSafeArguments(args);

        return fragment;
    }

    /**
     * Animates the camera to cover the markers near the user, or near the first marker when no
     * location is known, using getBoundsForLocation. While the cluster sheet is open and the
     * carousel is not expanded, the whole call is deferred until a one-shot callback sees the
     * carousel expanded. It returns quietly while loading, with no markers, or before the map view
     * has a height, because a bounds camera update needs a laid-out map.
     */
    private void fitMapToItems() {
        // hide the cluster sheet and wait for the carousel sheet to expand first
        if (listSheet.getState() != BottomSheetBehavior.STATE_HIDDEN && !isSheetExpanded()) {
            viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
            carouselSheet.addBottomSheetCallback(new BottomSheetStateCallback() {
                @Override
                public void onStateSelected(int state) {
                    if (state != BottomSheetBehavior.STATE_EXPANDED) {
                        return;
                    }
                    carouselSheet.removeBottomSheetCallback(this);
                    fitMapToItems();
                }
            });
            return;
        }

        if (viewModel.loading.isTrue()) {
            return;
        }
        if (mapItems == null || mapItems.isEmpty()) {
            // can't fit to empty collection
            return;
        }

        final Fragment mapFragment = getChildFragmentManager().findFragmentById(ViewIds.mapFragment);
        if (mapFragment == null ||
                mapFragment.getView() == null ||
                mapFragment.getView().getHeight() <= 0) {
            return;
        }

        // The temporary animation padding is undone in onFinish, in onCancel and in the catch
        // block, so the map never keeps it.
        final LatLngBounds bounds = getBoundsForLocation();
        try {
            isMovingCamera = true;
            updateMapPadding(true);
            // Padding 0 in newLatLngBounds leaves the margins entirely to the map padding set just
            // above.
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 0), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    updateMapPadding(false);
                    isMovingCamera = false;
                    viewModel.setCameraMoved(false);
                    if (viewModel.isMapViewEnabled()) {
                        // The auto-fit value from before this fit decides whether a hint appears.
                        // Only a fit that was not already in auto-fit mode checks whether every
                        // marker landed in the visible region, and it shows the info snackbar when
                        // a location is in use and some markers fall outside.
                        boolean manualPinScroll = viewModel.isAutoFitEnabled();
                        viewModel.setAutoFitEnabled(true);
                        if (!manualPinScroll) {
                            LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                            boolean isAllMarkersInScreen = mapItems.stream().allMatch(i -> bounds.contains(i.getPosition()));
                            if (hasLocationPermission() && !isAllMarkersInScreen) {
                                CustomSnackbar.make(getString(R.string.map_screen_info_alert), StatusLevel.INFO, getThemeColorsProvider().get()).setAction(com.zennetec.lang.R.string.common_dismiss, BaseTransientBottomBar::dismiss).show(binding.coordinatorLayout);
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {
                    updateMapPadding(false);
                    isMovingCamera = false;
                }
            });
        } catch (IllegalStateException e) {
            updateMapPadding(false);
            isMovingCamera = false;
            Timber.e(e);
        }
    }
    /**
     * Turns on the map's location layer but hides its built-in my-location button; locateButton,
     * handled by locateUser, serves that role.
     */
    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        if (hasLocationPermission()) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }


    /**
     * Requests expansion through the view model unless the sheet is locked or already expanded;
     * the carousel sheet state observer then applies it.
     */
    private void expandCarouselSheet() {
        if (viewModel.isCarouselSheetLocked() || carouselSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return;
        }
        viewModel.setCarouselSheetState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Horizontal distance that centres the card at position on the recycler's pivot: left edge
     * plus half the width minus pivotX. With pivot 540 and a card at x 700 that is 400 wide, the
     * result is 700 + 200 - 540 = 360. Integer.MAX_VALUE is returned as a sentinel when the card
     * has no view holder yet.
     */
    private float getItemCenterOffset(int position) {
        final float pivotX = binding.carouselRecycler.getPivotX();
        final RecyclerView.ViewHolder holder = binding.carouselRecycler.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return Integer.MAX_VALUE;
        }
        // this offset will scroll the center of the view to the center of the RecyclerView
        final View view = holder.itemView;
        return view.getX() + view.getWidth() / 2f - pivotX;
    }

    /**
     * Returns the last known device position, or null without permission, with GPS off, or when no
     * fix is known.
     */
    @Nullable
    private LatLng getCurrentLocationLatLng() {
        if (hasLocationPermission()) {
            final Location location = AppStarter.findLastKnownLocation(getContext());
            if (location != null) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return null;
    }

    /**
     * Moves the map's child view tagged "GoogleWatermark" into watermarkHolder, whose bottom
     * margin the carousel-visible observer adjusts, and shows the same mutated drawable in a new
     * ImageView in watermarkCopyHolder. Nothing happens when the map view or the tagged view is
     * absent.
     */
    private void moveWatermark(SupportMapFragment googleMapFragment) {
        final View toMove;
        if (googleMapFragment.getView() != null &&
            (toMove = (( ViewGroup ) googleMapFragment.getView()).findViewWithTag("GoogleWatermark")) != null) {
            (( ViewGroup ) toMove.getParent()).removeView(toMove);
            binding.watermarkHolder.addView(toMove);
            final Drawable googleWatermark = (( ImageView ) toMove).getDrawable().mutate();
            // Copy the Google watermark into the second holder view
            final ImageView copy = new ImageView(getContext());
            copy.setImageDrawable(googleWatermark);
            binding.watermarkCopyHolder.addView(copy);
        }
    }

    /**
     * Fills the map-screen-open event with the screen identity, the MRP count and label, the
     * maximum marker distance (-1 without location permission), the card count, the distinct
     * address count and whether the map or the list opens first. The document scope is loaded into
     * the tracker before the event is tracked or queued.
     */
    private void sendMapScreenAnalytics(AppseeAnalyticsTracker appseeAnalyticsTracker, Map<String, Object> mapScreenVariables) {

        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.APPLICATION_NAME.getKeyString(), appseeAnalyticsTracker.getAppName());
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.getKeyString(), getAnalyticsTracker().getScreenName());
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID.getKeyString(), getAnalyticsTracker().getScreenId());
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE.getKeyString(), getTitle());

        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.MAP_MRP.getKeyString(), maxAddressCount);
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.MAP_MRP_RADIUS.getKeyString(), mrpLabel);
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.MAP_POI_MAX_DISTANCE.getKeyString(), hasLocationPermission() ? (float) maxDistance : -1);
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.MAP_NUMBER_OF_RECORDS.getKeyString(), carouselAdapter.getItems().size());
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.MAP_NUMBER_OF_PINS.getKeyString(), (int) distinctAddressCount);
        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.MAP_INITIAL_VIEW.getKeyString(), viewModel.getTemplateModel().isMapDefaultView() ? "Map" : "List");

        mapScreenVariables.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineState.isOffline());

        DocumentMetadata documentMetadata = viewModel.getDocumentMetadata();

        appseeAnalyticsTracker.loadAppScopeInfo(getDocumentId2(), documentMetadata);

        appseeAnalyticsTracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.MAP_SCREEN_OPEN.getEventString(), mapScreenVariables);
    }

    /**
     * Reads the pixel paddings from resources; it is called from onAttach and again in onMapReady.
     * Each sheet padding adds sheetOffset, so a 200 px expanded padding with a 16 px offset gives
     * 216.
     */
    private void loadDimensions() {
        Resources res = getResources();
        paddingSmall = res.getDimensionPixelSize(ResourceIdTable.mapTopPadding);
        paddingLarge = res.getDimensionPixelSize(ResourceIdTable.mapTopPaddingLarge);
        paddingSide = res.getDimensionPixelSize(ResourceIdTable.mapSidePadding);
        sheetOffset = res.getDimensionPixelSize(ResourceIdTable.carouselOffset);
        sheetPaddingExpanded = res.getDimensionPixelSize(ResourceIdTable.carouselExpandedPadding) + sheetOffset;
        sheetPaddingCollapsed = res.getDimensionPixelSize(ResourceIdTable.carouselCollapsedPadding) + sheetOffset;
    }

    /**
     * The PagerSnapHelper is attached only on phones in portrait; on tablets and in landscape,
     * listScrollListener does the centring itself.
     */
    private void attachSnapHelper() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!ViewUtils.isTablet(context) && !ViewUtils.isLandscape(context)) {
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.carouselRecycler);
        }
    }

    private boolean isHighlightEnabled() {
        return highlightEnabled != null && highlightEnabled.getValue() != null && highlightEnabled.getValue();
    }

    private boolean isSheetExpanded() {
        return carouselSheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * True when every item sits exactly at the cluster's position, so zooming in could never
     * separate the pins; onClusterClick then lists their cards in the sheet instead of zooming.
     */
    private boolean allItemsAtSamePosition(com.google.maps.android.clustering.Cluster<MarkerItem> cluster) {
        return cluster.getItems().stream()
                .allMatch(i -> i.getPosition().equals(cluster.getPosition()));
    }

    /**
     * Passes the current map-or-list mode and the offline flag to the injected binder, both at
     * view creation and on each offline state change.
     */
    private void applyScreenDisplay(boolean isOffline) {
        mapOverlayRenderer.updateMapDisplay(binding, viewModel.getMapViewEnabledLiveData().getValue(), viewModel, isOffline);
    }

    /**
     * Marks the camera as moved and turns auto-fit off, so later returns to the map centre on the
     * selected marker instead of fitting all of them.
     */
    private void resetMapState() {
        viewModel.setAutoFitEnabled(false);
        viewModel.setCameraMoved(true);
    }
    /**
     * Toggle button handler. Offline, the switch is refused with an info snackbar; otherwise the
     * view model flips the mode and its observers redraw the screen.
     */
    private void onLocateClick(View v) {
        if (offlineModeManager.isOffline()) {
            CustomSnackbar.make(getString(R.string.list_form_offline_action_map), StatusLevel.INFO, getThemeColorsProvider().get()).show(getView());
            return;
        }

        viewModel.toggleMapView();
    }

    /**
     * Rebuilds every marker from the carousel adapter's items and reclusters them. The map and
     * cluster manager are cleared first, so markers from an earlier data set do not remain. Items
     * without coordinates get no marker, so a marker's index is its card position and indices can
     * skip, for example 0, 2, 3.
     */
    @SuppressLint("PrintStackTraceIssue")
    private void refreshMarkers() {
        if (googleMap == null || clusterManager == null) {
            return;
        }

        clusterManager.clearItems();
        googleMap.clear();
        mapItems = new ArrayList<>();
        if (carouselAdapter == null || carouselAdapter.getItems().isEmpty()) {
            return;
        }
        // NO_POSITION (-1) is clamped to 0, so the first card's marker is highlighted when nothing
        // is selected.
        final int selectedMarker = Math.max(viewModel.getSelectedPosition(), 0);
        final List<ListTemplateItem> items = carouselAdapter.getItems();
        if (items.size() > 0) {
            addressCounts.clear();
        }

        for (int i = 0; i < items.size(); i++) {
            final ListTemplateItem item = items.get(i);
            if (item.getLocation() != null && item.getLocation().getCoordinates() != null) {
                com.zennetec.sdk.rest.models.general.Location.Coordinates coordinates = item.getLocation().getCoordinates();
                LatLng itemLocation = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
                final MarkerItem markerItem = new MarkerItem(itemLocation);
                markerItem.setIndex(i);
                markerItem.setItem(item);
                markerItem.setId(item.getId());
                markerItem.setAddress(item.getLocation().getAddress());

                // Repeated addresses add up; three cards at one address give that address a count
                // of 3.
                addressCounts.put(item.getLocation().getAddress(), addressCounts.getOrDefault(item.getLocation().getAddress(), 0) + 1);

                // The marker's priority is the parsed pin colour, falling back to the theme's
                // primary colour.
                markerItem.setPriority(ColorParser.parse(item.getPinColor(), getThemeColorsProvider().get().getPrimaryColor()));

                // The visible flag marks the selected marker: only the selected card's marker gets
                // it, and setMarkerAccessibilityText reads it to choose the selected wording.
                markerItem.setVisible(i == selectedMarker);


                setMarkerAccessibilityText(item, markerItem);
                mapItems.add(markerItem);

            }
        }
        clusterManager.addItems(mapItems);
        clusterManager.cluster();
    }

    /**
     * Finds the largest per-address count; the strict comparison keeps the first entry found on
     * ties, so {A:2, B:5, C:5} gives 5. An empty map leaves maxAddressCount unchanged but sets
     * distinctAddressCount to 0.
     */
    private void updateAddressCounts() {
        Map.Entry<String, Integer> maxEntry = null;
        for(Map.Entry<String, Integer> entry : addressCounts.entrySet()) {
            if (maxEntry == null || entry.getValue().compareTo(maxEntry.getValue()) > 0) {
                maxEntry = entry;
            }
        }
        if (maxEntry != null) {
            maxAddressCount = maxEntry.getValue();
        }
        distinctAddressCount = addressCounts.size();
    }

    /**
     * Centres the card at position and selects it. Running item animations are ended first, so
     * view positions are final before measuring. When the card has no view yet, the recycler jumps
     * to it and a one-shot listener measures it once it is laid out.
     */
    private void scrollToItem(int position, boolean animate, boolean selectOnly) {
        if (binding.carouselRecycler.isAnimating() && binding.carouselRecycler.getItemAnimator() != null) {
            binding.carouselRecycler.getItemAnimator().endAnimations();
        }
        final int offset = (int) getItemCenterOffset(position);
        if (offset != Integer.MAX_VALUE) {
            scrollToOffset(offset, position, animate, selectOnly);
        } else {
            // view not yet present
            binding.carouselRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.carouselRecycler.getLayoutManager();
                    int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Waits until the target card is the first or last fully visible card; only
                    // then is its centre offset measurable.
                    if (firstVisible != position && lastVisible != position) {
                        return;
                    }
                    recyclerView.removeOnScrollListener(this);
                    int finalOffset = (int) getItemCenterOffset(position);
                    scrollToOffset(finalOffset, position, animate, selectOnly);
                }
            });
            binding.carouselRecycler.scrollToPosition(position);
        }
    }

    /**
     * An animated scroll only starts the movement, and listScrollListener selects the card when
     * scrolling settles. Otherwise selection happens now: selectOnly fits the map to the markers,
     * while false centres the camera on this card's marker, and then the carousel jumps by offset.
     * canScrollHorizontally(0) is false, so an already centred card also takes the immediate path.
     */
    private void scrollToOffset(int offset, int position, boolean animate, boolean selectOnly) {
        if (animate && binding.carouselRecycler.canScrollHorizontally(offset)) {
            binding.carouselRecycler.smoothScrollBy(offset, 0);
        } else {
            selectItem(position);
            if (selectOnly) {
                fitMapToItems();
            } else {
                selectMarker(position, animate);
            }

            binding.carouselRecycler.scrollBy(offset, 0);
        }
    }
    /**
     * Shows the go-to-settings dialog with the location-denied message.
     */
    private void showLocationDeniedDialog() {
        @StringRes int message = R.string.documents_map_location_permission_denied_dialog;
        GoToSettingsDialogFragment.newInstance(requireContext(), message)
                .show(getChildFragmentManager(), GoToSettingsDialogFragment.JAVA_CLASS_KEY);
    }

    private void setEmptyVisible(boolean visible) {
        binding.setIsEmpty(visible);
    }

    /**
     * Highlights the card in the carousel adapter, when that exists, and records the selection in
     * the view model.
     */
    private void selectItem(int position) {
        if (carouselAdapter != null) {
            carouselAdapter.setSelectedPosition(position);
        }
        viewModel.setSelectedPosition(position);
    }
    /**
     * Called only by the list sheet state observer, to apply the view model's state to the
     * behaviour.
     */
    private void setListSheetState(@BottomSheetBehavior.State int state) {
        listSheet.setState(state);
    }

    /**
     * The sheet is hideable only while it is being hidden, so a shown carousel cannot be swiped
     * away but can still be hidden on request.
     */
    private void setCarouselSheetState(@BottomSheetBehavior.State int state) {
        carouselSheet.setHideable(state == BottomSheetBehavior.STATE_HIDDEN);
        carouselSheet.setState(state);

    }
    /**
     * Sets the map padding for the current carousel sheet height. With true, which fit and cluster
     * zoom animations use, the top is paddingLarge, the sides are paddingSide and the bottom gets
     * one more sheetOffset. With false, the sides are 0 and the top is paddingSmall. An expanded
     * padding of 216 with a 16 px offset gives a bottom of 232 with true and 216 with false.
     */
    private void updateMapPadding(boolean useSmallTopPadding) {
        int bottom = (isSheetExpanded() ? sheetPaddingExpanded : sheetPaddingCollapsed) +
                (useSmallTopPadding ? sheetOffset : 0);
        final int top = useSmallTopPadding ? paddingLarge : paddingSmall;
        final int side = useSmallTopPadding ? paddingSide : 0;
        googleMap.setPadding(side, top, side, bottom);
    }
    /**
     * Moves the selected look from the previous marker to the one at position, and moves the
     * camera only when that marker is outside the visible region. A card without a marker still
     * updates both recorded positions. stopAnimation cancels any running fit, whose onCancel
     * restores the padding.
     */
    private void selectMarker(int position, boolean animate) {
        //mapItems is likely to be null when the map is not fully loaded.
        if (mapItems == null) {
            return;
        }
        final List<ListTemplateItem> items = carouselAdapter.getItems();
        final int previously = viewModel.getSelectedMarkerPosition();
        // Markers are found by their card's position (a card without a place has none); a previous
        // position that is stale after a refresh finds none.
        if (previously != position) {
            final MarkerItem marker = markerOf(previously);
            if (marker != null) {
                marker.setVisible(false);
                setMarkerAccessibilityText(items.get(previously), marker);
                clusterRenderer.refreshItemIcon(marker, false);
            }
        }
        final MarkerItem marker = markerOf(position);
        if (marker != null) {
            // The visibility check is taken before anything changes, so the camera stays put
            // whenever the marker is already on screen.
            final boolean inMapBounds = googleMap.getProjection().getVisibleRegion().latLngBounds.contains(marker.getPosition());

            marker.setVisible(true);
            setMarkerAccessibilityText(items.get(position), marker);
            clusterRenderer.refreshSelectedItemIcon(marker, false);
            if (!inMapBounds) {
                googleMap.stopAnimation();
                if (animate) {
                    googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(marker.getPosition()));
                } else {
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
            }
        }
        viewModel.setSelectedMarkerPosition(position);
        viewModel.setSelectedPosition(position);
    }
    /** The marker of the card at position, or null when that card has none. */
    private MarkerItem markerOf(int position) {
        // Linear scan that returns the first match; callers must have checked that mapItems is not
        // null.
        return mapItems.stream().filter(marker -> marker.getIndex() == position).findFirst().orElse(null);
    }

    /**
     * Applies map or list mode; the swipe-to-refresh list shows only in list mode. Without a
     * selection it stops there. Otherwise list mode scrolls the list, and map mode waits for
     * layout before scrolling the carousel to a card.
     */
    private void setScreenDisplay(boolean isMapDisplay) {
        Timber.d("setScreenDisplay called");

        binding.swipeRefresh.setVisibility(isMapDisplay ? View.GONE : View.VISIBLE);

        binding.setIsMapDisplay(isMapDisplay);
        updateFilterVisibility();

        final int position = viewModel.getSelectedPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (!isMapDisplay) {
            int scrollPosition;
            // The restored position is clamped to 0, and the row is placed 20 px below the top.
            if (viewModel.shouldRestoreListPosition()) {
                scrollPosition = Math.max(viewModel.getListScrollPosition(), 0);
            } else {
                scrollPosition = position;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.listRecycler.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(scrollPosition, 20);
            return;
        }

        Fragment googleMapFragment = getChildFragmentManager().findFragmentById(ViewIds.mapFragment);
        // Returning from the list: once the map view has a height, the carousel scrolls to the
        // list position and the map fits the markers. The restore flag is cleared only when the
        // listener is actually registered, so a call made while loading leaves it for a later
        // call.
        if (viewModel.shouldRestoreListPosition()) {
            if (googleMapFragment != null &&  googleMapFragment.getView() != null && !viewModel.loading.isTrue()) {
                viewModel.setRestoreListPosition(false);
                View view = googleMapFragment.getView();
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (googleMap == null || view.getHeight() == 0) {
                            return;
                        }
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int scrollPosition = Math.max(viewModel.getListScrollPosition(), 0);
                        scrollToItem(scrollPosition, false, true);
                    }
                });
            }
        } else  {
            // Plain map display: waits until both the map and the carousel have a height. If a
            // restore is requested in the meantime, the listener is dropped and the restore path
            // takes over. Auto-fit chooses between fitting all markers and centring on the
            // selected one, for the position read before waiting.
            if (!viewModel.loading.isTrue()) {
                binding.carouselRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (viewModel.shouldRestoreListPosition()) {
                            binding.carouselRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }
                        if (googleMap == null || googleMapFragment == null || googleMapFragment.getView() == null || googleMapFragment.getView().getHeight() == 0 || binding.carouselRecycler.getHeight() == 0) {
                            return;
                        }

                        binding.carouselRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);


                        if (viewModel.isAutoFitEnabled()) {
                            scrollToItem(position, false, true);
                        } else {
                            scrollToItem(position, false, false);
                        }
                    }
                });

            }
        }
    }

    /**
     * Filters count when they are enabled and either present in the view model or passed as
     * arguments. In list mode the bar also needs items and no active search; in map mode, filters
     * alone decide.
     */
    private void updateFilterVisibility() {
        boolean shouldDisplayFilter = viewModel.filtersEnabled && (viewModel.hasFilters() || getFilterArgs() != null);

        if (!viewModel.isMapViewEnabled()) {
            if (shouldDisplayFilter && viewModel.getItemCount() > 0 && !viewModel.isSearching()){
                binding.filterBar.setVisibility(View.VISIBLE);
            } else {
                binding.filterBar.setVisibility(View.GONE);
            }
        } else {
            if (shouldDisplayFilter) {
                binding.filterBar.setVisibility(View.VISIBLE);
            } else {
                binding.filterBar.setVisibility(View.GONE);
            }
        }
    }
    /**
     * After each mode toggle, gives the active mode's button a static icon and restarts the
     * animated icon on the other button.
     */
    private void updateLocateButtonIcon() {
        if (viewModel.isMapViewEnabled()) {
            Drawable myLocDrawable = ResourcesCompat.getDrawable(getResources(), ResourceIdTableTwo.toggleIconMapMode, null);
            binding.toggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(myLocDrawable, null, null, null);
            styleActionButton(binding.carouselToggleButton);
        } else {
            Drawable locDrawable = ResourcesCompat.getDrawable(getResources(), ResourceIdTableTwo.toggleIconListMode, null);
            binding.carouselToggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(locDrawable, null, null, null);
            styleActionButton(binding.toggleButton);
        }
    }

    /**
     * Finds the map's child fragment, throwing a NullPointerException with a message when the
     * layout lacks it, and requests the map asynchronously so that onMapReady runs later. The
     * map's view descendants are hidden from accessibility services.
     */
    private void setupMapFragment() {
        final SupportMapFragment googleMapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.mapFragment);

        Objects.requireNonNull(googleMapFragment, "Failed to find SupportMapFragment");

        googleMapFragment.getMapAsync(this);

        final View mapFragmentView = googleMapFragment.getView();

        if (mapFragmentView != null) {
            mapFragmentView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }

        moveWatermark(googleMapFragment);
    }

    /**
     * Builds the cluster sheet's card list with this fragment handling item, position and quick
     * actions. Close hides the cluster sheet and expands the carousel again.
     */
    private void setupCardAdapter() {
        cardAdapter = new SgvListAdapter(getThemeColorsProvider(), false, propertyProvider, highlightEnabled.getValue(), this::getAnalyticsTracker);
        cardAdapter.setItemActionListener(this);
        cardAdapter.setPositionListener(position -> {
            binding.clusterList.scrollToPosition(position);
        });
        cardAdapter.setQuickActionsListener(this);

        binding.clusterList.setAdapter(cardAdapter);
        binding.clusterList.setHasFixedSize(true);
        binding.clusterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.clusterList.setBackgroundColor(getThemeColorsProvider().get().getBackgroundColor());

        binding.clusterCloseButton.setOnClickListener((v) -> {
            viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
            expandCarouselSheet();
        });
    }

    /**
     * Wires the cluster sheet. Settled states are mirrored into the view model, hiding clears the
     * selected markers, and with TalkBack on, accessibility is switched between the cluster sheet
     * and the carousel. Expanded makes the overlay clickable and gives it a background; every
     * other settled state, hidden included, clears both.
     */
    private void setupBottomSheets() {
        listSheet = BottomSheetBehavior.from(binding.clusterSheet);
        listSheet.setHideable(true);
        listSheet.setUpdateImportantForAccessibilityOnSiblings(true);

        listSheet.addBottomSheetCallback(new BottomSheetStateCallback() {
            @Override
            public void onStateSelected(int state) {
                if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
                    viewModel.setListSheetState(state);
                }

                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.setMarkers(null);
                    boolean usingTalkback = AccessibilityUtils.isTalkbackEnabled(requireContext());
                    if (usingTalkback) {
                        // keep TalkBack focus off the hidden cluster sheet
                        binding.clusterSheet.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.carouselSheetContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.carouselToggleButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    boolean usingTalkback = AccessibilityUtils.isTalkbackEnabled(requireContext());
                    if (usingTalkback) {
                        binding.clusterSheet.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.carouselSheetContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.carouselToggleButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                    binding.sheetOverlay.setClickable(true);
                    binding.sheetOverlay.setBackgroundResource(DrawableIds.sheetOverlayBackground);
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.sheetOverlay.setClickable(false);
                    binding.sheetOverlay.setBackground(null);
                    boolean usingTalkback = AccessibilityUtils.isTalkbackEnabled(requireContext());
                    if (usingTalkback) {
                        binding.clusterSheet.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.carouselSheetContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.carouselToggleButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                } else if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
                    binding.sheetOverlay.setClickable(false);
                    binding.sheetOverlay.setBackground(null);
                    boolean usingTalkback = AccessibilityUtils.isTalkbackEnabled(requireContext());
                    if(usingTalkback){
                        binding.clusterSheet.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        binding.carouselSheetContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        binding.carouselToggleButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            }
        });


        // Sets the peek height to half the overlay's height once, after the first layout that
        // gives it a height; 1600 px gives 800.
        binding.sheetOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int height = binding.sheetOverlay.getHeight();
                if (height == 0) {
                    return;
                }
                binding.sheetOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listSheet.setPeekHeight(height / 2);
            }
        });


    }

    /**
     * Creates the carousel adapter from the factory with a resource-sized card width and a
     * horizontal CenterZoomLayoutManager. Card taps report their position to the view model. When
     * loaded items yield a default card, it becomes the selection and the display is reapplied, so
     * the carousel or list scrolls to it.
     */
    private void setupCarousel() {
        final Context context = requireContext();
        carouselAdapter = mapTemplateFactory.createMapTemplate(context, getThemeColorsProvider(), propertyProvider);
        carouselAdapter.setItemWidthFromResource(context, ResourceIdTable.carouselItemSize);
        carouselAdapter.setActionListener(this);
        carouselAdapter.setOnPositionClickListener(position -> viewModel.onCarouselPositionChanged(position));
        // the loaded items' default (the first, unless one is marked) is the selection the map opens on
        carouselAdapter.setDefaultItemListener(position -> {
            viewModel.setSelectedPosition(position);
            setScreenDisplay(viewModel.isMapViewEnabled());
        });

        final CenterZoomLayoutManager manager = new CenterZoomLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        binding.carouselRecycler.setLayoutManager(manager);
        binding.carouselRecycler.setAdapter(carouselAdapter);

        binding.carouselRecycler.addOnScrollListener(listScrollListener);
    }

    /**
     * Mirrors settled carousel states into the view model. Once the map exists, settling expanded
     * or collapsed turns auto-fit off, resets the padding for the new sheet height and rechecks
     * the locate button against the visible region.
     */
    private void setupCarouselSheet() {
        carouselSheet = BottomSheetBehavior.from(binding.carouselSheetContainer);
        carouselSheet.addBottomSheetCallback(new BottomSheetStateCallback() {
            @Override
            public void onStateSelected(int state) {
                // Do NOT set viewModel.carouselSheetState to DRAGGING or SETTLING
                // this state is NOT expected by the BottomSheetBehaviour
                if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
                    viewModel.setCarouselSheetState(state);
                }
                // once the carousel sheet settles, reset the map state and padding as well
                if (googleMap != null &&
                        (state == BottomSheetBehavior.STATE_EXPANDED  || state == BottomSheetBehavior.STATE_COLLAPSED)) {
                    resetMapState();
                    updateMapPadding(false);
                    updateLocateButtonVisibility(null);
                }
            }
        });


    }

    /**
     * The list-mode recycler shares listScrollListener, which records the selection there.
     */
    private void setupCarouselScroll() {
        binding.listRecycler.addOnScrollListener(listScrollListener);
    }

    /**
     * Requests the map, builds both sheets, wires the toggle, fit and locate buttons, then sets up
     * the carousel, the cluster list and finally the list mode's rows. The main toggle button
     * takes highlight colours when highlighting is enabled, otherwise the background and button
     * text colours.
     */
    private void setupViews() {
        setupMapFragment();
        setupCarouselSheet();
        setupBottomSheets();

        binding.toggleButton.setOnClickListener(this::onLocateClick);
        binding.carouselToggleButton.setOnClickListener(this::onLocateClick);
        binding.carouselToggleButton.getBackground().setTint(getThemeColorsProvider().get().getBackgroundColor());

        binding.toggleButton.getBackground().setTint(isHighlightEnabled() ? getThemeColorsProvider().get().getHighlightColor() : getThemeColorsProvider().get().getBackgroundColor());
        binding.setToggleTextColor(isHighlightEnabled() ?
                getThemeColorsProvider().get().getHighlightTextColor() : getThemeColorsProvider().get().getButtonTextColor());
        binding.fitButton.setOnClickListener((v) -> fitMapToItems());
        binding.locateButton.setOnClickListener(v -> locateUser());

        setupCarousel();
        setupCardAdapter();
        setupCarouselScroll();
        // the list mode's rows: ListTemplateFragment's adapter, on this screen's list
        setupList(true);
    }


    /**
     * Uses the same deferral as fitMapToItems: with the cluster sheet open and the carousel not
     * expanded, the sheet is hidden and the call repeats once the carousel expands. The camera
     * then pans to the last known location; without one, location access is requested or the
     * settings dialog is shown.
     */
    private void locateUser() {
        if (listSheet.getState() != BottomSheetBehavior.STATE_HIDDEN && !isSheetExpanded()) {
            viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
            carouselSheet.addBottomSheetCallback(new BottomSheetStateCallback() {
                @Override
                public void onStateSelected(int state) {
                    if (state != BottomSheetBehavior.STATE_EXPANDED) {
                        return;
                    }
                    carouselSheet.removeBottomSheetCallback(this);
                    locateUser();
                }
            });
            return;
        }
        final LatLng currentLocation = getCurrentLocationLatLng();
        if (currentLocation != null) {
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(currentLocation));
        } else {
            requestLocationOrPrompt();
        }
    }
    /**
     * Hides the locate button when the user's position is known and inside the given bounds, which
     * default to the visible region; otherwise the button shows. Without a binding or a map, it
     * does nothing.
     */
    private void updateLocateButtonVisibility(@Nullable LatLngBounds newBounds) {
        final LatLng currentLocation = getCurrentLocationLatLng();

        if (binding == null || googleMap == null) {
            return;
        }

        if (newBounds == null) {
            // default to the currently shown bounds
            newBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        }

        binding.locateButton.setVisibility(currentLocation != null && newBounds.contains(currentLocation) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the marker's subtitle to a localized description built from the card title and address,
     * with selected wording when the marker is flagged visible. Without an address, the formatted
     * coordinates are used only when both are non-zero, so a latitude of exactly 0 leaves the
     * address empty.
     */
    private void setMarkerAccessibilityText(ListTemplateItem item, MarkerItem markerItem) {
        String title = "";
        if (viewMappings != null) {
            CardModel cardModel = CardModel.from(item, viewMappings, requireContext(), 0, 0);
            if (cardModel.getTitle() != null) {
                title = cardModel.getTitle();
            }
        }
        String address = "";
        if (item.getLocation() != null && item.getLocation().getAddress() != null) {
            address = item.getLocation().getAddress();
        } else if (item.getLocation() != null && item.getLocation().getCoordinates() != null && item.getLocation().getCoordinates().getLongitude() != 0 && item.getLocation().getCoordinates().getLatitude() != 0) {
            address = LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(), R.string.map_screen_latitude_longitude_talkback_description, String.valueOf(item.getLocation().getCoordinates().getLatitude()),
                    String.valueOf(item.getLocation().getCoordinates().getLongitude()));
        }
        String markerTalkbackString = markerItem.isVisible() ?
            LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(), R.string.documents_map_selected_single_item_talkback_description, title, address) :
            LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(), R.string.documents_map_single_item_talkback_description, title, address);
        markerItem.setSubtitle(markerTalkbackString);

    }

    /**
     * Fills the cluster sheet for the given markers; null or fewer than two empties the list and
     * hides the sheet. The title counts the rows built, which can be fewer than the markers when
     * an id lookup fails.
     */
    private void updateClusterTitle(Collection<MarkerItem> items) {
        if (items == null || items.size() < 2) {
            cardAdapter.updateItems(new ArrayList<>(), carouselAdapter.getItemViews());
            viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        final List<SgvListAdapter.ListRow> rows = buildClusterItems(items);
        cardAdapter.updateItems(rows, carouselAdapter.getItemViews());
        String title = LocaleStringFormatter.INSTANCE.getStringFromResources(
                getResources(), R.string.map_screen_cluster_dialog_title, rows.size()
        );

        binding.clusterTitle.setText(title);
    }

    /**
     * Puts the mode's animated toggle icon on the button and starts it. In list mode with
     * highlighting on, the text, background and icon take highlight colours, which ColorUtils2
     * turns into strings that are parsed back.
     */
    private void styleActionButton(AppCompatButton button) {
        int resId = viewModel.isMapViewEnabled() ? ResourceIdTableTwo.toggleAnimationMapMode : ResourceIdTableTwo.toggleAnimationListMode;
        Drawable icon = ResourcesCompat.getDrawable(getResources(), resId, null);
        if (isHighlightEnabled() && !viewModel.isMapViewEnabled()) {
            button.setTextColor(Color.parseColor(ColorUtils2.toColorString(getThemeColorsProvider().get().getHighlightTextColor())));

            button.getBackground().setColorFilter(Color.parseColor(ColorUtils2.toColorString(getThemeColorsProvider().get().getHighlightColor())), PorterDuff.Mode.SRC_ATOP);

        }
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        if (icon instanceof AnimatedVectorDrawable) {
            AnimatedVectorDrawable animatedIcon = (AnimatedVectorDrawable) icon;
            if (isHighlightEnabled() && !viewModel.isMapViewEnabled()) {
                animatedIcon.setColorFilter(Color.parseColor(ColorUtils2.toColorString(getThemeColorsProvider().get().getHighlightTextColor())), PorterDuff.Mode.SRC_ATOP);
            }
            animatedIcon.start();
        }
    }

    /**
     * Smallest bounds holding every marker. LatLngBounds.Builder.build throws
     * IllegalStateException when no point was included, so items must not be empty.
     */
    private LatLngBounds boundsOfItems(Collection<MarkerItem> items) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MarkerItem markerItem : items) {
            builder.include(markerItem.getPosition());
        }
        return builder.build();
    }

    /**
     * Bounds are taken around the last known location when permission allows and a fix exists,
     * otherwise around the first marker.
     */
    private LatLngBounds getBoundsForLocation() {
        if (hasLocationPermission()) {
            final Location location = AppStarter.findLastKnownLocation(getContext());
            if (location != null) {
                return computeBounds(location);
            }
        }
        return computeBounds(null);
    }

    /**
     * Keeps the markers within 4,000,000 m (4,000 km) of the reference point, which is the given
     * location or else the first marker, and returns bounds over them plus the location. It also
     * updates maxDistance and mrpLabel. mapItems must not be empty. With a user in Paris and pins
     * in Lyon and Sydney, only Lyon is near, the label is "Some", and the bounds cover Paris and
     * Lyon.
     */
    private LatLngBounds computeBounds(@Nullable Location location) {
        // marker coordinates should be available
        Location currentLocation = location != null ? location : new Location("");

        if (location == null) {
            LatLng firstMarker = mapItems.get(0).getPosition();
            currentLocation.setLatitude(firstMarker.latitude);
            currentLocation.setLongitude(firstMarker.longitude);
        }

        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        ArrayList<LatLng> nearestPositions = new ArrayList<>();

        for (MarkerItem markerItem : mapItems) {
            Location target = new Location("");
            target.setLatitude(markerItem.getPosition().latitude);
            target.setLongitude(markerItem.getPosition().longitude);
            float distance = currentLocation.distanceTo(target);
            if (distance < 4000000) {
                nearestPositions.add(markerItem.getPosition());
            }
            // Measured from the reference point, which is the first marker when no location is
            // given.
            if (maxDistance < distance) {
                maxDistance = distance;
            }
        }

        if (location == null || nearestPositions.size() == 0) {
            mrpLabel = "None";
        } else if (nearestPositions.size() == mapItems.size()) {
            mrpLabel = "All";
        } else {
            mrpLabel = "Some";
        }

        // Reachable only with a location, since with null the first marker is 0 m from itself and
        // always qualifies; the recursion therefore ends after one step.
        if (nearestPositions.isEmpty()) {
            return computeBounds(null);
        }

        // Including the user's own position means the fit shows the user together with the nearby
        // markers.
        if (location != null) {
            boundsBuilder.include(new LatLng(location.getLatitude(), location.getLongitude()));
        }

        for (LatLng position : nearestPositions) {
            boundsBuilder.include(position);
        }

        return boundsBuilder.build();
    }

    /**
     * Location counts as available only when the GPS provider is on and fine location is granted;
     * if either is missing, the screen acts as if there is no location.
     */
    private boolean hasLocationPermission() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return gpsEnabled && locationPermissionHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }
    /**
     * Reached when no location is available. When the helper's hasPermission check for this
     * fragment passes, the settings dialog is shown; otherwise permission is requested.
     */
    private void requestLocationOrPrompt() {
        if (locationPermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationDeniedDialog();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Asks for fine location with a rationale, only when it is not yet granted; results reach the
     * helper through onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        final String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!locationPermissionHelper.hasPermissions(permission)) {
            locationPermissionHelper.requestPermissionsFromFragment(this,
                    getString(R.string.documents_permission_rationale_location),
                    permission,
                    1010);
        }
    }
    /**
     * Maps the clustered {@link MarkerItem} items to rows of the cluster card list.
     *
     * @param items list of {@link MarkerItem} items
     * @return A list of items for the adapter
     */
    private List<SgvListAdapter.ListRow> buildClusterItems(@NonNull Collection<MarkerItem> items) {
        // Rows are looked up by item id among all carousel items, and a later item with a
        // duplicate id replaces the earlier one. Markers whose item is missing are reported and
        // skipped, so the list can be shorter; order follows the cluster's iteration.
        final Map<String, SgvListAdapter.ListRow> mappedItems = new HashMap<>();
        for (ListTemplateItem item : carouselAdapter.getItems()) {
            mappedItems.put(item.getId(), SgvListAdapter.ListRow.sgvRow(item));
        }
        final List<SgvListAdapter.ListRow> rowList = new ArrayList<>();
        for (MarkerItem item : items) {
            if (!mappedItems.containsKey(item.getItem().getId())) {
                ErrorReporter.report("MapTemplateFragment: Lookup failed");
                continue;
            }
            rowList.add(mappedItems.get(item.getItem().getId()));
        }

        return rowList;
    }
    /**
     * Requests collapse through the view model unless the sheet is locked or already collapsed.
     */
    private void collapseCarouselSheet() {
        if (viewModel.isCarouselSheetLocked() || carouselSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            return;
        }
        viewModel.setCarouselSheetState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onTabsSelectionChanged() {
        // Restyles this screen's toolbar after a tab selection change.
        ToolbarUtils.styleToolbar(binding.toolbarLayout.toolbar, getContext());
    }


    /**
     * Container that onEmptyStateViewCreated clears and fills with the empty-state view.
     */
    public ViewGroup getMapContainer() {
        return binding.contentContainer;
    }

    @Override
    public MapTemplateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Always false, so setupToolbar never takes its hide-toolbar branch.
     */
    public boolean isEmptyStateShown() {
        return false;
    }

    public ViewGroup getHeaderContainer() {
        return binding.headerContainer;
    }

    // camera started moving; reason 1 is a user gesture
    @Override
    public void onCameraMoveStarted(int reason) {
        // Moves started by fitMapToItems keep auto-fit; any other move, including camera moves
        // from selectMarker and cluster zooms, turns it off.
        if (!isMovingCamera) {
            resetMapState();
        }

        // A user gesture while the carousel is expanded collapses it.
        if (reason == 1 && isSheetExpanded()) {
            collapseCarouselSheet();
        }
    }

    @Override
    protected void initRepository() {
        // Both fields point to one instance scoped to this fragment and created by the injected
        // factory.
        super.viewModel = viewModel = new ViewModelProvider(this, viewModelFactory).get(MapTemplateViewModel.class);
    }

    @Override
    public ViewGroup getFooterContainer() {
        return binding.footerContainer;
    }

    // single marker tapped
    @Override
    public boolean onClusterItemClick(MarkerItem markerItem) {
        // The cluster sheet always closes. A tap on the pin of the current selection is consumed
        // without scrolling. Otherwise the carousel expands and scrolls smoothly to the card, and
        // listScrollListener selects it when scrolling settles. Returning true stops the map's
        // default marker handling.
        viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
        final int position = markerItem.getIndex();
        if (position == viewModel.getSelectedPosition()) {
            return true;
        }
        expandCarouselSheet();
        scrollToItem(position, true, false);
        return true;
    }

    public TabLayout getTabLayout() {
        return binding.tabLayout;
    }

    public RecyclerView getHeaderRecyclerView() {
        return binding.headerRecycler;
    }

    public RecyclerView getListRecyclerView() {
        return binding.listRecycler;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    protected void showNetworkError() {
        // Requests are disabled before the base class shows the error; initViewModel is where they
        // are enabled.
        viewModel.setRequestsEnabled(false);
        super.showNetworkError();
    }

    @Override
    public boolean shouldPopOnBack() {
        return false;
    }

    /**
     * Installs the toolbar as the activity's action bar and sets the model title both in the title
     * view and through setToolbarTitle.
     */
    @Override
    protected void setupToolbar() {
        if (isEmptyStateShown()) {
            binding.toolbarLayout.toolbar.setVisibility(View.GONE);
            return;
        }

        final AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.title.setText(viewModel.getModelTitle());
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            configureToolbar(actionBar, binding.toolbarLayout.title);
        }
        setToolbarTitle(viewModel.getModelTitle());
    }
    // cluster tapped
    @Override
    public boolean onClusterClick(com.google.maps.android.clustering.Cluster<MarkerItem> cluster) {
        // Pins stacked at one spot: a tap on the already selected cluster position falls through
        // to default handling. Otherwise the sheet shows this cluster's cards. When the sheet is
        // already open, it is hidden first and reopened with the new markers once its slide offset
        // reaches -1, meaning fully hidden. The carousel is collapsed in both cases.
        if (allItemsAtSamePosition(cluster)) {
            LatLng selectedCluster = viewModel.getSelectedClusterPosition();
            if (cluster.getPosition().equals(selectedCluster)) {
                return false;
            }

            if (listSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                viewModel.setMarkers(cluster.getItems());
                viewModel.setListSheetState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
                listSheet.addBottomSheetCallback(new BottomSheetSlideCallback() {
                    @Override
                    public void onSlideOffsetChanged(float slideOffset) {
                        if (slideOffset != -1) {
                            return;
                        }
                        listSheet.removeBottomSheetCallback(this);
                        viewModel.setListSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                        viewModel.setMarkers(cluster.getItems());
                    }
                });
            }
            collapseCarouselSheet();
            return false;
        }

        // Separate pins: the camera zooms to fit them, the wide animation padding is restored on
        // finish or cancel, and true consumes the click.
        updateMapPadding(true);
        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(boundsOfItems(cluster.getItems()), 0), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                updateMapPadding(false);
            }

            @Override
            public void onCancel() {
                updateMapPadding(false);
            }
        });
        return true;
    }

    // map tapped
    @Override
    public void onMapClick(LatLng latLng) {
        // A map tap first dismisses an open cluster sheet; otherwise it toggles the carousel
        // between expanded and collapsed.
        if (listSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        if (isSheetExpanded()) {
            collapseCarouselSheet();
        } else {
            expandCarouselSheet();
        }
    }

    protected void setupRefresh() {
        getSwipeRefreshLayout().setEnabled(true);
        getSwipeRefreshLayout().setOnRefreshListener(() -> {
            // The value returned by refresh decides whether the spinner keeps showing.
            getSwipeRefreshLayout().setRefreshing(viewModel.refresh());
        });
    }

    /**
     * Reported camera bounds decide whether the locate button is needed.
     */
    @Override
    public void onBoundsChanged(LatLngBounds newBounds) {
        updateLocateButtonVisibility(newBounds);
    }

    @Override
    protected void setupTabs() {
        // Tabs are hidden here, so the tab hooks below do nothing.
        getTabLayout().setVisibility(View.GONE);
    }

    @Override
    protected void onEmptyStateViewCreated(@NonNull View emptyStateView, @NonNull EmptyStateModel emptyStateModel) {
        // The base class receives a freshly created empty-state view, while the view passed in
        // replaces the map container's contents, centred.
        super.onEmptyStateViewCreated(createEmptyStateView(emptyStateModel), emptyStateModel);

        getMapContainer().removeAllViews();
        getMapContainer().addView(emptyStateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    @Override
    public void onActionSelected(@NonNull ListTemplateItem item,
                                    @NonNull ActionModel actionModel,
                                    boolean shouldFormatAction) {
        // The cluster sheet closes before the base class handles the action.
        viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
        super.onActionSelected(item, actionModel, shouldFormatAction);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Requests are enabled after base initialization; showNetworkError turns them off again.
        viewModel.setRequestsEnabled(true);
    }

    @Override
    protected void onTitleChanged(@Nullable String newTitle) {
        // A title change rebuilds the toolbar only when the title is not null and the fragment is
        // shown.
        if (newTitle != null && !isHidden()) {
            setupToolbar();
        }
    }

    @Override
    protected void removeTabsFrom(int position) {
        // NO-OP
    }

    @Override
    protected void selectTab(int position) {
        // NO-OP
    }


    protected void bindHeader(ListTemplateModel listTemplateModel) {
        // NO-OP
    }

    protected void bindTabs(List<String> listTemplateModel) {
        // NO-OP
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

        // With fine location granted by then, turns on the location layer and moves the camera to
        // the user.
        if (requestCode == REQ_CODE_LOCATION_PERMISSION && locationPermissionHelper.hasPermissions(permissions)) {
            enableMyLocation();
            locateUser();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Pixel dimensions need resources, which are available once the fragment is attached.
        loadDimensions();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the layout, then sets up the toolbar, header, views, footer, display
        // mode, snap helper, tabs, refresh and filters in that order. The snap helper attaches to
        // the carousel recycler configured in setupViews.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragmentMapTemplate, container, false);
        binding.setViewModel(viewModel);
        binding.setTheme(headerState);
        binding.setHighlightEnabled(highlightEnabled);
        binding.setBrandColor(getThemeColorsProvider().get().getBrandColor());
        // Whenever the header state changes, the search bar background is re-tinted with its
        // primary colour.
        headerState.observe(getViewLifecycleOwner(), colour -> {
            final Context context = getContext();
            if (context != null) {
                final Drawable drawable = AppCompatResources.getDrawable(context, ResourceIdTableTwo.searchBackground);
                if (drawable != null) {
                    drawable.setTint(colour.getPrimaryColor());
                    binding.searchBar.setBackgroundDrawable(drawable);
                }
            }
        });


        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.searchClearButton.setOnClickListener((v) -> openSearch());
        binding.searchBar.setOnClickListener((v) -> openSearch());
        setupToolbar();
        setupHeader();
        setupViews();
        setupFooter();
        applyScreenDisplay(offlineModeManager.isOffline());
        attachSnapHelper();
        setupTabs();
        setupRefresh();
        updateFilterVisibility();

        // The action button closes the cluster sheet before opening the actions sheet.
        binding.actionLayout.actionButton.setOnClickListener((v) -> {
            viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
            showActionsSheet();
        });
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        // Removes the carousel's scroll listener and clears binding, which listScrollListener and
        // updateLocateButtonVisibility test for null.
        super.onDestroyView();
        if (binding != null) {
            binding.carouselRecycler.removeOnScrollListener(listScrollListener);
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem item) {
        // Any menu action closes the cluster sheet first.
        viewModel.setListSheetState(BottomSheetBehavior.STATE_HIDDEN);
        return super.onMenuItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the permission helper after the base class's handling.
        locationPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // NO-OP
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Permission is asked for only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            requestLocationPermission();
        }
    }

    @Override
    protected void observeViewModel() {
        // Connects the view model's streams to the views. A mode change redraws the screen, and a
        // display reset selects the list scroll position, clamped to 0, and redraws. Loading
        // starts before the view-data observer is added.
        super.observeViewModel();
        viewModel.getMapViewEnabledLiveData().observe(getViewLifecycleOwner(), this::setScreenDisplay);
        viewModel.getDisplayToggled().observeEvent(getViewLifecycleOwner(), () -> updateLocateButtonIcon());
        viewModel.getDisplayReset().observe(getViewLifecycleOwner(), aBoolean -> {
            int index = viewModel.getListScrollPosition();
            int position = Math.max(index, 0);
            viewModel.setSelectedPosition(position);
            setScreenDisplay(viewModel.isMapViewEnabled());
        });

        viewModel.startLoading();

        viewModel.getViewDataLiveData().observe(getViewLifecycleOwner(), args -> {

            updateFilterVisibility();

            final List<ListTemplateItem> items = args.getItems();
            final List<ItemView> views = args.getItemViews2();
            viewMappings = args.getViewMappings2();
            carouselAdapter.updateItems(items, views, viewMappings);

            // Sends the open-screen analytics once per instance, because distinctAddressCount is
            // -1 only until updateAddressCounts runs. addressCounts fills together with mapItems
            // in refreshMarkers, so the emptiness check comes before mapItems is read.
            // getBoundsForLocation is called here only to set maxDistance and mrpLabel.
            if (items.size() > 0 && distinctAddressCount == -1 && !addressCounts.isEmpty() && mapItems.size() > 0) {
                getBoundsForLocation();
                updateAddressCounts();

                sendMapScreenAnalytics(getAnalyticsTracker(), new HashMap<>());
            }

            // The empty state shows when the loaded list is empty.
            setEmptyVisible(items.size() == 0);
            viewModel.onItemsDisplayed();
        });
        // The carousel-visible flag switches map gestures and map taps on or off, shifts the
        // toggle button and watermark margins, and shows or hides the sheet. A sheet that is being
        // shown from hidden becomes non-hideable once it has expanded, through a one-shot
        // callback.
        viewModel.getCarouselVisible().observe(getViewLifecycleOwner(), showPosition -> {
            if (googleMap != null) {
                googleMap.getUiSettings().setAllGesturesEnabled(showPosition);
                googleMap.setOnMapClickListener(showPosition ? this : null);
            }

            ((ViewGroup.MarginLayoutParams) binding.carouselToggleButton.getLayoutParams()).bottomMargin =
                    -1 * getResources().getDimensionPixelSize(showPosition ? ResourceIdTable.controlsOffsetLarge : ResourceIdTable.controlsOffsetMedium);
            ((ViewGroup.MarginLayoutParams) binding.watermarkHolder.getLayoutParams()).bottomMargin =
                    -1 * getResources().getDimensionPixelSize(showPosition ? ResourceIdTable.controlsOffsetMedium : ResourceIdTable.controlsOffsetSmall);

            if (showPosition) {
                if (carouselSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    carouselSheet.addBottomSheetCallback(new BottomSheetStateCallback() {
                        @Override
                        public void onStateSelected(int state) {
                            if (state != BottomSheetBehavior.STATE_EXPANDED) {
                                return;
                            }
                            carouselSheet.setHideable(false);
                            carouselSheet.removeBottomSheetCallback(this);
                        }

                    });
                    expandCarouselSheet();
                }
            } else {
                viewModel.setCarouselSheetState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // Markers come from onClusterClick. The carousel jumps to the first marker's card without
        // animation, and then the cluster sheet is filled.
        viewModel.getMarkersLiveData().observe(getViewLifecycleOwner(), items -> {
            if (items != null) {
                items.stream().findFirst().ifPresent(marker -> scrollToItem(marker.getIndex(), false, false));
            }
            updateClusterTitle(items);
        });
        // Sheet states flow from the view model to the behaviours; the sheet callbacks send
        // settled states back.
        viewModel.getCarouselSheetState().observe(getViewLifecycleOwner(), this::setCarouselSheetState);
        viewModel.getListSheetState().observe(getViewLifecycleOwner(), this::setListSheetState);
        offlineModeManager.getOfflineState().observe(getViewLifecycleOwner(), this::applyScreenDisplay);
    }

    protected void setTabTitle(int position, String title) {
        // NO-OP
    }

    @Override
    public UrlModel getDestinationUrl(String itemId) {
        // This screen gives its items no destination URL.
        return null;
    }

    @Override
    public String getTitle() {
        // Screen type for analytics; sendMapScreenAnalytics also reports it as SCREEN_TYPE.
        return AppseeAnalyticsTracker.ScreenType.MAP.getValue();
    }

    @Override
    protected void setupFooter() {
        footerController.attach(binding.footerContainer, getViewLifecycleOwner());

    }

    protected void setSearchHint(String searchKey) {
        binding.searchText.setText(searchKey);
        // The clear button keeps its layout space but is invisible while the search text is empty.
        binding.searchClearButton.setVisibility(searchKey.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }
    protected void setupHeader() {
        getHeaderRecyclerView().setVisibility(View.GONE);

    }

    // map is ready
    @Override
    public void onMapReady(GoogleMap map) {
        // Builds the cluster manager and renderer, routes camera, click and marker events through
        // them and sets the initial padding for an expanded carousel; googleMap is assigned only
        // after the cluster manager and renderer exist. Markers are then rebuilt on each view-data
        // emission, including the current value that LiveData delivers when observing starts.
        loadDimensions();
        final int sidePadding = paddingSide;
        map.setPadding(sidePadding, paddingLarge, sidePadding, sheetPaddingExpanded);

        final Context context = requireContext();
        clusterManager = new com.google.maps.android.clustering.ClusterManager<>(context, map);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterRenderer = new MarkerClusterRenderer(context, map, clusterManager, getThemeColorsProvider(), propertyProvider, this::getAnalyticsTracker);
        clusterManager.setRenderer(clusterRenderer);
        googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnMapClickListener(this);
        // Camera idle events and marker clicks go to the cluster manager, which reclusters and
        // calls onClusterClick or onClusterItemClick.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        clusterRenderer.setItemListener(this);

        enableMyLocation();
        viewModel.getViewDataLiveData().observe(getViewLifecycleOwner(), x -> refreshMarkers());
    }
    public void onItemSelected2(ListTemplateItem clickedItem) {
        // Handles the selection exactly like a card tap.
        onItemClicked(clickedItem);
    }

    protected void showNoAppError() {
            // Error snackbar on the root view, shown when no app can handle an action.
            CustomSnackbar.makeFromResId(
                    com.zennetec.lang.R.string.common_err_no_app_for_action,
                    StatusLevel.ERROR,
                    getThemeColorsProvider().get()
            ).show(binding.getRoot());

    }

    // a carousel card tapped (MapTemplateAdapter.ActionListener): opened as in the list
    @Override
    public void onItemClicked(ListTemplateItem item) {
        super.onItemClicked(item);
    }

    // a card's action buttons: shown in the actions sheet, as the list and calendar templates do
    @Override
    public void onButtonsSelected(List<ActionButtonModel> buttons) {
        ActionsBottomSheetDialogFragment.newButtonsInstance(buttons)
                .show(getChildFragmentManager(), "actions");
    }

    // ListTemplateFragment's view accessors and hooks answered with this screen's views
    @Override
    public TabLayout getTabs() {
        return getTabLayout();
    }

    @Override
    public RecyclerView getHeaderList() {
        return getHeaderRecyclerView();
    }

    @Override
    public RecyclerView getList() {
        return getListRecyclerView();
    }

    @Override
    public SwipeRefreshLayout getSwipeRefresh() {
        return getSwipeRefreshLayout();
    }

    @Override
    protected void setTab(int position, String name) {
        setTabTitle(position, name);
    }

    @Override
    protected void setupHeaderList() {
        setupHeader();
    }

    // the list's setToolbarTitle writes the list binding, which this screen never inflates
    @Override
    protected void setToolbarTitle(String header) {
        if (binding != null) {
            binding.toolbarLayout.title.setText(header);
        }
    }

    @Override
    public void onActionClicked(ListTemplateItem clickedItem, ActionModel actionModel) {
        // Attachment actions start here; every other type goes to the view model. Redirection
        // actions are also tracked, together with the offline flag, when a tracker exists.
        if (actionModel.getType() == ActionType.ATTACHMENT) {
            startAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            viewModel.onActionClicked(actionModel);
        }

        AppseeAnalyticsTracker appseeAnalyticsTracker = getAnalyticsTracker();
        if (appseeAnalyticsTracker != null && actionModel instanceof RedirectionActionModel) {
            appseeAnalyticsTracker.trackCardFunctionTap((RedirectionActionModel) actionModel, offlineState.isOffline());
        }
    }
}
