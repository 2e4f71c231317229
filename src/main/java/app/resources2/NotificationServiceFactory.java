/*
 * Builds an AppBootstrap from forty dependency providers. The constructor and create only store
 * them. get() resolves every provider except the theme-colors one, in parameter order, and passes
 * the results to newInstance, which calls the AppBootstrap constructor with the same arguments in
 * the same order. The theme-colors provider travels unresolved, so AppBootstrap receives something
 * it can query later rather than a fixed value. The two notification channels share a type, so the
 * compiler cannot catch a swap between them. The parameter lists of the constructor, create and
 * newInstance, and the argument lists in create, get and newInstance, must therefore keep one
 * order.
 */
package app.resources2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.lifecycle.LifecycleOwner;

import app.attachments.failure.ExpiredAttachmentCleaner;
import app.homepage.HomepageLoadingCompleteTracker;
import app.lifecycle.callbacks.AppStartScopeFactory;
import app.lifecycle.callbacks.BundleActivityCallbacks;
import app.lifecycle.callbacks.DebugActivityCallbacks;
import app.lifecycle.callbacks.LocaleActivityCallbacks;
import app.lifecycle.callbacks.UpgradeActivityCallbacks;
import app.locale.RestringFallbackLoader;
import app.model.ThemeColors;
import app.noop.NoOp;
import app.notifications.StaleNotificationCanceller;
import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics;
import app.auth.tokenaccess.TokenAccessHandler;
import environment.LogoutCleanupCoordinator;
import environment.PerformanceTraceObserver;

import com.zennetec.mobilesky.location.GeolocationManager;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.QrScannerParamsSync;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.ui.utils.AppConfigHolder;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.SessionResumeObserver;
import com.zennetec.mobilesky.utils.ThemeColorRandomizer;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.utils.CrashlyticsUtils;
import com.zennetec.storage.FileVaultController;

import java.io.File;

import dagger.internal.Provider;

/**
 * Dagger Factory for AppBootstrap; every dependency arrives as a provider, so nothing is built
 * until get() is called.
 */
