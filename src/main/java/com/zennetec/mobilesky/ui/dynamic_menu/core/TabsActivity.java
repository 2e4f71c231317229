/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs come from the view model's tab
 * bar state, a floating prominent action button drawn over one designated tab, and a fragment
 * container in which each tab keeps its own screen stack. onCreate builds the view model, inflates
 * the binding and registers LiveData observers. Tab bar changes rebuild the menu. The badge
 * sources (unread push count, outbox item count, per-tab badge updates and the prominent button's
 * unread count) all lead into updateBadgeCounts or unreadMessagesCountDidChange. Launch intents
 * are read for deep-link actions, push actions, cross-instance route data and a login banner flag,
 * and getIntent merges a cached safe_args bundle back in. Notification permission and Do Not
 * Disturb prompts follow the tabs-ready signal, while prominent-button badge polling is set up
 * from onStart, paused in onStop and released in onDestroy.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import com.zennetec.mobilesky.deeplink.DialogTitleViewKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import di.providers.data.TabBadgePuller;

import app.nass.ThemeHelper;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.database.app.ActionModelAction;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.UnsavedChangesDialogFragment;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.ScreenStateReceiver;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.analytics.AnalyticsPresenter;
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.offline.AccessInstanceListInOfflineDialog;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.OfflineActivityController;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController;
import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment;
import com.zennetec.mobilesky.ui.utils.ActionBinder;
import com.zennetec.mobilesky.ui.utils.SystemBarUtils;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.BundleExtensionsKtKt;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.MemoryTrimCallback;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.network.UnreadMessagesPollingSubscriber;
import com.zennetec.nowviews.dialogs.CustomProgressDialogFragment;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.DrawableRes;
import com.zennetec.sdk.NetworkStateListener;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo;
import com.zennetec.sdk.rest.models.dynamic_menu.ProminentButtonDelegate;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.IconType;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.utils.AccessibilityUtils;
import app.ui.util.DensityUtils;
import com.zennetec.sdk.utils.DrawableUtils;
import com.zennetec.sdk.utils.VideoAnalytics;
import com.zennetec.sdk.utils.ViewUtils;

import app.resources2.AlertDialogFactory;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsMisc;
import app.resources2.StyleIds2;
import app.resources2.ViewIds;

import app.binding2.TabsLayoutBinding;

import datavisualization.DataVisualizationContractState;

import app.refresh.RefreshController;

import app.analytics.EventFactory;
import app.analytics.ScreenTypes;
import app.analytics.TraceMetadataBundle;

import app.snackbar2.StatusLevel;

import flows.FlowCollector;


import app.auth.tokenaccess.TokenAccessHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import usecase.MoreTabLanguageChangeUseCase;


import app.language2.CustomLanguageRepository;

import environment.EnvironmentLauncherOwner;
import environment.EnvironmentManagementLauncher;

import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import navigation.BackPressHandler;
import app.toolbar.MenuProvider2;
import app.toolbar.ScreenRouter;

import app.notifications.NotificationAnalyticsTracker;
import app.notifications.PostNotificationPermissionHelper;

import org.parceler.Parcels;

import app.permissions.PermissionDelegate;

import app.navigation4.PhoneActionResult;

import documents.templates.actions.PopupController;
import documents.templates.actions.PopupController2;

import pub.devrel.easypermissions.EasyPermissions;

import logging.RxErrorLogger;

import app.velvirex.VelvirexDestinationFactory;

import app.locale.LocaleStringFormatter;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import talronor.PerformanceTraceReporter;
import talronor.DebugTrace;

import app.ui.util.ColorUtils2;
import android.os.Build;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements many callback interfaces so navigation, dialogs, permission results, popups, web
 * hosts and the chat poller can call back into this activity. Most of these callbacks hand
 * straight off to the view model or to the current tab's ScreenStackManager returned by
 * getTabNavigator.
 */
