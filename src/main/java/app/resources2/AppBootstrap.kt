/*
 * Runs app startup in two steps. initialize applies a stored app language, records the start time,
 * installs error reporting, and attaches listeners and a progress-view factory to RestClient. It
 * also configures the upload library and registers activity lifecycle callbacks. setUp runs its
 * body once per instance: it selects the backend environment from preferences or the first stored
 * one, creates notification channels and adds process-level lifecycle observers.
 */
package app.resources2

import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.attachments.failure.ExpiredAttachmentCleaner
import app.auth.tokenaccess.TokenAccessHandler
import app.homepage.HomepageLoadingCompleteTracker
import app.lifecycle.callbacks.AppStartCallbacks
import app.lifecycle.callbacks.AppStartScopeFactory
import app.lifecycle.callbacks.BundleActivityCallbacks
import app.lifecycle.callbacks.DebugActivityCallbacks
import app.lifecycle.callbacks.LocaleActivityCallbacks
import app.lifecycle.callbacks.UpgradeActivityCallbacks
import app.locale.RestringFallbackLoader
import app.model.ThemeColors
import app.noop.NoOp
import app.notifications.StaleNotificationCanceller
import com.google.firebase.FirebaseApp
import com.zennetec.mobilesky.location.GeolocationManager
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.repository.QrScannerParamsSync
import com.zennetec.mobilesky.ui.pin.PinLockManager
import com.zennetec.mobilesky.ui.utils.AppConfigHolder
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.BundleCache
import com.zennetec.mobilesky.utils.SessionResumeObserver
import com.zennetec.mobilesky.utils.ThemeColorRandomizer
import com.zennetec.nowviews.ProgressView
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.DeviceCapabilities
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.utils.CrashlyticsUtils
import com.zennetec.storage.FileVaultController
import environment.LogoutCleanupCoordinator
import environment.PerformanceTraceObserver
import java.io.File
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Provider
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.logger.UploadServiceLogger
import reporting.ErrorReporter