public final class NotificationServiceFactory implements dagger.internal.Factory<AppBootstrap> {
    /**
     * A RestClient provider resolved in get() like most of the others; it is the only RestClient
     * among the forty dependencies.
     */
    private final Provider<RestClient> sdkSessionManagerProvider;
    private final Provider<LifecycleOwner> lifecycleOwnerProvider;
    /**
     * Supplies Android's NotificationManager through the injected provider rather than looking it
     * up from a Context here.
     */
    private final Provider<NotificationManager> notificationManagerProvider;
    /**
     * The first of two NotificationChannel providers. Its type is the same as the next field's, so
     * only argument position tells the default channel from the upload channel.
     * NotificationChannel exists only from Android API level 26.
     */
    private final Provider<NotificationChannel> defaultNotificationChannelProvider;
    /**
     * Second NotificationChannel provider; swapping it with the default one in any argument list
     * compiles and silently exchanges the channels.
     */
    private final Provider<NotificationChannel> uploadNotificationChannelProvider;
    /**
     * StartupHelperFactory in this package builds this type, creating a new cleaner on each of its
     * get() calls.
     */
    private final Provider<AppStartCacheCleaner> appStartCacheCleanerProvider;
    private final Provider<SessionSwitchHandler> sessionSwitchHandlerProvider;
    private final Provider<HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider;
    private final Provider<DeviceCapabilities> deviceCapabilitiesProvider;
    /**
     * PinLockManager and the SessionResumeObserver below are also taken by AppComponentFactory,
     * which resolves its own providers of them the same way.
     */
    private final Provider<PinLockManager> pinLockManagerProvider;
    private final Provider<SessionResumeObserver> sessionResumeObserverProvider;
    private final Provider<ApplicationLifecycleAnalytics> applicationLifecycleAnalyticsProvider;
    /**
     * AppPreferences is also a dependency of OfflineModeManager and AppStartCacheCleaner, whose
     * factories in this package each resolve their own provider of it.
     */
    private final Provider<AppPreferences> appPreferencesProvider;
    /**
     * EnvironmentRepository also feeds LaunchViewModel through AppComponentFactory; both factories
     * resolve it from their own provider on each get().
     */
    private final Provider<EnvironmentRepository> environmentRepositoryProvider;
    private final Provider<EnvironmentModel> environmentModelProvider;
    /**
     * A bare java.io.File, so its type says nothing about which directory it is. The field name is
     * the only hint, and StartupHelperFactory takes a Provider<File> of the same name.
     */
    private final Provider<File> attachmentsDirProvider;
    /**
     * OfflineManagerFactory builds OfflineModeManager, making a new instance per get(). Whether
     * AppBootstrap shares one with LaunchViewModel depends on how the passed provider is scoped.
     */
    private final Provider<OfflineModeManager> offlineModeManagerProvider;
    /**
     * BundleCache is also a dependency of AppStartCacheCleaner, which StartupHelperFactory builds.
     */
    private final Provider<BundleCache> bundleCacheProvider;
    /**
     * Provider for the Firebase SDK's FirebaseApp, written with its full package name in the field
     * type instead of an import.
     */
    private final Provider<com.google.firebase.FirebaseApp> firebaseProvider;
    private final Provider<GeolocationManager> geolocationManagerProvider;
    private final Provider<AppConfigHolder> appConfigHolderProvider;
    private final Provider<StaleNotificationCanceller> staleNotificationCancellerProvider;
    private final Provider<ThemeColorRandomizer> themeColorRandomizerProvider;
    private final Provider<FeatureFlag> featureFlagProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * OfflineModeManager also takes a CrashlyticsUtils and sets its offline mode on every mode
     * switch.
     */
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
    private final Provider<FileVaultController> fileVaultControllerProvider;
    /**
     * The one provider get() does not resolve; it is passed as-is, so ThemeColors is obtained only
     * when AppBootstrap calls get() on it, each time going back to the binding.
     */
    private final Provider<ThemeColors> themeColorsProvider;
    private final Provider<TokenAccessHandler> tokenAccessHandlerProvider;
    private final Provider<PerformanceTraceObserver> performanceTraceObserverProvider;
    /**
     * The five providers from here through bundleActivityCallbacksProvider come from the
     * app.lifecycle.callbacks package and, like the rest, are resolved to instances in get().
     */
    private final Provider<AppStartScopeFactory> appStartScopeFactoryProvider;
    private final Provider<UpgradeActivityCallbacks> upgradeActivityCallbacksProvider;
    private final Provider<DebugActivityCallbacks> debugActivityCallbacksProvider;
    private final Provider<LocaleActivityCallbacks> localeActivityCallbacksProvider;
    private final Provider<BundleActivityCallbacks> bundleActivityCallbacksProvider;
    private final Provider<QrScannerParamsSync> qrScannerParamsSyncProvider;
    private final Provider<NoOp> noOpProvider;
    private final Provider<ExpiredAttachmentCleaner> expiredAttachmentCleanerProvider;
    private final Provider<LogoutCleanupCoordinator> logoutCleanupCoordinatorProvider;
    /**
     * The last parameter in every list; a new dependency added after it must be appended in the
     * same position in the constructor, create, newInstance and get().
     */
    private final Provider<RestringFallbackLoader> restringFallbackLoaderProvider;

