/*
 * Binds a landscape map bottom sheet to four variables (a theme-color object, two view models and
 * a template item) and to four LiveData values taken from the view models. Each setter or observed
 * LiveData change ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and recomputes only the view groups whose mask overlaps them.
 * Bit 0x100, set by invalidateAll, is part of every mask, so the first pass after construction
 * writes every view. LiveData is registered into slots 0 to 3 during executeBindings, not in the
 * setters, so observation follows whatever the view models return at bind time.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.models.MPINavigatable;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;
import app.ui.util.BindingAdapters;
import app.indoormap2.CustomMapViewState;
import app.indoormap2.MapViewMode;
import app.resources2.ViewIds;
import app.model.ThemeColors;

/**
 * Declares no views or variable fields of its own: card, footer, mapStyle, item and the rest are
 * superclass fields that this class fills and keeps in step with dirtyFlags.
 */
public class CustomMapBottomSheetLandBinding extends CustomMapTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Views with no expressions of their own are found by id through this map and stored at
     * indices 16 to 19 of the 20-slot bindings array, so the superclass constructor still receives
     * them.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDEX_MAP;
    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(ViewIds.footer, 16);
        VIEW_INDEX_MAP.put(ViewIds.mainBottomSheetPeekBarrier, 17);
        VIEW_INDEX_MAP.put(ViewIds.directionsInfo, 18);
        VIEW_INDEX_MAP.put(ViewIds.detailsRecyclerView, 19);
    }
    // number of observed LiveData fields
    private static final int LOCAL_FIELD_COUNT = 4;
    /**
     * Bits 0x1 to 0x8 track LiveData slots 0 to 3, 0x10 item, 0x20 mapStyle, 0x40 templateItem,
     * 0x80 mapTemplate and 0x100 a full refresh. Larger bits appear only on the local copy in
     * executeBindings, where they record which branch a value took. The starting value -1 has
     * every bit set, and the constructor replaces it through invalidateAll.
     */
    private long dirtyFlags = -1;
    public CustomMapBottomSheetLandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 20 entries, indexed to match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDED_LAYOUTS, VIEW_INDEX_MAP));
    }
    private CustomMapBottomSheetLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the superclass in its parameter order; a cast throws
        // ClassCastException if the layout puts a different view type at that index.
        super(bindingComponent, root, LOCAL_FIELD_COUNT
        , (ConstraintLayout) bindings[18]
        , (CardView) bindings[0]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (Barrier) bindings[17]
        , (ImageView) bindings[3]
        , (MaterialButton) bindings[14]
        , (NestedRecyclerView) bindings[19]
        , (View) bindings[15]
        , (ConstraintLayout) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (TextView) bindings[11]
        , (AppCompatImageView) bindings[6]
        , (TextView) bindings[7]
        , (MaterialButton) bindings[12]
        , (TextView) bindings[8]
        , null
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (MaterialButton) bindings[13]);
        // Clears the tags by which mapBindings found these views, so the tags do not stay on the
        // views after binding.
        this.card.setTag(null);
        this.footer.setTag(null);
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.headerPanel.setTag(null);
        this.badgeIcon.setTag(null);
        this.captionText.setTag(null);
        this.menuIcon.setTag(null);
        this.footerText.setTag(null);
        this.primaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.expandIcon.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x100 so the first pass writes every view group.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough here because 0x100 is part of every
                // mask tested in executeBindings.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, and after any setter or LiveData change, until
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter; an unknown id leaves the binding untouched and
        // returns false so the caller can tell the variable was not taken.
        if (144 == variableId) {
            setMapStyle((CustomMapViewModel) variable);
        }
        else if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (203 == variableId) {
            setMapTemplate((CustomMapViewModel2) variable);
        }
        else if (34 == variableId) {
            setTemplateItem((CustomMapTemplateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapStyle(@Nullable CustomMapViewModel MapStyle) {
        this.mapStyle = MapStyle;
        synchronized(this) {
            // 0x20 falls in masks 0x1af and 0x124, so a new view model makes the next pass re-read
            // its provider, permission and selected-node LiveData; the observers are moved there,
            // not here.
            dirtyFlags |= 0x20L;
        }
        // Notifies with the same id that setVariable dispatched on, then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.item = Item;
        synchronized(this) {
            // 0x10 is only in mask 0x110, so a new item repaints colors and nothing else.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setMapTemplate(@Nullable CustomMapViewModel2 MapTemplate) {
        this.mapTemplate = MapTemplate;
        synchronized(this) {
            // 0x80 falls in masks 0x182 and 0x1af: the overview state is re-read and the
            // action-button logic is recomputed.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setTemplateItem(@Nullable CustomMapTemplateItem TemplateItem) {
        this.templateItem = TemplateItem;
        synchronized(this) {
            // 0x40 is only in mask 0x140, touching just the pin icon tint and the title text.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // provider availability, 1 overview state, 2 selected node, 3 location permission.
        switch (localFieldId) {
            case 0 :
                return onBoolean1Changed((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onNavigationStateChanged((LiveData<CustomMapViewState>) object, fieldId);
            case 2 :
                return onNodeChanged((LiveData<MPINavigatable.MPINode>) object, fieldId);
            case 3 :
                return onBoolean8Changed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBoolean1Changed(LiveData<Boolean> Boolean1, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, marks a bit; returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onNavigationStateChanged(LiveData<CustomMapViewState> NavigationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in masks 0x182 and 0x1af, so an overview-state change updates the
                    // mode visibilities and the action button.
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onNodeChanged(LiveData<MPINavigatable.MPINode> Node, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in masks 0x124 and 0x1af, so a node change updates the subtitle text
                    // and the action-button visibility.
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onBoolean8Changed(LiveData<Boolean> Boolean8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is only in 0x1af, so a permission change reaches just the action-button
                    // logic.
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step; a change arriving during the pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are copied to locals so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        ThemeColors item = this.item;
        CustomMapViewModel mapStyle = this.mapStyle;
        CustomMapTemplateItem templateItem = this.templateItem;
        CustomMapViewModel2 mapTemplate = this.mapTemplate;
        int dialogTitleColor;
        int buttonTextColor;
        int secondaryIconColor;
        int dividerColor;
        int iconColor;
        int bodyTextColor;
        int dialogBackgroundColor;

        // Colors are read only when the item or a full refresh is pending. A null item gives 0 for
        // every color, and those zeros are still written below because the apply step tests only
        // the mask.
        if ((dirtyFlags & 0x110L) != 0 && item != null) {
            dialogBackgroundColor = item.getDialogBackgroundColor();
            dialogTitleColor = item.getDialogTitleColor();
            buttonTextColor = item.getButtonTextColor();
            secondaryIconColor = item.getSecondaryIconColor();
            dividerColor = item.getDividerColor();
            bodyTextColor = item.getBodyTextColor();
            iconColor = item.getIconColor();
        } else {
            iconColor = 0;
            bodyTextColor = 0;
            dialogBackgroundColor = 0;
            dialogTitleColor = 0;
            buttonTextColor = 0;
            secondaryIconColor = 0;
            dividerColor = 0;
        }

        // 0x1af joins every input of the action-button logic: slots 0 to 3, mapStyle, mapTemplate
        // and full refresh.
        long mapStyleFlags = dirtyFlags & 0x1afL;
        MPINavigatable.MPINode routeNode;
        boolean booleanVariableShowDirections;
        LiveData<MPINavigatable.MPINode> mapStyleSelectedNodeLiveData;
        String locationTextLocationText;
        boolean routeNodeNull;
        if (mapStyleFlags != 0) {
            LiveData<Boolean> mapStyleShowDirectionsLiveData;
            if (mapStyle != null) {
                mapStyleShowDirectionsLiveData = mapStyle.getProviderAvailableLiveData();
            } else {
                mapStyleShowDirectionsLiveData = null;
            }
            // Registering on every pass moves the slot 0 observer to whatever LiveData the view
            // model returns now; null clears the slot.
            updateLiveDataRegistration(0, mapStyleShowDirectionsLiveData);
            // safeUnbox turns a missing LiveData or a null value into false.
            booleanVariableShowDirections = ViewDataBinding.safeUnbox(mapStyleShowDirectionsLiveData != null ? mapStyleShowDirectionsLiveData.getValue() : null);
            // this bit decides below whether the second flag is read at all
            if (booleanVariableShowDirections) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            // 0x124 limits the node read to a new mapStyle, a node change or a full refresh.
            long nodeFlags = dirtyFlags & 0x124L;
            if (nodeFlags != 0) {
                if (mapStyle != null) {
                    mapStyleSelectedNodeLiveData = mapStyle.getSelectedNodeLiveData();
                } else {
                    mapStyleSelectedNodeLiveData = null;
                }
                updateLiveDataRegistration(2, mapStyleSelectedNodeLiveData);
                if (mapStyleSelectedNodeLiveData != null) {
                    routeNode = mapStyleSelectedNodeLiveData.getValue();
                } else {
                    routeNode = null;
                }
                routeNodeNull = routeNode == null;
                if (routeNodeNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                // Example: no selected node gives routeNodeNull true and the current-location
                // string; any node gives the pinned-location string.
                locationTextLocationText = subtitleText.getResources()
                        .getString(routeNodeNull ? R.string.map_screen_my_current_location
                        : R.string.indoor_maps_my_pinned_location);
            } else {
                locationTextLocationText = null;
                mapStyleSelectedNodeLiveData = null;
                routeNode = null;
                routeNodeNull = false;
            }
        } else {
            locationTextLocationText = null;
            mapStyleSelectedNodeLiveData = null;
            routeNode = null;
            booleanVariableShowDirections = false;
            routeNodeNull = false;
        }

        String templateItemPinText;
        int templateItemPinTextVisibility;
        String templateItemPinColor;
        // Pin data is read for a new templateItem or a full refresh; a null item leaves both color
        // and text null.
        if ((dirtyFlags & 0x140L) != 0) {
            if (templateItem != null) {
                templateItemPinColor = templateItem.getPinColor();
                templateItemPinText = templateItem.getPinText();
            } else {
                templateItemPinText = null;
                templateItemPinColor = null;
            }
            boolean templateItemPinTextEmpty = TextUtils.isEmpty(templateItemPinText);
            // TextUtils.isEmpty treats null and "" alike, so a missing pin text hides titleText
            // with GONE rather than showing it blank.
            templateItemPinTextVisibility = templateItemPinTextEmpty ? View.GONE : View.VISIBLE;
            dirtyFlags |= templateItemPinTextEmpty ? 0x800L : 0x1000L;
        } else {
            templateItemPinColor = null;
            templateItemPinText = null;
            templateItemPinTextVisibility = 0;
        }

        LiveData<CustomMapViewState> mapTemplateOverviewState;
        CustomMapViewState navigationStateValue;
        String directionsText;
        int viewMapModeDestinationOverviewVisibility;
        int viewMapModeNotDestinationOverviewVisibility;
        MapViewMode viewMapMode;
        boolean viewMapModeDestinationOverview;
        boolean viewMapModeNotDestinationOverview;
        // 0x182 covers mapTemplate, the slot 1 overview state and a full refresh.
        if ((dirtyFlags & 0x182L) != 0) {
            if (mapTemplate != null) {
                mapTemplateOverviewState = mapTemplate.getOverviewState();
            } else {
                mapTemplateOverviewState = null;
            }
            updateLiveDataRegistration(1, mapTemplateOverviewState);
            if (mapTemplateOverviewState != null) {
                navigationStateValue = mapTemplateOverviewState.getValue();
            } else {
                navigationStateValue = null;
            }
            if (navigationStateValue != null) {
                viewMapMode = navigationStateValue.getCustomMapMode();
            } else {
                viewMapMode = null;
            }
            // A null LiveData, state or mode compares unequal to every constant, which gives the
            // start-directions text, primaryButton GONE and secondaryButton VISIBLE.
            boolean viewMapModeNavigationStarted = viewMapMode == MapViewMode.NAVIGATION_STARTED;
            viewMapModeDestinationOverview = viewMapMode == MapViewMode.DESTINATION_OVERVIEW;
            viewMapModeNotDestinationOverview = viewMapMode != MapViewMode.DESTINATION_OVERVIEW;
            dirtyFlags |= viewMapModeNavigationStarted ? 0x100000L : 0x80000L;
            dirtyFlags |= viewMapModeDestinationOverview ? 0x400L : 0x200L;
            dirtyFlags |= viewMapModeNotDestinationOverview ? 0x10000L : 0x8000L;
            directionsText = actionButton.getResources()
                    .getString(viewMapModeNavigationStarted ? R.string.map_screen_end_directions
                    : R.string.map_screen_start_directions);
            viewMapModeDestinationOverviewVisibility = viewMapModeDestinationOverview ? View.VISIBLE : View.GONE;
            viewMapModeNotDestinationOverviewVisibility = viewMapModeNotDestinationOverview ? View.VISIBLE : View.GONE;
        } else {
            directionsText = null;
            viewMapMode = null;
            mapTemplateOverviewState = null;
            navigationStateValue = null;
            viewMapModeDestinationOverviewVisibility = 0;
            viewMapModeNotDestinationOverviewVisibility = 0;
            viewMapModeDestinationOverview = false;
            viewMapModeNotDestinationOverview = false;
        }

        boolean booleanVariableNavigationDisabled;
        // 0x400000 was set above only when provider availability is true, so the permission
        // LiveData is read and observed in slot 3 only in that case.
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData<Boolean> mapStyleNavigationDisabledLiveData;
            if (mapStyle != null) {
                mapStyleNavigationDisabledLiveData = mapStyle.getLocationPermissionLiveData();
            } else {
                mapStyleNavigationDisabledLiveData = null;
            }
            updateLiveDataRegistration(3, mapStyleNavigationDisabledLiveData);
            booleanVariableNavigationDisabled = ViewDataBinding.safeUnbox(mapStyleNavigationDisabledLiveData != null ? mapStyleNavigationDisabledLiveData.getValue() : null);
        } else {
            booleanVariableNavigationDisabled = false;
        }
        if ((dirtyFlags & 0x1afL) != 0) {
            // Forces the permission result to false unless providers are available, so from here
            // the flag means both are true.
            if (!booleanVariableShowDirections) {
                booleanVariableNavigationDisabled = false;
            }
            if (booleanVariableNavigationDisabled) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        } else {
            booleanVariableNavigationDisabled = false;
        }

        // When both are true, the overview mode is read again. Without this, a pass where only
        // slot 0 or 3 changed would keep the false left by the skipped 0x182 branch and would hide
        // the action button.
        if ((dirtyFlags & 0x1000000L) != 0) {
            LiveData<CustomMapViewState> overviewState = mapTemplate != null ? mapTemplate.getOverviewState() : mapTemplateOverviewState;
            updateLiveDataRegistration(1, overviewState);
            if (overviewState != null) {
                navigationStateValue = overviewState.getValue();
            }
            // Falls back to the mode from the earlier branch when no state value is available.
            viewMapModeNotDestinationOverview = (navigationStateValue != null ? navigationStateValue.getCustomMapMode() : viewMapMode) != MapViewMode.DESTINATION_OVERVIEW;
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewMapModeNotDestinationOverview) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        boolean actionButtonVisible;
        // Example: providers available, permission granted and mode NAVIGATION_STARTED give true;
        // mode DESTINATION_OVERVIEW, or either flag false, gives false.
        if ((dirtyFlags & 0x1afL) != 0) {
            if (booleanVariableNavigationDisabled) {
                actionButtonVisible = viewMapModeNotDestinationOverview;
            } else {
                actionButtonVisible = false;
            }
            if (actionButtonVisible) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            actionButtonVisible = false;
        }

        // The selected node is read again for the same reason as the overview mode: the 0x124
        // branch may have been skipped in this pass.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (mapStyle != null) {
                mapStyleSelectedNodeLiveData = mapStyle.getSelectedNodeLiveData();
            }
            updateLiveDataRegistration(2, mapStyleSelectedNodeLiveData);
            routeNodeNull = (mapStyleSelectedNodeLiveData != null ? mapStyleSelectedNodeLiveData.getValue() : routeNode) == null;
            if ((dirtyFlags & 0x124L) != 0) {
                if (routeNodeNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // From here routeNodeNull carries the action button's visibility. Example: both flags
        // true, mode NAVIGATION_STARTED and no node give true; selecting a node makes it false.
        boolean mapStyleChanged = (dirtyFlags & 0x1afL) != 0;
        if (!mapStyleChanged || !actionButtonVisible) {
            routeNodeNull = false;
        }

        // Colors are applied under the same mask they were read with, so a pass without 0x110
        // leaves the current colors alone.
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(dialogBackgroundColor));
            BindingAdapters.setImageTint(this.icon, iconColor);
            this.actionButton.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.captionText.setTextColor(bodyTextColor);
            this.footerText.setTextColor(bodyTextColor);
            this.primaryButton.setTextColor(buttonTextColor);
            this.subtitleText.setTextColor(bodyTextColor);
            this.titleText.setTextColor(dialogTitleColor);
            BindingAdapters.setImageTint(this.expandIcon, secondaryIconColor);
            this.secondaryButton.setTextColor(bodyTextColor);
            this.secondaryButton.setStrokeColor(Converters.convertColorToColorStateList(bodyTextColor));
            // Background and image tint lists need API 21; on older devices the text colors above
            // are still set, but no tints.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(bodyTextColor));
                this.badgeIcon.setImageTintList(Converters.convertColorToColorStateList(bodyTextColor));
                this.menuIcon.setImageTintList(Converters.convertColorToColorStateList(dialogTitleColor));
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(bodyTextColor));
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(dialogBackgroundColor));
            }
        }
        // Mode-driven views update only with mask 0x182. primaryButton and secondaryButton take
        // precomputed VISIBLE or GONE values, and the rest pass a boolean to the BindingAdapters
        // helpers.
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.setIconVisible(this.icon, viewMapModeDestinationOverview);
            TextViewBindingAdapter.setText(this.actionButton, directionsText);
            BindingAdapters.setVisible(this.headerPanel, viewMapModeNotDestinationOverview);
            BindingAdapters.setVisible(this.menuIcon, viewMapModeNotDestinationOverview);
            BindingAdapters.setVisible(this.footerText, viewMapModeNotDestinationOverview);
            this.primaryButton.setVisibility(viewMapModeDestinationOverviewVisibility);
            BindingAdapters.setVisible(this.subtitleText, viewMapModeNotDestinationOverview);
            BindingAdapters.setVisible(this.expandIcon, viewMapModeNotDestinationOverview);
            this.secondaryButton.setVisibility(viewMapModeNotDestinationOverviewVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            BindingAdapters.setNodeIconTint(this.secondaryIcon, templateItemPinColor);
            TextViewBindingAdapter.setText(this.titleText, templateItemPinText);
            this.titleText.setVisibility(templateItemPinTextVisibility);
        }
        // Written whenever any input of the action-button logic changed, including a pass where
        // only one LiveData slot fired.
        if (mapStyleChanged) {
            BindingAdapters.setVisible(this.actionButton, routeNodeNull);
        }
        // Subtitle text is written only with mask 0x124; on other passes the local holds null but
        // is not applied, so the previous text stays.
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, locationTextLocationText);
        }
    }
}