internal class AppBootstrap @Inject constructor(
    private val serviceNow: RestClient,
    private val lifecycleOwner: LifecycleOwner,
    private val notificationManager: NotificationManager,
    private val defaultNotificationChannel: NotificationChannel,
    private val uploadNotificationChannel: NotificationChannel,
    private val appForegroundTracker: AppStartCacheCleaner,
    private val serviceNowActions: SessionSwitchHandler,
    private val homepageLoadingCompleteTracker: HomepageLoadingCompleteTracker,
    private val securityPolicy: DeviceCapabilities,
    private val pinManager: PinLockManager,
    private val deviceSecurityValidator: SessionResumeObserver,
    private val applicationLifecycleAnalytics: ApplicationLifecycleAnalytics,
    private val preferenceHelper: AppPreferences,
    private val environmentRepository: EnvironmentRepository,
    private val demoEnvironment: EnvironmentModel?,
    private val attachmentsDir: File?,
    private val offlineModeTracker: OfflineModeManager,
    val bundleCache: BundleCache,
    firebaseApp: FirebaseApp,
    private val geolocationTrackingServiceManager: GeolocationManager,
    private val foregroundActivityStateTracker: AppConfigHolder,
    private val nowChatForegroundNotificationDismisser: StaleNotificationCanceller,
    private val themeColorRandomizer: ThemeColorRandomizer,
    private val buildConfigWrapper: FeatureFlag,
    private val rxJavaPluginsWrapper: RxErrorHandler,
    private val crashlyticsUtils: CrashlyticsUtils,
    private val fileVaultFilePathMigration: FileVaultController,
    private val themeColorsProvider: Provider<ThemeColors>,
    private val zeroTrustAccessManager: TokenAccessHandler,
    private val appRefreshPerformanceTracer: PerformanceTraceObserver,
    private val processRestartActivityCompositionFactory: AppStartScopeFactory,
    private val instanceUpgradeLifecycleObserver: UpgradeActivityCallbacks,
    private val networkMetricsLifecycleObserver: DebugActivityCallbacks,
    private val languageLifecycleObserver: LocaleActivityCallbacks,
    private val ttlLifecycleObserver: BundleActivityCallbacks,
    private val barcodeScannerPropertiesSync: QrScannerParamsSync,
    private val debugOperations: NoOp,
    private val attachmentsFailuresExpiredFilesClearanceJob: ExpiredAttachmentCleaner,
    private val logoutClearanceJob: LogoutCleanupCoordinator,
    private val restringFallbackStringsLoader: RestringFallbackLoader
) {
    // Set by the first setUp call; every later setUp returns before doing any work.
    private var initialized = false
    // Assigned in initialize; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var appStartTime: AtomicLong
    // Built in initialize from the start time and registered by registerLifecycleCallbacks, which
    // would throw if it ran before that assignment.
    private lateinit var processRestartLifecycleObserver: AppStartCallbacks

    /**
     * Create notification channels.
     */
    private fun createNotificationChannels() {
        // Creating a channel that already exists does not reset settings the user has changed.
        notificationManager.createNotificationChannel(defaultNotificationChannel)
        notificationManager.createNotificationChannel(uploadNotificationChannel)
    }

    private fun registerLifecycleCallbacks(application: Application) {
        // The five observers are added in this order, and the platform calls them in registration
        // order for each activity event.
        application.registerActivityLifecycleCallbacks(processRestartLifecycleObserver)
        application.registerActivityLifecycleCallbacks(instanceUpgradeLifecycleObserver)
        application.registerActivityLifecycleCallbacks(networkMetricsLifecycleObserver)
        application.registerActivityLifecycleCallbacks(languageLifecycleObserver)
        application.registerActivityLifecycleCallbacks(ttlLifecycleObserver)
    }

    private fun configureUploadService() {
        // Core and maximum size are both MAX_THREADS and the LinkedBlockingQueue is unbounded, so
        // uploads run one at a time in submission order and extra ones wait in the queue instead
        // of being rejected.
        UploadServiceConfig.setThreadPool(
            ThreadPoolExecutor(
                MAX_THREADS,
                MAX_THREADS,
                5,
                TimeUnit.SECONDS,
                LinkedBlockingQueue()
            )
        )
        UploadServiceLogger.setLogLevel(UploadServiceLogger.LogLevel.Off)
    }

    val liveState: LiveData<Boolean>
        get() = offlineModeTracker.getOfflineState()

    fun initialize(context: Context) {
        val appLocale = preferenceHelper.appLanguage
        // An empty stored language means no override: fallback strings are not loaded and the app
        // locale is left unchanged.
        if (appLocale.isNotEmpty()) {
            // The app language is parsed as a BCP 47 tag such as "pt-BR", while instanceLanguage
            // goes to Locale(String), which takes it as a language code only.
            restringFallbackStringsLoader.loadFallbackStrings(
                context,
                Locale.forLanguageTag(appLocale),
                Locale(preferenceHelper.instanceLanguage)
            )
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(appLocale))
        }

        // Wall-clock time at initialize. The factory receives the Long value, so later updates to
        // appStartTime do not reach that observer.
        appStartTime = AtomicLong(System.currentTimeMillis())
        processRestartLifecycleObserver =
            processRestartActivityCompositionFactory.create(appStartTime.get())

        // FeatureFlag.isEnabled is declared false, so as written the else branch runs and
        // debugOperations.noOp() is skipped.
        if (buildConfigWrapper.isEnabled) {
            debugOperations.noOp()
        } else {
            // Every Throwable given to this handler is logged through ErrorReporter.logException
            // with a fixed message.
            rxJavaPluginsWrapper.setErrorHandler { e: Throwable ->
                ErrorReporter.logException(e, "Default Rx Error Handler logged exception")
            }
            ErrorReporter.register(listOf(crashlyticsUtils))
        }

        serviceNow.addListener(serviceNowActions)
        serviceNow.addListener(homepageLoadingCompleteTracker.bravoTecListener)
        serviceNow.addListener(barcodeScannerPropertiesSync)
        // The lambda builds a new ProgressView for whatever context it is given, starts it at
        // progress 0 and themes it with a fresh themeColorsProvider.get() call each time.
        serviceNow.setListener { context ->
            val progressBar = ProgressView(context)
            progressBar.setProgress(0)
            progressBar.setThemeColors(themeColorsProvider.get())
            progressBar
        }

        fileVaultFilePathMigration.clearVault()
        // Sends the offline state once, as it is at startup; later changes are not forwarded from
        // here.
        crashlyticsUtils.setOfflineMode(offlineModeTracker.isOffline())
        val application: Application = context.applicationContext as Application
        // This AppStartCacheCleaner is registered before the other callbacks, and it unregisters
        // itself after the first activity is created.
        application.registerActivityLifecycleCallbacks(appForegroundTracker)
        configureUploadService()
        registerLifecycleCallbacks(application)
    }

    fun setUp(application: Application) {
        if (initialized) {
            return
        }
        initialized = true
        setEnvironment()
        createNotificationChannels()

        // addObserver delivers the events needed to bring each new observer up to the owner's
        // current state, so an observer added after ON_START still receives ON_CREATE and
        // ON_START.
        val lifecycle = lifecycleOwner.lifecycle
        (securityPolicy as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        lifecycle.addObserver(pinManager)
        lifecycle.addObserver(deviceSecurityValidator)
        lifecycle.addObserver(applicationLifecycleAnalytics)
        lifecycle.addObserver(geolocationTrackingServiceManager)
    }

    fun setEnvironment() {
        var instanceUrl = preferenceHelper.environmentUrl
        var environmentName = preferenceHelper.environmentName
        var apiVersion = preferenceHelper.getApiVersion()

        if (apiVersion == null) {
            apiVersion = ApiVersion.getDefault()
        }

        val useMobileHp = preferenceHelper.isMobileHop
        val isReadWrite = preferenceHelper.isReadWriteMode
        val installForTaskSysId = preferenceHelper.getHopTaskNumber()
        // Read for the stored environment name, before any fallback below may replace
        // environmentName.
        val isDataMetadataSeparated =
            preferenceHelper.isDataMetadataSeparationModeEnabled(environmentName)

        // With no stored URL, the first repository environment supplies both URL and name; if the
        // repository has none, instanceUrl stays empty.
        if (instanceUrl.length == 0) {
            val firstEnvironmentModel: EnvironmentModel? =
                environmentRepository.getFirstEnvironment()
            if (firstEnvironmentModel != null) {
                instanceUrl = firstEnvironmentModel.url
                environmentName = firstEnvironmentModel.name
            }
        }

        // TextUtils.isEmpty is true for null or zero length, so if neither preferences nor the
        // repository give a URL, changeEnvironment is not called.
        if (!TextUtils.isEmpty(instanceUrl)) {
            // A null demoEnvironment makes the right side null, so isDemo is false for any
            // non-null URL.
            val isDemo = instanceUrl == demoEnvironment?.url
            ErrorReporter.log("calling changeEnvironment from AppDelegate.setEnvironment")
            serviceNow.changeEnvironment(
                instanceUrl, environmentName, apiVersion, offlineModeTracker.isOffline(),
                isDemo, isDataMetadataSeparated, null,
                useMobileHp, isReadWrite, installForTaskSysId
            )
        }
    }

    companion object {
        private const val MAX_THREADS: Int = 1
    }
}
