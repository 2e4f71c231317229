/*
 * Binds a location tracking settings screen: a toggle switch, a banner, two radio options with
 * their texts, dividers and an included toolbar. Colors come from a LiveData<ThemeColors>, and
 * state comes from LiveData taken from a GeolocationViewModel. Each setter or observed LiveData
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits, rereads only the values whose bits are set, re-registers the view model's LiveData in
 * observer slots, and updates only the affected views. The included toolbar binding is kept in
 * step by forwarding invalidation, pending checks, the lifecycle owner and execution to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import com.zennetec.mobilesky.R;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.location.GeolocationViewModel;
import com.zennetec.sdk.properties.ServerProperties;

public class TrackingSettingsBinding extends LocationBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a binding is pending from creation; the constructor's
     * invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root, at index 0, includes the toolbar_simple layout, whose binding is placed at
        // slot 17 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"toolbar_simple"},
                new int[]{17},
                new int[]{R.layout.toolbar_simple});
        // Slots 18 to 22 hold the layout containers that are found by id rather than bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerLayout, 18);
        sViewsWithIds.put(R.id.contentLayout, 19);
        sViewsWithIds.put(R.id.optionsLayout, 20);
        sViewsWithIds.put(R.id.sectionLayout, 21);
        sViewsWithIds.put(R.id.bottomLayout, 22);
    }

    public TrackingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TrackingSettingsBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 10 reserves observer slots 0 to 9, used by updateLiveDataRegistration and dispatched
        // in onFieldChange.
        super(bindingComponent, root, 10
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[12]
                , (ToolbarBinding) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
        );
        this.optionsLayout.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.toggleSwitch.setTag(null);
        this.actionLayout.setTag(null);
        this.bannerView.setTag(null);
        this.radioOn.setTag(null);
        this.radioOff.setTag(null);
        // Slot 17 holds a binding rather than a view, so it is attached as a child binding instead
        // of having a tag cleared.
        setContainedBinding(this.toolbarView);
        this.placeholderLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Links the root to this binding and schedules a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask that sets views, and the toolbar is invalidated too
                // so it also redraws in full.
                mDirtyFlags = 0x800L;
        }
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work also counts, because its bindings run at the end of this
        // binding's executeBindings.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can try other bindings.
        if (189 == variableId) {
            setStatusData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setEnabledState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (203 == variableId) {
            setLocation((com.zennetec.mobilesky.ui.location.GeolocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusData(androidx.lifecycle.LiveData<ThemeColors> StatusData) {
        // Moves the slot 0 observer to the new LiveData, so later value changes come back through
        // onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<ThemeColors>) StatusData);
        this.statusData = StatusData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledState) {
        // Slot 4 observes the enabled state; its changes set 0x10, which re-themes the switch.
        updateLiveDataRegistration(4, (androidx.lifecycle.LiveData<java.lang.Boolean>) EnabledState);
        this.enabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setLocation(com.zennetec.mobilesky.ui.location.GeolocationViewModel Location) {
        // No observer is registered here; the view model's LiveData are registered in
        // executeBindings while bit 0x400 is set.
        this.location = Location;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData bindings observe on the same lifecycle.
        toolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot, and each case casts to the type registered there.
        // Slot n sets bit 1 << n; for example, a change in slot 5 sets 0x20, which recomputes the
        // foreground-permission values.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusData((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHeaderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeScreenHeaderColor((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEnabledState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTrackingColor((BooleanLiveData) object, fieldId);
            case 6 :
                return onChangeDisabledColor((BooleanLiveData) object, fieldId);
            case 7 :
                return onChangeSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 9 :
                return onChangeServerMode((androidx.lifecycle.LiveData<com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is accepted; any other id marks nothing and returns false, so no rebind
     * follows. The handlers below follow the same pattern.
     */
    private boolean onChangeStatusData(androidx.lifecycle.LiveData<ThemeColors> StatusData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the view model's stop-time text, registered in executeBindings; a change
     * refreshes subtitleText.
     */
    private boolean onChangeHeaderText(androidx.lifecycle.MutableLiveData<java.lang.String> headerText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds the view model's tracking-enabled state, which drives the switch and the
     * layouts' enabled states.
     */
    private boolean onChangeScreenHeaderColor(BooleanLiveData ScreenHeaderColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds the duration text shown in hintText.
     */
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> titleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledState(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds the foreground permission LiveData.
     */
    private boolean onChangeTrackingColor(BooleanLiveData TrackingColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds the background permission LiveData.
     */
    private boolean onChangeDisabledColor(BooleanLiveData DisabledColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 holds the explanation text shown in labelText.
     */
    private boolean onChangeSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> subtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds the tracking option that sets both radio buttons' checked state.
     */
    private boolean onChangeServerMode(androidx.lifecycle.LiveData<com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption> ServerMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; a change that arrives during the pass
        // sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> statusData = this.statusData;
        LiveData<Boolean> enabledState = this.enabledState;
        GeolocationViewModel location = this.location;
        ThemeColors statusDataValue = null;
        Boolean enabledStateValue = null;
        int bannerBackgroundColor = 0;
        int descriptionTextColor = 0;
        int backgroundColor = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int dividerColor = 0;
        int accentColor = 0;
        int shadowColor = 0;
        String trackingStatusText = null;
        boolean trackingEnabled = false;
        boolean trackingDisabled = false;
        String trackingDurationText = null;
        boolean actionPermissions = false;
        String actionBasedLabel = null;
        float actionBasedPaddingStart = 0.0f;
        boolean backgroundPermissions = false;
        String manualLabel = null;
        float manualPaddingStart = 0.0f;
        String explanationText = null;
        LiveData<ServerProperties.LocationTrackingOption> trackingType = null;
        ServerProperties.LocationTrackingOption trackingTypeValue = null;
        boolean manualSelected = false;
        boolean actionBasedSelected = false;

        // 0x811 covers the theme LiveData, the enabled-state LiveData and a full refresh; a null
        // LiveData leaves its value null.
        if ((dirtyFlags & 0x811L) != 0) {
            if (statusData != null) {
                statusDataValue = statusData.getValue();
            }
            if (enabledState != null) {
                enabledStateValue = enabledState.getValue();
            }
            // Colors are unpacked only for the theme bit or a full refresh; with no theme value
            // they stay 0.
            if ((dirtyFlags & 0x801L) != 0 && statusDataValue != null) {
                bannerBackgroundColor = statusDataValue.getBannerBackgroundColor();
                descriptionTextColor = statusDataValue.getDescriptionTextColor();
                backgroundColor = statusDataValue.getBackgroundColor();
                primaryTextColor = statusDataValue.getPrimaryTextColor();
                secondaryTextColor = statusDataValue.getSecondaryTextColor();
                dividerColor = statusDataValue.getDividerColor();
                accentColor = statusDataValue.getAccentColor();
                shadowColor = statusDataValue.getShadowColor();
            }
        }

        // 0xeee gathers every view-model-derived bit: slots 1 to 3, 5 to 7 and 9, plus the view
        // model and a full refresh.
        if ((dirtyFlags & 0xeeeL) != 0) {
            // Each source is refetched when its own slot, the view model (0x400) or a full refresh
            // (0x800) is dirty; 0xc02 is slot 1 plus those two. Re-registering points the slot at
            // whatever LiveData the current view model returns, or at null without one.
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData trackingStatusData = null;
                if (location != null) {
                    trackingStatusData = location.getStopTimeText();
                }
                updateLiveDataRegistration(1, trackingStatusData);
                if (trackingStatusData != null) {
                    trackingStatusText = (String) trackingStatusData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData trackingEnabledData = null;
                if (location != null) {
                    trackingEnabledData = location.getTrackingEnabledState();
                }
                updateLiveDataRegistration(2, trackingEnabledData);
                // safeUnbox turns a missing value into false, so with no view model tracking shows
                // as off and trackingDisabled is true.
                trackingEnabled = ViewDataBinding.safeUnbox(trackingEnabledData != null ? (Boolean) trackingEnabledData.getValue() : null);
                trackingDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!trackingEnabled));
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData trackingDurationData = null;
                if (location != null) {
                    trackingDurationData = location.getDurationText();
                }
                updateLiveDataRegistration(3, trackingDurationData);
                if (trackingDurationData != null) {
                    trackingDurationText = (String) trackingDurationData.getValue();
                }
            }
            // This mask also includes slot 9, because the selection-dependent values below need
            // this permission.
            if ((dirtyFlags & 0xe20L) != 0) {
                LiveData actionPermissionsData = null;
                if (location != null) {
                    actionPermissionsData = location.getForegroundGranted();
                }
                updateLiveDataRegistration(5, actionPermissionsData);
                actionPermissions = ViewDataBinding.safeUnbox(actionPermissionsData != null ? (Boolean) actionPermissionsData.getValue() : null);
                // the extra dirty bits select which dependent expressions are evaluated further down
                if (actionPermissions) {
                    // 0x8000 means the foreground permission is granted and later causes the
                    // tracking option to be reread for manualSelected; 0x4000 marks it as not
                    // granted.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    // Adds further permission-dependent bits that later masks, such as the role
                    // check, test.
                    dirtyFlags |= actionPermissions ? 136970240L : 68485120L;
                }
                // Example: with the permission granted, radioOn gets the action-based label and
                // titleText gets the option padding; without it, radioOn shows the tracking status
                // string and the padding stays 0.
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (actionPermissions) {
                        actionBasedLabel = radioOn.getResources().getString(R.string.settings_action_based);
                    } else {
                        actionBasedLabel = radioOn.getResources().getString(R.string.settings_tracking_status);
                    }
                    if (actionPermissions) {
                        actionBasedPaddingStart = titleText.getResources().getDimension(R.dimen.option_padding_start);
                    }
                }
            }
            if ((dirtyFlags & 0xe40L) != 0) {
                LiveData backgroundPermissionsData = null;
                if (location != null) {
                    backgroundPermissionsData = location.getBackgroundGranted();
                }
                // Same pattern for the background permission, which feeds radioOff's label and
                // valueText's padding.
                updateLiveDataRegistration(6, backgroundPermissionsData);
                backgroundPermissions = ViewDataBinding.safeUnbox(backgroundPermissionsData != null ? (Boolean) backgroundPermissionsData.getValue() : null);
                if ((dirtyFlags & 0xc40L) != 0) {
                    // Adds further bits that depend on the background permission, for use by later
                    // masks.
                    dirtyFlags |= backgroundPermissions ? 2692751360L : 1346375680L;
                }
                if ((dirtyFlags & 0xe40L) != 0) {
                    if (backgroundPermissions) {
                        // 0x2000000 means the background permission is granted and later causes
                        // the tracking option to be reread for actionBasedSelected.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (backgroundPermissions) {
                        manualLabel = radioOff.getResources().getString(R.string.settings_manual);
                    } else {
                        manualLabel = radioOff.getResources().getString(R.string.settings_tracking_status);
                    }
                    if (backgroundPermissions) {
                        manualPaddingStart = valueText.getResources().getDimension(R.dimen.option_padding_start);
                    }
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData explanationData = null;
                if (location != null) {
                    explanationData = location.getExplanationText();
                }
                updateLiveDataRegistration(7, explanationData);
                if (explanationData != null) {
                    explanationText = (String) explanationData.getValue();
                }
            }
            // The tracking option is compared by identity with the two enum constants; a null
            // option or view model leaves both radios unchecked.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (location != null) {
                    trackingType = location.getTrackingTypeLiveData();
                }
                updateLiveDataRegistration(9, trackingType);
                if (trackingType != null) {
                    trackingTypeValue = trackingType.getValue();
                }
                manualSelected = trackingTypeValue == ServerProperties.LocationTrackingOption.Manual;
                actionBasedSelected = trackingTypeValue == ServerProperties.LocationTrackingOption.ActionBased;
            }
        }
        // Reached through the permission bits, so a permission change alone still recomputes the
        // selection value that depends on it.
        if ((dirtyFlags & 0x2008000L) != 0) {
            if (location != null) {
                trackingType = location.getTrackingTypeLiveData();
            }
            updateLiveDataRegistration(9, trackingType);
            if (trackingType != null) {
                trackingTypeValue = trackingType.getValue();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                manualSelected = trackingTypeValue == ServerProperties.LocationTrackingOption.Manual;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                actionBasedSelected = trackingTypeValue == ServerProperties.LocationTrackingOption.ActionBased;
            }
        }
        boolean roleEnabled = false;
        boolean roleDisabled = false;
        // The role check is read only when a permission-dependent bit needs it; roleEnabled stays
        // false when there is no view model.
        if ((dirtyFlags & 0x8a02000L) != 0) {
            if (location != null) {
                roleEnabled = location.locationStore.isTrackingSettingAllowed();
            }
            if ((dirtyFlags & 0x202000L) != 0) {
                roleDisabled = !roleEnabled;
            }
        }
        long manualFlags = dirtyFlags & 0xc40L;
        boolean detailEnabled = false;
        boolean radioOnEnabled = false;
        // Example: background permission granted and the setting allowed gives radioOnEnabled true
        // and detailEnabled false; with the permission missing, both are false.
        if (manualFlags != 0) {
            detailEnabled = backgroundPermissions ? roleDisabled : false;
            radioOnEnabled = backgroundPermissions ? roleEnabled : false;
        }
        long actionTypeFlags = dirtyFlags & 0xe20L;
        // hintText is enabled only when the foreground permission is granted and Manual is the
        // selected option.
        boolean hintEnabled = actionTypeFlags != 0 ? actionPermissions ? manualSelected : false : false;
        long actionFlags = dirtyFlags & 0xc20L;
        boolean radioOffEnabled = false;
        boolean statusEnabled = false;
        if (actionFlags != 0) {
            // Same split for the foreground permission: radioOff follows the role check and
            // statusText follows its inverse.
            radioOffEnabled = actionPermissions ? roleEnabled : false;
            statusEnabled = actionPermissions ? roleDisabled : false;
        }
        long manualTypeFlags = dirtyFlags & 0xe40L;
        // subtitleText is enabled only when the background permission is granted and ActionBased
        // is selected.
        boolean subtitleEnabled = manualTypeFlags != 0 ? backgroundPermissions ? actionBasedSelected : false : false;

        if ((dirtyFlags & 0x801L) != 0) {
            ViewBindingAdapter.setBackground(this.optionsLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(dividerColor));
            this.toggleSwitch.setTextColor(primaryTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, shadowColor);
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerBackgroundColor));
            // The banner receives the whole theme object, which may be null, in addition to its
            // background color.
            ThemeBindingAdapters.bindBannerTheme(this.bannerView, statusDataValue);
            this.radioOn.setTextColor(primaryTextColor);
            this.radioOff.setTextColor(primaryTextColor);
            // The toolbar gets the same theme LiveData, so it re-themes when the theme changes.
            this.toolbarView.setHeaderData(statusData);
            this.titleText.setTextColor(secondaryTextColor);
            this.subtitleText.setTextColor(descriptionTextColor);
            this.labelText.setTextColor(secondaryTextColor);
            this.valueText.setTextColor(secondaryTextColor);
            this.hintText.setTextColor(secondaryTextColor);
            this.detailText.setTextColor(primaryTextColor);
            this.statusText.setTextColor(primaryTextColor);
            // setButtonTintList needs API level 21, so older builds keep the default radio tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.radioOn.setButtonTintList(Converters.convertColorToColorStateList(accentColor));
                this.radioOff.setButtonTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        // Views tied to the background permission; radioOff stays clickable only while that
        // permission is granted.
        if (manualFlags != 0) {
            ViewBindingHelper.setViewEnabled(this.divider1, backgroundPermissions);
            ViewBindingHelper.setViewEnabled(this.radioOn, radioOnEnabled);
            this.radioOff.setClickable(backgroundPermissions);
            TextViewBindingAdapter.setText(this.radioOff, manualLabel);
            ViewBindingHelper.setViewEnabled(this.titleText, backgroundPermissions);
            ViewBindingAdapter.setPaddingStart(this.valueText, manualPaddingStart);
            ViewBindingHelper.setViewEnabled(this.detailText, detailEnabled);
        }
        // The foreground-permission counterpart; radioOn stays clickable only while that
        // permission is granted.
        if (actionFlags != 0) {
            ViewBindingHelper.setViewEnabled(this.divider3, actionPermissions);
            this.radioOn.setClickable(actionPermissions);
            TextViewBindingAdapter.setText(this.radioOn, actionBasedLabel);
            ViewBindingHelper.setViewEnabled(this.radioOff, radioOffEnabled);
            ViewBindingAdapter.setPaddingStart(this.titleText, actionBasedPaddingStart);
            ViewBindingHelper.setViewEnabled(this.valueText, actionPermissions);
            ViewBindingHelper.setViewEnabled(this.statusText, statusEnabled);
        }
        // The tracking state checks the switch and enables both layouts, while labelText is
        // enabled only when tracking is off.
        if ((dirtyFlags & 0xc04L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, trackingEnabled);
            ViewBindingHelper.setViewEnabled(this.actionLayout, trackingEnabled);
            ViewBindingHelper.setViewEnabled(this.placeholderLayout, trackingEnabled);
            ViewBindingHelper.setViewEnabled(this.labelText, trackingDisabled);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // The switch theme depends on both the theme and the enabled state, so a change to
            // either triggers it.
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, statusDataValue, enabledStateValue);
        }
        // Both radios follow slot 9, the view model or a full refresh, so their checked states
        // always update together.
        if ((dirtyFlags & 0xe00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOn, actionBasedSelected);
            CompoundButtonBindingAdapter.setChecked(this.radioOff, manualSelected);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, trackingStatusText);
        }
        if (manualTypeFlags != 0) {
            ViewBindingHelper.setViewEnabled(this.subtitleText, subtitleEnabled);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, explanationText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, trackingDurationText);
        }
        if (actionTypeFlags != 0) {
            ViewBindingHelper.setViewEnabled(this.hintText, hintEnabled);
        }
        // Runs last and on every pass, so the toolbar applies the theme LiveData set on it above,
        // along with any changes of its own.
        ViewDataBinding.executeBindingsOn(this.toolbarView);
    }
}
