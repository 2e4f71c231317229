/*
 * Builds the settings screen: it inflates a data-bound layout, wires each row to a sub-screen
 * pushed onto the host's screen stack or to a separate activity, and keeps row text and
 * accessibility descriptions in step with view-model LiveData. The view model is activity-scoped
 * and holds a view state. Each navigation handler sets that state to a marker before leaving, and
 * the next onCreateView reads the marker, resets it to Idle and highlights the matching button.
 * Device registration runs as a loop: a pre-auth request yields a result that opens a sub-screen,
 * starts a registration activity (whose OK result requests pre-auth again) or shows an error
 * dialog. onCreate must run before onCreateView, because view setup reads viewModel.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.applist.OfflineWarningDialogFragment;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.ui.utils.NavigationHelper;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.FeedbackManager;
import com.zennetec.mobilesky.utils.ImpersonationFeatureUnavailableDialogFragment;
import com.zennetec.mobilesky.utils.TabBadgeUtils;
import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.utils.AccessibilityUtils;

import dagger.android.support.DaggerFragment;

import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsMisc;
import app.snackbar2.IntegerRes;
import app.resources2.ViewIds;
import app.locale.LocaleStringFormatter;
import app.toolbar.MenuProvider2;
import app.snackbar2.DrawableRes;
import app.snackbar2.StatusLevel;
import app.model.ThemeColors;
import app.ui.error.AsyncResult;
import app.ui.error.DetailedErrorReporter;
import app.binding2.DataBindingBase;
import app.impersonation.ImpersonationViewModel;
import app.auth.device.DeviceRegistrationManager;
import app.support.AppSettings;
import environment.EnvironmentLauncherOwner;
import javax.inject.Inject;
import javax.inject.Provider;
import logging.Logger;
import refresh.ClientRefreshManager;
import app.ui.util.ObservableUtil;
import telemetry.Telemetry;

public class SettingsFragment extends DaggerFragment {

    /**
     * Tags the DeviceRegistrationActivity launch so onActivityResult can tell its result apart; a
     * match with RESULT_OK reruns the pre-auth request, and anything else goes to the superclass.
     */
    private static final int DEVICE_REGISTRATION_REQUEST_CODE = 200;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    RestClient sdkSessionManager;

    @Inject
    DeviceCapabilities deviceCapabilities;

    @Inject
    OfflineModeManager offlineModeManager;

    @Inject
    PinLockManager pinLockManager;

    @Inject
    DeepLinkHandler deepLinkHandler;

    /**
     * The tracker is fetched from the provider on each use and checked for null, so analytics
     * calls are skipped when no tracker is supplied.
     */
    @Inject
    Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

    @Inject
    LiveData<ThemeColors> themeColorsLiveData;

    @Inject
    LiveData<Boolean> isDark;

    @Inject
    Provider<AppseePropertiesRepository> appseePropertiesRepositoryProvider;

    @Inject
    Provider<ApiVersion> apiVersionProvider;

    @Inject
    FeedbackManager feedbackManager;

    @Inject
    Provider<ImpersonateDialogFragment> impersonateDialogProvider;

    @Inject
    ImpersonationViewModel impersonationViewModel;

    @Inject
    Provider<ImpersonationViewModel> impersonationViewModelProvider;

    @Inject
    Telemetry telemetry;

    @Inject
    DeviceRegistrationManager deviceRegistrationManager;

    @Inject
    DetailedErrorReporter detailedErrorReporter;

    @Inject
    ClientRefreshManager clientRefreshManager;

    @Inject
    Provider<LiveData<Boolean>> darkModeLiveDataProvider;

    @Inject
    EnvironmentLauncherOwner environmentLauncherOwner;

    @Inject
    TabBarRepository tabBarRepository;

    @Inject
    ClientScriptLogger clientScriptLogger;

    @Inject
    AppSettings appSettings;

    /**
     * Every use calls get() and checks for null. A missing properties object therefore hides the
     * log settings button, blocks the impersonation dialog and clears the instance button listener
     * for a single known instance.
     */
    @Inject
    Provider<ServerPropertiesPreferences> serverPropertiesProvider;

    /**
     * Activity-scoped, assigned in onCreate; every other method assumes it is already set.
     */
    private DynamicMenuViewModel viewModel;
    /**
     * Assigned in onCreateView; the update and click handlers all write through it.
     */
    private DataBindingBase binding;

    /**
     * Called when offline button is pressed
     */
    private void onOfflineClick() {
        // With a valid session the offline screen is not opened; a feature-unavailable dialog
        // titled with the offline string is shown instead.
        if (viewModel.isSessionValid()) {
            showImpersonationUnavailable(R.string.settings_offline);
            return;
        }

        // Stores the marker that handleViewState turns into a highlight on the offline button when
        // this view is next created.
        viewModel.setViewState(FavoritesUiState.ErrorState.NotFoundError.INSTANCE);
        navigateTo(OfflineSettingsFragment.getDestination());
    }

    private void showOfflineLogoutWarning() {
        OfflineWarningDialogFragment.newInstance(
                getString(R.string.alerts_warning),
                getString(R.string.offline_logout_warning_message),
                getString(com.zennetec.lang.R.string.common_log_out),
                getString(com.zennetec.lang.R.string.common_cancel))
                .show(getFragmentManager(), "OfflineWarningTag");
    }

    /**
     * Maps each marker to the button that set it: NotFoundError to offline, AuthError to
     * geolocation, UnknownError to preferences, ServerError to legal, TimeoutError to device
     * registration. The state is reset to Idle before highlighting, so a later view creation sees
     * Idle and does nothing. Any other state falls through unchanged. Example: openLegal sets
     * ServerError; when the view is created again, legalButton is highlighted and the state
     * becomes Idle.
     */
    private void handleViewState(FavoritesUiState viewState) {
        if (FavoritesUiState.ErrorState.NotFoundError.INSTANCE.equals(viewState)) {
            viewModel.setViewState(FavoritesUiState.Idle.INSTANCE);
            TabBadgeUtils.highlight(binding.offlineButton, themeColorsLiveData.getValue());
            return;
        }

        if (FavoritesUiState.ErrorState.AuthError.INSTANCE.equals(viewState)) {
            viewModel.setViewState(FavoritesUiState.Idle.INSTANCE);
            TabBadgeUtils.highlight(binding.geolocationButton, themeColorsLiveData.getValue());
            return;
        }

        if (FavoritesUiState.ErrorState.UnknownError.INSTANCE.equals(viewState)) {
            viewModel.setViewState(FavoritesUiState.Idle.INSTANCE);
            TabBadgeUtils.highlight(binding.preferencesButton, themeColorsLiveData.getValue());
            return;
        }

        if (FavoritesUiState.ErrorState.ServerError.INSTANCE.equals(viewState)) {
            viewModel.setViewState(FavoritesUiState.Idle.INSTANCE);
            TabBadgeUtils.highlight(binding.legalButton, themeColorsLiveData.getValue());
            return;
        }

        if (FavoritesUiState.ErrorState.TimeoutError.INSTANCE.equals(viewState)) {
            viewModel.setViewState(FavoritesUiState.Idle.INSTANCE);
            TabBadgeUtils.highlight(binding.deviceRegistrationButton, themeColorsLiveData.getValue());
            return;
        }
    }

    /**
     * Reports the instance list opened from settings, using the view model's repository count as
     * the number.
     */
    private void trackSettingsScreen() {
        AppseeAnalyticsTracker tracker = appseeAnalyticsTrackerProvider.get();
        if (tracker != null) {
            tracker.trackInstanceListOpen(
                    AppseeAnalyticsTracker.TriggerType.SETTINGS_SCREEN,
                    viewModel.getRepositoryCount());
        }
    }

    /**
     * Reports the instance list opened from the toolbar icon. It skips the call when there is no
     * tracker or the badge-count LiveData has no value yet.
     */
    private void trackLauncherScreen() {
        AppseeAnalyticsTracker tracker = appseeAnalyticsTrackerProvider.get();
        Integer tabCount = tabBarRepository.getBadgeCount().getValue();
        if (tracker == null || tabCount == null) {
            return;
        }

        tracker.trackInstanceListOpen(
                AppseeAnalyticsTracker.TriggerType.LAUNCHER_SCREEN,
                tabCount);
    }

    private void updateOfflineStatus(boolean offlineMode) {
        // The status line shows only in offline mode, but its text is refreshed either way.
        binding.offlineStatusText.setVisibility(offlineMode ? View.VISIBLE : View.GONE);
        binding.offlineStatusText.setText(viewModel.getOfflineStatusText(getResources()));
    }

    private void updateGeolocationStatus(String statusText) {
        Logger.debug("geolocation reacting to new status: %s", statusText);

        // A null status hides the line; the text is still set.
        binding.geolocationStatusText.setVisibility(statusText != null ? View.VISIBLE : View.GONE);
        binding.geolocationStatusText.setText(statusText);

        // The spoken label joins the title, the selected word and the status text with no
        // separators added here.
        AccessibilityUtils.setAccessibilityInfo(
                binding.geolocationButton,
                Button.class.getSimpleName(),
                binding.geolocationTitle.getText() + getString(com.zennetec.lang.R.string.common_selected) + statusText);
    }

    private void updateInstanceName(String environmentName) {
        // Gives a description of the form "<instance label> <environment name>" followed by the
        // button indicator string.
        binding.instanceButton.setContentDescription(LocaleStringFormatter.INSTANCE
                .getStringFromResources(getResources(), R.string.space_separated_string, getString(com.zennetec.lang.R.string.common_instance), environmentName)
                + getString(com.zennetec.lang.R.string.common_accessibility_button_indicator)
        );
    }

    /**
     * Builds the offline row's spoken label from the latest offline mode and sync values. It is
     * called by both observers, so either change refreshes it. Example: offline true and sync 3
     * give "<offline title>, <status text>, <plural string for 3>". A null or zero sync count adds
     * nothing.
     */
    private void updateOfflineSummary() {
        Integer syncStatus = viewModel.getSyncStatus().getValue();

        String offlineTitle = this.getResources().getString(R.string.settings_offline);
        StringBuilder offlineDescription = new StringBuilder();
        offlineDescription.append(offlineTitle);

        Boolean offlineMode = viewModel.getOfflineMode().getValue();
        if (offlineMode != null && offlineMode) {
            String offlineModeStatus = viewModel.getOfflineStatusText(getResources());
            offlineDescription.append(", ");
            offlineDescription.append(offlineModeStatus);
        }

        if (syncStatus != null && syncStatus > 0) {
            offlineDescription.append(", ");
            offlineDescription.append(LocaleStringFormatter.INSTANCE.getQuantityStringSafe(this.getResources(), ResourceIdsMisc.syncCount, syncStatus, syncStatus));
        }

        AccessibilityUtils.setAccessibilityInfo(
                binding.offlineRow,
                Button.class.getSimpleName(),
                offlineDescription.toString());
    }

    private void updateUserDescription(UserModel currentUser) {
        // Reads as "<display name>, <last login text>".
        binding.userRow.setContentDescription(String.format("%s, %s", currentUser.getDisplayName(), viewModel.getLastLoginText()));
    }

    private void setupViews() {
        // The version text is looked up under content rather than through a binding field.
        TextView version = binding.content.findViewById(ViewIds.versionText);
        String versionText = getVersionLabel();
        version.setText(versionText);
        String versionLabel = LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(), R.string.space_separated_string, getString(R.string.settings_version), versionText);
        binding.versionRow.setContentDescription(versionLabel);
        binding.lastLoginText.setText(viewModel.getLastLoginText());

        sdkSessionManager.getAppId();

        binding.preferencesButton.setOnClickListener(v -> openPreferences());

        // Shown only when server properties exist and client-script debugging is on.
        binding.logSettingsButton.setVisibility(serverPropertiesProvider.get() != null && serverPropertiesProvider.get().isClientScriptDebuggingEnabled() ? View.VISIBLE : View.GONE);
        binding.logSettingsButton.setOnClickListener(v -> openLogSettings());

        AccessibilityUtils.setAccessibilityInfo(binding.labelButton, Button.class.getSimpleName(), binding.labelButton.getText().toString());

        binding.deviceRegistrationButton.setOnClickListener(v -> resetAndRequestPreAuth());
        binding.legalButton.setOnClickListener(v -> openLegal());
        binding.offlineButton.setOnClickListener(v -> onOfflineClick());

        // Sets AuthError before leaving so the geolocation button is highlighted when this view
        // returns; with no context, nothing is started.
        binding.geolocationButton.setOnClickListener(v -> {
            Context context = getContext();
            if (context == null) {
                Logger.warn("No context, cannot start geolocation screen");
                return;
            }
            viewModel.setViewState(FavoritesUiState.ErrorState.AuthError.INSTANCE);
            Intent geolocationSettings = new Intent(context, GeolocationSettingsActivity.class);
            context.startActivity(geolocationSettings);
        });


        binding.debugHistoryButton.setOnClickListener(v -> DebugDrawerHistoryActivity.start(requireContext()));

        // When offline, logout waits behind a warning dialog instead of running at once.
        binding.logoutButton.setOnClickListener(v -> {
            if (offlineModeManager.isOffline()) {
                showOfflineLogoutWarning();
            } else {
                logout();
            }
        });

        // Diagnostics is reachable only while offline support is enabled in app settings.
        if (appSettings.isOfflineEnabled()) {
            binding.diagnosticsButton.setVisibility(View.VISIBLE);
            binding.diagnosticsButton.setOnClickListener(v -> openDiagnostics());
        } else {
            binding.diagnosticsButton.setVisibility(View.GONE);
        }

        // Feedback is offered only for apps the feedback manager supports.
        if (feedbackManager.isSupportedApp()) {
            binding.feedbackButton.setVisibility(View.VISIBLE);
            binding.feedbackButton.setOnClickListener(v -> openFeedback());
        } else {
            binding.feedbackButton.setVisibility(View.GONE);
        }

        binding.hiddenRow.setVisibility(View.GONE);

        // Each session status emission replaces the row's listener, capturing the latest isValid.
        // The dialog opens only when impersonation is enabled and that value is true.
        viewModel.getSessionStatus().observe(getViewLifecycleOwner(), isValid ->
                binding.userRow.setOnClickListener(v -> {
                    if (serverPropertiesProvider.get() != null && serverPropertiesProvider.get().isImpersonationEnabled() && isValid) {
                        showActionsDialog();
                    }
                }));

        // Tries three cases in order: go back if the stack allows it, show the offline instance
        // list when offline inside TabsActivity, otherwise launch environment management and
        // record a launcher-screen open.
        binding.toolbar.icon.setOnClickListener(view -> {
            if (NavigationHelper.canNavigateBack(SettingsFragment.this)) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } else if (offlineModeManager.isOffline() && getActivity() instanceof TabsActivity) {
                ((TabsActivity) getActivity()).showOfflineInstanceList();
            } else {
                environmentLauncherOwner.getEnvironmentManagementLauncher().launch(
                        new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
                trackLauncherScreen();
            }
        });

        // Each badge count change recomputes the toolbar icon.
        tabBarRepository.getBadgeCount().observe(getViewLifecycleOwner(), tabCount -> {
            updateBackButton(tabCount);
        });

        // Runs after the other listeners are set, so its decisions about the instance button are
        // the last ones applied.
        setupDarkModeListener();

        setupAccessibility();
    }

    /**
     * The instance button opens environment management only while the source emits true. Even then
     * the listener is cleared when there is exactly one repository, the current instance URL
     * matches a known environment, and server properties are missing or disable single-instance
     * management.
     */
    private void setupDarkModeListener() {
        LiveData<Boolean> darkModeDataLiveData = darkModeLiveDataProvider.get();
        if (darkModeDataLiveData != null) {
            darkModeDataLiveData.observe(getViewLifecycleOwner(), isDark -> {
                if (isDark) {
                    binding.instanceButton.setOnClickListener(v -> openEnvironmentManagement());
                } else {
                    binding.instanceButton.setOnClickListener(null);
                }
                // This early return keeps the listener chosen above whenever the single-instance
                // case does not apply.
                if (viewModel.getRepositoryCount() != 1 || sdkSessionManager.getInstanceUrl() == null ||
                        viewModel.findEnvironmentByUrl(sdkSessionManager.getInstanceUrl()) == null) {
                    return;
                }
                if (serverPropertiesProvider.get() == null || !serverPropertiesProvider.get().isInstanceManagementSettingForSingleInstanceEnabled()) {
                    binding.instanceButton.setOnClickListener(null);
                }
            });
        }
    }

    /**
     * Example: with no back navigation, offline and tabCount 2, the instance-switch icon is shown;
     * with tabCount 1 the icon is hidden.
     */
    private void updateBackButton(int tabCount) {
        // Back navigation takes priority over the offline switch icon.
        if (NavigationHelper.canNavigateBack(this)) {
            binding.toolbar.icon.setVisibility(View.VISIBLE);
            String contentDescription = LocaleStringFormatter.INSTANCE.getStringFromResources(
                    getResources(),
                    com.zennetec.lang.R.string.common_accessibility_parameter_back_button,
                    getResources().getString(com.zennetec.lang.R.string.common_settings));
            binding.toolbar.icon.setContentDescription(contentDescription);

            binding.toolbar.icon.setImageResource(DrawableRes.backArrow);
        } else if (tabBarRepository.isOffline() && tabCount > 1) {
            binding.toolbar.icon.setVisibility(View.VISIBLE);
            binding.toolbar.icon.setImageResource(ResourceIdTableTwo.bravoTecIcon);
            binding.toolbar.icon.setContentDescription(getResources().getString(com.zennetec.lang.R.string.common_cross_instance_change_title));
        } else {
            binding.toolbar.icon.setVisibility(View.GONE);
        }
    }

    /**
     * Destination that a screen stack uses to open this settings screen.
     */
    public static DestinationScreen getDestination() {
        return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS, null);
    }

    private void initViewModel() {
        // Scoped to the activity, so other fragments in it share the instance, and the view state
        // persists after this fragment's view is destroyed. Data is refreshed on every onCreate.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DynamicMenuViewModel.class);
        viewModel.refreshAll();
    }

    /**
     * Called when Logout button is pressed
     */
    private void logout() {
        // The announcement is made before logout starts, while the context is still available to
        // requireContext.
        telemetry.logEvent("Logout Button Clicked");

        // force accessibility announcement
        AccessibilityUtils.announce(
                (AccessibilityManager) requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE),
                getString(R.string.alerts_logged_out_alert),
                requireContext().getPackageName()
        );

        sdkSessionManager.logoutActiveInstance();
    }

    private String getVersionLabel() {
        long result;
        int version = requireContext().getResources().getInteger(IntegerRes.versionCode);
        // Codes above 2,000,000,000 have that offset removed before display. Example: 2000001234
        // gives "20.7.0 (1234)", while 57 stays "20.7.0 (57)".
        if (version > 2000000000) {
            result =  version - 2000000000L;
        } else {
            result =  version;
        }
        return "20.7.0" + " (" + result + ")";
    }

    /**
     * Returns null when the host does not implement MenuProvider2. Otherwise it casts whatever the
     * menu provider yields to a ScreenStackManager.
     */
    private ScreenStackManager getScreenStackManager() {
        Object activity = getActivity();
        if (activity instanceof MenuProvider2) {
            return (ScreenStackManager) ((MenuProvider2) activity).provideMenu().get();
        }
        return null;
    }

    /**
     * Results are compared by identity against the singleton instances. Empty opens the
     * registration sub-screen, Idle starts the registration activity, Error shows a detailed
     * dialog, and any other result is ignored.
     */
    private void handleRegistrationResult(AsyncResult result) {
        if (result == AsyncResult.Empty.INSTANCE) {
            navigateTo(SettingsDeviceRegistrationFragment.getDestinationScreen());
        } else if (result == AsyncResult.Idle.INSTANCE) {
            String instanceUrl = sdkSessionManager.getInstanceUrl();
            // Start registration, and expect a result into onActivityResult
            DeviceRegistrationActivity.startForResult(
                    SettingsFragment.this,
                    instanceUrl,
                    false,
                    DEVICE_REGISTRATION_REQUEST_CODE);
        } else if (result instanceof AsyncResult.Error) {
            AsyncResult.Error failure = (AsyncResult.Error) result;
            detailedErrorReporter.showErrorDialog(failure.getThr(),
                    binding.content,
                    getParentFragmentManager());
        }
    }

    private void showActionsDialog() {
        // A new dialog from the provider is shown under the child fragment manager.
        ImpersonateDialogFragment dialog = impersonateDialogProvider.get();
        dialog.show(getChildFragmentManager(), "actions");
    }

    /**
     * Marks the device registration button for highlighting, then asks for a fresh result that
     * reaches handleRegistrationResult through the pre-auth observer.
     */
    private void resetAndRequestPreAuth() {
        viewModel.setViewState(FavoritesUiState.ErrorState.TimeoutError.INSTANCE);
        viewModel.requestPreAuth();
    }

    private void openDiagnostics() {
        viewModel.setViewState(FavoritesUiState.ErrorState.NetworkError.INSTANCE);
        navigateTo(DiagnosticsFragment.createDestinationScreen());
    }

    /**
     * Same branching as the toolbar fallback, but the open is tracked as coming from the settings
     * screen.
     */
    private void openEnvironmentManagement() {
        if (offlineModeManager.isOffline() && getActivity() instanceof TabsActivity) {
            ((TabsActivity) getActivity()).showOfflineInstanceList();
        } else {
            environmentLauncherOwner.getEnvironmentManagementLauncher().launch(
                    new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
            trackSettingsScreen();
        }
    }

    private void openLegal() {
        // ServerError is the marker handleViewState maps back to the legal button.
        viewModel.setViewState(FavoritesUiState.ErrorState.ServerError.INSTANCE);
        navigateTo(SettingsLegalFragment.createDestination());
    }

    private void openPreferences() {
        // UnknownError is the marker handleViewState maps back to the preferences button.
        viewModel.setViewState(FavoritesUiState.ErrorState.UnknownError.INSTANCE);
        navigateTo(SettingsPreferencesFragment.createDestinationScreen());
    }

    /**
     * Without a stack manager the destination is logged and dropped, so the click does nothing
     * visible.
     */
    private void navigateTo(DestinationScreen destinationScreen) {
        ScreenStackManager screenStackManager = getScreenStackManager();
        if (screenStackManager != null) {
            screenStackManager.push(destinationScreen);
        } else {
            Logger.warn("fragment stack manager not available when opening screen: %s", destinationScreen);
        }
    }

    private void openLogSettings() {
        // OfflineError has no branch in handleViewState, so no button is highlighted when this
        // view returns.
        viewModel.setViewState(FavoritesUiState.ErrorState.OfflineError.INSTANCE);
        navigateTo(LogSettingFragment.getDestination());
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @SuppressLint({"CheckResult", "RxJavaSubscribeWithoutOnErrorIssue"})
    private void observeViewModel() {
        // The Rx stream is tied to the view lifecycle, and each emission shows the shown/hidden
        // snackbar.
        ObservableUtil.bindToLifecycle(getViewLifecycleOwner(), viewModel.getTrackingChanges())
                .subscribe(isShown -> showDebugDrawerSnackbar(isShown));
        // The LiveData observers below use the view lifecycle owner, so they stop when the view is
        // destroyed and are added again with the next view.
        viewModel.getOfflineMode().observe(getViewLifecycleOwner(), offlineMode -> {
            updateOfflineStatus(offlineMode);
            updateOfflineSummary();
        });
        viewModel.getSyncStatus().observe(getViewLifecycleOwner(), integer -> {
            updateOfflineSummary();
        });
        viewModel.getTrackingStatusText().observe(getViewLifecycleOwner(),
                statusText -> updateGeolocationStatus(statusText));
        // Pre-auth results feed the registration loop started by resetAndRequestPreAuth.
        viewModel.getPreAuthResults().observe(getViewLifecycleOwner(), asyncResult -> {
            handleRegistrationResult(asyncResult);
        });
        viewModel.getCurrentUser().observe(getViewLifecycleOwner(), currentUser -> {
            updateUserDescription(currentUser);
        });
        viewModel.environmentName.observe(
                getViewLifecycleOwner(),
                environmentName -> updateInstanceName(environmentName)
        );
    }

    private void openFeedback() {
        feedbackManager.showFeedbackPrompt(getActivity());
    }

    private void setupAccessibility() {
        AccessibilityUtils.setAccessibilityInfo(binding.deviceRegistrationButton, Button.class.getSimpleName(), getString(com.zennetec.lang.R.string.common_device_registration));
        AccessibilityUtils.setAccessibilityInfo(binding.geolocationButton, Button.class.getSimpleName(), binding.geolocationTitle.getText().toString());
        AccessibilityUtils.setAccessibilityInfo(binding.offlineRow, Button.class.getSimpleName(), binding.offlineTitle.getText().toString());
        AccessibilityUtils.setAccessibilityInfo(binding.preferencesButton, Button.class.getSimpleName(), binding.preferencesTitle.getText().toString());
        AccessibilityUtils.setAccessibilityInfo(binding.legalButton, Button.class.getSimpleName(), binding.legalTitle.getText().toString());
        AccessibilityUtils.setAccessibilityInfo(binding.feedbackButton, Button.class.getSimpleName(), binding.feedbackButton.getText().toString());
        AccessibilityUtils.setAccessibilityClassName(binding.logoutButton, Button.class.getSimpleName());
    }

    private void showImpersonationUnavailable(int failureReason) {
        // Returns quietly when no context is available, and shows no dialog.
        final Context context = getContext();
        if (context == null)
            return; // Fragment not attached.

        ImpersonationFeatureUnavailableDialogFragment
                .newInstance(context, failureReason)
                .show(getParentFragmentManager(), "ImpersonatingTag");
    }

    public void showDebugDrawerSnackbar(Boolean isShown) {
        // Picks the message for the toggle direction; isShown is unboxed here.
        int message = isShown
                ? R.string.settings_debug_drawer_toggle_shown
                : R.string.settings_debug_drawer_toggle_hidden;
        CustomSnackbar.makeFromResId(message, StatusLevel.INFO, themeColorsLiveData.getValue())
                .show(getView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful registration reruns pre-auth, which also marks the device registration
        // button for highlighting.
        if (requestCode == DEVICE_REGISTRATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resetAndRequestPreAuth();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before onCreateView binds it.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to the container; the container only supplies layout
        // parameters.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragmentSettings, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setThemeColors(themeColorsLiveData);
        binding.setIsDark(isDark);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDarkModeSource(darkModeLiveDataProvider.get());

        // Observers are registered before views are set up, and both run before the stored view
        // state is applied.
        observeViewModel();

        setupViews();

        AppseeAnalyticsTracker tracker = appseeAnalyticsTrackerProvider.get();
        if (tracker != null) {
            tracker.setScreenName(AppseeAnalyticsTracker.ScreenOrigin.SETTINGS.getScreenString());
        }

        // Runs last, after the buttons it may highlight have been bound and configured.
        handleViewState(viewModel.getViewState());

        return binding.getRoot();
    }
}