public class TabsActivity extends PinPromptingDaggerActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener,
        VelvirexFragment.VelvirexHost, MenuProvider2, OnMapsSdkInitializedCallback,
        EnvironmentLauncherOwner,
        EasyPermissions.PermissionCallbacks,
        TabLookup,
        PhoneNumberOptionsFragment.PhoneNumberOptionListener,
        ActionConfirmationDialog.ActionConfirmationDialogListener,
        PopupHost,
        UnsavedChangesDialogFragment.UnsavedChangesListener,
        UnreadMessagesPollingSubscriber {

    /**
     * Registered for screen-on and screen-off broadcasts in onCreate and unregistered in
     * onDestroy. It is final and initialized here, so it is non-null whenever onDestroy runs.
     */
    private final ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();
    /**
     * Null until onCreate inflates the layout. Badge and layout helpers check it before touching
     * views.
     */
    private TabsLayoutBinding binding;
    /**
     * Used once in onCreate to apply its window policy before the content view is set.
     */
    @javax.inject.Inject
    DeviceCapabilities attachmentPolicy;
    /**
     * Receives each navigation event from the view model, together with the navigation context and
     * the fragment container id, and performs the screen change.
     */
    @javax.inject.Inject
    DynamicMenuNavigator dynamicMenuNavigator;
    @javax.inject.Inject
    ActionBinder actionBinder;
    @javax.inject.Inject
    TabBarRepository menuBadgeRepository;
    /**
     * Supplies document metadata for screen-tab analytics and resolves redirection destinations
     * for the prominent button.
     */
    @javax.inject.Inject
    DocumentRepository documentRepository;
    @javax.inject.Inject
    AppPreferences appPreferences;
    @javax.inject.Inject
    PushNotificationsRepository pushNotificationsRepository;
    /**
     * Handed to the view model in onCreate and bound to the snackbar container on each resume. It
     * also gets the first chance at activity results that carry no fullscreen view tag.
     */
    @javax.inject.Inject
    ActionManager actionManager;
    /**
     * Registers this activity as a trim listener in onCreate.
     */
    @javax.inject.Inject
    MemoryTrimCallback memoryTrimCallback;
    /**
     * Resolved on each analytics call. Most callers skip tracking when the provider yields null.
     */
    @javax.inject.Inject
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    @javax.inject.Inject
    PermissionDelegate permissionDelegate;
    @javax.inject.Inject
    ThemedActivityHelper themedActivityHelper;
    @javax.inject.Inject
    DeepLinkHandler deepLinkHandler;
    /**
     * Current theme colors. Many paths read getValue() directly to tint badges, dialogs and icons,
     * while observers restyle the prominent button, its badge and the loading indicator when the
     * theme changes.
     */
    @javax.inject.Inject
    LiveData<ThemeColors> themeColorsLiveData;
    @javax.inject.Inject
    ServerPropertiesPreferences serverPropertiesPreferences;
    @javax.inject.Inject
    AnalyticsPresenter analyticsPresenter;
    @javax.inject.Inject
    PostNotificationPermissionHelper postNotificationPermissionHelper;
    @javax.inject.Inject
    WebViewCachePrimer webViewCachePrimer;
    /**
     * Routes a resolved link route into the current tab's screen stack for the prominent button's
     * link actions.
     */
    @javax.inject.Inject
    DeepLinkRouter deepLinkRouter;
    /**
     * Supplies the chat manager whose unread-count poller and network listener this activity uses.
     * Every read of it here tolerates a null result.
     */
    @javax.inject.Inject
    javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider;
    @javax.inject.Inject
    RefreshController refreshController;
    /**
     * Creates sessions for target environments and performs the instance switch. It is also told
     * when this host is created and destroyed, in matching calls in onCreate and onDestroy.
     */
    @javax.inject.Inject
    RestClient instanceSwitcher;
    /**
     * Used to cancel a handled push notification and to check whether notifications are enabled
     * for the app.
     */
    @javax.inject.Inject
    NotificationManager notificationManager;
    @javax.inject.Inject
    ScreenRouter screenRouter;
    @javax.inject.Inject
    LiveData<Boolean> isDarkThemeLiveData;
    /**
     * Supplies the visible title for each tab when updateTabs builds the menu.
     */
    @javax.inject.Inject
    MoreTabLanguageChangeUseCase tabTitleProvider;
    @javax.inject.Inject
    VelvirexDestinationFactory velvirexDestinationFactory;
    /**
     * Asked through shouldShowBanner before an instance switch. The switch goes ahead whether that
     * call succeeds or fails.
     */
    @javax.inject.Inject
    TokenAccessHandler bravoTecPreparer;
    /**
     * Source of the puller used when the prominent button's badge has a count id. At most one
     * puller is created until onDestroy clears the field.
     */
    @javax.inject.Inject
    javax.inject.Provider<TabBadgePuller> tabBadgePullerProvider;
    @javax.inject.Inject
    CustomLanguageRepository customLanguageRepository;
    /**
     * Offers both a synchronous offline flag and observable offline state. These hide offline
     * badge counts, dim the prominent button and block offline-unavailable actions.
     */
    @javax.inject.Inject
    OfflineModeManager offlineModeManager;
    @javax.inject.Inject
    NotificationAnalyticsTracker notificationAnalyticsTracker;
    /**
     * Holds the tab bar update subscription made in observeViewModel; onDestroy disposes it.
     */
    private Disposable popupDisposable;
    @javax.inject.Inject
    PerformanceTraceReporter performanceTraceReporter;
    /**
     * Its item count feeds the settings tab badge and, when there is no settings tab, the More tab
     * badge.
     */
    @javax.inject.Inject
    OutboxViewModel outboxViewModel;
    /**
     * Taken from the application component in onCreate and used to obtain the
     * DynamicMenuViewModel2 that TabsViewModel wraps.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onCreate before super.onCreate. Until then getTabNavigator returns a provider
     * that yields null.
     */
    private TabsViewModel viewModel;
    /**
     * The BottomNavigationMenuView inside the bottom navigation, captured by setupBottomNavViews
     * after each menu rebuild. Its children line up by index with currentTabs.
     */
    private BottomNavigationMenuView menuView;
    /**
     * Loading dialog shown in onCreate, or reused after recreation through its fragment tag, and
     * shown again during instance-switch preparation. The next navigation event or the end of
     * preparation dismisses and clears it.
     */
    private CustomProgressDialogFragment progressDialog;
    /**
     * Last tab list applied to the menu. It stays null until the first tab bar arrives, which
     * stops updateBadgeCounts from running before the menu exists.
     */
    private List<Tab> currentTabs = null;
    /**
     * Read from PromptSuppression at creation. It makes checkNotificationPermission skip the
     * analytics settings refresh once, after which it is reset to false.
     */
    private boolean suppressDndPrompt;
    /**
     * Kept so that a request arriving while this dialog is showing is ignored instead of opening a
     * second copy.
     */
    private AlertDialog dndDialog;
    /**
     * Kept for the same duplicate check as dndDialog, in showNotificationSettingsDialog.
     */
    private AlertDialog notificationSettingsDialog;
    private View badgeOverlay;
    private final int pendingLimit = 100;
    /**
     * Built with this activity as its popup host; onCreate starts observing popups through it.
     */
    private PopupController popupController = new PopupController(new ActivityPopupHost<>(this));
    @javax.inject.Inject
    OfflineActivityController offlineActivityController;
    @javax.inject.Inject
    CacheManagementLifecycleObserver cacheManagementLifecycleObserver;
    @javax.inject.Inject
    OfflineSnackbarController offlineSnackbarController;
    /**
     * Collects the subscriptions for prominent-button link handling, instance-switch preparation
     * and the delayed Favorites push; onDestroy clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Decides whether the prominent button's action is a chat launcher and resolves the icon shown
     * for it.
     */
    @javax.inject.Inject
    ThemeHelper barcodeViewAction;
    /**
     * The content-view listener installed by attachLayoutListener, kept so it can be replaced on a
     * later call and removed in onDestroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Layout listener added by setupPabBadge. initBadgePolling removes it and sets it back to null
     * the first time polling is set up.
     */
    private View.OnLayoutChangeListener badgeLayoutListener = null;
    /**
     * Created on demand for a non-chat badge id. It is stopped in onStop, resumed in onStart, and
     * stopped and released in onDestroy.
     */
    private TabBadgePuller tabBadgePuller = null;
    /**
     * Badge drawable for the floating button. setupPabBadge creates it, and it is attached only
     * when a positive unread count arrives.
     */
    private BadgeDrawable prominentActionBadge;
    /**
     * True while the badge drawable is attached to the button, so attach and detach are not
     * repeated. It is also sent with prominent-button tap analytics.
     */
    private boolean badgeAttached;
    /**
     * Set when a chat-launcher tap resets the badge to zero. If it is still set at onStop, the
     * chat poller's stored count is cleared. Polling setup and setupPabBadge reset it.
     */
    private boolean chatBadgePending;
    /**
     * Registered at the very start of onCreate, because AndroidX result launchers must be
     * registered before the activity reaches the started state.
     */
    private ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
            environmentManagementLauncher;
    /**
     * Guards initBadgePolling so its prominent-action observer is registered only once per
     * activity. onStart also checks it before resubscribing to chat polling.
     */
    private boolean badgePollingInitialized = false;
    /**
     * Makes updateTabs register the badge and language observers only on the first rebuild. Later
     * rebuilds refresh the badges directly.
     */
    private boolean tabObserversAdded = false;

    /** Lets the visible fragment handle back first, then falls back to the tab navigator. */
    OnBackPressedCallback backPressCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // The callback starts disabled. observeViewModel enables it only while the current
            // tab's navigator holds more than one screen, so with a single screen the default back
            // behaviour applies.
            Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
            // A visible fragment that implements BackPressHandler and returns true consumes the
            // press. Otherwise the top screen of the current tab's stack is popped, and nothing
            // happens when there is no navigator.
            if (!(fragment instanceof BackPressHandler) || !((BackPressHandler) fragment).handleBackPressed()) {
                ScreenStackManager navigator = getTabNavigator().get();
                if (navigator != null) {
                    navigator.pop();
                }
            }
        }
    };

    /** Retrieves the push action deep-link extra from the current intent, if present. */
    private ActionModelAction getPushActionExtra() {
        // Reads through the overridden getIntent, so extras restored from the safe_args cache are
        // visible here as well.
        Bundle extras = getIntent().getExtras();
        if (extras == null) return null;
        return extras.getParcelable("push_action_extra");
    }
    /**
     * When the intent carries a safe_args string, the bundle cached under it in the app settings
     * is added to a copy of the intent. With no key, or nothing cached for it, the same intent
     * object comes back unchanged. createActionIntent passes its extras through withCachedString
     * with this same key.
     */
    private Intent applySafeArgs(Intent intent) {
        String raw = intent.getStringExtra("safe_args");
        if (raw != null) {
            Bundle restored = SkyNowApp.getSettings().getBundle(raw);
            return restored != null ? new Intent(intent).putExtras(restored) : intent;
        }
        return intent;
    }


    /**
     * Starts a new instance of TabsActivity with the login status banner flag set.
     *
     * @param context                 The context from which the activity is started.
     * @param showLoginStatusBanner   Whether to show the login status banner.
     */
    public static void startWithLoginStatusBanner(Context context, Boolean showLoginStatusBanner) {
        Intent intent = createIntent(context);
        // Read back by observeLoginBanner, which shows the banner once the tabs are ready and then
        // removes this flag.
        intent.putExtra("show_login_status_banner", showLoginStatusBanner);
        context.startActivity(intent);
    }

    /** Determines which environment to switch to based on the routing reason. */
    private ChatSession resolveSwitchEnvironment(BravoTecReason route) {
        // Only DeepLink and Notification reasons carry an environment. Any other reason, or a null
        // environment, yields null, and handleCrossBravoTec then switches without the preparation
        // step.
        EnvironmentModel env = null;
        if (route instanceof BravoTecReason.DeepLink) {
            env = ((BravoTecReason.DeepLink) route).getEnvironment();
        }
        if (route instanceof BravoTecReason.Notification) {
            env = ((BravoTecReason.Notification) route).getEnvironment();
        }
        return (env != null) ? instanceSwitcher.createSession(env, false, false, false) : null;
    }

    /** Presents a share sheet chooser for an outgoing phone-number interaction. */
    private void showShareChooser(PhoneActionResult.StartActivity b) {
        String chooserTitle = getString(R.string.common_chooser_title_universal);
        // Wraps the intent from the phone option result in a system chooser titled with the
        // universal chooser string, so the user picks the target app.
        startActivity(Intent.createChooser(b.getIntentToStart(), chooserTitle));
    }

    /**
     * Maps the badged tab models to their positions in the tab bar.
     * Tabs that sit behind the "More" tab are mapped to index -1.
     */
    private List<kotlin.Triple<Integer, Integer, TabModel>> buildTabBadges() {
        // Returns an empty list until the view model has both badged tabs and a tab bar. Each
        // Triple holds the menu index (or -1 for a tab behind More), the badge count and the tab
        // model.
        List<TabModel> moreTabs = viewModel.getBadgedTabs();
        TabBarState response = viewModel.getCurrentTabBar();
        if (moreTabs == null || response == null) {
            return new ArrayList<>();
        }

        List<kotlin.Triple<Integer, Integer, TabModel>> tabBadges = new ArrayList<>();
        for (TabModel tab : moreTabs) {
            Integer count = tab.currentBadgeCount;
            Timber.d("Badge request for tab='%s' (ID=%s) with count=%d",
                    tab.getTitle(), tab.getId(), count);
            // Tabs that match no current tab by id or title are dropped instead of being counted
            // anywhere.
            int actualIndex = findTabIndex(response, tab);
            Timber.d("findActualTabIndex returned %d for tab='%s'", actualIndex, tab.getTitle());
            if (actualIndex < 0) {
                Timber.w("Tab '%s' not found in current tabs - SKIPPING", tab.getTitle());
                continue;
            }
            // Without a More tab every matched index is kept. With one, indices past the
            // second-to-last menu item count as hidden behind More. Example: five menu items give
            // size() - 2 = 3, so tabs at indices 0 to 3 keep their index and a badged tab at index
            // 4 or beyond becomes -1 and is added to the More badge.
            if (!hasMoreTab() || actualIndex <= binding.bottomNavigation.getMenu().size() - 2) {
                tabBadges.add(new kotlin.Triple<>(actualIndex, count, tab));
            } else {
                tabBadges.add(new kotlin.Triple<>(-1, count, tab));
            }
        }
        return tabBadges;
    }

    /** Routes the app to a different environment when an instance switch is required. */
    private void switchInstanceAndFinish(BravoTecReason route) {
        // The activity finishes right after the switcher receives the route, so this instance's
        // tabs leave the back stack.
        instanceSwitcher.switchInstance(route);
        finish();
    }

    /** Creates a state-list drawable for a tab icon based on name and tab type. */
    private StateListDrawable buildTabIcon(Tab tab) {
        // Dashes in the icon name become underscores before it is formatted into the selected and
        // unselected drawable names. For example, an icon named home-outline is looked up using
        // home_outline.
        StateListDrawable icons = new StateListDrawable();
        String iconName = tab.getIconName() != null ? tab.getIconName().replace("-", "_") : tab.getIconName();
        String onName = LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                com.zennetec.mobilesky.R.string.bottom_bar_selected_icon_name, iconName);
        String offName = LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                com.zennetec.mobilesky.R.string.bottom_bar_unselected_icon_name, iconName);

        int selectedIconId = getResources().getIdentifier(onName, "drawable", getPackageName());
        int unselectedIconId = getResources().getIdentifier(offName, "drawable", getPackageName());
        // getIdentifier returns 0 for a missing name. If either name is missing, both states fall
        // back to the generic tab icons, so one tab never mixes a custom and a generic icon.
        if (selectedIconId == 0 || unselectedIconId == 0) {
            selectedIconId = ResourceIdTableTwo.tabIconSelected;
            unselectedIconId = ResourceIdTableTwo.tabIconUnselected;
        }
        // The prominent tab uses one fixed icon for both states, because the floating button is
        // positioned over this item.
        if (isProminentTab(tab)) {
            unselectedIconId = ResourceIdTableTwo.prominentTabIcon;
            selectedIconId = unselectedIconId;
        }
        Drawable selectedIcon = ContextCompat.getDrawable(getBaseContext(), selectedIconId);
        Drawable unselectedIcon = ContextCompat.getDrawable(getBaseContext(), unselectedIconId);
        // The state list mirrors in right-to-left layouts if either source icon does.
        if (selectedIcon != null && unselectedIcon != null) {
            icons.setAutoMirrored(selectedIcon.isAutoMirrored() || unselectedIcon.isAutoMirrored());
        }
        // A StateListDrawable uses the first matching state set, so checked comes first, then
        // unchecked, and the empty set serves as the fallback.
        icons.addState(new int[]{android.R.attr.state_checked}, selectedIcon);
        icons.addState(new int[]{-android.R.attr.state_checked}, unselectedIcon);
        icons.addState(new int[]{}, unselectedIcon);

        return icons;
    }

    /** Handles incoming push notification actions, tracking analytics and launching the action. */
    private void handlePushAction() {
        // Runs on each onResume, so the extra is removed before any checks. When getIntent returns
        // the stored intent itself, later resumes find nothing to replay.
        ActionModelAction pushAction = getPushActionExtra();
        getIntent().removeExtra("push_action_extra");

        // All three parts are required: the notification for analytics and cancellation, and the
        // action model to launch.
        if (pushAction == null || pushAction.getPushNotification() == null || pushAction.getActionModel() == null) {
            return;
        }

        notificationAnalyticsTracker.trackNotificationAction(pushAction, true);
        // Dismisses the notification that carried this action before the action is launched.
        notificationManager.cancel(pushAction.getPushNotification().getNotificationId(), 0);
        // Only the action model is passed. Every other launch argument is null or false, because a
        // push action has no screen context here.
        viewModel.launchAction(pushAction.getActionModel(), null, null, null,
                null, null, null, null, false, null, null);
    }

    /**
     * Initializes polling for the prominent action button's unread count.
     *
     * Button setup happens in bindPabButton; this only handles badge count polling.
     * Supports two modes:
     * - CHAT_LAUNCHER: uses the Virtual Agent's own polling
     * - Other actions with a badge count id: use the TabBadgePuller
     */
    private void initBadgePolling() {
        // Prevent duplicate badge polling setup
        if (badgePollingInitialized) {
            Timber.d("PAB: Badge polling already initialized, skipping");
            return;
        }
        Timber.d("PAB: Setting up badge polling observer");
        // The flag is set before any work, so later calls from the badge layout listener or the
        // onStart observer return at the guard.
        badgePollingInitialized = true;

        // Remove badge layout listener if it exists
        if (badgeLayoutListener != null && binding != null) {
            // The layout listener from setupPabBadge only exists to call this method. Once polling
            // is being set up it is removed so later layouts stop calling back.
            binding.prominentActionButton.removeOnLayoutChangeListener(badgeLayoutListener);
            badgeLayoutListener = null;
            Timber.d("PAB: Removed badge layout change listener");
        }

        // Observe prominent action button model changes
        viewModel.getProminentAction().observe(this, actionButtonModel -> {
            try {
                // Emissions without an action are ignored, and the observer stays registered for
                // later models.
                if (actionButtonModel == null || actionButtonModel.getActionModel() == null) {
                    return;
                }
                ActionModel actionModel = actionButtonModel.getActionModel();
                String badgeId = actionButtonModel.getBadgeCountId();

                // Special case for CHAT_LAUNCHER - uses Virtual Agent's own polling
                if (actionModel.getType() == ActionType.CHAT_LAUNCHER) {
                    Timber.d("PAB: Using Virtual Agent polling for CHAT_LAUNCHER");
                    VirtualAgentManager virtualAgentManager = virtualAgentManagerProvider.get();
                    if (virtualAgentManager != null) {
                        // Subscribe to receive unread message count updates
                        UnreadMessageCountPoller poller =
                                virtualAgentManager.getUnreadMessageCountPoller().init(30000L);
                        // isSubscribed stops a second subscription when the model is emitted
                        // again. Badge colours are observed only when a new subscription is made.
                        if (!poller.isSubscribed(TabsActivity.this)) {
                            Timber.v("Subscribing to unread message count polling");
                            poller.subscribe(TabsActivity.this);
                            observeBadgeColors();
                        }
                        // Clears any reset left pending by an earlier chat tap, since live counts
                        // now come from the poller.
                        chatBadgePending = false;
                    }
                }
                // Other actions with a badge count id use the TabBadgePuller
                else if (badgeId != null && !badgeId.isEmpty()) {
                    Timber.d("PAB: Starting badge polling with badgeCountId: %s", actionButtonModel.getBadgeCountId());

                    // Only the first badge id starts a puller. Later emissions, even with a
                    // different id, keep the existing puller and only re-observe colours.
                    if (tabBadgePuller == null) {
                        tabBadgePuller = tabBadgePullerProvider.get();
                        tabBadgePuller.start(
                                badgeId,
                                count -> {
                                    Timber.d("PAB: Received count from standard API: %s", count);
                                    // Counts from the puller go through the same path as chat
                                    // counts, updating the view model and the floating button's
                                    // badge.
                                    unreadMessagesCountDidChange(count);
                                    return null;
                                }
                        );
                    }

                    // Observe display color
                    observeBadgeColors();
                    chatBadgePending = false;
                }
            } catch (Exception e) {
                // Exceptions are logged instead of thrown, so one failing emission does not crash
                // the activity and the observer keeps receiving later values.
                Timber.e(e, "Exception in polling observer callback");
            }
        });
    }

    /**
     * Observes theme colors for the prominent action badge.
     */
    private void observeBadgeColors() {
        // Colours apply only while the badge drawable exists. LiveData delivers the current value
        // on registration, so a badge created before this call is coloured at once.
        themeColorsLiveData.observe(this, themeColors -> {
            if (prominentActionBadge != null) {
                prominentActionBadge.setBackgroundColor(themeColors.getBadgeColor());
                prominentActionBadge.setBadgeTextColor(themeColors.getOnPrimaryColor());
            }
        });
    }

    /**
     * Resolves cross-instance route data passed in the launch extras and handles the result.
     */
    private void handleCrossInstanceRoute(Bundle extras) {
        // Does nothing without the extra. Otherwise the view model resolves the data and
        // handleRouteResult dispatches the result to the switch flow, an offline dialog or an
        // error snackbar.
        CrossInstanceData crossInstanceData = extras.getParcelable("key_cross_instance_route_data");
        if (crossInstanceData == null) return;
        handleRouteResult(viewModel.resolveCrossInstanceRoute(crossInstanceData));
    }

    /**
     * Observes theme colors and offline status to update the prominent action button's
     * background, icon tints, and opacity.
     */
    private void observeActionButtonStyle(ActionModel actionModel) {

        // Called from bindPabButton for each new model, and each call registers new observers with
        // this activity as owner.
        themeColorsLiveData.observe(this, themeColors -> {
            if (themeColors != null) {
                binding.prominentActionButton.setBackgroundTintList(ColorStateList.valueOf(themeColors.getPrimaryColor()));
                binding.prominentActionButton.setImageTintList(ColorStateList.valueOf(themeColors.getOnPrimaryColor()));
            }
        });

        // Example: offline with an action that is not available offline gives alpha 0.25, so the
        // button looks disabled. Taps are blocked separately in onPabClicked, which shows the
        // unavailable snackbar.
        offlineModeManager.getOfflineState().observe(this, isOffline -> {
            if (isOffline && !actionModel.isAvailableOffline()) {
                binding.prominentActionButton.setAlpha(0.25f);
            }  else {
                binding.prominentActionButton.setAlpha(1.0f);
            }
        });
    }


    /**
     * Routes a {@link CrossInstanceRouter.Result} to the appropriate UI:
     * - {@link CrossInstanceRouter.Result.SwitchRequired} → delegates to {@link #handleCrossBravoTec}
     * - {@link CrossInstanceRouter.Result.OfflineInstance} → shows the offline instance dialog
     * - {@link CrossInstanceRouter.Result.Failure} → shows a snackbar with the error message
     */
    private void handleRouteResult(CrossInstanceRouter.SwitchResult route) {
        // Result types other than the three handled here are ignored.
        if (route instanceof CrossInstanceRouter.SwitchResult.BravoTecBase) {
            handleCrossBravoTec((CrossInstanceRouter.SwitchResult.BravoTecBase) route);
        } else if (route instanceof CrossInstanceRouter.SwitchResult.OfflineError) {
            showOfflineInstanceDialog(((CrossInstanceRouter.SwitchResult.OfflineError) route).getInstanceNickname());
        } else if (route instanceof CrossInstanceRouter.SwitchResult.FailureResult) {
            showDeeplinkError((CrossInstanceRouter.SwitchResult.FailureResult) route);
        }
    }

    /**
     * Chooses between the first-prompt and reprompt analytics events from the boolean passed by
     * showDndOverrideDialog, which passes its firstTime value.
     */
    private void trackNotificationChoice(boolean dndSystemSetting,
                                         AppseeAnalyticsTracker.PermissionChoice choice) {
        AppseeAnalyticsTracker app = analyticsTrackerProvider.get();
        if (app != null) {
            if (dndSystemSetting) {
                app.trackCriticalAlertsFirstPrompt(choice);
            } else {
                app.trackCriticalAlertsReprompt(choice);
            }
        }
    }

    /**
     * Launches an action from the given intent if a deep-link action is present.
     * @param intent the incoming intent to process
     */
    private void handleDeepLinkIntent(Intent intent) {
        // Called from onCreate with getIntent() and from onNewIntent with the safe_args-restored
        // new intent. The deeplink_action extra from createActionIntent is therefore handled both
        // at launch and when the activity is already running.
        ActionButtonModel deeplinkActionButton = extractDeeplinkAction(intent);
        if (deeplinkActionButton != null) {
            viewModel.launchAction(deeplinkActionButton.getActionModel(), null, null, null, null,
                    null, null, null, false, null, null);
        }
    }
    /**
     * Records whether an instance change was triggered by a notification or a deep link.
     */
    private void trackRouteSource(AppseeAnalyticsTracker.TriggerType source) {
        AppseeAnalyticsTracker tracker = analyticsTrackerProvider.get();
        if (tracker != null) {
            tracker.trackInstanceChange(source);
        }
    }
    /**
     * Launches the action of the prominent action button.
     * @param button The action button model to launch the action for.
     */
    private void launchPabAction(ActionButtonModel button) {
        ActionModel actionModel = button.getActionModel();
        String buttonTitle = button.getTitle();

        // Runs the action through the view model's action launcher with the button title as
        // context. The subscription goes into the view model's disposables, not this activity's.
        Disposable disposable = viewModel.getActionLauncher().executeAction(
                actionModel, buttonTitle, null, null, null, null, null, null, false, null, null, false)
                .subscribe(() -> Timber.d("Success launching action from PAB"),
                        error -> Timber.e("Error launching action from PAB"));
        viewModel.getCompositeDisposable().add(disposable);
        // Reset PAB badge only for CHAT_LAUNCHER
        if (actionModel != null && actionModel.getType() == ActionType.CHAT_LAUNCHER) {
            chatBadgePending = true;
            unreadMessagesCountDidChange(0);
        }
    }

    /**
     * Updates the badge counts on the tab bar
     */
    private void updateBadgeCounts() {
        // Returns until setupBottomNavViews has captured the menu view and updateTabs has applied
        // a tab list.
        if (menuView == null || currentTabs == null) {
            return;
        }

        Timber.d("UpdateBadgeCount started - menuView.childCount=%d, currentTabs.size=%d",
                menuView.getChildCount(), currentTabs.size());

        // Calculate badges
        int notificationCount = pushNotificationsRepository.getUnreadCount();
        // findTabIndexByType returns -1 when the tab bar has no tab of that type. The -1 results
        // decide which counts fall to the More tab below.
        int notificationsTabIndex = findTabIndexByType(TabType.NOTIFICATIONS.name());
        // Offline count is hidden while in offline mode
        int offlineCount = offlineModeManager.isOffline() ? 0 : getOfflineCount();
        int settingTabIndex = findTabIndexByType(TabType.SETTINGS.name());
        List<kotlin.Triple<Integer, Integer, TabModel>> tabBadges = buildTabBadges();

        // The More tab is found by a tab type equal, ignoring case, to the
        // common_more_action_button_text string.
        int moreTabIndex = findTabIndexByType(getString(R.string.common_more_action_button_text));
        if (moreTabIndex >= 0) {
            int badgeNumber=0;

            // The More badge sums the counts that have no tab of their own. Example: no
            // notifications tab with 3 unread, a settings tab present, and two hidden tabs with
            // badges 2 and 1 give 3 + 2 + 1 = 6 on More.
            if(notificationsTabIndex < 0) badgeNumber+=notificationCount;
            if(settingTabIndex < 0) badgeNumber+=offlineCount;
            if (!tabBadges.isEmpty()) {
                for (kotlin.Triple<Integer, Integer, TabModel> tabBadge : tabBadges) {
                    if(tabBadge.getFirst() == -1) {
                        badgeNumber+=tabBadge.getSecond();
                    }
                }
            }
            String badgeContentDescription = getString(R.string.common_more_action_button_text);
            // The count is added to the accessibility text only when positive, so a zero badge
            // reads as the plain tab name.
            if (badgeNumber > 0) {
                badgeContentDescription += " " + LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), com.zennetec.mobilesky.R.plurals.items_count, badgeNumber, badgeNumber);
            }
            setTabBadge(moreTabIndex, badgeNumber, badgeContentDescription);
        }

        // Update notifications badge
        if (notificationsTabIndex >= 0) {
            String notificationsContentDescription = getString(R.string.common_notifications_title);
            if (notificationCount > 0) {
                notificationsContentDescription += " " + LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), ResourceIdsMisc.notificationCount, notificationCount, notificationCount);
            }
            setTabBadge(notificationsTabIndex, notificationCount, notificationsContentDescription);
        }
        // Update offline badge
        if (settingTabIndex >= 0) {
            String settingsContentDescription = getString(R.string.common_settings);
            if (offlineCount > 0) {
                settingsContentDescription += " " + LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), com.zennetec.mobilesky.R.plurals.items_count, offlineCount, offlineCount);
            }
            setTabBadge(settingTabIndex, offlineCount, settingsContentDescription);
        }
        // Update tab badges.
        if(!tabBadges.isEmpty()) {
            for (kotlin.Triple<Integer, Integer, TabModel> tabBadge : tabBadges) {
                // Tabs mapped to -1 were already added to the More badge and get no badge of their
                // own.
                if (tabBadge.getFirst() == -1 ) {
                    continue;
                }
                // Unlike the badges above, this accessibility text always includes the count, even
                // when it is zero.
                String tabAccessibilityText = tabBadge.getThird().getTitle() + " " +
                        LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), com.zennetec.mobilesky.R.plurals.items_count, tabBadge.getSecond(), tabBadge.getSecond());
                Timber.d("Tab index: %d, badge count: %d, tabAccessibilityText: %s", tabBadge.getFirst(), tabBadge.getSecond(), tabAccessibilityText);
                setTabBadge(tabBadge.getFirst(), tabBadge.getSecond(), tabAccessibilityText);
            }
        }
    }
    /**
     * Handles click events for the prominent action button in the bottom navigation bar.
     * @param actionButton The model containing the action button details.
     */
    private void onPabClicked(ActionButtonModel actionButton) {
        // The offline flag is read first, and the method returns before any tracking when the
        // button has no action.
        ActionModel actionModel = actionButton.getActionModel();
        boolean isOffline = offlineModeManager.isOffline();
        if (actionModel == null) {
            return;
        }
        AppseeAnalyticsTracker tracker = analyticsTrackerProvider.get();
        // The tap is tracked with the offline flag and whether a badge was attached, before the
        // offline check can stop the action.
        tracker.trackProminentActionTapped(actionModel, isOffline, badgeAttached);

        if(isOffline && !actionButton.getActionModel().isAvailableOffline()) {
            offlineSnackbarController.showUnavailableSnackbar();
            return;
        }
        // Navigation actions open a destination. Any other action is executed directly through the
        // action launcher.
        if (viewModel.isNavigationAction(actionModel)) {
            openPabAction(actionButton);
        } else {
            launchPabAction(actionButton);
        }
    }
    /**
     * Handles the visibility of the bottom navigation based on the current DataVisualizationContractState.
     *
     * @param fullscreenState The state to observe for fullscreen visibility.
     */
    private void handleFullscreenVisibility(DataVisualizationContractState fullscreenState) {
        // Visible shows the bar again after 100 ms; any other state hides it at once. Insets are
        // requested again after each change so the layout responds to the bar's new visibility.
        if (fullscreenState == DataVisualizationContractState.Visible) {
            new Handler().postDelayed(() -> {
                binding.bottomNavigation.setVisibility(View.VISIBLE);
                SystemBarUtils.requestApplyInsets(binding.getRoot());
            }, 100L); // 100ms delay

        } else {
            binding.bottomNavigation.setVisibility(View.GONE);
            SystemBarUtils.requestApplyInsets(binding.getRoot());
        }
    }

    /**
     * Opens the destination of the given prominent action button model
     */
    private void openPabAction(ActionButtonModel actionButton) {
        ActionModel actionModel = actionButton.getActionModel();
        if(actionModel != null){
            DestinationScreen destinationScreen = null;
            // A redirection resolves through the view model to a destination screen, which is then
            // opened in a SingleTabActivity.
            if (actionModel.getType() == ActionType.REDIRECTION) {
                destinationScreen = viewModel.getRedirectionDestination((RedirectionActionModel) actionModel, documentRepository);
            } else if (actionModel.getType() == ActionType.LINK) {
                Link link = ((LinkActionModel) actionModel).getLink();
                if (link != null) {
                    UrlModel url = link.getUrl();
                    if (url != null) {
                        // Links resolve asynchronously: the URL is handled on the computation
                        // scheduler, and the resulting route goes into the current tab's stack on
                        // the main thread. The return below skips the SingleTabActivity path.
                        compositeDisposable.add(
                                deepLinkHandler.handleUrlModel(this, url)
                                                .subscribeOn(Schedulers.computation())
                                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(route -> deepLinkRouter.routeInFragmentStack(route, getTabNavigator().get(), url.getFullUrl()),
                                        e -> Timber.e(e, "Error handling PAB link action"))
                        );
                        return;
                    }
                }
            }
            // Other action types, a link without a URL, or a redirection that resolves to nothing
            // leave the screen unchanged.
            if (destinationScreen != null) {
                startActivity(SingleTabActivity.createIntent(this, destinationScreen));
            }
        }
    }
    /**
     *  Binds the prominent action button to the incoming action button model
     */
    private void bindPabButton(ActionButtonModel actionButton) {
        // A null model leaves the button as it was.
        if (actionButton != null) {
            IconModel iconModel = actionButton.getIconModel();
            // For chat launchers the resolver receives the model's icon, or a default icon when
            // none is set, and returns the icon to show.
            if (barcodeViewAction != null && barcodeViewAction.isChatLauncher(actionButton.getActionModel())) {
                if (iconModel == null) {
                    iconModel = IconModel.defaultIcon();
                }
                iconModel = barcodeViewAction.resolveIcon(actionButton.getActionModel(), iconModel);
            }
            binding.prominentActionButton.setImageDrawable(buildIconDrawable(iconModel));
            // Adds observers for theme colours and offline opacity tied to this model's action.
            observeActionButtonStyle(actionButton.getActionModel());
            binding.prominentActionButton.setOnClickListener(v -> {
                if (actionButton.getActionModel() != null) {
                    onPabClicked(actionButton);
                }
            });
            // If CHAT_LAUNCHER, set up the badge
            if (actionButton.getActionModel() != null && actionButton.getActionModel().getType() == ActionType.CHAT_LAUNCHER) {
                setupPabBadge();
            }
        }
    }

    /**
     * Creates an intent carrying cross-instance route data.
     */
    public static Intent createCrossInstanceIntent(Context context,
            CrossInstanceData crossInstanceData, Boolean showBanner) {
        // onCreate reads both extras: handleCrossInstanceRoute reads the route data and
        // observeLoginBanner reads the banner flag.
        Intent intent = new Intent(context, TabsActivity.class);
        intent.putExtra("key_cross_instance_route_data", crossInstanceData);
        intent.putExtra("show_login_status_banner", showBanner);
        return intent;
    }

    /**
     * Creates an intent for launching a specific action from a deep link.
     */
    public static Intent createActionIntent(Context context, ActionButtonModel actionButtonModel) {
        // The model is wrapped with Parceler under deeplink_action and unwrapped by
        // extractDeeplinkAction. The bundle then goes through withCachedString with the safe_args
        // key that applySafeArgs looks up.
        Intent intent = new Intent(context, TabsActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("deeplink_action", Parcels.wrap(actionButtonModel));
        intent.putExtras(BundleExtensionsKtKt.withCachedString(extras, "safe_args"));
        return intent;
    }

    public static Intent createIntent(Context context) {
        // Plain launch with no extras; startWithLoginStatusBanner builds on it.
        return new Intent(context, TabsActivity.class);
    }

    /**
     * Writes a count into the badge TextView that setupBottomNavViews inflated into each menu
     * item. Skips indices outside the tab list, tabs without a type, the prominent tab, and
     * indices the menu view has no child for.
     */
    private void setTabBadge(int tabIndex, int badgeCount, String tabAccessibilityText) {
        TabBarState response = viewModel.getCurrentTabBar();
        if (tabIndex >= 0 && tabIndex < response.getTabs().size()) {
            Tab tab = response.getTabs().get(tabIndex);
            if(tab.getTabType() != null ) {
                Timber.d("ShowBadgeOnTab: tab='%s' at logical=%d, count=%d, isPAB=%s",
                        tab.getTitle(), tabIndex, badgeCount, isProminentTab(tab));
                if (isProminentTab(tab)) {
                    Timber.d("Skipping PAB tab '%s' at index %d",
                            tab.getTitle(), tabIndex);
                    return;
                }
                if (menuView == null || tabIndex >= menuView.getChildCount()) {
                    return;
                }

                View itemView = menuView.getChildAt(tabIndex);
                if (itemView == null) {
                    return;
                }
                TextView badgeTextView = itemView.findViewById(ViewIds.tabBadge);
                // The badge's current background is tinted with the theme badge colour on every
                // call, and the text takes the on-primary colour.
                Drawable drawable = badgeTextView.getBackground();
                Drawable wrapped = ColorUtils2.tintDrawable(drawable, themeColorsLiveData.getValue().getBadgeColor());
                badgeTextView.setBackground(wrapped);
                badgeTextView.setTextColor(themeColorsLiveData.getValue().getOnPrimaryColor());
                MenuItem item = binding.bottomNavigation.getMenu().getItem(tabIndex);
                // Zero hides the badge with INVISIBLE, which keeps its space in the item layout.
                // Counts above 99 show as 99+, so 150 displays 99+.
                badgeTextView.setVisibility(badgeCount > 0 ? View.VISIBLE : View.INVISIBLE);
                badgeTextView.setText(badgeCount > 99 ? "99+" : String.valueOf(badgeCount));
                // The menu item's content description carries the count text, then the item view
                // is refreshed for accessibility.
                MenuItemCompat.setContentDescription(item, tabAccessibilityText);
                AccessibilityUtils.refreshAccessibility(itemView);
            }
        }
    }

        /**
         * Updates the tab bar with the given tab bar model
         */
    private void updateTabs(TabBarState tabBar) {
        // Tab colours are reapplied on every tab bar emission, but the menu is rebuilt only when
        // the tab list differs from the last one applied.
        if(tabBar != null) {
            ThemeColors themeColors = themeColorsLiveData.getValue();

            if (themeColors != null) {
                // Apply theme colors to tab bar
                applyTabColors(tabBar.getSelectedColor(), themeColors);
            }

            List<Tab> tabs = tabBar.getTabs();
            if (currentTabs == null || !currentTabs.equals(tabs)) {
                currentTabs = tabs;

                Menu menu = binding.bottomNavigation.getMenu();
                // Clearing first drops every old item. Each new item uses the tab's uuid as its id
                // and its list position as its order, and onNavigationItemSelected passes that
                // order to the view model as the tab index.
                menu.clear();

                for (int i = 0; i < tabs.size(); i++) {
                    Tab tab = tabs.get(i);
                    String tabIconName = tabTitleProvider.getTitle(this, tab);
                    MenuItem menuItem = menu.add(0, tab.getUuid(), i, tabIconName);
                    menuItem.setIcon(buildTabIcon(tab));

                    String accessibilityText = getString(R.string.common_accessibility_tab) + " " + tabIconName;
                    MenuItemCompat.setContentDescription(menuItem, accessibilityText);

                    // The prominent tab's item is disabled so it cannot be selected; the floating
                    // button placed over it handles taps.
                    if (isProminentTab(tab)) {
                        menuItem.setEnabled(false);
                    }

                }

                // Positioning waits for a global layout, since item positions are only known once
                // the new items are measured.
                installMenuLayoutListener();
                binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
                binding.bottomNavigation.setOnNavigationItemReselectedListener(this);
                // setupBottomNavViews adds badge views to the current item views, then clearBadges
                // blanks them before fresh counts are applied.
                setupBottomNavViews();
                clearBadges();
                // Observers are registered only on the first rebuild, since each observe call adds
                // another observer. Later rebuilds refresh badges directly.
                if (!tabObserversAdded) {
                    tabObserversAdded = true;
                    observeBadgeCounts();
                    observeTabBadges();
                    observeLanguageErrors();
                } else {
                    updateBadgeCounts();
                }
                // Each rebuild reports the first tab to analytics as the initial tab.
                trackTabChange(0, true);
                trackCurrentTab(0);

            }
        }
    }

    /**
     * Installs a global layout listener that waits for the bottom navigation bar to be
     * laid out, then positions the floating action button over the prominent tab,
     * or hides the button when there is no prominent tab.
     */
    private void installMenuLayoutListener() {

        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding != null && binding.bottomNavigation.getViewTreeObserver().isAlive()){
                    // Removes itself on the first callback, so positioning runs once per menu
                    // rebuild.
                    binding.bottomNavigation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (menuView != null && currentTabs != null) {
                    for (int i = 0; i < menuView.getChildCount() && i < currentTabs.size(); i++) {
                        if (isProminentTab(currentTabs.get(i))) {
                            View prominentChild = menuView.getChildAt(i);
                            FloatingActionButton floatingButton = binding.prominentActionButton;

                            int[] menuLocation = new int[2];
                            prominentChild.getLocationOnScreen(menuLocation);
                            int[] parentLocation = new int[2];
                            binding.tabsContainer.getLocationOnScreen(parentLocation);
                            // Coordinates are made relative to tabsContainer by subtracting both
                            // screen positions. Example: an item at screen x 400 with width 120 in
                            // a container at x 0 gives centerX 460, and with a 56 px button the
                            // left margin is 460 - 28 = 432.
                            int centerX = menuLocation[0] - parentLocation[0] + prominentChild.getWidth() / 2;
                            int centerY = menuLocation[1] - parentLocation[1] + prominentChild.getHeight() / 2;
                            int size = getResources().getDimensionPixelSize(ResourceIdTable.prominentButtonSize);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                            params.leftMargin = centerX - (size / 2);
                            params.topMargin = centerY - (size / 2);
                            floatingButton.setLayoutParams(params);
                            floatingButton.setVisibility(View.VISIBLE);
                            // Only the first prominent tab found gets the button, and the method
                            // returns right after placing it.
                            setupTabAccessibility(floatingButton, prominentChild, i);
                            return;
                        }
                    }
                }

                // No prominent tab found.
                if (binding != null) {
                    binding.prominentActionButton.setVisibility(View.GONE);
                }
            }
        };
        // A ViewTreeObserver that is no longer alive throws on use, so the listener is added only
        // through a live one.
        if (binding != null && binding.bottomNavigation.getViewTreeObserver().isAlive()) {
            binding.bottomNavigation.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Handles a cross-instance switch: tracks its source and asks the user to confirm
     * the instance change before switching.
     *
     * @param switchResult a {@link CrossInstanceRouter.Result.SwitchRequired} describing the switch
     */
    private void handleCrossBravoTec(CrossInstanceRouter.SwitchResult.BravoTecBase switchResult) {
        BravoTecReason routingReason;
        // Track metrics based on source
        if (switchResult instanceof CrossInstanceRouter.SwitchResult.PushNotificationSwitch) {
            routingReason = ((CrossInstanceRouter.SwitchResult.PushNotificationSwitch) switchResult).getBravoTecReason();
            trackRouteSource(AppseeAnalyticsTracker.TriggerType.NOTIFICATION);
        } else if (switchResult instanceof CrossInstanceRouter.SwitchResult.DeepLinkSwitch) {
            trackRouteSource(AppseeAnalyticsTracker.TriggerType.DEEPLINK);
            routingReason = ((CrossInstanceRouter.SwitchResult.DeepLinkSwitch) switchResult).getDeepLinkReason();
        } else {
            return;
        }
        showConfirmDialog(
                getString(R.string.common_cross_instance_change_title),
                LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                        R.string.common_cross_instance_notification_change_instance_message,
                        switchResult.getInstanceNickname()),
                getString(R.string.common_cross_instance_notification_change),
                getString(R.string.common_cancel),
                () -> {
                    // Runs only after the user confirms the instance change.
                    ChatSession session = resolveSwitchEnvironment(routingReason);
                    if (session != null) {
                        progressDialog = CustomProgressDialogFragment.newInstance(getString(com.zennetec.mobilesky.R.string.alerts_loading_text), false).show(TabsActivity.this);
                        // With a session, shouldShowBanner is awaited behind a loading dialog.
                        // Success and error both dismiss the dialog and switch, so the switch
                        // happens whatever the result.
                        Disposable preparation = bravoTecPreparer
                                .shouldShowBanner(session)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    progressDialog = null;
                                    switchInstanceAndFinish(routingReason);
                                }, e -> {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    progressDialog = null;
                                    switchInstanceAndFinish(routingReason);
                                });
                        compositeDisposable.add(preparation);
                    } else {
                        // Without a session, the switch happens immediately.
                        switchInstanceAndFinish(routingReason);
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }

    /**
     * Registers the core observers once from onCreate. Tab bar state rebuilds the menu, navigation
     * events run the navigator, the prominent action model binds the floating button, and the
     * selected index syncs the menu selection.
     */
    private void observeViewModel() {
        viewModel.getTabBar().observe(this, this::updateTabs);
        viewModel.getNavigationEvents().observe(this, v -> {
            // Any loading dialog from startup or instance switching is closed when a navigation
            // event arrives.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            dynamicMenuNavigator.navigate(
                    v, this, viewModel.getNavigationContext(), ViewIds.fragmentContainer);

            final ScreenStackManager navigator = getTabNavigator().get();
            // Back handling is rechecked after each navigation, and the callback is enabled only
            // while there is a screen to pop.
            backPressCallback.setEnabled(navigator != null && navigator.hasMultipleScreens());
        });

        // Every new prominent action model rebinds the button's icon, style observers and click
        // handler.
        viewModel.getProminentAction().observe(this, this::bindPabButton);
        viewModel.getSelectedTabIndex().observe(this, integer -> {
            TabBarState tabBar = viewModel.getCurrentTabBar();
            if (tabBar != null) {
                List<Tab> tabs = tabBar.getTabs();
                // Out-of-range indices are ignored. The menu selection changes only when it
                // differs from the item already shown as selected.
                if (integer >= 0 && integer < tabs.size()) {
                    int menuItemId = tabs.get(integer).getUuid();
                    if (binding.bottomNavigation.getSelectedItemId() != menuItemId) {
                        binding.bottomNavigation.setSelectedItemId(menuItemId);
                    }
                }
            }
        });

        // The subscription is stored in popupDisposable for onDestroy to dispose. Errors are
        // logged instead of thrown.
        popupDisposable = viewModel.getTabBarUpdates().subscribe(this::onTabBarChanged, RxErrorLogger::log);
    }

    /**
     * Sets up the prominent action badge if needed and starts badge polling.
     */
    private void initProminentActionBadging() {
        // setupPabBadge adds a layout listener that can also call initBadgePolling. The guard flag
        // lets only the first of the two calls register the observer.
        if (prominentActionBadge == null) {
            setupPabBadge();
        }
        initBadgePolling();
    }
    private void registerActionManager() {
        viewModel.setActionManager(actionManager);
    }
    private void observeNetworkState() {
        VirtualAgentManager virtualAgentManager = virtualAgentManagerProvider.get();
        if (virtualAgentManager == null) return;
        // Network recovery dismisses the lost-internet snackbar and network loss hides the offline
        // banner. unregisterNetworkCallback clears this listener in onDestroy.
        virtualAgentManager.setNetworkStateListener(new NetworkStateListener() {
            @Override
            public void onNetworkConnected(Timer timer) {
                offlineActivityController.getBuilder().dismissInternetLostSnackbar();
            }

            @Override
            public void onNetworkDisconnected(Timer timer, AppCompatActivity activity) {
                offlineActivityController.hideOfflineBanner(activity);
            }
        });
    }

    /**
     * Reports the visible display frame to the ViewModel on every layout pass.
     */
    private void attachLayoutListener() {
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewTreeObserver vto = contentView.getViewTreeObserver();
        if (vto != null) {
            // The previous listener is removed first, so repeated calls leave only one listener
            // installed.
            vto.removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = () -> {
                Rect rect = new Rect();
                // The visible frame excludes areas covered by system UI such as the soft keyboard.
                // The view model receives it along with the full root view height.
                contentView.getWindowVisibleDisplayFrame(rect);
                int height = contentView.getRootView().getHeight();
                viewModel.onVisibleFrameChanged(rect, height);
            };
            vto.addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Checks if the tab bar contains the "more" tab.
     */
    private boolean hasMoreTab() {
        TabBarState tabBar = viewModel.getCurrentTabBar();
        if (tabBar == null) {
            return false;
        }
        // Matches the tab type, ignoring case, against the common_more_action_button_text string,
        // the same rule used by isMoreTabAt and the More lookup in updateBadgeCounts.
        for (Tab tab : tabBar.getTabs()) {
            if (tab.getTabType() != null
                    && tab.getTabType().equalsIgnoreCase(getString(R.string.common_more_action_button_text))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the specified tab is the "more" tab.
     */
    private boolean isMoreTabAt(int position) {
        TabBarState tabBar = viewModel.getCurrentTabBar();
        // Returns false when there is no tab bar, the position is out of range, or the tab has no
        // type.
        if (tabBar == null || position < 0 || position >= tabBar.getTabs().size()) {
            return false;
        }

        String tabType = tabBar.getTabs().get(position).getTabType();
        if (tabType == null) {
            return false;
        }

        return tabType.equalsIgnoreCase(getString(R.string.common_more_action_button_text));
    }

    /**
     * Checks if the specified tab is the prominent tab.
     */
    private boolean isProminentTab(Tab tab) {
        // Compares exactly with the PROMINENT_ACTION enum name, unlike the case-insensitive More
        // checks.
        return tab.getTabType() != null && tab.tabType.equals(TabType.PROMINENT_ACTION.name());
    }

    private Drawable buildIconDrawable(IconModel icon) {
        // Icons are 24 sp converted to pixels for the current display; at a scaled density of 3.0
        // that is 72 px.
        float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                getResources().getDisplayMetrics());
        int iconColor = themeColorsLiveData.getValue().getOnPrimaryColor();
        // Without a model, the default action icon is tinted with the on-primary colour and given
        // explicit square bounds of that size.
        if (icon == null) {
            Drawable defaultIcon = ContextCompat.getDrawable(getContext(), ResourceIdTableTwo.defaultActionIcon);
            if (defaultIcon != null) {
                defaultIcon.setTint(iconColor);
                defaultIcon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            }
            return defaultIcon;
        }

        // Image icons use the same selected-drawable name format as tab icons, after dashes become
        // underscores and the name is lower-cased. A missing resource falls back to the default
        // action icon without tint or bounds.
        if (icon.getType() == IconType.IMAGE) {
            String iconName = icon.getName();
            if (iconName != null) {
                iconName = iconName.replace("-", "_");
                iconName = iconName.toLowerCase();
                String selectedIcon = LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                        com.zennetec.mobilesky.R.string.bottom_bar_selected_icon_name, iconName);
                int selectedIconId = getResources().getIdentifier(selectedIcon, "drawable", getPackageName());

                if (selectedIconId != 0) {
                    Drawable drawable = ContextCompat.getDrawable(getBaseContext(), selectedIconId);
                    if (drawable != null) {
                        drawable.setAutoMirrored(true);
                        return drawable;
                    }
                }
            }
            return ContextCompat.getDrawable(getBaseContext(), ResourceIdTableTwo.defaultActionIcon);
        } else {
            // Non-image icons are drawn by DrawableUtils at the computed size in the on-primary
            // colour.
            return DrawableUtils.createIconDrawable(getContext(), icon, iconSize, iconSize, iconColor);
        }
    }

    /**
     * Gets the current outbox task count.
     */
    private int getOfflineCount() {
        // A missing outbox view model and a count not yet emitted both count as zero.
        OutboxViewModel vm = outboxViewModel;
        if (vm == null) return 0;

        Integer count = vm.getItemCount().getValue();
        return (count != null) ? count : 0;
    }


    /**
     * Observes language change results and shows the matching snackbar.
     */
    private void observeLanguageErrors() {
        // Collected with this activity as lifecycle owner. Failed shows an error snackbar, Stale
        // shows a success snackbar, and other states show nothing.
        FlowCollector.collect(customLanguageRepository.getStateFlow(), this, response -> {
            if (response instanceof CustomLanguageRepository.LanguageState.Failed) {
                CustomSnackbar.make(
                        com.zennetec.mobilesky.R.string.launcher_screen_download_fail_error_refresh_action,
                        StatusLevel.ERROR,
                        themeColorsLiveData.getValue()).show(binding.snackbarContainer);
            }

            if (response instanceof CustomLanguageRepository.LanguageState.Stale) {
                CustomSnackbar.make(
                        com.zennetec.mobilesky.R.string.settings_instance_language_success,
                        StatusLevel.SUCCESS,
                        themeColorsLiveData.getValue()).show(binding.snackbarContainer);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
    /**
     * Observes notification setup banner visibility.
     * When the banner is shown, shows the DND override dialog.
     */
    private void observeNotificationSetup() {
        // Only true values act. The isShowing check in showDndOverrideDialog keeps repeated true
        // values from stacking dialogs.
        viewModel.getNotificationSetupBanner().observe(this, isShowing -> {
            if (isShowing) {
                showDndOverrideDialog();
            }
        });
    }

    /**
     * Observes tab badge updates and updates badge counts when changes occur.
     * This does not subscribe to polling.
     */
    private void observeTabBadges() {
        // Every emission recomputes all badges, not just the changed tab.
        viewModel.getTabBadgeUpdates().observe(this, tabsUpdated -> {
            updateBadgeCounts();
        });
    }

    private void observeBadgeCounts() {
        // The unread push count and the outbox count both trigger a full badge refresh.
        pushNotificationsRepository.getUnreadCountSource().observe(this, unreadCount -> {
            updateBadgeCounts();
        });

        // The outbox observer is added only if the app is online when this runs. A session that
        // starts offline does not observe outbox changes here.
        if (outboxViewModel != null && ! offlineModeManager.isOffline()) {
            outboxViewModel.getItemCount().observe(this, activeCount -> {
                updateBadgeCounts();
            });
        }
    }

    /**
     * Opens the system's notification policy access settings screen so the
     * user can grant the app permission to override Do Not Disturb.
     */
    private void openNotificationPolicySettings() {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        ContextCompat.startActivity(this, intent, new Bundle());
    }

    /**
     * Opens the system's per-app notification settings screen.
     * The result is handled in {@link #onActivityResult}.
     */
    private void openAppNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra scopes the settings screen to this app. Request code 248898 is matched
        // in onActivityResult to check again whether notifications are now enabled.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        ActivityCompat.startActivityForResult(
                this,
                intent,
                248898,
                new Bundle());
    }

    /**
     * Sets up the notification channel when the notification prompt is allowed.
     */
    private void requestNotificationPermission() {
        // Reached when notifications are already enabled, after a grant for request code 248896 or
        // 248897, or after returning from app notification settings with them enabled.
        if (viewModel.shouldShowNotificationPrompt()) {
            // Observe notification setup banner visibility
            observeNotificationSetup();
            // Set up the notification channel
            viewModel.setUpNotificationChannel(getString(com.zennetec.mobilesky.R.string.push_app_mobile_channel_name));
        }
    }

    /**
     * Presents the analytics prompt once the tabs are ready, unless it is suppressed
     * for this launch; a suppression only applies once.
     */
    private void checkNotificationPermission() {
        // Called from each onResume and from observeBannerPrompt. isDndActive is true only while
        // the tabs-ready LiveData holds true.
        boolean isDndActive = Boolean.TRUE.equals(viewModel.getTabsReady().getValue());
        if (!suppressDndPrompt && isDndActive) {
            analyticsPresenter.refreshSettings(this);
        } else {
            // Any call that does not refresh clears the suppression, so it covers at most one
            // skipped call, including a call made before the tabs are ready.
            suppressDndPrompt = false;
        }
    }

    /**
     * Once the tabs are ready, sets up notifications when they are enabled, otherwise
     * shows the notification settings dialog or requests the notification permission.
     */
    private void observeNotificationPermission() {
        // Order of checks: enabled notifications go straight to channel setup. Below API 33
        // (TIRAMISU), which has no runtime notification permission, a blocked app gets the
        // settings dialog when the view model wants the prompt. Otherwise the helper asks for the
        // runtime permission unless it already did.
        viewModel.getTabsReady().observe(this, isReady -> {
            if (isReady) {
                boolean supportsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                if (notificationManager.areNotificationsEnabled()) {
                    requestNotificationPermission();
                    return;
                }
                if (!supportsPermission && viewModel.shouldShowNotificationPrompt()) {
                    showNotificationSettingsDialog();
                    return;
                }
                if (!postNotificationPermissionHelper.askedForPermission()) {
                    postNotificationPermissionHelper.checkPostNotificationPermission(this);
                }
            }
        });
    }

    /**
     * Shows the DND override prompt dialog.
     */
    private void showDndOverrideDialog() {

        if (dndDialog != null && dndDialog.isShowing()) {
            return;
        }
        // isDndReprompt is inverted into firstTime, which picks the title, the negative button
        // label and the analytics event.
        boolean isFirstTime = viewModel.isDndReprompt();
        boolean firstTime = !isFirstTime;

        Drawable appDrawerNotificationIcon = ColorUtils2.tintedDrawable(
                this,
                DrawableRes.notificationIcon,
                themeColorsLiveData.getValue().getPrimaryColor()
        );
        dndDialog = new AlertDialogFactory.ThemedMaterialDialogBuilder(this, isDarkThemeLiveData.getValue())
                .setTitle(firstTime
                        ? com.zennetec.mobilesky.R.string.notifications_dnd_override_perm_required_title
                        : com.zennetec.mobilesky.R.string.alerts_dnd_override_perm_required_title_reprompt)
                .setMessage(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(), com.zennetec.mobilesky.R.string.notifications_dnd_override_perm_required_message, getString(com.zennetec.mobilesky.R.string.app_name_short)))
                .setIcon(appDrawerNotificationIcon)
                .setPositiveButton(R.string.common_open_settings, (dialog, which) -> {
                    trackNotificationChoice(firstTime,
                            AppseeAnalyticsTracker.PermissionChoice.ALLOW_INTENT);
                    // Both buttons snooze the prompt; only the positive one opens the Do Not
                    // Disturb access settings.
                    viewModel.snoozeNotificationPrompt();
                    openNotificationPolicySettings();
                    dialog.dismiss();
                })
                .setNegativeButton(
                        firstTime
                                ? R.string.common_notification_dont_allow
                                : com.zennetec.mobilesky.R.string.alerts_remind_me_later_dnd_override,
                        (dialog, which) -> {
                            trackNotificationChoice(firstTime,
                                    AppseeAnalyticsTracker.PermissionChoice.DONT_ALLOW);
                            viewModel.snoozeNotificationPrompt();
                            dialog.dismiss();
                        })
                .setCancelable(false)
                .create();
        // Follow the locale's text direction
        if (dndDialog.getWindow() != null) {
            dndDialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        // Dialog buttons only exist once the dialog is shown, so their colours are set in the show
        // listener.
        dndDialog.setOnShowListener((dialogInterface) -> {
            ThemeColors currentTheme = themeColorsLiveData.getValue();
            if (currentTheme != null) {
                dndDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(currentTheme.getPrimaryColor());
                dndDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(currentTheme.getPrimaryColor());
            }
        });
        app.ui.util.DialogUtils.show(dndDialog);
    }

    /**
     * Shows the notification settings dialog when notifications are blocked at the app level.
     */
    private void showNotificationSettingsDialog() {
        // Avoid showing duplicate dialogs
        if (notificationSettingsDialog != null && notificationSettingsDialog.isShowing()) {
            return;
        }

        // Opening settings does not snooze the prompt; the result comes back to onActivityResult
        // with request code 248898. Declining snoozes it.
        notificationSettingsDialog = new AlertDialogFactory.ThemedAlertDialogBuilder(this, Boolean.TRUE.equals(isDarkThemeLiveData.getValue()))
                .setTitle(com.zennetec.mobilesky.R.string.notifications_notification_settings_title)
                .setMessage(getString(com.zennetec.mobilesky.R.string.notifications_notification_settings_message))
                .setPositiveButton(R.string.common_open_settings, (dialog, which) -> {
                    openAppNotificationSettings();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.common_notification_dont_allow, (dialog, which) -> {
                    viewModel.snoozeNotificationPrompt();
                    dialog.dismiss();
                })
                .setCancelable(false)
                .create();

        // Follow the locale's text direction
        if (notificationSettingsDialog.getWindow() != null) {
            notificationSettingsDialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        // Button colours are applied on show, for the same reason as in the DND dialog.
        notificationSettingsDialog.setOnShowListener((dialogInterface) -> {
            ThemeColors currentTheme = themeColorsLiveData.getValue();
            if (currentTheme != null) {
                notificationSettingsDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(currentTheme.getPrimaryColor());
                notificationSettingsDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(currentTheme.getPrimaryColor());
            }
        });
        app.ui.util.DialogUtils.show(notificationSettingsDialog);
    }

    private void onTabBarChanged(TabBarModel newTabBar) {
        // When a tab bar update arrives while online and the active route's fragment is the
        // offline placeholder, the active tab is reloaded.
        ScreenState activeRoute = viewModel.getActiveRoute();
        if (activeRoute != null) {
            Fragment activeFragment = getSupportFragmentManager().findFragmentByTag(activeRoute.getTag());
            if (!offlineModeManager.isOffline() && activeFragment instanceof UnavailableOfflineFragment) {
                viewModel.reloadActiveTab();
            }
        }
    }
    /**
     * Removes the global layout listener from the content view.
     * This is called in onDestroy to prevent memory leaks.
     */
    private void removeGlobalLayoutListener() {
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Removal goes only through a live ViewTreeObserver, since a dead one throws when used.
        if (globalLayoutListener != null && contentView != null) {
            ViewTreeObserver vto = contentView.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    /**
     * Unregisters the network callback to prevent leaks.
     */
    private void unregisterNetworkCallback() {
        VirtualAgentManager virtualAgentManager = virtualAgentManagerProvider.get();
        if (virtualAgentManager == null) return;
        // Clearing the listener stops network callbacks from reaching this activity's offline
        // controller after it is destroyed.
        virtualAgentManager.setNetworkStateListener(null);
    }


    /**
     * Tracks the selection of a tab by updating analytics with the
     * appropriate information based on the tab type.
     */
    private void trackTabSelection(Tab tab) {
        // ALP tabs are not tracked here. Screen tabs report their document metadata and type, and
        // every other type is reported with the ALP screen type, its title, and its id as session
        // id.
        if (tab == null || Objects.equals(tab.tabType, TabType.ALP.name())) return;
        AppseeAnalyticsTracker analyticsSdk = analyticsTrackerProvider.get();
        if (analyticsSdk != null) {
            // A screen tab's id is used as the document id for the metadata lookup. The screen
            // type is set only when that metadata has a type.
            if (Objects.equals(tab.tabType, TabType.SCREEN.name())) {
                String documentId = tab.id;
                DocumentMetadata document = documentRepository.getDocumentMetadata(documentId);
                analyticsSdk.setDocumentContext(document);
                if (document != null && document.getType() != null) {
                    analyticsSdk.setScreenType(ScreenTypes.Companion.toScreenTypeName(document.getType()));
                }
            } else {
                analyticsSdk.setScreenType(AppseeAnalyticsTracker.ScreenType.ALP.getValue());
                analyticsSdk.setScreenTitle(tab.title);
                analyticsSdk.setSessionId(tab.id);
            }
            analyticsSdk.trackOpenTab(viewModel.getScreenViewContext(), null, tab.currentBadgeCount);
            analyticsSdk.setScreenProperties(analyticsSdk.getScreenProperties());
        }
    }

    /**
     * Finds the currently selected tab and updates the ViewModel
     * and analytics if a valid tab is found.
     * Note: this selected tab is not necessarily the same tab as
     * the one tapped, as the native "More" tab has its own set of tabs.
     */
    private void selectCheckedTab() {
        int selectedTab = -1;
        // Scans for the checked item because this path is also reached from the unsaved-changes
        // dialog, which has no menu item to pass along.
        for (int i = 0; i < binding.bottomNavigation.getMenu().size(); i++) {
            if (binding.bottomNavigation.getMenu().getItem(i).isChecked()) {
                selectedTab = i;
                break;
            }
        }
        if (selectedTab != -1) {
            // The More tab itself is not reported as a tab selection, although the tab change is
            // still tracked.
            viewModel.reselectTab(selectedTab);
            trackTabChange(selectedTab, false);
            if (!isMoreTabAt(selectedTab)) {
                trackTabSelection(viewModel.getTab(selectedTab));
            }
        }
    }

    private void observeBannerPrompt() {
        // Runs checkNotificationPermission each time the tabs-ready value becomes true, in
        // addition to the calls from onResume.
        viewModel.getTabsReady().observe(this, isShowing -> {
            if (isShowing) {
                checkNotificationPermission();
            }
        });
    }


    /**
     * Show error feedback when the cross-instance route fails.
     * - {@link CrossInstanceRouter.Result.NotificationFailure} → push notification error snackbar
     * - other failures → generic deeplink error snackbar
     */
    private void showDeeplinkError(CrossInstanceRouter.SwitchResult.FailureResult failure) {
        // Defaults to the deeplink error text. An unknown-instance failure uses the push-opening
        // error instead, and an unresolved deep link keeps the default.
        int messageRes = com.zennetec.mobilesky.R.string.deeplink_error_action;
        if (failure instanceof CrossInstanceRouter.SwitchResult.UnknownInstanceResult) {
            messageRes = com.zennetec.mobilesky.R.string.push_notifications_err_opening_push;
        } else if (failure instanceof CrossInstanceRouter.SwitchResult.UnresolvedDeepLinkResult) {
        }

        SnackbarHelper
                .createErrorSnackbar(getString(messageRes), themeColorsLiveData.getValue())
                .show(binding.snackbarContainer);
    }

    /**
     * Finds the index of a tab within the tab bar by its ID, falling back to its title.
     *
     * @param tabBar   Current tab bar state.
     * @param tabModel Tab model containing the target ID and title.
     * @return Zero-indexed position if found; otherwise {@code -1}.
     */
    private int findTabIndex(TabBarState tabBar, TabModel tabModel) {
        List<Tab> tabs = tabBar.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            // Primary match: by ID
            if (tab.getId() != null && tab.getId().equals(tabModel.getId())) {
                return i;
            }
            // Fallback: by title
            if (tab.getTitle() != null && tab.getTitle().equals(tabModel.getTitle())) {
                return i;
            }
        }
        return -1;  // Not found
    }

    /**
     * Finds the index of a tab by its type.
     * @param  targetTabType the tab type to find
     * @return index of the tab, or -1 if not found
     */
    private int findTabIndexByType(String targetTabType) {
        TabBarState tabBar = viewModel.getCurrentTabBar();
        if (tabBar == null) return -1;
        // The menu built by updateTabs has one item per tab, so the menu size bounds the index
        // into the tab list.
        for (int i = 0, size = binding.bottomNavigation.getMenu().size(); i < size; i++) {
            String tabType = tabBar.getTabs().get(i).getTabType();
            if (tabType != null && tabType.equalsIgnoreCase(targetTabType)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows a themed AlertDialog with title, message, and optional negative button.
     */
    private void showConfirmDialog(String title, String message, String positiveText,
                                   String negativeText, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        // Not cancellable, so the dialog closes only through a button. The positive button
        // dismisses first and then runs onConfirm.
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialogFactory.ThemedAlertDialogBuilder(this, isDarkThemeLiveData.getValue());
        builder.setCustomTitle(DialogTitleViewKt.createCustomTitleView(this, title))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    onConfirm.invoke();
                });

        // A null negativeText gives a single-button dialog, as the offline instance notice uses.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss());
        }

        AlertDialog dialog = builder.show();

        // Buttons exist only after show(), so caps and colours are styled afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        if (negativeText != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        }

        ThemeColors theme = themeColorsLiveData.getValue();
        if (theme != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(theme.getPrimaryColor());
            if (negativeText != null) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(theme.getPrimaryColor());
            }
        }
    }


    /**
     * Extracts ActionButtonModel from Intent Bundle.
     * Returns null if not present.
     */
    private ActionButtonModel extractDeeplinkAction(Intent intent) {
        android.os.Bundle extras = intent.getExtras();
        if (extras == null) return null;

        // The extra holds the Parceler wrapper written by createActionIntent, and Parcels.unwrap
        // restores the model.
        Parcelable parcelable = extras.getParcelable("deeplink_action");
        if (parcelable == null) return null;

        return Parcels.unwrap(parcelable);
    }

    /** Shows a simple toast for non-actionable phone-number outcomes. */
    private void showToast(PhoneActionResult.Error noOp) {
        Toast.makeText(this, noOp.getErrorStringResource(), Toast.LENGTH_LONG).show();
    }

    /**
     * Informs the user that a cross-instance deeplink targets another instance while the
     * device is in offline mode.
     *
     * @param instanceName The instance name to display in the dialog.
     */
    private void showOfflineInstanceDialog(String instanceName) {
        // Single OK button whose confirm callback does nothing beyond closing the dialog.
        showConfirmDialog(
            getString(com.zennetec.mobilesky.R.string.deep_link_cross_instance_notification_offline_mode_title),
            LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(), com.zennetec.mobilesky.R.string.deep_link_cross_instance_notification_offline_mode_message, instanceName),
            getString(R.string.common_ok),
            null,
            () -> kotlin.Unit.INSTANCE
        );
    }

    public void showOfflineInstanceList() {
        AccessInstanceListInOfflineDialog
                .Companion
                .newInstance()
                .show(
                        getSupportFragmentManager(),
                        AccessInstanceListInOfflineDialog.class.getSimpleName());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // System bar colours are reset to the theme's on every tab switch.
        ThemeColors themeColors = themeColorsLiveData.getValue();
        if (themeColors != null) {
            SystemBarUtils.setSystemBarColors(this, themeColors.getStatusBarColor(), themeColors.getNavigationBarColor());
        }
        // item.getOrder() is the tab's list position set in updateTabs, so it doubles as the tab
        // index. Returning true makes the menu show the item as selected.
        viewModel.selectTab(item.getOrder());
        trackTabChange(item.getOrder(), false);
        if (!isMoreTabAt(item.getOrder())) {
            trackTabSelection(viewModel.getTab(item.getOrder()));
        }
        return true;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        // With unsaved changes the confirmation dialog appears instead, and onPositiveResult then
        // performs the reselection. The dialog is skipped once state is saved, because showing a
        // dialog fragment then throws.
        UnsavedChangesConfirmationDialogInfo dialogInfo = viewModel.getUnsavedChangesDialogInfo();
        if (dialogInfo != null) {
            if (!getSupportFragmentManager().isStateSaved()) {
                UnsavedChangesDialogFragment.createWithDialogInfo(dialogInfo)
                        .show(getSupportFragmentManager(), "UnsavedChangesDialogFragment");
            }
        } else {
            selectCheckedTab();
        }
    }

    @Override
    public void onWriteBackConfirmed(ActionManager.WriteBackAction action) {
        // Queues the write-back the user confirmed, with the flag set to true.
        actionManager.queueWriteBack(action, true);
    }

    @Override
    public ActionBar supportActionBar() {
        return getSupportActionBar();
    }

    @Override
    public ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
            getEnvironmentManagementLauncher() {
        return environmentManagementLauncher;
    }

    /**
     * Declining keeps the user on the current screen and nothing is reselected.
     */
    @Override
    public void onNegativeResult(UnsavedChangesDialogFragment.Companion.DialogType dialogType) {}

    /**
     * Provides the navigator of the current tab.
     */
    @Override
    public javax.inject.Provider<ScreenStackManager> provideMenu() {
        return getTabNavigator();
    }

    public javax.inject.Provider<ScreenStackManager> getTabNavigator() {
        // Before onCreate assigns the view model, callers get a provider that yields null; the
        // back callback and navigateBack check for that.
        if (viewModel == null) return () -> null;
        return viewModel.getTabNavigator();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only request codes 248896 and 248897 lead to notification setup; other grants are
        // ignored here.
        if (requestCode != 248896 && requestCode != 248897) {
            return;
        }
        requestNotificationPermission();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onMapsSdkInitialized(com.google.android.gms.maps.MapsInitializer.Renderer a_) {
        // Only logs which renderer the Maps SDK chose after onCreate requested the latest one.
        switch (a_) {
            case LATEST:
                Timber.d("The latest version of the renderer is used.");
                break;
            case LEGACY:
                Timber.d("The legacy version of the renderer is used.");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Returns false without calling super, so the activity adds no text of its own, such as
        // its title, to accessibility events.
        return false;
    }

    @Override
    public Context getContext() {
        // Returns the base context, not the activity itself. buildIconDrawable and the badge
        // offsets resolve resources through it.
        return getBaseContext();
    }

    @Override
    public Intent getIntent() {
        // Each call runs applySafeArgs, so when a safe_args key is present every caller sees a
        // fresh intent holding the cached extras.
        Intent intent = super.getIntent();
        Intent rebuilt = applySafeArgs(intent);
        return (rebuilt != null) ? rebuilt : intent;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial for request code 248896 leads to the settings dialog, since the
        // system no longer shows its own prompt. The dialog appears only if the view model still
        // wants the prompt.
        if (requestCode == 248896 && EasyPermissions.somePermissionPermanentlyDenied(
                this,
                list
        )) {
            boolean showBanner = viewModel.shouldShowNotificationPrompt();
            if (showBanner) {
                // Show notification settings dialog
                showNotificationSettingsDialog();
            }
        }
    }

    @Override
    public void onOptionSelected(PhoneNumberOptionsFragment.PhoneNumberOption action, Phone phone) {
        // Start-activity results open a chooser, errors show a toast, and other result types are
        // ignored.
        PhoneActionResult result = viewModel.handlePhoneOption(action, phone);
        if (result instanceof PhoneActionResult.StartActivity) {
            showShareChooser((PhoneActionResult.StartActivity) result);
        } else if (result instanceof PhoneActionResult.Error) {
            showToast((PhoneActionResult.Error) result);
        }
    }

    @Override
    public LiveData<List<PopupUiModel>> getPopups() {
        return viewModel.getPopups();
    }

    @Override
    public void onActionConfirmed(String dialogMessage, String actionName, String screenId) {
        // Reported with the current offline flag and the RECORD screen type, whichever screen
        // raised the confirmation.
        AppseeAnalyticsTracker tracker = analyticsTrackerProvider.get();
        if (tracker != null) {
            tracker.trackActionConfirmation(
                    dialogMessage, actionName, screenId,offlineModeManager.isOffline(),
                    AppseeAnalyticsTracker.ScreenType.RECORD);
        }
    }

    @Override
    public PopupController2 getPopupState() {
        return viewModel.getPopupState();
    }

    /**
     * Selects the Favorites tab.
     * If the tab is not visible, it selects the "More" tab and opens Favorites there.
     */
    public void selectFavoritesTab() {
        List<Tab> tabs = viewModel.getTabs();
        for (int i = 0; i < binding.bottomNavigation.getMenu().size(); i++) {
            // Positions beyond the tab list yield null and are skipped.
            String tabType = tabs.size() > i ? tabs.get(i).getTabType() : null;
            if (tabType != null) {
                // Whichever of Favorites or More comes first in the list is selected. A Favorites
                // tab after More is never reached.
                if (tabType.equalsIgnoreCase(TabType.FAVORITES.name())) {
                    viewModel.selectTab(i);
                    return;
                }
                if (tabType.equalsIgnoreCase(getString(R.string.common_more_action_button_text))) {
                    viewModel.selectTab(i);
                    // Favorites is pushed after a 500 ms delay on the main thread, onto whichever
                    // stack getTabNavigator returns at that moment.
                    compositeDisposable.add(
                            Completable
                                    .complete()
                                    .delay(500L,
                                            TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnComplete(() -> {

                                        ScreenStackManager nav = getTabNavigator().get();

                                        // Only stacks with more than one screen are searched. The
                                        // first FavoritesFragment known to the fragment manager
                                        // has its screen removed by tag.
                                        if (nav.getScreenStates().size() > 1) {
                                            // Remove the existing FavoritesFragment from the backstack
                                            // instead of adding the same instance twice.
                                            getSupportFragmentManager()
                                                    .getFragments()
                                                    .stream()
                                                    .filter(fragment -> fragment instanceof FavoritesFragment)
                                                    .findFirst()
                                                    .ifPresent(fragment ->
                                                            nav.removeScreen(fragment.getTag()));
                                        }
                                        nav.push(
                                                FavoritesFragment.createDestinationScreen());
                                    })
                                    .subscribe(() -> {}, RxErrorLogger::log));
                    return;
                }
            }
        }
    }
    /**
     * Retrieves a Tab corresponding to the provided tab model type.
     * @param tabModelType The type parameter defining the requested tab model.
     * @return The found Tab instance or null if no match is found.
     */
    @Override
    public Tab findTab(String tabModelType) {
        return viewModel.findTab(tabModelType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // restoreCachedExtras runs before any extra of the result is read.
        if (data != null) {
            ParameterActivity.restoreCachedExtras(data);
        }
        // Results carrying a fullscreen view tag go to the SuperVideoView with that tag in the
        // tabs container. They skip the notification check and action-manager handling.
        if (data != null && data.hasExtra("fullscreen_view_tag")) {
            String fullscreenViewTag = data.getStringExtra("fullscreen_view_tag");
            View view = ViewUtils.findViewWithTag(binding.tabsContainer, fullscreenViewTag);
            if (view instanceof SuperVideoView) {
                ((SuperVideoView) view).setFullScreenResult(data);
            }
        } else {
            // 248898 is the code openAppNotificationSettings uses. Returning with notifications
            // now enabled continues the setup.
            if (requestCode == 248898 && notificationManager.areNotificationsEnabled()) {
                this.requestNotificationPermission();
            }
            // Let ActionManager handle action-related results first
            if (!actionManager.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, because result launchers must be registered before the
        // activity is started.
        environmentManagementLauncher =
                EnvironmentManagementLauncher.registerLauncher(this);
        // The theme is set before super.onCreate and before any view is inflated, so the layout
        // uses it.
        setTheme(StyleIds2.tabsTheme);
        viewModelFactory = ((SkyNowApp) getApplication()).getAppComponent().syncStore();
        // From here on getTabNavigator returns the view model's provider instead of the null one.
        viewModel = new TabsViewModel(new ViewModelProvider(this, viewModelFactory).get(DynamicMenuViewModel2.class));
        super.onCreate(savedInstanceState);
        memoryTrimCallback.registerTrimListener(this);

        CustomProgressDialogFragment existingProgress =
                (CustomProgressDialogFragment)
                        getSupportFragmentManager().findFragmentByTag("CustomProgressDialogFragment");
        // After recreation the fragment manager restores the loading dialog, which is reused here
        // instead of showing a second one.
        if (existingProgress != null) {
            progressDialog = existingProgress;
        } else {
            progressDialog =
                    CustomProgressDialogFragment.newInstance(getString(com.zennetec.mobilesky.R.string.alerts_loading_text), false).show(this);
        }
        // The launch trace is reported only on a fresh start, not on recreation.
        if (savedInstanceState == null) {
            TraceMetadataBundle metadata = EventFactory.INSTANCE.appLaunchToShimmerGoneEvent();
            performanceTraceReporter.reportTraceMetadataBundle(metadata);
        }

        suppressDndPrompt = PromptSuppression.isActive();

        attachmentPolicy.applyWindowPolicy(getWindow());
        binding = TabsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemBarUtils.applyBottomNavigationInsets(this, binding.bottomNavigation);
        registerActionManager();
        binding.setViewModel(viewModel);
        binding.setThemeColors(themeColorsLiveData);
        binding.setLifecycleOwner(this);
        // Observers are registered before the launch intent is processed further down.
        observeViewModel();
        observeNetworkState();
        attachLayoutListener();

        viewModel.getFullscreenState().observe(this, this::handleFullscreenVisibility);
        // Each theme change refreshes tab badges and tints the loading indicator.
        themeColorsLiveData.observe(this, themeColors -> {
            updateBadgeCounts();
            binding.loadingIndicator.getIndeterminateDrawable().setTint(themeColors.getProgressColor());
        });

        webViewCachePrimer.initialize(this);

        // Opens the trace screen only when the view model has a trace session.
        binding.traceButton.setOnClickListener(v -> {
            DebugTrace session = viewModel.getTraceSession();
            if (session != null) {
                DebugDrawerTraceActivity.start(this, session.getId());
            }
        });

        binding.historyButton.setOnClickListener(v -> DebugDrawerHistoryActivity.start(this));

        // Screen on/off broadcasts go to screenStateReceiver until onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStateReceiver, intentFilter);

        // Requests the latest Maps renderer; onMapsSdkInitialized logs the outcome.
        com.google.android.gms.maps.MapsInitializer.initialize(getApplicationContext(), com.google.android.gms.maps.MapsInitializer.Renderer.LATEST, this);

        // Paired with onHostDestroyed in onDestroy.
        if (instanceSwitcher != null) {
            instanceSwitcher.onHostCreated();
        }


        handleDeepLinkIntent(getIntent());
        observeNotificationPermission();

        // Route cross-instance data passed in the launch extras.
        Bundle launchExtras = getIntent().getExtras();
        // Route data put in by createCrossInstanceIntent is resolved here.
        if (launchExtras != null) {
            handleCrossInstanceRoute(launchExtras);
        }
        popupController.observePopups();

        // Registering with this lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        viewModel.onTabsCreated();

        observeBannerPrompt();
        // Observe and display login status banner if needed
        observeLoginBanner();

    }

    private void observeLoginBanner() {
        Bundle extras = getIntent().getExtras();
        // Defaults to false when extras or the flag are missing.
        boolean showBanner = extras != null && extras.getBoolean("show_login_status_banner", false);

        if(showBanner)
        {
            // An anonymous Observer is used so it can remove itself after the first true value.
            viewModel.getTabsReady().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean shouldShowBanner) {
                    if (shouldShowBanner) {
                        // Get banner type and message from the ViewModel
                        kotlin.Pair<BravoTecReason.BannerType, String> bannerData = viewModel.getLoginBannerData();
                        // A null message skips the snackbar but still removes the flag and the
                        // observer.
                        if (bannerData.getSecond() != null) {
                            SnackbarHelper.createBravoTecBanner(bannerData.getFirst(), bannerData.getSecond(), themeColorsLiveData.getValue()).show(binding.snackbarContainer);
                        }

                        // Remove after showing so the banner is shown only once
                        getIntent().removeExtra("show_login_status_banner");
                        viewModel.getTabsReady().removeObserver(this);
                    }
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instanceSwitcher != null) {
            instanceSwitcher.onHostDestroyed();
        }
        unregisterNetworkCallback();
        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
        }
        VideoAnalytics.INSTANCE.releasePlayers();

        // Ends the tab bar update subscription from observeViewModel.
        popupDisposable.dispose();

        // Stopped and dropped, so the field no longer holds this puller.
        if (tabBadgePuller != null) {
            tabBadgePuller.stop();
            tabBadgePuller = null;
        }
        // clear() disposes the collected subscriptions and leaves the container usable.
        compositeDisposable.clear();
        removeGlobalLayoutListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so getIntent still returns the launch
        // intent. Only the new intent's deep-link action is handled.
        Intent safeIntent = applySafeArgs(intent);
        if (safeIntent != null) {
            handleDeepLinkIntent(safeIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper also receives the raw permission result after the superclass has processed
        // it.
        postNotificationPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding runs again on every resume, against the snackbar container.
        actionBinder.bind(this, actionManager, binding.snackbarContainer);
        // Rechecks the prompt on every resume, subject to the one-time suppression.
        checkNotificationPermission();
        handlePushAction();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the puller that onStop stopped.
        if(tabBadgePuller != null) tabBadgePuller.resume();
        ActionButtonModel currentPab = viewModel.getProminentAction().getValue();
        // Chat polling is resubscribed only after initBadgePolling has already run once, because
        // onStop unsubscribed this activity.
        if (badgePollingInitialized && currentPab != null && currentPab.getActionModel() != null
                && currentPab.getActionModel().getType() == ActionType.CHAT_LAUNCHER) {
            VirtualAgentManager chatManager = virtualAgentManagerProvider.get();
            if (chatManager != null && chatManager.getUnreadMessageCountPoller() != null
                    && !chatManager.getUnreadMessageCountPoller().isSubscribed(this)) {
                chatManager.getUnreadMessageCountPoller().subscribe(this);
            }
        }

        // Badge setup starts when a model with a badge id or a chat launcher action appears.
        // Repeated emissions reach initProminentActionBadging, whose guard lets polling be set up
        // only once.
        viewModel.getProminentAction().observe(this, actionButtonModel -> {
            Timber.d("PAB: Observer triggered with actionButtonModel: %s", actionButtonModel);
            if (actionButtonModel == null) {
                Timber.d("PAB: actionButtonModel is null, returning");
                return;
            }

            ActionModel actionModel = actionButtonModel.getActionModel();
            if (actionModel == null) {
                Timber.d("PAB: actionModel is null, returning");
                return;
            }

            String badgeCountId = actionButtonModel.getBadgeCountId();
            Timber.d("PAB: badgeCountId=%s, actionType=%s", badgeCountId, actionModel.getType());
            if ((badgeCountId != null && !badgeCountId.isEmpty())
                    || actionModel.getType() == ActionType.CHAT_LAUNCHER) {
                Timber.d("PAB: Calling initProminentActionBadging");
                initProminentActionBadging();
            }
        });
    }

    public void setTabModel(TabModel tabModel) {
        viewModel.setTabModel(tabModel);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling pauses while the activity is not visible.
        if (tabBadgePuller != null) {
            tabBadgePuller.stop();
        }
        VirtualAgentManager virtualAgentManager = virtualAgentManagerProvider.get();
        if (virtualAgentManager != null && virtualAgentManager.getUnreadMessageCountPoller() != null) {
            virtualAgentManager.getUnreadMessageCountPoller().unsubscribe(this);
            // If a chat tap reset the badge and polling setup has not cleared the flag since, the
            // poller's stored count is also cleared.
            if (chatBadgePending) {
                virtualAgentManager.getUnreadMessageCountPoller().clearCount();
            }
        }
    }

    /**
     * Attaches the prominent action badge to the floating action button.
     */
    private void attachBadgeToPab() {
        if (binding == null || prominentActionBadge == null) return;

        // Posted so attachment runs after the current layout pass, when the button has its size
        // and the badge can be positioned against it.
        binding.prominentActionButton.post(() -> {
            try {
                prominentActionBadge.setVisible(true);
                prominentActionBadge.setAlpha(255);
                BadgeUtils.attachBadgeDrawable(prominentActionBadge, binding.prominentActionButton);
                badgeAttached = true;
                prominentActionBadge.setVisible(true);
                binding.prominentActionButton.invalidate();
                binding.prominentActionButton.requestLayout(); // Request layout to recalculate badge position
            } catch (Exception e) {
                Timber.e(e, "Error attaching badge to prominent action button");
            }
        });
    }

    @Override
    public void unreadMessagesCountDidChange(int count) {
        // The view model receives every count, including zero.
        viewModel.setUnreadMessageCount(count);
        if (count > 0) {
            // Until setupPabBadge creates the drawable, positive counts reach only the view model.
            if (prominentActionBadge != null) {
                // Update the badge count
                prominentActionBadge.setNumber(count);
                ActionButtonModel actionButton = viewModel.getProminentAction().getValue();
                if (actionButton != null && actionButton.getActionModel() != null) {
                    // The content description combines the action name and the count, so screen
                    // readers announce the unread messages.
                    binding.prominentActionButton.setContentDescription(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),  com.zennetec.mobilesky.R.string.launcher_screen_unread_messages, actionButton.getActionModel().getName(), String.valueOf(count)));
                }

                // Attach and show badge - but only if not already attached
                if (!badgeAttached) {
                    if (binding != null) {
                        // Check if button has been laid out
                        int width = binding.prominentActionButton.getWidth();
                        int height = binding.prominentActionButton.getHeight();

                        if (width == 0 || height == 0) {
                            // Button not laid out yet, wait for layout
                            final View floatButton = binding.prominentActionButton;
                            floatButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                                           int oldL, int oldT, int oldR, int oldB) {
                                    // Attaches only after a layout that gives the button a size
                                    // and while no badge is attached, then removes itself so it
                                    // fires once.
                                    if (view.getWidth() > 0 && view.getHeight() > 0 && !badgeAttached) {
                                        floatButton.removeOnLayoutChangeListener(this);
                                        attachBadgeToPab();
                                    }
                                }
                            });
                        } else {
                            attachBadgeToPab();
                        }
                    }
                } else {
                    // Badge already attached, just trigger redraw to show count change
                    prominentActionBadge.setVisible(true);
                    binding.prominentActionButton.invalidate();
                }
            }
        } else if (badgeAttached && binding != null) {
            // Hide the badge by detaching it
            ActionButtonModel actionButton = viewModel.getProminentAction().getValue();
            // A zero count restores the plain action name as the description and detaches the
            // badge. When no badge is attached, zero changes nothing beyond the view model.
            binding.prominentActionButton.setContentDescription(actionButton.getActionModel().getName());
            if (prominentActionBadge != null) {
                try {
                    BadgeUtils.detachBadgeDrawable(prominentActionBadge, binding.prominentActionButton);
                    prominentActionBadge.invalidateSelf();
                    badgeAttached = false;
                } catch (Exception e) {
                    Timber.e(e, "Error detaching badge from prominent action button");
                }
            }
        }
    }

    @Override
    public void onPositiveResult(UnsavedChangesDialogFragment.Companion.DialogType dialogType) {
        // Allow tab navigation when user chooses to leave without saving
        selectCheckedTab();
    }


    /**
     * Creates the prominent action badge and waits for the button's layout
     * before starting badge polling.
     */
    private void setupPabBadge() {
        Timber.d("PAB_SETUP: Setting up badge");
        if (binding == null) return;

        // Each call replaces the drawable with a fresh one and resets both badge flags.
        prominentActionBadge = BadgeDrawable.create(this);
        // Horizontal and vertical offsets are 10 dp each; at density 2.0 Math.round gives 20 px.
        prominentActionBadge.setHorizontalOffset(Math.round(DensityUtils.dpToPx(10.0f, getContext())));
        prominentActionBadge.setVerticalOffset(Math.round(DensityUtils.dpToPx(10.0f, getContext())));
        prominentActionBadge.setMaxCharacterCount(2);

        badgeAttached = false;
        chatBadgePending = false;

        // Wait for button to be laid out
        badgeLayoutListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (prominentActionBadge != null && !badgeAttached) {
                try {
                    initBadgePolling();
                } catch (Exception e) {
                    Timber.e(e, "Error attaching badge to prominent action button");
                }
            }
        };
        // Any later layout of the button calls initBadgePolling, which removes this listener on
        // its first run.
        binding.prominentActionButton.addOnLayoutChangeListener(badgeLayoutListener);
    }

    /**
     * Sets up accessibility for the prominent action button and the tab beneath it.
     * The tab at tabIndex is kept for layout but hidden from accessibility.
     */
    private void setupTabAccessibility(View floatButton, View prominentChild, int tabIndex) {
        // hide the real tab view from accessibility, but keep it for layout purposes.
        prominentChild.setFocusable(false);
        // The item stays in the layout so the button can be positioned over it, but screen readers
        // skip it.
        prominentChild.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        floatButton.setFocusable(true);
        floatButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        ActionButtonModel pabModel = viewModel.getProminentAction().getValue();
        if (pabModel != null && pabModel.getTitle() != null) {
            floatButton.setContentDescription(pabModel.getTitle());
        }

        // Ensure correct traversal order: previous tab -> prominent button -> next tab
        if (tabIndex > 0) {
            // Traversal links use the ids of the neighbouring item views, placing the button
            // between them.
            floatButton.setAccessibilityTraversalAfter(menuView.getChildAt(tabIndex - 1).getId());
        }
        if (tabIndex < menuView.getChildCount() - 1) {
            floatButton.setAccessibilityTraversalBefore(menuView.getChildAt(tabIndex + 1).getId());
        }

        // The delegate receives the menu view and the tab index.
        ViewCompat.setAccessibilityDelegate(floatButton, new ProminentButtonDelegate(menuView, tabIndex));
    }

    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Exposes the offline status.
     *
     * @return LiveData indicating whether the app is in offline mode.
     */
    public LiveData<Boolean> getOfflineStatus() {
        return viewModel.getOfflineStatus();
    }


    /** A web screen in a tab that is done (VelvirexHost.finishHost) leaves its tab's stack; the activity stays. */
    @Override
    public void finishHost() {
        navigateBack();
    }

    public void navigateBack() {
        ScreenStackManager nav =
                getTabNavigator()
                        .get();
        if (nav != null) {
            // Does nothing when there is no navigator.
            nav.pop();
        }
    }

    @SuppressLint("RestrictedApi")
    private void setupBottomNavViews() {
        // The first child of BottomNavigationView is its menu view, an internal Material class,
        // hence the RestrictedApi suppression.
        this.menuView = (BottomNavigationMenuView) (binding.bottomNavigation.getChildAt(0));

        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            // Inflating with attachToRoot true adds the badge layout into each item view. The
            // badge starts invisible until setTabBadge gives it a count.
            this.badgeOverlay =
                    LayoutInflater.from(this).inflate(ResourceIds.tabBadgeLayout, itemView, true);
            View itemBadge = menuView.getChildAt(i).findViewById(ViewIds.tabBadge);
            itemBadge.setVisibility(View.INVISIBLE);
        }
    }

    private void trackCurrentTab(int tabIndex) {
        // Reapplies the tracker's own screen properties, but only when a tab exists at the index.
        Tab tab = viewModel.getTab(tabIndex);
        if (tab != null) {
            AppseeAnalyticsTracker analyticsSdk = analyticsTrackerProvider.get();
            if (analyticsSdk != null) {
                analyticsSdk.setScreenProperties(analyticsSdk.getScreenProperties());
            }
        }
    }

    /**
     * Tracks tab change events for the selected tab.
     */
    private void trackTabChange(int tabIndex, boolean initialTab) {
        AppseeAnalyticsTracker AppseeTracker = analyticsTrackerProvider.get();
        if (AppseeTracker != null) {
            Tab tab = viewModel.getTab(tabIndex);
            if (tab != null) {
                String title = tab.title;
                String id = tab.id;
                if (title != null) {
                    AppseeTracker.setTabTitle(title);
                }
                if (id != null) {
                    AppseeTracker.setTabId(id);
                }

                AppseeTracker.setAppVersion("20.7.0");
                AppseeTracker.trackTabChange();

                // The initial flag, set when the menu is rebuilt, also sets the screen title and
                // type from the tab.
                if (initialTab) {
                    AppseeTracker.setScreenTitle(tab.title);
                    AppseeTracker.setScreenType(tab.tabType);
                }
            }
        }
    }

    /** Highlights bottom navigation items with theme-aware colors. */
    private void applyTabColors(int selectedColor, ThemeColors themeColors) {
        // States are matched in order, and the empty set catches anything else. Text and icons
        // share the same list: the checked item takes the tab bar's selectedColor and the others
        // the theme's inactive tab colour.
        final int[][] states = new int[][] {
                new int[] {-android.R.attr.state_checked}, // unchecked
                new int[] {android.R.attr.state_checked}, // checked
                new int[] {} // default
        };
        final int[] colors =
                new int[] {themeColors.getInactiveTabColor(), selectedColor, themeColors.getInactiveTabColor()
                };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        binding.bottomNavigation.setItemTextColor(colorStateList);
        binding.bottomNavigation.setItemIconTintList(colorStateList);
    }

    /**
     * Clears all badges from the menu items
     */
    private void clearBadges() {
        if (menuView == null) {
            return;
        }

        Timber.d("Clearing all badges - menuView.childCount=%d", menuView.getChildCount());

        // Runs after each rebuild so no counts from the previous tabs remain. updateBadgeCounts
        // then sets the current ones.
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View itemView = menuView.getChildAt(i);
            if (itemView != null) {
                TextView badgeTextView = itemView.findViewById(ViewIds.tabBadge);

                if (badgeTextView != null) {
                    badgeTextView.setVisibility(View.INVISIBLE);
                    badgeTextView.setText("");
                }
            }
        }
    }
}
