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
import model.ThemeColors;
import app.noop.NoOp;
import app.notifications.StaleNotificationCanceller;
import status.StatusHelper;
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
import com.zennetec.mobilesky.utils.VirtualAgentManager;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.utils.CrashlyticsUtils;
import com.zennetec.storage.FileVaultController;

import java.io.File;

import lw.k;

/**
 * Builds an AppBootstrap from forty providers; only the theme colors one is passed unresolved.
 */
public final class NotificationServiceFactory implements lw.e_2<AppBootstrap> {
    private final k<SdkSessionManager> sdkSessionManagerProvider;
    private final k<LifecycleOwner> lifecycleOwnerProvider;
    private final k<NotificationManager> notificationManagerProvider;
    /**
     * Two providers share the NotificationChannel type; default and upload channels are told apart
     * only by position.
     */
    private final k<NotificationChannel> defaultNotificationChannelProvider;
    private final k<NotificationChannel> uploadNotificationChannelProvider;
    private final k<AppStartCacheCleaner> appStartCacheCleanerProvider;
    private final k<SessionSwitchHandler> sessionSwitchHandlerProvider;
    private final k<HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider;
    private final k<DeviceCapabilities> deviceCapabilitiesProvider;
    private final k<PinLockManager> pinLockManagerProvider;
    private final k<SessionResumeObserver> sessionResumeObserverProvider;
    private final k<StatusHelper> statusHelperProvider;
    private final k<AppPreferences> appPreferencesProvider;
    private final k<EnvironmentRepository> environmentRepositoryProvider;
    private final k<EnvironmentModel> environmentModelProvider;
    private final k<File> attachmentsDirProvider;
    private final k<OfflineModeManager> offlineModeManagerProvider;
    private final k<BundleCache> bundleCacheProvider;
    private final k<com.google.firebase.f_2> firebaseProvider;
    private final k<GeolocationManager> geolocationManagerProvider;
    private final k<AppConfigHolder> appConfigHolderProvider;
    private final k<StaleNotificationCanceller> staleNotificationCancellerProvider;
    private final k<VirtualAgentManager> virtualAgentManagerProvider;
    private final k<FeatureFlag> featureFlagProvider;
    private final k<RxErrorHandler> rxErrorHandlerProvider;
    private final k<CrashlyticsUtils> crashlyticsUtilsProvider;
    private final k<FileVaultController> fileVaultControllerProvider;
    private final k<ThemeColors> themeColorsProvider;
    private final k<TokenAccessHandler> tokenAccessHandlerProvider;
    private final k<PerformanceTraceObserver> performanceTraceObserverProvider;
    private final k<AppStartScopeFactory> appStartScopeFactoryProvider;
    private final k<UpgradeActivityCallbacks> upgradeActivityCallbacksProvider;
    private final k<DebugActivityCallbacks> debugActivityCallbacksProvider;
    private final k<LocaleActivityCallbacks> localeActivityCallbacksProvider;
    private final k<BundleActivityCallbacks> bundleActivityCallbacksProvider;
    private final k<QrScannerParamsSync> qrScannerParamsSyncProvider;
    private final k<NoOp> noOpProvider;
    private final k<ExpiredAttachmentCleaner> expiredAttachmentCleanerProvider;
    private final k<LogoutCleanupCoordinator> logoutCleanupCoordinatorProvider;
    private final k<RestringFallbackLoader> restringFallbackLoaderProvider;