    /**
     * Stores each of the forty providers without calling get() or checking for null, so
     * constructing the factory never builds a dependency; failures surface only in get().
     */
    public NotificationServiceFactory(
        Provider<RestClient> sdkSessionManagerProvider,
        Provider<LifecycleOwner> lifecycleOwnerProvider,
        Provider<NotificationManager> notificationManagerProvider,
        Provider<NotificationChannel> defaultNotificationChannelProvider,
        Provider<NotificationChannel> uploadNotificationChannelProvider,
        Provider<AppStartCacheCleaner> appStartCacheCleanerProvider,
        Provider<SessionSwitchHandler> sessionSwitchHandlerProvider,
        Provider<HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider,
        Provider<DeviceCapabilities> deviceCapabilitiesProvider,
        Provider<PinLockManager> pinLockManagerProvider,
        Provider<SessionResumeObserver> sessionResumeObserverProvider,
        Provider<ApplicationLifecycleAnalytics> applicationLifecycleAnalyticsProvider,
        Provider<AppPreferences> appPreferencesProvider,
        Provider<EnvironmentRepository> environmentRepositoryProvider,
        Provider<EnvironmentModel> environmentModelProvider,
        Provider<File> attachmentsDirProvider,
        Provider<OfflineModeManager> offlineModeManagerProvider,
        Provider<BundleCache> bundleCacheProvider,
        Provider<com.google.firebase.FirebaseApp> firebaseProvider,
        Provider<GeolocationManager> geolocationManagerProvider,
        Provider<AppConfigHolder> appConfigHolderProvider,
        Provider<StaleNotificationCanceller> staleNotificationCancellerProvider,
        Provider<ThemeColorRandomizer> themeColorRandomizerProvider,
        Provider<FeatureFlag> featureFlagProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider,
        Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
        Provider<FileVaultController> fileVaultControllerProvider,
        Provider<ThemeColors> themeColorsProvider,
        Provider<TokenAccessHandler> tokenAccessHandlerProvider, 
        Provider<PerformanceTraceObserver> performanceTraceObserverProvider,
        Provider<AppStartScopeFactory> appStartScopeFactoryProvider,
        Provider<UpgradeActivityCallbacks> upgradeActivityCallbacksProvider,
        Provider<DebugActivityCallbacks> debugActivityCallbacksProvider, 
        Provider<LocaleActivityCallbacks> localeActivityCallbacksProvider, 
        Provider<BundleActivityCallbacks> bundleActivityCallbacksProvider,
        Provider<QrScannerParamsSync> qrScannerParamsSyncProvider,
        Provider<NoOp> noOpProvider, 
        Provider<ExpiredAttachmentCleaner> expiredAttachmentCleanerProvider,
        Provider<LogoutCleanupCoordinator> logoutCleanupCoordinatorProvider,
        Provider<RestringFallbackLoader> restringFallbackLoaderProvider
    ) {
        // Assignments go by field name, so their order is free; the order that matters is that of
        // the parameters above, which create and get() must follow.
        this.sdkSessionManagerProvider = sdkSessionManagerProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.defaultNotificationChannelProvider = defaultNotificationChannelProvider;
        this.uploadNotificationChannelProvider = uploadNotificationChannelProvider;
        this.appStartCacheCleanerProvider = appStartCacheCleanerProvider;
        this.sessionSwitchHandlerProvider = sessionSwitchHandlerProvider;
        this.homepageLoadingCompleteTrackerProvider = homepageLoadingCompleteTrackerProvider;
        this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
        this.pinLockManagerProvider = pinLockManagerProvider;
        this.sessionResumeObserverProvider = sessionResumeObserverProvider;
        this.applicationLifecycleAnalyticsProvider = applicationLifecycleAnalyticsProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.environmentModelProvider = environmentModelProvider;
        this.attachmentsDirProvider = attachmentsDirProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.firebaseProvider = firebaseProvider;
        this.geolocationManagerProvider = geolocationManagerProvider;
        this.appConfigHolderProvider = appConfigHolderProvider;
        this.staleNotificationCancellerProvider = staleNotificationCancellerProvider;
        this.themeColorRandomizerProvider = themeColorRandomizerProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.fileVaultControllerProvider = fileVaultControllerProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.tokenAccessHandlerProvider = tokenAccessHandlerProvider;
        this.performanceTraceObserverProvider = performanceTraceObserverProvider;
        this.appStartScopeFactoryProvider = appStartScopeFactoryProvider;
        this.upgradeActivityCallbacksProvider = upgradeActivityCallbacksProvider;
        this.debugActivityCallbacksProvider = debugActivityCallbacksProvider;
        this.localeActivityCallbacksProvider = localeActivityCallbacksProvider;
        this.bundleActivityCallbacksProvider = bundleActivityCallbacksProvider;
        this.qrScannerParamsSyncProvider = qrScannerParamsSyncProvider;
        this.noOpProvider = noOpProvider;
        this.expiredAttachmentCleanerProvider = expiredAttachmentCleanerProvider;
        this.logoutCleanupCoordinatorProvider = logoutCleanupCoordinatorProvider;
        this.restringFallbackLoaderProvider = restringFallbackLoaderProvider;
    }

