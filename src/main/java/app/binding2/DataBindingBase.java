package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Abstract binding of the settings screen (fragment_settings; generated subclass DynamicMenuBinding).
 * The subclass binds the views under its own names; SettingsFragment reads the same views under the
 * settings screen's names (the rows, their titles and status lines), declared below them. The rows were
 * paired by what the subclass binds to each view: footerLayout follows the device registration state,
 * syncLayout whether manual location tracking is allowed, offlineLayout whether offline is enabled (with
 * lastSyncText, the pending count), favoriteText the debug drawer switch; the other rows follow the
 * layout order of their title and icon (closeContainer/closeIcon, detailsLayout/detailsView/helpIcon).
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView headerIcon;
    public final ImageView instanceIcon;
    public final ImageView searchIcon;
    public final ImageView bannerIcon;
    public final ImageView closeIcon;
    public final ImageView actionIcon;
    public final BannerMessageView bannerView;
    public final TextView subtitleText;
    public final ConstraintLayout favoriteLayout;
    public final LinearLayout actionLayout;
    public final TextView labelText;
    public final SwitchCompat toggleSwitch;
    public final TextView detailText;
    public final ImageView pinIcon;
    public final ConstraintLayout menuHeader;
    public final TextView subtitleView;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout closeContainer;
    public final ConstraintLayout footerLayout;
    public final TextView instanceText;
    public final NowImageView userImage;
    public final LinearLayout repositoryList;
    public final TextView headerTitle;
    public final TextView detailsView;
    public final NowImageView helpIcon;
    public final ConstraintLayout actionContainer;
    public final TextView favoriteText;
    public final TextView favoriteLabel;
    public final TextView hintText;
    public final ConstraintLayout instanceLayout;
    public final ConstraintLayout syncLayout;
    public final ConstraintLayout offlineLayout;
    public final ConstraintLayout lastSyncContainer;
    public final ScrollView menuHeaderLayout;
    public final LinearLayout headerContainer;
    public final TextView lastSyncLabel;
    public final TextView lastSyncText;
    public final LinearLayout menuIcons;
    public final TextView syncStatusText;
    public final ConstraintLayout menuFooter;
    public final ProgressBar progressBar;
    public final LinearLayout repositoryLayout;
    public final LiveHeaderBinding navHeader;
    public final TextView trackingTitle;
    public final TextView trackingText;
    public final TextView trackingHint;
    public final TextView trackingValue;
    public final TextView trackingStatus;
    public final TextView trackingDetail;
    public final TextView trackingCaption;
    public final TextView userName;

    /** = menuHeaderLayout (the scrolling content). */
    public final ScrollView content;
    /** = menuHeader (user row: user image and name, last login). */
    public final ConstraintLayout userRow;
    /** = trackingStatus (the last login line under the user name). */
    public final TextView lastLoginText;
    /** = instanceLayout (instance row: icon, Instance(s) label, instance name). */
    public final ConstraintLayout instanceButton;
    /** = footerLayout (shown while the device is registered). */
    public final ConstraintLayout deviceRegistrationButton;
    /** = syncLayout (shown while manual location tracking is allowed). */
    public final ConstraintLayout geolocationButton;
    /** = headerTitle. */
    public final TextView geolocationTitle;
    /** = trackingValue. */
    public final TextView geolocationStatusText;
    /** = offlineLayout (shown while offline is enabled). */
    public final ConstraintLayout offlineButton;
    /** = offlineLayout. */
    public final ConstraintLayout offlineRow;
    /** = lastSyncLabel. */
    public final TextView offlineTitle;
    /** = syncStatusText (the pending count beside it is lastSyncText). */
    public final TextView offlineStatusText;
    /** = closeContainer. */
    public final ConstraintLayout preferencesButton;
    /** = trackingDetail. */
    public final TextView preferencesTitle;
    /** = detailsLayout. */
    public final ConstraintLayout legalButton;
    /** = detailsView. */
    public final TextView legalTitle;
    /** = actionContainer. */
    public final ConstraintLayout diagnosticsButton;
    /** = favoriteLabel. */
    public final TextView feedbackButton;
    /** = subtitleView. */
    public final TextView logoutButton;
    /** = lastSyncContainer. */
    public final ConstraintLayout logSettingsButton;
    /** = subtitleText. */
    public final TextView labelButton;
    /** = menuFooter. */
    public final ConstraintLayout versionRow;
    /** = repositoryList. */
    public final LinearLayout hiddenRow;
    /** = favoriteText (shown while the debug drawer is on). */
    public final TextView debugHistoryButton;
    /** = navHeader (the settings_nav_header include; its icon is the navigation button). */
    public final LiveHeaderBinding toolbar;

    @Bindable
    protected LiveData<ThemeColors> itemData;
    @Bindable
    protected LiveData<Boolean> checkedData;
    @Bindable
    protected LiveData<Boolean> enabledData;
    @Bindable
    protected DynamicMenuViewModel presenter;

    /** The parameter order matches the casts in DynamicMenuBinding's constructor. */
    protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView headerIcon, ImageView instanceIcon, ImageView searchIcon,
            ImageView bannerIcon, ImageView closeIcon, ImageView actionIcon, BannerMessageView bannerView,
            TextView subtitleText, ConstraintLayout favoriteLayout, LinearLayout actionLayout,
            TextView labelText, SwitchCompat toggleSwitch, TextView detailText, ImageView pinIcon,
            ConstraintLayout menuHeader, TextView subtitleView, ConstraintLayout detailsLayout,
            ConstraintLayout closeContainer, ConstraintLayout footerLayout, TextView instanceText,
            NowImageView userImage, LinearLayout repositoryList, TextView headerTitle, TextView detailsView,
            NowImageView helpIcon, ConstraintLayout actionContainer, TextView favoriteText,
            TextView favoriteLabel, TextView hintText, ConstraintLayout instanceLayout,
            ConstraintLayout syncLayout, ConstraintLayout offlineLayout, ConstraintLayout lastSyncContainer,
            ScrollView menuHeaderLayout, LinearLayout headerContainer, TextView lastSyncLabel,
            TextView lastSyncText, LinearLayout menuIcons, TextView syncStatusText,
            ConstraintLayout menuFooter, ProgressBar progressBar, LinearLayout repositoryLayout,
            LiveHeaderBinding navHeader, TextView trackingTitle, TextView trackingText,
            TextView trackingHint, TextView trackingValue, TextView trackingStatus, TextView trackingDetail,
            TextView trackingCaption, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerIcon = headerIcon;
        this.instanceIcon = instanceIcon;
        this.searchIcon = searchIcon;
        this.bannerIcon = bannerIcon;
        this.closeIcon = closeIcon;
        this.actionIcon = actionIcon;
        this.bannerView = bannerView;
        this.subtitleText = subtitleText;
        this.favoriteLayout = favoriteLayout;
        this.actionLayout = actionLayout;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.detailText = detailText;
        this.pinIcon = pinIcon;
        this.menuHeader = menuHeader;
        this.subtitleView = subtitleView;
        this.detailsLayout = detailsLayout;
        this.closeContainer = closeContainer;
        this.footerLayout = footerLayout;
        this.instanceText = instanceText;
        this.userImage = userImage;
        this.repositoryList = repositoryList;
        this.headerTitle = headerTitle;
        this.detailsView = detailsView;
        this.helpIcon = helpIcon;
        this.actionContainer = actionContainer;
        this.favoriteText = favoriteText;
        this.favoriteLabel = favoriteLabel;
        this.hintText = hintText;
        this.instanceLayout = instanceLayout;
        this.syncLayout = syncLayout;
        this.offlineLayout = offlineLayout;
        this.lastSyncContainer = lastSyncContainer;
        this.menuHeaderLayout = menuHeaderLayout;
        this.headerContainer = headerContainer;
        this.lastSyncLabel = lastSyncLabel;
        this.lastSyncText = lastSyncText;
        this.menuIcons = menuIcons;
        this.syncStatusText = syncStatusText;
        this.menuFooter = menuFooter;
        this.progressBar = progressBar;
        this.repositoryLayout = repositoryLayout;
        this.navHeader = navHeader;
        this.trackingTitle = trackingTitle;
        this.trackingText = trackingText;
        this.trackingHint = trackingHint;
        this.trackingValue = trackingValue;
        this.trackingStatus = trackingStatus;
        this.trackingDetail = trackingDetail;
        this.trackingCaption = trackingCaption;
        this.userName = userName;
        this.content = menuHeaderLayout;
        this.userRow = menuHeader;
        this.lastLoginText = trackingStatus;
        this.instanceButton = instanceLayout;
        this.deviceRegistrationButton = footerLayout;
        this.geolocationButton = syncLayout;
        this.geolocationTitle = headerTitle;
        this.geolocationStatusText = trackingValue;
        this.offlineButton = offlineLayout;
        this.offlineRow = offlineLayout;
        this.offlineTitle = lastSyncLabel;
        this.offlineStatusText = syncStatusText;
        this.preferencesButton = closeContainer;
        this.preferencesTitle = trackingDetail;
        this.legalButton = detailsLayout;
        this.legalTitle = detailsView;
        this.diagnosticsButton = actionContainer;
        this.feedbackButton = favoriteLabel;
        this.logoutButton = subtitleView;
        this.logSettingsButton = lastSyncContainer;
        this.labelButton = subtitleText;
        this.versionRow = menuFooter;
        this.hiddenRow = repositoryList;
        this.debugHistoryButton = favoriteText;
        this.toolbar = navHeader;
    }

    public abstract void setItemData(@Nullable LiveData<ThemeColors> itemData);

    public abstract void setCheckedData(@Nullable LiveData<Boolean> checkedData);

    public abstract void setEnabledData(@Nullable LiveData<Boolean> enabledData);

    public abstract void setPresenter(@Nullable DynamicMenuViewModel presenter);

    @Nullable
    public LiveData<ThemeColors> getItemData() {
        return itemData;
    }

    @Nullable
    public DynamicMenuViewModel getPresenter() {
        return presenter;
    }

    /** The settings screen's view model is the binding's presenter. */
    public void setViewModel(@Nullable DynamicMenuViewModel viewModel) {
        setPresenter(viewModel);
    }

    /** The theme colours paint every row (itemData). */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        setItemData(themeColors);
    }

    /** The dark flag styles the switch together with the theme (checkedData). */
    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        setCheckedData(isDark);
    }

    /**
     * The source that makes the instance row clickable (instance management available) also picks the
     * plural instance label and hides the row's icon (enabledData).
     */
    public void setDarkModeSource(@Nullable LiveData<Boolean> source) {
        setEnabledData(source);
    }
}
