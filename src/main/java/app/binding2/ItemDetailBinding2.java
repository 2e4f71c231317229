/*
 * Binds a navigation drawer layout (banner, menu rows, a tracking switch and an included toolbar)
 * to three variables: a theme LiveData, a loading LiveData and a DynamicMenuViewModel. Setters and
 * LiveData observers OR bits into mDirtyFlags and request a rebind. executeBindings takes the mask
 * and reads only the values whose bits are set. When the view model changes, it re-registers
 * observers on the view model's three LiveData sources in slots 1, 4 and 5, and then updates each
 * view group tied to the changed bits. The included toolbar shares the theme LiveData and the
 * lifecycle owner. Switch clicks reach onClick through BindingClickListener, which calls
 * toggleTracking.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.dynamic_menu.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;
import app.adapters.ThemeBindingAdapters;
import callback.BindingClickListener;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ItemDetailBinding2 extends NavigationMenuBinding implements BindingClickListener.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 41 slots in all: tagged views fill 0 to 28, the toolbar_simple include sits at
        // 29 inside the LinearLayout at index 1, and the id-only views below take 30 to 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {29},
            new int[] {ResourceIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by tag, so the constructor passes them to the
        // superclass but never clears their tags.
        sViewsWithIds.put(ViewIds.date_chooser_layout, 30);
        sViewsWithIds.put(ViewIds.advanced_actions_container, 31);
        sViewsWithIds.put(ViewIds.chip_toggle_container, 32);
        sViewsWithIds.put(ViewIds.workplace_container, 33);
        sViewsWithIds.put(ViewIds.input_container, 34);
        sViewsWithIds.put(ViewIds.dateWheelTopPlaceHolderMiddle, 35);
        sViewsWithIds.put(ViewIds.dateWheelAndBottomDatePlaceHolderStart, 36);
        sViewsWithIds.put(ViewIds.dateContainer, 37);
        sViewsWithIds.put(ViewIds.dateWheelAndBottomDatePlaceHolderEnd, 38);
        sViewsWithIds.put(ViewIds.night_mode_compose, 39);
        sViewsWithIds.put(ViewIds.options_container, 40);
    }
    private final View.OnClickListener mSwitchClickListener;
    // Dirty bits: 0x1 theme, 0x2 action menu visibility, 0x4 loading, 0x8 toolbar,
    // 0x10 tracking prompt, 0x20 tracking enabled, 0x40 selected item, 0x80 full rebind.
    private long mDirtyFlags = -1L;

    public ItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable local fields, slots 0 to 5, match the six cases in onFieldChange.
        super(bindingComponent, root, 6
            , (NowImageView) bindings[17]
            , (ConstraintLayout) bindings[35]
            , (TextView) bindings[16]
            , (ImageView) bindings[23]
            , (BannerMessageView) bindings[2]
            , (ComposeView) bindings[40]
            , (ConstraintLayout) bindings[37]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[38]
            , (SwitchCompat) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[11]
            , (NowImageView) bindings[15]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[34]
            , (NowImageView) bindings[4]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[36]
            , (ScrollView) bindings[30]
            , (NavigationView) bindings[0]
            , (NowImageView) bindings[6]
            , (ConstraintLayout) bindings[32]
            , (TextView) bindings[5]
            , (NowImageView) bindings[20]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[19]
            , (NowImageView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (ToolbarBinding) bindings[29]
            , (NowImageView) bindings[28]
            , (ConstraintLayout) bindings[39]
            , (TextView) bindings[27]
            , (TextView) bindings[21]
            , (NowImageView) bindings[12]
            , (ConstraintLayout) bindings[33]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
        );
        this.firstIcon.setTag(null);
        this.firstText.setTag(null);
        this.menuImage.setTag(null);
        this.bannerMessageView.setTag(null);
        this.secondText.setTag(null);
        this.menuSwitch.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.secondIcon.setTag(null);
        this.fifthText.setTag(null);
        this.thirdIcon.setTag(null);
        this.sixthText.setTag(null);
        this.secondContainer.setTag(null);
        this.navigationView.setTag(null);
        this.fourthIcon.setTag(null);
        this.seventhText.setTag(null);
        this.fifthIcon.setTag(null);
        this.seventhLayout.setTag(null);
        this.eighthText.setTag(null);
        this.sixthIcon.setTag(null);
        this.eighthLayout.setTag(null);
        this.ninthText.setTag(null);
        this.tenthText.setTag(null);
        // Attaches the included toolbar binding to this one as a child, so its bindings are driven
        // from here.
        setContainedBinding(this.menuToolbar);
        this.seventhIcon.setTag(null);
        this.eleventhText.setTag(null);
        this.twelfthText.setTag(null);
        this.eighthIcon.setTag(null);
        this.thirteenthText.setTag(null);
        this.fourteenthText.setTag(null);
        setRootTag(root);
        // The listener is created once, with source id 1; onClick ignores the id because the
        // switch is its only source.
        mSwitchClickListener = new BindingClickListener(this, 1);
        // Sets only 0x80, and every update mask below includes 0x80, so the first pass fills in
        // every view group.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied to locals once, so the whole pass uses the same three variables
        // even if a setter replaces one meanwhile.
        LiveData<ThemeColors> navViewModel = theme;
        LiveData<Boolean> loading = this.loading;
        DynamicMenuViewModel selectedItem = viewModel;
        ThemeColors theme;
        Boolean loadingValue;
        int bannerBackgroundColor;
        int iconTint;
        int backgroundColor;
        int textColor;
        int secondaryTextColor;
        int accentTextColor;
        int shadowColor;
        // The theme and loading values are read under 0x85 (theme, loading, full), but colors are
        // taken only under 0x81. For example, a loading-only change (0x4) reads both values,
        // leaves the colors at 0 and reaches only the switch-theme step. A null LiveData or a null
        // theme value also leaves every color at 0.
        if ((dirtyFlags & 0x85L) != 0L) {
            if (navViewModel != null) {
                theme = navViewModel.getValue();
            } else {
                theme = null;
            }
            loadingValue = loading != null ? loading.getValue() : null;
            if ((dirtyFlags & 0x81L) != 0L && theme != null) {
                bannerBackgroundColor = theme.getBannerBackgroundColor();
                iconTint = theme.getIconTint();
                backgroundColor = theme.getBackgroundColor();
                textColor = theme.getTextColor();
                secondaryTextColor = theme.getSecondaryTextColor();
                accentTextColor = theme.getAccentTextColor();
                shadowColor = theme.getShadowColor();
            } else {
                textColor = 0;
                secondaryTextColor = 0;
                accentTextColor = 0;
                shadowColor = 0;
                bannerBackgroundColor = 0;
                iconTint = 0;
                backgroundColor = 0;
            }
        } else {
            textColor = 0;
            secondaryTextColor = 0;
            loadingValue = null;
            accentTextColor = 0;
            shadowColor = 0;
            theme = null;
            bannerBackgroundColor = 0;
            iconTint = 0;
            backgroundColor = 0;
        }
        String selectedName;
        boolean trackingEnabled;
        boolean trackingPromptVisible;
        boolean actionMenuVisible;
        String selectedContentDescription;
        // 0xf2 gathers every bit that depends on the view model, plus the full-rebind bit. Each
        // inner test narrows to one LiveData's own bit combined with 0x40 and 0x80, so replacing
        // the view model rereads all three sources.
        if ((dirtyFlags & 0xf2L) != 0L) {
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<Boolean> actionMenuIsVisible;
                if (selectedItem != null) {
                    actionMenuIsVisible = selectedItem.getLocationSettingEnabled();
                } else {
                    actionMenuIsVisible = null;
                }
                // Slot 1 now observes this view model's location-setting LiveData. Its emissions
                // return as bit 0x2, which rereads only this value.
                updateLiveDataRegistration(1, actionMenuIsVisible);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData hides the row.
                actionMenuVisible = ViewDataBinding.safeUnbox(actionMenuIsVisible != null ? actionMenuIsVisible.getValue() : null);
            } else {
                actionMenuVisible = false;
            }
            if ((dirtyFlags & 0xc0L) != 0L) {
                if (selectedItem != null) {
                    selectedName = selectedItem.getWeekStartName();
                } else {
                    selectedName = null;
                }
                // The content description is built as the selected label, " - ", the week-start
                // name, " - ", then the button-indicator string. For example, with the name Monday
                // this gives selected - Monday - indicator.
                String selectedText = this.tenthText.getResources().getString(R.string.common_selected) + " - " + selectedName;
                String selectedTextWithSeparator = selectedText + " - ";
                selectedContentDescription = selectedTextWithSeparator + this.tenthText.getResources().getString(R.string.common_accessibility_button_indicator);
            } else {
                selectedContentDescription = null;
                selectedName = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Boolean> trackingPrompt;
                if (selectedItem != null) {
                    trackingPrompt = selectedItem.getDataSharingPrompt();
                } else {
                    trackingPrompt = null;
                }
                // Slot 4 observes the data-sharing prompt; its changes come back as bit 0x10.
                updateLiveDataRegistration(4, trackingPrompt);
                trackingPromptVisible = ViewDataBinding.safeUnbox(trackingPrompt != null ? trackingPrompt.getValue() : null);
            } else {
                trackingPromptVisible = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<Boolean> trackingEnabledData;
                if (selectedItem != null) {
                    trackingEnabledData = selectedItem.getTrackingEnabled();
                } else {
                    trackingEnabledData = null;
                }
                // Slot 5 observes tracking enabled; its changes come back as bit 0x20, which also
                // re-checks the switch.
                updateLiveDataRegistration(5, trackingEnabledData);
                trackingEnabled = ViewDataBinding.safeUnbox(trackingEnabledData != null ? trackingEnabledData.getValue() : null);
            } else {
                trackingEnabled = false;
            }
        } else {
            trackingEnabled = false;
            actionMenuVisible = false;
            trackingPromptVisible = false;
            selectedContentDescription = null;
            selectedName = null;
        }
        // Colors are applied on a theme change or a full rebind. The toolbar receives the LiveData
        // itself rather than the unwrapped colors, so it can observe it on its own.
        if ((dirtyFlags & 0x81L) != 0L) {
            ViewBindingHelper.setTint(this.firstIcon, iconTint);
            this.firstText.setTextColor(textColor);
            ViewBindingHelper.setTint(this.menuImage, iconTint);
            ViewBindingAdapter.setBackground(this.bannerMessageView, Converters.convertColorToDrawable(bannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerMessageView, theme);
            this.secondText.setTextColor(secondaryTextColor);
            TextViewBindingAdapter.setShadowColor(this.menuSwitch, shadowColor);
            this.thirdText.setTextColor(textColor);
            this.fourthText.setTextColor(accentTextColor);
            ViewBindingHelper.setTint(this.secondIcon, iconTint);
            this.fifthText.setTextColor(textColor);
            ViewBindingHelper.setTint(this.thirdIcon, iconTint);
            this.sixthText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.navigationView, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingHelper.setTint(this.fourthIcon, iconTint);
            this.seventhText.setTextColor(textColor);
            ViewBindingHelper.setTint(this.fifthIcon, iconTint);
            this.eighthText.setTextColor(textColor);
            ViewBindingHelper.setTint(this.sixthIcon, iconTint);
            this.ninthText.setTextColor(textColor);
            this.tenthText.setTextColor(accentTextColor);
            this.menuToolbar.setHeaderData(navViewModel);
            ViewBindingHelper.setTint(this.seventhIcon, iconTint);
            this.eleventhText.setTextColor(textColor);
            this.twelfthText.setTextColor(textColor);
            ViewBindingHelper.setTint(this.eighthIcon, iconTint);
            this.thirteenthText.setTextColor(textColor);
            this.fourteenthText.setTextColor(accentTextColor);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // The checked state follows only the LiveData value. Clicking does not write it here,
            // and the value comes back after toggleTracking updates the view model.
            CompoundButtonBindingAdapter.setChecked(this.menuSwitch, trackingEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // The click listener is attached only on a full rebind, which the constructor's
            // invalidateAll guarantees happens once.
            this.menuSwitch.setOnClickListener(this.mSwitchClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            // The switch theme depends on both the theme and the loading flag, so it runs under
            // their combined mask 0x85.
            ThemeBindingAdapters.bindSwitchTheme(this.menuSwitch, theme, loadingValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            ViewBindingHelper.setVisible(this.seventhLayout, actionMenuVisible);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            ViewBindingHelper.setVisible(this.eighthLayout, trackingPromptVisible);
        }
        // The description and the text both come from selectedName, so they are refreshed together
        // when the view model changes or on a full rebind.
        if ((dirtyFlags & 0xc0L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tenthText.setContentDescription(selectedContentDescription);
            }
            TextViewBindingAdapter.setText(this.tenthText, selectedName);
        }
        // Runs outside every mask test, so the toolbar's own pending changes are applied on each
        // pass of this binding.
        ViewDataBinding.executeBindingsOn(this.menuToolbar);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With no view model set, a click does nothing, and the switch shows whatever the last
        // bound trackingEnabled value was.
        DynamicMenuViewModel selectedItem = viewModel;
        if (selectedItem != null) {
            selectedItem.toggleTracking();
        }
    }

    /**
     * Each onChange handler below turns an emission from its slot into one dirty bit. Only fieldId
     * 0 counts; any other fieldId returns false and requests no rebind.
     */
    private boolean onChangeNavViewModelTheme(LiveData<ThemeColors> navViewModelTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNavViewModelActionMenuIsVisible(LiveData<Boolean> navViewModelActionMenuIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNavViewModelLoading(LiveData<Boolean> navViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailBinding(ToolbarBinding detailBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNavViewModelTrackingPrompt(LiveData<Boolean> navViewModelTrackingPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNavViewModelTrackingEnabled(LiveData<Boolean> navViewModelTrackingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 theme, 1 action
        // menu, 2 loading, 4 prompt, 5 tracking enabled. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavViewModelTheme((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeNavViewModelActionMenuIsVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeNavViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeDetailBinding((ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeNavViewModelTrackingPrompt((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeNavViewModelTrackingEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to the full-rebind bit and invalidates the toolbar too, so both
                // rebuild on the next pass.
                mDirtyFlags = 0x80L;
        }
        menuToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers waiting for this binding to
        // settle wait for the toolbar as well.
        if (menuToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 189, 71 and 203 select the theme, loading and view-model setters. Any other id makes
        // the method return false.
        if (189 == variableId) {
            setTheme((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (203 == variableId) {
            setViewModel((DynamicMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(LiveData<ThemeColors> NavViewModel) {
        // Slot 0 observer, bit 0x1. The same LiveData also reaches the toolbar through
        // setHeaderData during the color step.
        updateLiveDataRegistration(0, NavViewModel);
        this.theme = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setLoading(LiveData<Boolean> Loading) {
        // Slot 2 observer, bit 0x4, which only affects the switch theme through the 0x85 mask.
        updateLiveDataRegistration(2, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DynamicMenuViewModel SelectedItem) {
        // The view model itself is not observed. Bit 0x40 makes executeBindings re-register its
        // three LiveData sources.
        this.viewModel = SelectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar needs the same owner, or LiveData it binds would not follow this
        // screen's lifecycle.
        this.menuToolbar.setLifecycleOwner(lifecycleOwner);
    }

}
