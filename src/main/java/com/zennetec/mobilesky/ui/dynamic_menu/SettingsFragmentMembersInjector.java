package com.zennetec.mobilesky.ui.dynamic_menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import environment.EnvironmentLauncherOwner;

import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.FeedbackManager;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.support.AppSettings;
import app.auth.device.DeviceRegistrationManager;
import app.impersonation.ImpersonationViewModel;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.ui.error.DetailedErrorReporter;

import telemetry.Telemetry;

import refresh.ClientRefreshManager;

/**
 * Injects Dagger dependencies into the supplied {@link SettingsFragment}
 * (using the {@code injectXXX} methods in this class).
 */
public final class SettingsFragmentMembersInjector implements dagger.MembersInjector<SettingsFragment> {

    /**
     * Each setter writes one package-visible field with no checks; a null passed in is stored as
     * null.
     */
    public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectViewState(SettingsFragment instance, LiveData<ThemeColors> viewState) {
        instance.viewState = viewState;
    }

    /**
     * The oy.b values are stored as providers, so the fragment resolves each instance on use
     * rather than at injection.
     */
    public static void injectSdkProvider(SettingsFragment instance, javax.inject.Provider<ApiVersion> sdkProvider) {
        instance.sdkProvider = sdkProvider;
    }

    public static void injectEnvironmentLauncherOwner(SettingsFragment instance, EnvironmentLauncherOwner environmentLauncherOwner) {
        instance.environmentLauncherOwner = environmentLauncherOwner;
    }

    public static void injectOfflineModeManager(SettingsFragment instance, OfflineModeManager offlineModeManager) {
        instance.offlineModeManager = offlineModeManager;
    }

    public static void injectDeviceRegistrationManager(SettingsFragment instance, DeviceRegistrationManager deviceRegistrationManager) {
        instance.deviceRegistrationManager = deviceRegistrationManager;
    }

    public static void injectImpersonationViewModel(SettingsFragment instance, ImpersonationViewModel impersonationViewModel) {
        instance.impersonationViewModel = impersonationViewModel;
    }

    public static void injectClientScriptLogger(SettingsFragment instance, ClientScriptLogger clientScriptLogger) {
        instance.clientScriptLogger = clientScriptLogger;
    }

    public static void injectTelemetry(SettingsFragment instance, Telemetry telemetry) {
        instance.telemetry = telemetry;
    }

    public static void injectImpersonationViewModelProvider(SettingsFragment instance, javax.inject.Provider<ImpersonationViewModel> impersonationViewModelProvider) {
        instance.impersonationViewModelProvider = impersonationViewModelProvider;
    }

    public static void injectPropertiesProvider(SettingsFragment instance, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
        instance.propertiesProvider = propertiesProvider;
    }

    public static void injectClientRefreshManager(SettingsFragment instance, ClientRefreshManager clientRefreshManager) {
        instance.clientRefreshManager = clientRefreshManager;
    }

    public static void injectRestClient(SettingsFragment instance, RestClient restClient) {
        instance.restClient = restClient;
    }

    public static void injectImpersonateProvider(SettingsFragment instance, javax.inject.Provider<ImpersonateDialogFragment> impersonateProvider) {
        instance.impersonateProvider = impersonateProvider;
    }

    public static void injectPreferencesHelper(SettingsFragment instance, FeedbackManager preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }

    /**
     * This provider and booleanState below are separate bindings of the same Boolean LiveData
     * type, each with its own setter.
     */
    public static void injectLiveDataProvider(SettingsFragment instance, javax.inject.Provider<LiveData<Boolean>> liveDataProvider) {
        instance.liveDataProvider = liveDataProvider;
    }

    public static void injectPinController(SettingsFragment instance, PinLockManager pinController) {
        instance.pinController = pinController;
    }

    public static void injectErrorReporter(SettingsFragment instance, DetailedErrorReporter errorReporter) {
        instance.errorReporter = errorReporter;
    }

    public static void injectAnalyticsProvider(SettingsFragment instance, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalyticsEventProvider(SettingsFragment instance, javax.inject.Provider<AppseePropertiesRepository> analyticsEventProvider) {
        instance.analyticsEventProvider = analyticsEventProvider;
    }

    public static void injectUtilsHelper(SettingsFragment instance, DeepLinkHandler utilsHelper) {
        instance.utilsHelper = utilsHelper;
    }

    public static void injectAppSettings(SettingsFragment instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectRepository(SettingsFragment instance, TabBarRepository repository) {
        instance.repository = repository;
    }

    public static void injectBooleanState(SettingsFragment instance, LiveData<Boolean> booleanState) {
        instance.booleanState = booleanState;
    }

    public static void injectDeviceCapabilities(SettingsFragment instance, DeviceCapabilities deviceCapabilities) {
        instance.deviceCapabilities = deviceCapabilities;
    }
}
