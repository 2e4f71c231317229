/*
 * Binds a custom-map bottom sheet's views to four inputs (ThemeColors, two map view models and a
 * template item) and to four LiveData values those models expose: provider availability, overview
 * state, selected node and location permission. Setters and LiveData callbacks store the change as
 * a bit in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of the bits,
 * recomputes each group of values whose inputs changed, and writes to views only for those groups.
 * During a pass it adds higher branch bits to its local copy, so values such as location
 * permission are read only on the branch that needs them.
 */
package app.binding2;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalrorix.sdk.models.MPINavigatable;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;
import app.ui.util.BindingAdapters;
import app.indoormap2.CustomMapViewState;
import app.indoormap2.MapViewMode;
import app.model.ThemeColors;

public class CustomMapBottomSheetBinding extends CustomMapTemplateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions; mapBindings puts each one at the given
     * slot, 16 to 20, after the bound views in slots 0 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.resources2.ViewIds.contentLayout, 16);
        sViewsWithIds.put(app.resources2.ViewIds.frameContainer, 17);
        sViewsWithIds.put(app.resources2.ViewIds.barrier, 18);
        sViewsWithIds.put(app.resources2.ViewIds.bodyLayout, 19);
        sViewsWithIds.put(app.resources2.ViewIds.recyclerView, 20);
    }
    // Bits 0x1-0x8: observed LiveData fields 0-3; 0x10-0x80: bound variables; 0x100: full rebind
    private long mDirtyFlags = -1L;

    /**
     * 21 is the slot count, so the array covers every index cast in the next constructor, 0
     * through 20.
     */
    public CustomMapBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CustomMapBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, which matches localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root,4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.zennetec.mobilesky.ui.core.views.NestedRecyclerView) bindings[20]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            );
        // Each bound view's tag is cleared once its slot has been read; setRootTag then links the
        // root view to this binding.
        this.card.setTag(null);
        this.headerPanel.setTag(null);
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.footer.setTag(null);
        this.expandIcon.setTag(null);
        this.titleText.setTag(null);
        this.menuIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        this.badgeIcon.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Queues a full bind at construction, so every bound view is written once even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x100 is part of every group mask in
                // executeBindings and so recomputes everything anyway.
                mDirtyFlags = 256L;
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
    public void setTemplateItem(com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem TemplateItem) {
        this.templateItem = TemplateItem;
        synchronized(this) {
            // 0x40 selects the pin group (mask 0x140) in executeBindings; 34 is the property id
            // that setVariable also maps to this setter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setMapStyle(com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel MapStyle) {
        this.mapStyle = MapStyle;
        synchronized(this) {
            // 0x20 is in masks 0x1af and 0x124, so a new map style re-reads provider availability
            // and the selected node, and re-reads location permission when the provider is
            // available.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setItem(app.model.ThemeColors Item) {
        this.item = Item;
        synchronized(this) {
            // 0x10 is only in mask 0x110, so a new ThemeColors recolors views without recomputing
            // any visibility or text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // provider availability, 1 overview state, 2 selected node, 3 location permission; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onProviderAvailableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStateChanged((androidx.lifecycle.LiveData<app.indoormap2.CustomMapViewState>) object, fieldId);
            case 2 :
                return onSelectedNodeChanged((androidx.lifecycle.LiveData<com.dalrorix.sdk.models.MPINavigatable.MPINode>) object, fieldId);
            case 3 :
                return onLocationPermissionChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onProviderAvailableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ProviderAvailable, int fieldId) {
        // Only fieldId 0, the LiveData's own value, marks the field dirty; returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.indoormap2.CustomMapViewState> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedNodeChanged(androidx.lifecycle.LiveData<com.dalrorix.sdk.models.MPINavigatable.MPINode> SelectedNode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocationPermissionChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LocationPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, so the caller learns this layout has no such variable; a value
        // of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (189 == variableId) {
            setItem((app.model.ThemeColors) variable);
        }
        else if (144 == variableId) {
            setMapStyle((com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel) variable);
        }
        else if (34 == variableId) {
            setTemplateItem((com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem) variable);
        }
        else if (203 == variableId) {
            setMapTemplate((com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMapTemplate(com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2 MapTemplate) {
        this.mapTemplate = MapTemplate;
        synchronized(this) {
            // 0x80 is in masks 0x182 and 0x1af, so the overview state is re-read and the
            // location-dependent visibility recomputed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.item;
        CustomMapViewModel mapStyle = this.mapStyle;
        CustomMapTemplateItem templateItem = this.templateItem;
        CustomMapViewModel2 mapTemplate = this.mapTemplate;
        int colorBackground;
        int titleColor;
        int buttonTextColor;
        int secondaryIconColor;
        int dividerColor;
        int accentColor;
        int primaryIconColor;

        // With a null item the colors stay 0 but are still applied below, so clearing the theme
        // sets every tinted view to color 0.
        if ((dirtyFlags & 0x110L) != 0 && item != null) {
            colorBackground = item.getDialogBackgroundColor();
            titleColor = item.getDialogTitleColor();
            buttonTextColor = item.getButtonTextColor();
            secondaryIconColor = item.getSecondaryIconColor();
            dividerColor = item.getDividerColor();
            accentColor = item.getPositiveButtonTextColor();
            primaryIconColor = item.getPrimaryIconColor();
        } else {
            colorBackground = 0;
            titleColor = 0;
            buttonTextColor = 0;
            secondaryIconColor = 0;
            dividerColor = 0;
            accentColor = 0;
            primaryIconColor = 0;
        }

        boolean providerAvailable;
        boolean noSelectedNode;
        MPINavigatable.MPINode selectedNode;
        LiveData<MPINavigatable.MPINode> selectedNodeLiveData;
        String locationString;
        // Mask 0x1af covers every input the location visibility depends on. Registering field 0
        // with a null LiveData, as happens when mapStyle is null, drops the earlier observation,
        // and the unboxing helper turns a null value into false.
        if ((dirtyFlags & 0x1afL) != 0) {
            LiveData<Boolean> providerAvailableLiveData = null;
            if (mapStyle != null) {
                providerAvailableLiveData = mapStyle.getProviderAvailableLiveData();
            }
            updateLiveDataRegistration(0, providerAvailableLiveData);
            providerAvailable = ViewDataBinding.safeUnbox(providerAvailableLiveData != null ? providerAvailableLiveData.getValue() : null);
            // Branch bit 0x400000 marks an available provider, the only case in which location
            // permission is read further down.
            if((dirtyFlags & 0x1afL) != 0) {
                if(providerAvailable) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // 0x4 is in both masks, so a selected-node change reaches this block; the caption
            // string is map_screen_my_current_location when no node is selected, otherwise
            // indoor_maps_my_pinned_location.
            if ((dirtyFlags & 0x124L) != 0) {
                selectedNodeLiveData = null;
                if (mapStyle != null) {
                    selectedNodeLiveData = mapStyle.getSelectedNodeLiveData();
                }
                updateLiveDataRegistration(2, selectedNodeLiveData);
                selectedNode = selectedNodeLiveData != null ? selectedNodeLiveData.getValue() : null;
                noSelectedNode = selectedNode == null;
                if((dirtyFlags & 0x124L) != 0) {
                    if(noSelectedNode) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                locationString = this.captionText.getResources().getString(noSelectedNode
                        ? R.string.map_screen_my_current_location
                        : R.string.indoor_maps_my_pinned_location);
            } else {
                locationString = null;
                selectedNodeLiveData = null;
                selectedNode = null;
                noSelectedNode = false;
            }
        } else {
            locationString = null;
            selectedNodeLiveData = null;
            selectedNode = null;
            providerAvailable = false;
            noSelectedNode = false;
        }

        java.lang.String pinText;
        java.lang.String pinColor;
        int pinLabelVisibility;
        // A null templateItem or empty pin text makes the footer label GONE; pin text "A" would
        // make it VISIBLE.
        if ((dirtyFlags & 0x140L) != 0) {
                if (templateItem != null) {
                    pinText = templateItem.getPinText();
                    pinColor = templateItem.getPinColor();
                } else {
                    pinText = null;
                    pinColor = null;
                }
                boolean pinTextEmpty = TextUtils.isEmpty(pinText);
            if((dirtyFlags & 0x140L) != 0) {
                if(!pinTextEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            pinLabelVisibility = pinTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            pinText = null;
            pinColor = null;
            pinLabelVisibility = View.VISIBLE;
        }

        LiveData<CustomMapViewState> overviewState;
        CustomMapViewState state;
        MapViewMode mode;
        boolean destinationOverview;
        boolean notDestinationOverview;
        String directionsText;
        int overviewButtonVisibility;
        int secondaryButtonVisibility;
        // A null template, LiveData, value or mode counts as neither NAVIGATION_STARTED nor
        // DESTINATION_OVERVIEW. For example, mode NAVIGATION_STARTED gives the end-directions
        // text, primaryButton GONE and secondaryButton VISIBLE.
        if ((dirtyFlags & 0x182L) != 0) {
                overviewState = null;
                if (mapTemplate != null) {
                    overviewState = mapTemplate.getOverviewState();
                }
                updateLiveDataRegistration(1, overviewState);
                state = overviewState != null ? overviewState.getValue() : null;
                mode = state != null ? state.getCustomMapMode() : null;
                boolean navigationStarted = mode == MapViewMode.NAVIGATION_STARTED;
                destinationOverview = mode == MapViewMode.DESTINATION_OVERVIEW;
                notDestinationOverview = mode != MapViewMode.DESTINATION_OVERVIEW;
            if((dirtyFlags & 0x182L) != 0) {
                if(navigationStarted) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x182L) != 0) {
                if(destinationOverview) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x4000000 records that notDestinationOverview is true, and only then is
            // notNavigationStarted computed further down.
            if((dirtyFlags & 0x182L) != 0) {
                if(notDestinationOverview) {
                        dirtyFlags |= 0x4010000L;
                }
                else {
                        dirtyFlags |= 0x2008000L;
                }
            }
            directionsText = this.actionButton.getResources().getString(navigationStarted
                    ? R.string.map_screen_end_directions
                    : R.string.map_screen_start_directions);
            overviewButtonVisibility = destinationOverview ? View.VISIBLE : View.GONE;
            secondaryButtonVisibility = notDestinationOverview ? View.VISIBLE : View.GONE;
        } else {
            // The text and visibility defaults here are never applied, because those views are
            // written only under the same 0x182 mask.
            directionsText = null;
            mode = null;
            overviewState = null;
            state = null;
            overviewButtonVisibility = 0;
            secondaryButtonVisibility = 0;
            destinationOverview = false;
            notDestinationOverview = false;
        }

        // only read when the provider is available
        boolean locationPermission;
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData<Boolean> locationPermissionLiveData = null;
            if (mapStyle != null) {
                locationPermissionLiveData = mapStyle.getLocationPermissionLiveData();
            }
            updateLiveDataRegistration(3, locationPermissionLiveData);
            // A missing LiveData or a null value counts as permission not granted.
            locationPermission = ViewDataBinding.safeUnbox(locationPermissionLiveData != null ? locationPermissionLiveData.getValue() : null);
        } else {
            locationPermission = false;
        }
        if ((dirtyFlags & 0x1afL) != 0) {
            // Branch bit 0x1000000 ends up set only when both the provider and the permission are
            // true, and it gates the state re-read below.
            if (!providerAvailable) {
                locationPermission = false;
            }
            if((dirtyFlags & 0x1afL) != 0) {
                if(locationPermission) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        } else {
            locationPermission = false;
        }
        // The state is re-read here because the 0x182 block may have been skipped. If only
        // provider availability changed (0x1), notDestinationOverview would keep its false default
        // and wrongly hide the location section. When mapTemplate is null, the fallback
        // overviewState is null too.
        if ((dirtyFlags & 0x1000000L) != 0) {
                LiveData<CustomMapViewState> currentState = mapTemplate != null ? mapTemplate.getOverviewState() : overviewState;
                updateLiveDataRegistration(1, currentState);
                if (currentState != null) {
                    state = currentState.getValue();
                }
                if (state != null) {
                    mode = state.getCustomMapMode();
                }
                notDestinationOverview = mode != MapViewMode.DESTINATION_OVERVIEW;
            if((dirtyFlags & 0x182L) != 0) {
                if(notDestinationOverview) {
                        dirtyFlags |= 0x4010000L;
                }
                else {
                        dirtyFlags |= 0x2008000L;
                }
            }
        }

        boolean showLocationSection;
        if ((dirtyFlags & 0x1afL) != 0) {
            // The location section shows only when the provider and permission are both true and
            // the mode is not DESTINATION_OVERVIEW; in that case 0x4000 triggers the selected-node
            // re-read.
            showLocationSection = locationPermission ? notDestinationOverview : false;
            if((dirtyFlags & 0x1afL) != 0) {
                if(showLocationSection) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            showLocationSection = false;
        }
        // This is false unless 0x4000000 was set in this pass; a null mode counts as not started.
        boolean notNavigationStarted = (dirtyFlags & 0x4000000L) != 0 && mode != MapViewMode.NAVIGATION_STARTED;
        // A pass without 0x124, such as one carrying only 0x1, left noSelectedNode at its false
        // default. Re-reading the node here keeps that default from hiding the action button.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (mapStyle != null) {
                    selectedNodeLiveData = mapStyle.getSelectedNodeLiveData();
                }
                updateLiveDataRegistration(2, selectedNodeLiveData);
                noSelectedNode = (selectedNodeLiveData != null ? selectedNodeLiveData.getValue() : selectedNode) == null;
            if((dirtyFlags & 0x124L) != 0) {
                if(noSelectedNode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // The masks cover only the low bits, so the branch bits added above do not change these
        // tests. The action button shows only when the provider is available, permission is
        // granted, the mode is not DESTINATION_OVERVIEW and no node is selected.
        long locationFlags = dirtyFlags & 0x1afL;
        boolean showActionButton;
        if (locationFlags != 0) {
            showActionButton = showLocationSection ? noSelectedNode : false;
        } else {
            showActionButton = false;
        }
        long stateFlags = dirtyFlags & 0x182L;
        boolean showFooter;
        if (stateFlags != 0) {
            // The footer shows only when the mode is neither DESTINATION_OVERVIEW nor
            // NAVIGATION_STARTED; a null mode, as with no template, also shows it.
            showFooter = notDestinationOverview ? notNavigationStarted : false;
        } else {
            showFooter = false;
        }

        // The header panel and divider get plain color drawables. The accent color goes to most
        // text, the secondary button's stroke and icon tints. The title color goes to the footer
        // text and the menu icon, and the secondary button's fill uses the background color.
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindingAdapter.setBackground(this.headerPanel, Converters.convertColorToDrawable(colorBackground));
            BindingAdapters.setImageTint(this.icon, primaryIconColor);
            this.actionButton.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.titleText.setTextColor(accentColor);
            this.subtitleText.setTextColor(accentColor);
            this.primaryButton.setTextColor(buttonTextColor);
            this.captionText.setTextColor(accentColor);
            this.footerText.setTextColor(titleColor);
            BindingAdapters.setImageTint(this.badgeIcon, secondaryIconColor);
            this.secondaryButton.setTextColor(accentColor);
            this.secondaryButton.setStrokeColor(Converters.convertColorToColorStateList(accentColor));
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
                this.expandIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.menuIcon.setImageTintList(Converters.convertColorToColorStateList(titleColor));
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(colorBackground));
            }
        }
        // The action button's text follows the map mode here, while its visibility is set in the
        // location group below, so the two can change in separate passes.
        if (stateFlags != 0) {
            BindingAdapters.setIconVisible(this.icon, destinationOverview);
            TextViewBindingAdapter.setText(this.actionButton, directionsText);
            BindingAdapters.showHide(this.footer, showFooter);
            BindingAdapters.showHide(this.menuIcon, notDestinationOverview);
            BindingAdapters.showHide(this.subtitleText, notDestinationOverview);
            this.primaryButton.setVisibility(overviewButtonVisibility);
            BindingAdapters.showHide(this.captionText, notDestinationOverview);
            BindingAdapters.showHide(this.badgeIcon, notDestinationOverview);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The pin color is passed on as the template's String, together with the label text
            // and visibility from the same 0x140 group.
            BindingAdapters.setNodeIconTint(this.secondaryIcon, pinColor);
            TextViewBindingAdapter.setText(this.footerText, pinText);
            this.footerText.setVisibility(pinLabelVisibility);
        }
        if (locationFlags != 0) {
            BindingAdapters.showHide(this.actionButton, showActionButton);
        }
        // The caption's text depends on the selected node (0x124) but its visibility depends on
        // the mode (0x182), so each is written in its own group.
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, locationString);
        }
    }

}