    /**
     * Static shortcut for the constructor with an identical parameter list; each call returns a
     * new, independent factory.
     */
    public static NotificationServiceFactory create(
        Provider<RestClient> sdkSessionManagerProvider,
        Provider<LifecycleOwner> lifecycleOwnerProvider,
        Provider<NotificationManager> notificationManagerProvider,
        Provider<NotificationChannel> defaultNotificationChannelProvider,
        Provider<NotificationChannel> uploadNotificationChannelProvider,
        Provider<AppStartCacheCleaner> appStartCacheCleanerProvider,
        Provider<SessionSwitchHandler> sessionSwitchHandlerProvider,
        Provider<HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider,
        Provider<DeviceCapabilities> deviceCapabilitiesProvider,
        Provider<PinLockManager> pinLockManagerProvider,
        Provider<SessionResumeObserver> sessionResumeObserverProvider,
        Provider<ApplicationLifecycleAnalytics> applicationLifecycleAnalyticsProvider,
        Provider<AppPreferences> appPreferencesProvider,
        Provider<EnvironmentRepository> environmentRepositoryProvider,
        Provider<EnvironmentModel> environmentModelProvider,
        Provider<File> attachmentsDirProvider,
        Provider<OfflineModeManager> offlineModeManagerProvider,
        Provider<BundleCache> bundleCacheProvider,
        Provider<com.google.firebase.FirebaseApp> firebaseProvider,
        Provider<GeolocationManager> geolocationManagerProvider,
        Provider<AppConfigHolder> appConfigHolderProvider,
        Provider<StaleNotificationCanceller> staleNotificationCancellerProvider,
        Provider<ThemeColorRandomizer> themeColorRandomizerProvider,
        Provider<FeatureFlag> featureFlagProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider,
        Provider<CrashlyticsUtils> crashlyticsUtilsProvider,
        Provider<FileVaultController> fileVaultControllerProvider,
        Provider<ThemeColors> themeColorsProvider,
        Provider<TokenAccessHandler> tokenAccessHandlerProvider,
        Provider<PerformanceTraceObserver> performanceTraceObserverProvider,
        Provider<AppStartScopeFactory> appStartScopeFactoryProvider,
        Provider<UpgradeActivityCallbacks> upgradeActivityCallbacksProvider,
        Provider<DebugActivityCallbacks> debugActivityCallbacksProvider,
        Provider<LocaleActivityCallbacks> localeActivityCallbacksProvider,
        Provider<BundleActivityCallbacks> bundleActivityCallbacksProvider,
        Provider<QrScannerParamsSync> qrScannerParamsSyncProvider,
        Provider<NoOp> noOpProvider,
        Provider<ExpiredAttachmentCleaner> expiredAttachmentCleanerProvider,
        Provider<LogoutCleanupCoordinator> logoutCleanupCoordinatorProvider,
        Provider<RestringFallbackLoader> restringFallbackLoaderProvider
    ) {
        // Forwards the providers positionally; the two NotificationChannel arguments are the only
        // pair a misplacement here would not reveal at compile time.
        return new NotificationServiceFactory(sdkSessionManagerProvider, lifecycleOwnerProvider,
            notificationManagerProvider, defaultNotificationChannelProvider, uploadNotificationChannelProvider,
            appStartCacheCleanerProvider, sessionSwitchHandlerProvider, homepageLoadingCompleteTrackerProvider,
            deviceCapabilitiesProvider, pinLockManagerProvider, sessionResumeObserverProvider, applicationLifecycleAnalyticsProvider,
            appPreferencesProvider, environmentRepositoryProvider, environmentModelProvider, attachmentsDirProvider,
            offlineModeManagerProvider, bundleCacheProvider, firebaseProvider, geolocationManagerProvider,
            appConfigHolderProvider, staleNotificationCancellerProvider, themeColorRandomizerProvider,
            featureFlagProvider, rxErrorHandlerProvider, crashlyticsUtilsProvider, fileVaultControllerProvider,
            themeColorsProvider, tokenAccessHandlerProvider, performanceTraceObserverProvider,
            appStartScopeFactoryProvider, upgradeActivityCallbacksProvider, debugActivityCallbacksProvider,
            localeActivityCallbacksProvider, bundleActivityCallbacksProvider, qrScannerParamsSyncProvider,
            noOpProvider, expiredAttachmentCleanerProvider, logoutCleanupCoordinatorProvider,
            restringFallbackLoaderProvider);
    }

