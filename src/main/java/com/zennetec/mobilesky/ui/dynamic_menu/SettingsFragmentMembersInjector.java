/*
 * Copies Dagger-supplied dependencies into the package-visible fields of a SettingsFragment. The
 * constructor stores one javax.inject.Provider per dependency. injectMembers then calls each
 * provider's get() once and passes the result to a matching static inject method, which makes a
 * single field assignment. Some dependencies arrive as a Provider of a Provider, so the fragment
 * receives the inner Provider itself and can resolve the value when it needs it rather than at
 * injection time. Several method names differ from the field they set; for example,
 * injectRestClient writes sdkSessionManager and injectBooleanState writes isDark.
 */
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
     * Each field holds a source, not the dependency itself. Nothing is resolved until
     * injectMembers runs, and every call to injectMembers calls get() again.
     */
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
    /**
     * This is a Provider of a Provider. The outer get() during injection yields a
     * javax.inject.Provider, which is stored on the fragment as apiVersionProvider. An ApiVersion
     * is only obtained when the fragment calls that inner get().
     */
    private final javax.inject.Provider<javax.inject.Provider<ApiVersion>> sdkProviderProvider;
    private final javax.inject.Provider<EnvironmentLauncherOwner> environmentLauncherOwnerProvider;
    private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
    private final javax.inject.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;
    private final javax.inject.Provider<ImpersonationViewModel> impersonationViewModelProvider;
    private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;
    private final javax.inject.Provider<Telemetry> telemetryProvider;
    private final javax.inject.Provider<javax.inject.Provider<ImpersonationViewModel>> impersonationViewModelProviderProvider;
    private final javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider;
    private final javax.inject.Provider<ClientRefreshManager> clientRefreshManagerProvider;
    private final javax.inject.Provider<RestClient> restClientProvider;
    private final javax.inject.Provider<javax.inject.Provider<ImpersonateDialogFragment>> impersonateProviderProvider;
    private final javax.inject.Provider<FeedbackManager> preferencesHelperProvider;
    /**
     * Both this field and booleanStateProvider concern LiveData<Boolean>, but they differ. This
     * one delivers a Provider that becomes darkModeLiveDataProvider. booleanStateProvider delivers
     * a LiveData value that is resolved during injection and stored as isDark.
     */
    private final javax.inject.Provider<javax.inject.Provider<LiveData<Boolean>>> liveDataProviderProvider;
    private final javax.inject.Provider<PinLockManager> pinControllerProvider;
    private final javax.inject.Provider<DetailedErrorReporter> errorReporterProvider;
    private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
    private final javax.inject.Provider<javax.inject.Provider<AppseePropertiesRepository>> analyticsEventProviderProvider;
    private final javax.inject.Provider<DeepLinkHandler> utilsHelperProvider;
    private final javax.inject.Provider<AppSettings> appSettingsProvider;
    private final javax.inject.Provider<TabBarRepository> repositoryProvider;
    private final javax.inject.Provider<LiveData<Boolean>> booleanStateProvider;
    private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;

    /**
     * Stores the 25 providers as given, without calling any of them or checking for null. The
     * parameter order matches the field order and the call order in injectMembers.
     */
    public SettingsFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<javax.inject.Provider<ApiVersion>> sdkProviderProvider, javax.inject.Provider<EnvironmentLauncherOwner> environmentLauncherOwnerProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider, javax.inject.Provider<ImpersonationViewModel> impersonationViewModelProvider, javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<Telemetry> telemetryProvider, javax.inject.Provider<javax.inject.Provider<ImpersonationViewModel>> impersonationViewModelProviderProvider, javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> propertiesProviderProvider, javax.inject.Provider<ClientRefreshManager> clientRefreshManagerProvider, javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<javax.inject.Provider<ImpersonateDialogFragment>> impersonateProviderProvider, javax.inject.Provider<FeedbackManager> preferencesHelperProvider, javax.inject.Provider<javax.inject.Provider<LiveData<Boolean>>> liveDataProviderProvider, javax.inject.Provider<PinLockManager> pinControllerProvider, javax.inject.Provider<DetailedErrorReporter> errorReporterProvider, javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<javax.inject.Provider<AppseePropertiesRepository>> analyticsEventProviderProvider, javax.inject.Provider<DeepLinkHandler> utilsHelperProvider, javax.inject.Provider<AppSettings> appSettingsProvider, javax.inject.Provider<TabBarRepository> repositoryProvider, javax.inject.Provider<LiveData<Boolean>> booleanStateProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewStateProvider = viewStateProvider;
        this.sdkProviderProvider = sdkProviderProvider;
        this.environmentLauncherOwnerProvider = environmentLauncherOwnerProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
        this.impersonationViewModelProvider = impersonationViewModelProvider;
        this.clientScriptLoggerProvider = clientScriptLoggerProvider;
        this.telemetryProvider = telemetryProvider;
        this.impersonationViewModelProviderProvider = impersonationViewModelProviderProvider;
        this.propertiesProviderProvider = propertiesProviderProvider;
        this.clientRefreshManagerProvider = clientRefreshManagerProvider;
        this.restClientProvider = restClientProvider;
        this.impersonateProviderProvider = impersonateProviderProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.liveDataProviderProvider = liveDataProviderProvider;
        this.pinControllerProvider = pinControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.analyticsEventProviderProvider = analyticsEventProviderProvider;
        this.utilsHelperProvider = utilsHelperProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.booleanStateProvider = booleanStateProvider;
        this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    }

    /**
     * Resolves each provider once and assigns the results in declaration order, from
     * viewModelFactory down to deviceCapabilities. No step checks its value, so a provider that
     * returns null leaves the matching field null. An exception thrown by any get() stops
     * injection with the later fields still unset. Calling this again on the same fragment calls
     * every get() again and overwrites all 25 fields.
     */
    @Override
    public void injectMembers(SettingsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectViewState(instance, viewStateProvider.get());
        // Here, and in the other nested-provider entries, get() returns the inner Provider rather
        // than an ApiVersion, so no ApiVersion is created during injection.
        injectSdkProvider(instance, sdkProviderProvider.get());
        injectEnvironmentLauncherOwner(instance, environmentLauncherOwnerProvider.get());
        injectOfflineModeManager(instance, offlineModeManagerProvider.get());
        injectDeviceRegistrationManager(instance, deviceRegistrationManagerProvider.get());
        injectImpersonationViewModel(instance, impersonationViewModelProvider.get());
        injectClientScriptLogger(instance, clientScriptLoggerProvider.get());
        injectTelemetry(instance, telemetryProvider.get());
        injectImpersonationViewModelProvider(instance, impersonationViewModelProviderProvider.get());
        injectPropertiesProvider(instance, propertiesProviderProvider.get());
        injectClientRefreshManager(instance, clientRefreshManagerProvider.get());
        injectRestClient(instance, restClientProvider.get());
        injectImpersonateProvider(instance, impersonateProviderProvider.get());
        injectPreferencesHelper(instance, preferencesHelperProvider.get());
        injectLiveDataProvider(instance, liveDataProviderProvider.get());
        injectPinController(instance, pinControllerProvider.get());
        injectErrorReporter(instance, errorReporterProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectAnalyticsEventProvider(instance, analyticsEventProviderProvider.get());
        injectUtilsHelper(instance, utilsHelperProvider.get());
        injectAppSettings(instance, appSettingsProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectBooleanState(instance, booleanStateProvider.get());
        injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    }


    /**
     * These setters are public and static, so a single field can be assigned without building the
     * whole injector. Each one writes its argument straight into the fragment field, so that field
     * must be non-private and visible from this package.
     */
    public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The parameter is named viewState, but the field written is themeColorsLiveData. The LiveData
     * is stored as given and is not observed here.
     */
    public static void injectViewState(SettingsFragment instance, LiveData<ThemeColors> viewState) {
        instance.themeColorsLiveData = viewState;
    }

    public static void injectSdkProvider(SettingsFragment instance, javax.inject.Provider<ApiVersion> sdkProvider) {
        instance.apiVersionProvider = sdkProvider;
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

    /**
     * Distinct from injectImpersonationViewModel, which stores a resolved ImpersonationViewModel.
     * This method stores the Provider, so the fragment can obtain an instance later through
     * impersonationViewModelProvider.
     */
    public static void injectImpersonationViewModelProvider(SettingsFragment instance, javax.inject.Provider<ImpersonationViewModel> impersonationViewModelProvider) {
        instance.impersonationViewModelProvider = impersonationViewModelProvider;
    }

    public static void injectPropertiesProvider(SettingsFragment instance, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
        instance.serverPropertiesProvider = propertiesProvider;
    }

    public static void injectClientRefreshManager(SettingsFragment instance, ClientRefreshManager clientRefreshManager) {
        instance.clientRefreshManager = clientRefreshManager;
    }

    /**
     * A RestClient ends up in the field named sdkSessionManager. Code that reads that field
     * receives the object passed here.
     */
    public static void injectRestClient(SettingsFragment instance, RestClient restClient) {
        instance.sdkSessionManager = restClient;
    }

    /**
     * Stores a Provider of ImpersonateDialogFragment, so no dialog fragment is created during
     * injection. One is obtained only when the fragment calls get() on impersonateDialogProvider.
     */
    public static void injectImpersonateProvider(SettingsFragment instance, javax.inject.Provider<ImpersonateDialogFragment> impersonateProvider) {
        instance.impersonateDialogProvider = impersonateProvider;
    }

    /**
     * The FeedbackManager passed as preferencesHelper is stored in feedbackManager.
     */
    public static void injectPreferencesHelper(SettingsFragment instance, FeedbackManager preferencesHelper) {
        instance.feedbackManager = preferencesHelper;
    }

    /**
     * Stored under darkModeLiveDataProvider, so the LiveData behind it is resolved only when the
     * fragment calls get().
     */
    public static void injectLiveDataProvider(SettingsFragment instance, javax.inject.Provider<LiveData<Boolean>> liveDataProvider) {
        instance.darkModeLiveDataProvider = liveDataProvider;
    }

    public static void injectPinController(SettingsFragment instance, PinLockManager pinController) {
        instance.pinLockManager = pinController;
    }

    public static void injectErrorReporter(SettingsFragment instance, DetailedErrorReporter errorReporter) {
        instance.detailedErrorReporter = errorReporter;
    }

    /**
     * The tracker here, and the properties repository in injectAnalyticsEventProvider, are both
     * kept as Providers. Neither is resolved when the fragment is injected.
     */
    public static void injectAnalyticsProvider(SettingsFragment instance, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        instance.appseeAnalyticsTrackerProvider = analyticsProvider;
    }

    public static void injectAnalyticsEventProvider(SettingsFragment instance, javax.inject.Provider<AppseePropertiesRepository> analyticsEventProvider) {
        instance.appseePropertiesRepositoryProvider = analyticsEventProvider;
    }

    /**
     * The DeepLinkHandler passed as utilsHelper is stored in deepLinkHandler.
     */
    public static void injectUtilsHelper(SettingsFragment instance, DeepLinkHandler utilsHelper) {
        instance.deepLinkHandler = utilsHelper;
    }

    public static void injectAppSettings(SettingsFragment instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    /**
     * The TabBarRepository passed as repository is stored in tabBarRepository.
     */
    public static void injectRepository(SettingsFragment instance, TabBarRepository repository) {
        instance.tabBarRepository = repository;
    }

    /**
     * The LiveData<Boolean> from booleanStateProvider is written to isDark. It is resolved at
     * injection time, unlike the one behind darkModeLiveDataProvider.
     */
    public static void injectBooleanState(SettingsFragment instance, LiveData<Boolean> booleanState) {
        instance.isDark = booleanState;
    }

    /**
     * This runs last in injectMembers, so by the time it is called the other 24 fields have
     * already been assigned.
     */
    public static void injectDeviceCapabilities(SettingsFragment instance, DeviceCapabilities deviceCapabilities) {
        instance.deviceCapabilities = deviceCapabilities;
    }
}
