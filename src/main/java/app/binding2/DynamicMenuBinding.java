/*
 * Binds one menu screen's views to a theme-color LiveData, two Boolean LiveData and a
 * DynamicMenuViewModel presenter, together with the included settings_nav_header binding. Setters
 * and LiveData observers only mark bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads only the values whose bits are set, and
 * re-subscribes the presenter's LiveData to local slots 3 to 13. It then writes only the views
 * those bits affect. Clicks on titleText and toggleSwitch come back through onClick and go to the
 * presenter, and the nav header binding is invalidated, rebound and given the lifecycle owner
 * along with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import app.adapters.ThemeBindingAdapters;
import callback.BindingClickListener;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.ui.dynamic_menu.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Implements BindingClickListener.ClickListener so the two click callbacks made in the constructor
 * can report back here by source id.
 */
public class DynamicMenuBinding extends DataBindingBase implements BindingClickListener.ClickListener {
    /**
     * Filled in the static block; tells mapBindings that the view in slot 1 hosts the included nav
     * header, whose binding goes into slot 42.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps views that are found by resource id to slots 43 to 52; the constructor casts those same
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;

    // Dirty bits 0-13 belong to the observed fields of onFieldChange, bit 14 to the presenter, bit 15 to a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Slot 1, the container the included nav header is placed in; it is used only to clear its
     * tag.
     */
    private final LinearLayout mHeaderLayout;
    /**
     * Click callbacks with source ids 1 and 2; they are attached to titleText and toggleSwitch
     * only during a full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DynamicMenuBinding(final DataBindingComponent bindingComponent, final View root) {
        // Collects the 53 slots of the inflated root, using sIncludes and sViewsWithIds, and
        // passes them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private DynamicMenuBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 14 as the count of observable local fields, matching ids 0 to 13 in
        // onFieldChange, plus each slot cast to its view type; slot numbers must stay in step with
        // the layout and the static tables or a cast fails.
        super(bindingComponent, root, 14, (TextView) bindings[28], (ImageView) bindings[26],
                (ImageView) bindings[8], (ImageView) bindings[15],
                (ImageView) bindings[20], (ImageView) bindings[22],
                (ImageView) bindings[11], (BannerMessageView) bindings[2],
                (TextView) bindings[38],
                (ConstraintLayout) bindings[32], (LinearLayout) bindings[33],
                (TextView) bindings[35], (SwitchCompat) bindings[36], (TextView) bindings[34],
                (ImageView) bindings[31], (ConstraintLayout) bindings[52], (TextView) bindings[30],
                (ConstraintLayout) bindings[50], (ConstraintLayout) bindings[48],
                (ConstraintLayout) bindings[9], (TextView) bindings[6], (NowImageView) bindings[3],
                (LinearLayout) bindings[44],
                (TextView) bindings[13], (TextView) bindings[23], (NowImageView) bindings[24],
                (ConstraintLayout) bindings[49], (TextView) bindings[37], (TextView) bindings[27],
                (TextView) bindings[39], (ConstraintLayout) bindings[46], (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[51],
                (ScrollView) bindings[43], (LinearLayout) bindings[0], (TextView) bindings[17],
                (TextView) bindings[19], (LinearLayout) bindings[47], (TextView) bindings[18],
                (ConstraintLayout) bindings[45], (ProgressBar) bindings[41],
                (LinearLayout) bindings[40], (LiveHeaderBinding) bindings[42], (TextView) bindings[29],
                (TextView) bindings[7], (TextView) bindings[25],
                (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[21],
                (TextView) bindings[10], (TextView) bindings[4]
        );
        // Clears the lookup tag the layout gave each bound view, now that mapBindings has placed
        // it in its slot.
        this.titleText.setTag(null);
        this.headerIcon.setTag(null);
        this.instanceIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.bannerIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.bannerView.setTag(null);
        this.subtitleText.setTag(null);
        this.favoriteLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.labelText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.detailText.setTag(null);
        this.pinIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.footerLayout.setTag(null);
        this.instanceText.setTag(null);
        this.userImage.setTag(null);
        this.headerTitle.setTag(null);
        this.detailsView.setTag(null);
        this.helpIcon.setTag(null);
        // Slot 1 is not passed to the base class, so it is cast and kept here before its tag is
        // cleared.
        this.mHeaderLayout = ((LinearLayout) bindings[1]);
        this.mHeaderLayout.setTag(null);
        this.favoriteText.setTag(null);
        this.favoriteLabel.setTag(null);
        this.hintText.setTag(null);
        this.syncLayout.setTag(null);
        this.offlineLayout.setTag(null);
        this.headerContainer.setTag(null);
        this.lastSyncLabel.setTag(null);
        this.lastSyncText.setTag(null);
        this.syncStatusText.setTag(null);
        this.progressBar.setTag(null);
        this.repositoryLayout.setTag(null);
        // Slot 42 holds a binding rather than a view, so it is linked to this binding instead of
        // having a tag cleared.
        setContainedBinding(this.navHeader);
        this.trackingTitle.setTag(null);
        this.trackingText.setTag(null);
        this.trackingHint.setTag(null);
        this.trackingValue.setTag(null);
        this.trackingStatus.setTag(null);
        this.trackingDetail.setTag(null);
        this.trackingCaption.setTag(null);
        this.userName.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Handles local field 6, the slot executeBindings registers for the presenter's data-sharing
     * prompt. Only fieldId 0, the whole-value notice, sets bit 6 and returns true so a rebind
     * follows; any other id is ignored and returns false.
     */
    private boolean onChangeCanEdit(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12, the presenter's inverted-connectivity LiveData, sets bit 12 (4096) on a
     * whole-value change.
     */
    private boolean onChangeShowBanner(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the presenter's tracking toggle source, sets bit 3 (8), which drives the
     * switch's checked state and favoriteText.
     */
    private boolean onChangeIsFavorite(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, the presenter's loading LiveData, sets bit 9 (512) for repositoryLayout's
     * visibility.
     */
    private boolean onChangeIsSecure(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, the presenter's sync status count, sets bit 7 (128) for lastSyncText.
     */
    private boolean onChangeCount(final LiveData<Integer> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13, the presenter's device-registered LiveData, sets bit 13 (8192) for
     * footerLayout.
     */
    private boolean onChangeHasError(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the presenter's tracking-active LiveData, sets bit 4 (16) for syncLayout.
     */
    private boolean onChangeIsBusy(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the presenter's tracking-enabled LiveData, sets bit 5 (32) for offlineLayout.
     */
    private boolean onChangeIsVisible(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the checkedData given to setCheckedData, sets bit 1 (2) so the switch theme
     * is rebound.
     */
    private boolean onChangeIsChecked(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the enabledData given to setEnabledData, sets bit 2 (4) for the instance
     * text, icon and padding.
     */
    private boolean onChangeIsEnabled(final LiveData<Boolean> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 sets bit 8 (256) when the observed header object reports fieldId 0.
     */
    private boolean onChangeItemModel(final LiveHeaderBinding value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the theme LiveData given to setItemData, sets bit 0 (1), which refreshes
     * every color and tint.
     */
    private boolean onChangeData(final LiveData<ThemeColors> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11, the presenter's environment name, sets bit 11 (2048) for trackingText's
     * text.
     */
    private boolean onChangeTitle(final LiveData<String> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, the presenter's current user, sets bit 10 (1024) for user visibility, name
     * and image.
     */
    private boolean onChangeUser(final LiveData<UserModel> value, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes a change in local slot n to the handler that sets bit 2 to the power n. The slot
        // numbers used in executeBindings and the setters decide which value each handler covers,
        // whatever its name. An id outside 0 to 13 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeIsChecked((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeIsEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeIsFavorite((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeIsBusy((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeIsVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeCanEdit((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeCount((LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeItemModel((LiveHeaderBinding) object, fieldId);
            case 9:
                return onChangeIsSecure((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeUser((LiveData<UserModel>) object, fieldId);
            case 11:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 12:
                return onChangeShowBanner((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeHasError((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final DynamicMenuViewModel dynamicMenuViewModel;
        // Source 1, from titleText, asks the presenter to sync offline data; source 2, from
        // toggleSwitch, resets tracking. The switch's checked state is set only from the toggle
        // source during binding. With a null presenter either click does nothing.
        switch(sourceId) {
            case 1: {

                dynamicMenuViewModel = this.presenter;
                if (dynamicMenuViewModel != null) {
                    dynamicMenuViewModel.syncOfflineData();
                }

                break;
            }
            case 2: {

                dynamicMenuViewModel = this.presenter;
                if (dynamicMenuViewModel != null) {
                    dynamicMenuViewModel.resetTracking();
                }

                break;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Each field is read once here, so the whole pass works on the same objects even if a
        // setter runs meanwhile.
        final LiveData<ThemeColors> itemData = this.itemData;
        final LiveData<Boolean> checkedData = this.checkedData;
        final LiveData<Boolean> enabledData = this.enabledData;
        final DynamicMenuViewModel presenter = this.presenter;
        ThemeColors itemDataValue = null;
        // The colors stay 0 when no theme value is available, and the theme block still applies
        // them.
        int acctSwitchColor = 0;
        int textColor90pct = 0;
        int trackingTextColor = 0;
        int iconColor = 0;
        int titleTextColor = 0;
        int textColor50pct = 0;
        int navBackground = 0;
        int progressColor = 0;
        int bannerBackgroundColor = 0;

        // 50179 is bits 0, 1, 10, 14 and 15. The theme value is read when the theme, the checked
        // state or the user changes, because bindSwitchTheme and bindUserImage also take it.
        if ((dirtyFlags & 50179L) != 0L) {
            if (itemData != null) {
                // read itemData.value
                itemDataValue = itemData.getValue();
            }
            // Only a theme change or a full rebind (32769, bits 0 and 15) copies out the separate
            // colors.
            if ((dirtyFlags & 32769L) != 0L && itemDataValue != null) {
                progressColor = itemDataValue.getProgressColor();
                bannerBackgroundColor = itemDataValue.getBannerBackgroundColor();
                iconColor = itemDataValue.getIconColor();
                navBackground = itemDataValue.getNavBackground();
                titleTextColor = itemDataValue.getTitleTextColor();
                textColor50pct = itemDataValue.getTextColor50pct();
                textColor90pct = itemDataValue.getTextColor90pct();
                trackingTextColor = itemDataValue.getTrackingTextColor();
                acctSwitchColor = itemDataValue.getAcctSwitchColor();
            }
        }

        Boolean checkedDataValue = null;
        // 32771 is bits 0, 1 and 15, the same mask that later gates bindSwitchTheme.
        if ((dirtyFlags & 32771L) != 0L && checkedData != null) {
            // read checkedData.value
            checkedDataValue = checkedData.getValue();
        }

        float trackingTextPaddingEnd = 0.0F;
        String instanceTextString = null;
        int instanceIconVisibility = 0;
        // Bits 2 and 15. A null enabledData or value unboxes to false. For true the instance icon
        // is hidden (8, View.GONE), the plural instances string is shown and trackingText gets the
        // tracking_text_padding_end padding. For false the icon shows, the singular string is used
        // and the padding stays 0.
        if ((dirtyFlags & 32772L) != 0L) {
            // read enabledData.value
            final boolean enabledDataValue = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            if ((dirtyFlags & 32772L) != 0L) {
                if (enabledDataValue) {
                    dirtyFlags |= 34209792L;
                } else {
                    dirtyFlags |= 17104896L;
                }
            }
            if (enabledDataValue) {
                trackingTextPaddingEnd = this.trackingText.getResources().getDimension(R.dimen.tracking_text_padding_end);
            }
            instanceTextString = this.instanceText.getResources().getString(enabledDataValue ? com.zennetec.lang.R.string.common_instances : com.zennetec.lang.R.string.common_instance);
            instanceIconVisibility = enabledDataValue ? 8 : 0;
        }

        boolean trackingToggleSource = false;
        boolean trackingActive = false;
        int offlineLayoutVisibility = 0;
        boolean dataSharingEnabled = false;
        String syncStatusString = null;
        int lastSyncTextVisibility = 0;
        boolean loading = false;
        UserModel currentUser = null;
        int userVisibility = 0;
        String title = null;
        boolean connectivityInverted = false;
        boolean deviceRegistered = false;

        // 65273 is every bit from 0 to 15 except 1, 2 and 8. Each inner block re-registers its
        // slot with the current presenter's LiveData, which moves observation over when the
        // presenter is replaced. With a null presenter the slot is registered with null and the
        // value falls back to false, 0 or null.
        if ((dirtyFlags & 65273L) != 0L) {
            if ((dirtyFlags & 49160L) != 0L) {
                // Bits 3, 14 and 15; a null value counts as false, which unchecks the switch and
                // hides favoriteText.
                final LiveData<Boolean> trackingToggleSourceData = presenter != null ? presenter.getTrackingToggleSource() : null;
                updateLiveDataRegistration(3, trackingToggleSourceData);
                trackingToggleSource = ViewDataBinding.safeUnbox(trackingToggleSourceData != null ? trackingToggleSourceData.getValue() : null);
            }
            if ((dirtyFlags & 49168L) != 0L) {
                final LiveData<Boolean> trackingActiveData = presenter != null ? presenter.getTrackingActive() : null;
                updateLiveDataRegistration(4, trackingActiveData);
                trackingActive = ViewDataBinding.safeUnbox(trackingActiveData != null ? trackingActiveData.getValue() : null);
            }
            if ((dirtyFlags & 49184L) != 0L) {
                final LiveData<Boolean> trackingEnabledData = presenter != null ? presenter.getTrackingEnabled() : null;
                updateLiveDataRegistration(5, trackingEnabledData);
                // Visible (0) when tracking is enabled and gone (8) otherwise; a missing value
                // counts as disabled.
                final boolean trackingEnabled = ViewDataBinding.safeUnbox(trackingEnabledData != null ? trackingEnabledData.getValue() : null);
                if ((dirtyFlags & 49184L) != 0L) {
                    if (trackingEnabled) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                offlineLayoutVisibility = trackingEnabled ? 0 : 8;
            }
            if ((dirtyFlags & 49216L) != 0L) {
                final LiveData<Boolean> dataSharingEnabledData = presenter != null ? presenter.getDataSharingPrompt() : null;
                updateLiveDataRegistration(6, dataSharingEnabledData);
                dataSharingEnabled = ViewDataBinding.safeUnbox(dataSharingEnabledData != null ? dataSharingEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 49280L) != 0L) {
                final LiveData<Integer> syncStatusData = presenter != null ? presenter.getSyncStatus() : null;
                updateLiveDataRegistration(7, syncStatusData);
                final Integer syncStatusValue = syncStatusData != null ? syncStatusData.getValue() : null;
                // A missing count is treated as 0. lastSyncText shows the count and is visible
                // only when it is above 0: null shows 0 and hides it, while 3 shows 3 and stays
                // visible.
                final int syncStatusIntValue = syncStatusValue != null ? syncStatusValue.intValue() : 0;
                final boolean isSyncStatusPositive = syncStatusIntValue > 0;
                syncStatusString = String.valueOf(ViewDataBinding.safeUnbox(syncStatusValue));
                if ((dirtyFlags & 49280L) != 0L) {
                    if (isSyncStatusPositive) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }
                lastSyncTextVisibility = isSyncStatusPositive ? 0 : 8;
            }
            if ((dirtyFlags & 49664L) != 0L) {
                final LiveData<Boolean> loadingData = presenter != null ? presenter.getLoading() : null;
                updateLiveDataRegistration(9, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            }
            // 50177 adds theme bit 0 because bindUserImage also needs the user when only the theme
            // changed; the visibility below uses 50176, which leaves bit 0 out.
            if ((dirtyFlags & 50177L) != 0L) {
                final LiveData<UserModel> currentUserData = presenter != null ? presenter.getCurrentUser() : null;
                updateLiveDataRegistration(10, currentUserData);
                if (currentUserData != null) {
                    currentUser = currentUserData.getValue();
                }
                if ((dirtyFlags & 50176L) != 0L) {
                    // A null user counts as not external, so actionLayout and toggleSwitch stay
                    // visible; an external user hides both.
                    final boolean isUserExt = currentUser != null ? currentUser.isUserExt() : false;
                    if ((dirtyFlags & 50176L) != 0L) {
                        if (!isUserExt) {
                            dirtyFlags |= 8388608L;
                        } else {
                            dirtyFlags |= 4194304L;
                        }
                    }
                    userVisibility = isUserExt ? 8 : 0;
                }
            }
            if ((dirtyFlags & 51200L) != 0L) {
                // The environment name becomes trackingText's text, the same view whose end
                // padding depends on enabledData.
                final LiveData<String> titleData = presenter != null ? presenter.getEnvironmentName() : null;
                updateLiveDataRegistration(11, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
            if ((dirtyFlags & 53248L) != 0L) {
                // The switch is enabled only while this value is true; a null value leaves it
                // disabled.
                final LiveData<Boolean> connectivityInvertedData = presenter != null ? presenter.getConnectivityInverted() : null;
                updateLiveDataRegistration(12, connectivityInvertedData);
                connectivityInverted = ViewDataBinding.safeUnbox(connectivityInvertedData != null ? connectivityInvertedData.getValue() : null);
            }
            if ((dirtyFlags & 57344L) != 0L) {
                final LiveData<Boolean> deviceRegisteredData = presenter != null ? presenter.getDeviceRegistered() : null;
                updateLiveDataRegistration(13, deviceRegisteredData);
                deviceRegistered = ViewDataBinding.safeUnbox(deviceRegisteredData != null ? deviceRegisteredData.getValue() : null);
            }
        }

        // Listeners are attached only on a full rebind; they need no refresh because they read the
        // presenter when clicked.
        if ((dirtyFlags & 32768L) != 0) {
            this.titleText.setOnClickListener(this.mCallback1);
            this.toggleSwitch.setOnClickListener(this.mCallback2);
        }

        // With no theme value every color is 0, so each text color and tint is set to 0 rather
        // than left as it was.
        if ((dirtyFlags & 32769L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            ViewBindingHelper.setImageTint(this.headerIcon, iconColor);
            ViewBindingHelper.setImageTint(this.instanceIcon, iconColor);
            ViewBindingHelper.setImageTint(this.searchIcon, iconColor);
            ViewBindingHelper.setImageTint(this.bannerIcon, iconColor);
            ViewBindingHelper.setImageTint(this.closeIcon, iconColor);
            ViewBindingHelper.setImageTint(this.actionIcon, iconColor);
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerBackgroundColor));
            // Applied after the plain background, with the whole theme value, which may be null.
            ThemeBindingAdapters.bindBannerTheme(this.bannerView, itemDataValue);
            this.subtitleText.setTextColor(textColor90pct);
            this.labelText.setTextColor(textColor50pct);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, acctSwitchColor);
            this.detailText.setTextColor(titleTextColor);
            ViewBindingHelper.setImageTint(this.pinIcon, iconColor);
            this.subtitleView.setTextColor(titleTextColor);
            this.instanceText.setTextColor(titleTextColor);
            this.headerTitle.setTextColor(titleTextColor);
            this.detailsView.setTextColor(titleTextColor);
            ViewBindingHelper.setImageTint(this.helpIcon, iconColor);
            this.favoriteText.setTextColor(titleTextColor);
            this.favoriteLabel.setTextColor(titleTextColor);
            this.hintText.setTextColor(textColor90pct);
            ViewBindingAdapter.setBackground(this.headerContainer, Converters.convertColorToDrawable(navBackground));
            this.lastSyncLabel.setTextColor(titleTextColor);
            this.lastSyncText.setTextColor(textColor50pct);
            this.syncStatusText.setTextColor(textColor50pct);
            // Passes the theme LiveData itself, not its current value, to the included header.
            this.navHeader.setTheme(itemData);
            this.trackingTitle.setTextColor(trackingTextColor);
            this.trackingText.setTextColor(trackingTextColor);
            this.trackingHint.setTextColor(titleTextColor);
            this.trackingValue.setTextColor(trackingTextColor);
            this.trackingStatus.setTextColor(textColor50pct);
            this.trackingDetail.setTextColor(titleTextColor);
            this.trackingCaption.setTextColor(titleTextColor);
            this.userName.setTextColor(titleTextColor);
            // setIndeterminateTintList exists from API level 21, so on older releases the progress
            // bar keeps its default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(progressColor));
            }
        }

        if ((dirtyFlags & 32772L) != 0) {
            this.instanceIcon.setVisibility(instanceIconVisibility);
            TextViewBindingAdapter.setText(this.instanceText, instanceTextString);
            ViewBindingAdapter.setPaddingEnd(this.trackingText, trackingTextPaddingEnd);
        }
        if ((dirtyFlags & 49216L) != 0) {
            // favoriteLayout follows the presenter's data-sharing prompt; a missing value hides
            // it.
            ViewBindingHelper.setVisible(this.favoriteLayout, dataSharingEnabled);
        }
        if ((dirtyFlags & 50176L) != 0) {
            this.actionLayout.setVisibility(userVisibility);
            this.toggleSwitch.setVisibility(userVisibility);
            ThemeBindingAdapters.bindUserName(this.userName, currentUser);
        }
        if ((dirtyFlags & 49160L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, trackingToggleSource);
            ViewBindingHelper.setVisible(this.favoriteText, trackingToggleSource);
        }
        if ((dirtyFlags & 53248L) != 0) {
            this.toggleSwitch.setEnabled(connectivityInverted);
        }
        if ((dirtyFlags & 32771L) != 0) {
            // Runs when the theme, the checked state or a full rebind is dirty; either argument
            // may be null.
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, itemDataValue, checkedDataValue);
        }
        if ((dirtyFlags & 57344L) != 0) {
            ViewBindingHelper.setVisible(this.footerLayout, deviceRegistered);
        }
        if ((dirtyFlags & 50177L) != 0) {
            // The user image depends on both the user and the theme, so it also refreshes on a
            // theme-only change.
            ThemeBindingAdapters.bindUserImage(this.userImage, currentUser, itemDataValue);
        }
        if ((dirtyFlags & 49168L) != 0) {
            ViewBindingHelper.setVisible(this.syncLayout, trackingActive);
        }
        if ((dirtyFlags & 49184L) != 0) {
            this.offlineLayout.setVisibility(offlineLayoutVisibility);
        }
        if ((dirtyFlags & 49280L) != 0) {
            TextViewBindingAdapter.setText(this.lastSyncText, syncStatusString);
            this.lastSyncText.setVisibility(lastSyncTextVisibility);
        }
        if ((dirtyFlags & 49664L) != 0) {
            ViewBindingHelper.setVisible(this.repositoryLayout, loading);
        }
        if ((dirtyFlags & 51200L) != 0) {
            TextViewBindingAdapter.setText(this.trackingText, title);
        }
        // Runs the nav header's own pending bindings after this binding's, on every pass.
        executeBindingsOn(navHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts whether it is in this binding's bits or in the included nav header.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 15 is in every mask in executeBindings, so it alone
            // refreshes all views. The nav header is invalidated too, so both rebind together.
            this.mDirtyFlags = 32768L;
        }
        this.navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCheckedData(final LiveData<Boolean> checkedData) {
        // Registers slot 1 before storing, so the previous LiveData is no longer observed. It then
        // sets bit 1, notifies variable id 71, the id setVariable uses, and schedules a rebind.
        updateLiveDataRegistration(1, checkedData);
        this.checkedData = checkedData;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setEnabledData(final LiveData<Boolean> enabledData) {
        // Same steps as setCheckedData, with slot 2, bit 2 (4) and variable id 121.
        updateLiveDataRegistration(2, enabledData);
        this.enabledData = enabledData;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setItemData(final LiveData<ThemeColors> itemData) {
        // Same steps with slot 0, bit 0 (1) and variable id 189; a theme change touches most
        // views.
        updateLiveDataRegistration(0, itemData);
        this.itemData = itemData;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setPresenter(final DynamicMenuViewModel presenter) {
        // The presenter itself is not observed; only bit 14 is set, and executeBindings then
        // registers slots 3 to 13 with its LiveData.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the nav header's LiveData are observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // Dispatches by variable id to the matching setter. An unknown id changes nothing and
        // returns false, and an object of the wrong class fails at the cast.
        boolean variableSet = true;
        if (189 == variableId) {
            setItemData((LiveData<ThemeColors>) object);
        }
        else if (71 == variableId) {
            setCheckedData((LiveData<Boolean>) object);
        }
        else if (121 == variableId) {
            setEnabledData((LiveData<Boolean>) object);
        }
        else if (203 == variableId) {
            setPresenter((DynamicMenuViewModel) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
        // The slot count 53 must match the one passed to mapBindings in the public constructor.
        sIncludes = new IncludedLayouts(53);
        sIncludes.setIncludes(1, new String[]{"settings_nav_header"}, new int[]{42}, new int[]{R.layout.settings_nav_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 43 to 52 are the same indexes the private constructor casts to ScrollView,
        // LinearLayout and ConstraintLayout.
        sViewsWithIds.put(R.id.menuHeaderLayout, 43);
        sViewsWithIds.put(R.id.repositoryList, 44);
        sViewsWithIds.put(R.id.menuFooter, 45);
        sViewsWithIds.put(R.id.instanceLayout, 46);
        sViewsWithIds.put(R.id.menuIcons, 47);
        sViewsWithIds.put(R.id.closeContainer, 48);
        sViewsWithIds.put(R.id.actionContainer, 49);
        sViewsWithIds.put(R.id.detailsLayout, 50);
        sViewsWithIds.put(R.id.lastSyncContainer, 51);
        sViewsWithIds.put(R.id.menuHeader, 52);
    }

}