    /**
     * Constructs AppBootstrap from ready objects, apart from the theme-colors
     * javax.inject.Provider, so a caller can bypass injection entirely. It does no checks and adds
     * no defaults.
     */
    public static AppBootstrap newInstance(
        RestClient sdkSessionManager,
        LifecycleOwner lifecycleOwner,
        NotificationManager notificationManager,
        NotificationChannel defaultNotificationChannel,
        NotificationChannel uploadNotificationChannel,
        AppStartCacheCleaner appStartCacheCleaner,
        SessionSwitchHandler sessionSwitchHandler,
        HomepageLoadingCompleteTracker homepageLoadingCompleteTracker,
        DeviceCapabilities deviceCapabilities,
        PinLockManager pinLockManager,
        SessionResumeObserver sessionResumeObserver,
        ApplicationLifecycleAnalytics applicationLifecycleAnalytics,
        AppPreferences appPreferences,
        EnvironmentRepository environmentRepository,
        EnvironmentModel environmentModel,
        File attachmentsDir,
        OfflineModeManager offlineModeManager,
        BundleCache bundleCache,
        com.google.firebase.FirebaseApp firebase,
        GeolocationManager geolocationManager,
        AppConfigHolder appConfigHolder,
        StaleNotificationCanceller staleNotificationCanceller,
        ThemeColorRandomizer themeColorRandomizer,
        FeatureFlag featureFlag,
        RxErrorHandler rxErrorHandler,
        CrashlyticsUtils crashlyticsUtils,
        FileVaultController fileVaultController,
        javax.inject.Provider<ThemeColors> themeColorsProvider,
        TokenAccessHandler tokenAccessHandler,
        PerformanceTraceObserver performanceTraceObserver,
        AppStartScopeFactory appStartScopeFactory, 
        UpgradeActivityCallbacks upgradeActivityCallbacks, 
        DebugActivityCallbacks debugActivityCallbacks,
        LocaleActivityCallbacks localeActivityCallbacks, 
        BundleActivityCallbacks bundleActivityCallbacks, 
        QrScannerParamsSync qrScannerParamsSync, 
        NoOp noOp, 
        ExpiredAttachmentCleaner expiredAttachmentCleaner, 
        LogoutCleanupCoordinator logoutCleanupCoordinator, 
        RestringFallbackLoader restringFallbackLoader
    ) {
        // The AppBootstrap constructor receives the arguments in the order newInstance declares
        // them; changing one list without the other reorders dependencies.
        return new AppBootstrap(sdkSessionManager, lifecycleOwner, notificationManager, defaultNotificationChannel,
        uploadNotificationChannel, appStartCacheCleaner, sessionSwitchHandler, homepageLoadingCompleteTracker,
        deviceCapabilities, pinLockManager, sessionResumeObserver, applicationLifecycleAnalytics, appPreferences,
        environmentRepository, environmentModel, attachmentsDir, offlineModeManager, bundleCache, firebase,
        geolocationManager, appConfigHolder, staleNotificationCanceller, themeColorRandomizer, featureFlag,
        rxErrorHandler, crashlyticsUtils, fileVaultController, themeColorsProvider, tokenAccessHandler,
        performanceTraceObserver, appStartScopeFactory, upgradeActivityCallbacks, debugActivityCallbacks,
        localeActivityCallbacks, bundleActivityCallbacks, qrScannerParamsSync, noOp, expiredAttachmentCleaner,
        logoutCleanupCoordinator, restringFallbackLoader);
    }

    /**
     * Each call resolves thirty-nine providers and creates a new AppBootstrap, so two calls yield
     * two bootstraps built from whatever instances the bindings return each time.
     */
    @Override
    public AppBootstrap get() {
        // Arguments are evaluated left to right, so the providers are asked in this order. If one
        // get() throws, the ones after it are never asked and nothing is returned.
        return newInstance(
            this.sdkSessionManagerProvider.get(), 
            this.lifecycleOwnerProvider.get(), 
            this.notificationManagerProvider.get(),
            this.defaultNotificationChannelProvider.get(),
            this.uploadNotificationChannelProvider.get(),
            this.appStartCacheCleanerProvider.get(), 
            this.sessionSwitchHandlerProvider.get(), 
            this.homepageLoadingCompleteTrackerProvider.get(), 
            this.deviceCapabilitiesProvider.get(),
            this.pinLockManagerProvider.get(), 
            this.sessionResumeObserverProvider.get(), 
            this.applicationLifecycleAnalyticsProvider.get(), 
            this.appPreferencesProvider.get(), 
            this.environmentRepositoryProvider.get(), 
            this.environmentModelProvider.get(), 
            this.attachmentsDirProvider.get(), 
            this.offlineModeManagerProvider.get(),
            this.bundleCacheProvider.get(), 
            this.firebaseProvider.get(), 
            this.geolocationManagerProvider.get(),
            this.appConfigHolderProvider.get(), 
            this.staleNotificationCancellerProvider.get(),
            this.themeColorRandomizerProvider.get(), 
            this.featureFlagProvider.get(), 
            this.rxErrorHandlerProvider.get(),
            this.crashlyticsUtilsProvider.get(), 
            this.fileVaultControllerProvider.get(), 
            this.themeColorsProvider, 
            this.tokenAccessHandlerProvider.get(),
            this.performanceTraceObserverProvider.get(), 
            this.appStartScopeFactoryProvider.get(),
            this.upgradeActivityCallbacksProvider.get(), 
            this.debugActivityCallbacksProvider.get(), 
            this.localeActivityCallbacksProvider.get(), 
            this.bundleActivityCallbacksProvider.get(), 
            this.qrScannerParamsSyncProvider.get(), 
            this.noOpProvider.get(), 
            this.expiredAttachmentCleanerProvider.get(), 
            this.logoutCleanupCoordinatorProvider.get(), 
            this.restringFallbackLoaderProvider.get()
        );
    }
}