    public NotificationServiceFactory(
        k<SdkSessionManager> sdkSessionManagerProvider,
        k<LifecycleOwner> lifecycleOwnerProvider,
        k<NotificationManager> notificationManagerProvider,
        k<NotificationChannel> defaultNotificationChannelProvider,
        k<NotificationChannel> uploadNotificationChannelProvider,
        k<AppStartCacheCleaner> appStartCacheCleanerProvider,
        k<SessionSwitchHandler> sessionSwitchHandlerProvider,
        k<HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider,
        k<DeviceCapabilities> deviceCapabilitiesProvider,
        k<PinLockManager> pinLockManagerProvider,
        k<SessionResumeObserver> sessionResumeObserverProvider,
        k<StatusHelper> statusHelperProvider,
        k<AppPreferences> appPreferencesProvider,
        k<EnvironmentRepository> environmentRepositoryProvider,
        k<EnvironmentModel> environmentModelProvider,
        k<File> attachmentsDirProvider,
        k<OfflineModeManager> offlineModeManagerProvider,
        k<BundleCache> bundleCacheProvider,
        k<com.google.firebase.f_2> firebaseProvider,
        k<GeolocationManager> geolocationManagerProvider,
        k<AppConfigHolder> appConfigHolderProvider,
        k<StaleNotificationCanceller> staleNotificationCancellerProvider,
        k<VirtualAgentManager> virtualAgentManagerProvider,
        k<FeatureFlag> featureFlagProvider,
        k<RxErrorHandler> rxErrorHandlerProvider,
        k<CrashlyticsUtils> crashlyticsUtilsProvider,
        k<FileVaultController> fileVaultControllerProvider,
        k<ThemeColors> themeColorsProvider,
        k<TokenAccessHandler> tokenAccessHandlerProvider, 
        k<PerformanceTraceObserver> performanceTraceObserverProvider,
        k<AppStartScopeFactory> appStartScopeFactoryProvider,
        k<UpgradeActivityCallbacks> upgradeActivityCallbacksProvider,
        k<DebugActivityCallbacks> debugActivityCallbacksProvider, 
        k<LocaleActivityCallbacks> localeActivityCallbacksProvider, 
        k<BundleActivityCallbacks> bundleActivityCallbacksProvider,
        k<QrScannerParamsSync> qrScannerParamsSyncProvider,
        k<NoOp> noOpProvider, 
        k<ExpiredAttachmentCleaner> expiredAttachmentCleanerProvider,
        k<LogoutCleanupCoordinator> logoutCleanupCoordinatorProvider,
        k<RestringFallbackLoader> restringFallbackLoaderProvider
    ) {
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
        this.statusHelperProvider = statusHelperProvider;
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
        this.virtualAgentManagerProvider = virtualAgentManagerProvider;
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

    public static NotificationServiceFactory create(
        k<SdkSessionManager> sdkSessionManagerProvider,
        k<LifecycleOwner> lifecycleOwnerProvider,
        k<NotificationManager> notificationManagerProvider,
        k<NotificationChannel> defaultNotificationChannelProvider,
        k<NotificationChannel> uploadNotificationChannelProvider,
        k<AppStartCacheCleaner> appStartCacheCleanerProvider,
        k<SessionSwitchHandler> sessionSwitchHandlerProvider,
        k<HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider,
        k<DeviceCapabilities> deviceCapabilitiesProvider,
        k<PinLockManager> pinLockManagerProvider,
        k<SessionResumeObserver> sessionResumeObserverProvider,
        k<StatusHelper> statusHelperProvider,
        k<AppPreferences> appPreferencesProvider,
        k<EnvironmentRepository> environmentRepositoryProvider,
        k<EnvironmentModel> environmentModelProvider,
        k<File> attachmentsDirProvider,
        k<OfflineModeManager> offlineModeManagerProvider,
        k<BundleCache> bundleCacheProvider,
        k<com.google.firebase.f_2> firebaseProvider,
        k<GeolocationManager> geolocationManagerProvider,
        k<AppConfigHolder> appConfigHolderProvider,
        k<StaleNotificationCanceller> staleNotificationCancellerProvider,
        k<VirtualAgentManager> virtualAgentManagerProvider,
        k<FeatureFlag> featureFlagProvider,
        k<RxErrorHandler> rxErrorHandlerProvider,
        k<CrashlyticsUtils> crashlyticsUtilsProvider,
        k<FileVaultController> fileVaultControllerProvider,
        k<ThemeColors> themeColorsProvider,
        k<TokenAccessHandler> tokenAccessHandlerProvider,
        k<PerformanceTraceObserver> performanceTraceObserverProvider,
        k<AppStartScopeFactory> appStartScopeFactoryProvider,
        k<UpgradeActivityCallbacks> upgradeActivityCallbacksProvider,
        k<DebugActivityCallbacks> debugActivityCallbacksProvider,
        k<LocaleActivityCallbacks> localeActivityCallbacksProvider,
        k<BundleActivityCallbacks> bundleActivityCallbacksProvider,
        k<QrScannerParamsSync> qrScannerParamsSyncProvider,
        k<NoOp> noOpProvider,
        k<ExpiredAttachmentCleaner> expiredAttachmentCleanerProvider,
        k<LogoutCleanupCoordinator> logoutCleanupCoordinatorProvider,
        k<RestringFallbackLoader> restringFallbackLoaderProvider
    ) {
        return new NotificationServiceFactory(sdkSessionManagerProvider, lifecycleOwnerProvider,
            notificationManagerProvider, defaultNotificationChannelProvider, uploadNotificationChannelProvider,
            appStartCacheCleanerProvider, sessionSwitchHandlerProvider, homepageLoadingCompleteTrackerProvider,
            deviceCapabilitiesProvider, pinLockManagerProvider, sessionResumeObserverProvider, statusHelperProvider,
            appPreferencesProvider, environmentRepositoryProvider, environmentModelProvider, attachmentsDirProvider,
            offlineModeManagerProvider, bundleCacheProvider, firebaseProvider, geolocationManagerProvider,
            appConfigHolderProvider, staleNotificationCancellerProvider, virtualAgentManagerProvider,
            featureFlagProvider, rxErrorHandlerProvider, crashlyticsUtilsProvider, fileVaultControllerProvider,
            themeColorsProvider, tokenAccessHandlerProvider, performanceTraceObserverProvider,
            appStartScopeFactoryProvider, upgradeActivityCallbacksProvider, debugActivityCallbacksProvider,
            localeActivityCallbacksProvider, bundleActivityCallbacksProvider, qrScannerParamsSyncProvider,
            noOpProvider, expiredAttachmentCleanerProvider, logoutCleanupCoordinatorProvider,
            restringFallbackLoaderProvider);
    }

    /**
     * Argument order must match AppBootstrap's constructor; the two NotificationChannel arguments
     * and same-typed ones would swap silently.
     */
    public static AppBootstrap newInstance(
        SdkSessionManager sdkSessionManager,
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
        StatusHelper statusHelper,
        AppPreferences appPreferences,
        EnvironmentRepository environmentRepository,
        EnvironmentModel environmentModel,
        File attachmentsDir,
        OfflineModeManager offlineModeManager,
        BundleCache bundleCache,
        com.google.firebase.f_2 firebase,
        GeolocationManager geolocationManager,
        AppConfigHolder appConfigHolder,
        StaleNotificationCanceller staleNotificationCanceller,
        VirtualAgentManager virtualAgentManager,
        FeatureFlag featureFlag,
        RxErrorHandler rxErrorHandler,
        CrashlyticsUtils crashlyticsUtils,
        FileVaultController fileVaultController,
        oy.b<ThemeColors> themeColorsProvider,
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
        return new AppBootstrap(sdkSessionManager, lifecycleOwner, notificationManager, defaultNotificationChannel,
        uploadNotificationChannel, appStartCacheCleaner, sessionSwitchHandler, homepageLoadingCompleteTracker,
        deviceCapabilities, pinLockManager, sessionResumeObserver, statusHelper, appPreferences,
        environmentRepository, environmentModel, attachmentsDir, offlineModeManager, bundleCache, firebase,
        geolocationManager, appConfigHolder, staleNotificationCanceller, virtualAgentManager, featureFlag,
        rxErrorHandler, crashlyticsUtils, fileVaultController, themeColorsProvider, tokenAccessHandler,
        performanceTraceObserver, appStartScopeFactory, upgradeActivityCallbacks, debugActivityCallbacks,
        localeActivityCallbacks, bundleActivityCallbacks, qrScannerParamsSync, noOp, expiredAttachmentCleaner,
        logoutCleanupCoordinator, restringFallbackLoader);
    }

    @Override
    public AppBootstrap get() {
        // Every other provider is resolved here on each call, so each call gets a fresh
        // AppBootstrap with freshly fetched dependencies.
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
            this.statusHelperProvider.get(), 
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
            this.virtualAgentManagerProvider.get(), 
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
