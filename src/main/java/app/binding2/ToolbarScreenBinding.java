/*
 * Binds a screen with a switch to three inputs: a ThemeColors LiveData, a Boolean LiveData and an
 * AnalyticsConsentViewModel. The theme recolors the switch, banner, subtitle and a progress view
 * and is passed as a LiveData to the included offlineStatus binding; the Boolean joins the theme
 * in styling the switch. The model's online state enables the switch and dims the subtitle, and
 * its consent-updating LiveData is passed to setVisible for the left layout. Setters and observer
 * callbacks only record dirty bits and request a rebind, and executeBindings consumes them. Bits:
 * 0x1 theme, 0x2 included binding, 0x4 Boolean, 0x8 consent-updating LiveData, 0x10 model, 0x20
 * full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel;

import app.model.ThemeColors;

public class ToolbarScreenBinding extends BannerSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Ten slots: the include on slot 3 places its binding in slot 7, and divider and titleText
        // are found by id into slots 8 and 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(3, 
            new String[] {"fragment_appsee_toolbar"},
            new int[] {7},
            new int[] { app.resources2.LayoutIds.fragment_appsee_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(app.resources2.ViewIds.divider, 8);
        viewIds.put(app.resources2.ViewIds.titleText, 9);
    }

    /**
     * Slot 2 is not passed to the parent constructor, so the progress view is kept here for
     * applying the theme.
     */
    private final com.zennetec.nowviews.ProgressView mboundView2;
    // bit set of pending binding changes
    private long dirtyFlags = -1L;

    public ToolbarScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 theme LiveData, 1 included binding, 2 Boolean LiveData, 3
        // consent-updating LiveData, matching onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[4]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (AppseeToolbarBinding) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        this.bannerView.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView2 = (com.zennetec.nowviews.ProgressView) bindings[2];
        this.mboundView2.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setContainedBinding(this.offlineStatus);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is in every mask tested by executeBindings, so all views are rewritten.
                dirtyFlags = 0x20L;
        }
        offlineStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (offlineStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 189, 71 and 203 route to the theme, Boolean and model setters; other ids return
        // false.
        if (189 == variableId) {
            setDataValue((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setFlagData((androidx.lifecycle.LiveData<Boolean>) variable);
        }
        else if (203 == variableId) {
            setAnalytics((AnalyticsConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataValue(@Nullable androidx.lifecycle.LiveData<ThemeColors> DataValue) {
        updateLiveDataRegistration(0, DataValue);
        this.mDataValue = DataValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setFlagData(@Nullable androidx.lifecycle.LiveData<Boolean> FlagData) {
        // Observes the Boolean LiveData at local field 2, so its value changes set 0x4 through
        // onLoadingChanged.
        updateLiveDataRegistration(2, FlagData);
        this.mFlagData = FlagData;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setAnalytics(@Nullable AnalyticsConsentViewModel Analytics) {
        // The model is not observed directly: isOnline is reread only when 0x10 or 0x20 is set, so
        // a change inside the same model shows up only after setAnalytics runs again or everything
        // is invalidated. Its consent-updating LiveData is observed separately in executeBindings.
        this.mAnalytics = Analytics;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }


    private boolean onItemChanged(androidx.lifecycle.LiveData<ThemeColors> androidxLifecycleLiveDataItemStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarChanged(AppseeToolbarBinding AppseeToolbarBindingToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.LiveData<Boolean> androidxLifecycleLiveDataBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThemeChanged(app.livedata.BooleanLiveData rtItemState, int fieldId) {
        // Called for local field 3, the consent-updating LiveData registered in executeBindings; a
        // value change sets 0x8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((AppseeToolbarBinding) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onThemeChanged((app.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offlineStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock so changes during binding schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> dataValue = mDataValue;
        ThemeColors itemUiSettings = null;
        int itemUiSettingsStatusForegroundColor = 0;
        int itemUiSettingsButtonForegroundColor = 0;
        androidx.lifecycle.LiveData<Boolean> flagData = mFlagData;
        Boolean flagDataValue = null;
        int itemUiSettingsStatusBackgroundColor = 0;
        AnalyticsConsentViewModel analytics = mAnalytics;
        boolean consentUpdatingGetValue = false;
        androidx.lifecycle.LiveData<Boolean> consentUpdating = null;
        Boolean consentUpdatingGetValueJavaLangObjectNullBoolean = null;
        float floatPropertyYesFloat0F25FloatPropertyNoFloat1F = 0;
        boolean isOnline = false;

        // 0x25 (theme, Boolean, all) rereads both LiveData values; the colors are pulled only for
        // 0x21, so a Boolean-only change leaves them 0 but also skips the color writes below,
        // which share the 0x21 mask.
        if ((dirtyFlags & 0x25L) != 0) {
                        if (dataValue != null) {
                            // read dataValue.getValue()
                            itemUiSettings = dataValue.getValue();
                        }
                        if (flagData != null) {
                            // read flagData.getValue()
                            flagDataValue = flagData.getValue();
                        }
                if((dirtyFlags & 0x21L) != 0) {
                        // With no theme LiveData or value, the three colors stay 0 and a null
                        // theme reaches the adapters.
                        if (itemUiSettings != null) {
                            // read itemUiSettings.getStatusForegroundColor()
                            itemUiSettingsStatusForegroundColor = itemUiSettings.getStatusForegroundColor();
                            // read itemUiSettings.getButtonForegroundColor()
                            itemUiSettingsButtonForegroundColor = itemUiSettings.getButtonForegroundColor();
                            // read itemUiSettings.getStatusBackgroundColor()
                            itemUiSettingsStatusBackgroundColor = itemUiSettings.getStatusBackgroundColor();
                        }
                }
        }
        // 0x38 (consent LiveData, model, all) fetches the model's consent-updating LiveData afresh
        // so that a new model's instance is the one observed.
        if ((dirtyFlags & 0x38L) != 0) {

                        if (analytics != null) {
                            // read analytics.getConsentUpdating()
                            consentUpdating = analytics.getConsentUpdating();
                        }
                // Moves the observer at local field 3 to the current instance, or drops it when
                // the model or its LiveData is null.
                updateLiveDataRegistration(3, consentUpdating);

                        // safeUnbox turns a missing or null value into false, so false reaches
                        // setVisible until the LiveData holds true.
                        if (consentUpdating != null) {
                            // read analytics.getConsentUpdating().getValue()
                            consentUpdatingGetValueJavaLangObjectNullBoolean = consentUpdating.getValue();
                        }
                        // read safeUnbox(analytics.getConsentUpdating().getValue())
                        consentUpdatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(consentUpdatingGetValueJavaLangObjectNullBoolean);
                if((dirtyFlags & 0x30L) != 0) {

                        if (analytics != null) {
                            // read analytics.isOnline()
                            isOnline = analytics.isOnline();
                        }
                    // The 0x80 and 0x40 bits record which isOnline branch was taken, only in the
                    // local copy; this.dirtyFlags is not touched. Online gives alpha 1.0, offline
                    // 0.25.
                    if((dirtyFlags & 0x30L) != 0) {
                        if(isOnline) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read isOnline ? 1.0f : 0.25f
                        floatPropertyYesFloat0F25FloatPropertyNoFloat1F = ((isOnline) ? (1.0f) : (0.25f));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Example: setAnalytics with a model whose isOnline is false sets 0x10; 0x10 & 0x30 is
            // nonzero, so the switch is disabled and the subtitle alpha becomes 0.25, and 0x10 &
            // 0x38 also refreshes the left layout's visibility.
            this.toggleSwitch.setEnabled(isOnline);
            // View.setAlpha needs API 11, hence the guard on the build SDK.
            if(getBuildSdkInt() >= 11) {
                this.subtitleText.setAlpha(floatPropertyYesFloat0F25FloatPropertyNoFloat1F);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The button foreground color is passed to setShadowColor on the switch, and the
            // status colors style the banner and subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.toggleSwitch, itemUiSettingsButtonForegroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemUiSettingsStatusBackgroundColor));
            app.adapters.ThemeBindingAdapters.bindBannerTheme(this.bannerView, itemUiSettings);
            this.subtitleText.setTextColor(itemUiSettingsStatusForegroundColor);
            com.zennetec.nowviews.ProgressView.applyTheme(this.mboundView2, itemUiSettings);
            // Passes the LiveData itself, not its value, to the included binding.
            this.offlineStatus.setStateLiveData(dataValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Needs both theme and Boolean, so it runs when either changes; flagDataValue is null
            // when there is no Boolean LiveData or it holds no value.
            app.adapters.ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, itemUiSettings, flagDataValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            app.ui.util.BindingAdapters.setVisible(this.leftLayout, consentUpdatingGetValue);
        }
        // Runs the included binding's pending work at the end of every pass.
        executeBindingsOn(offlineStatus);
    }
}
