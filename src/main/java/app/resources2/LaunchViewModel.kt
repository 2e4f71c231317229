/*
 * Runs the launch and login sequence for an environment picker and tells the view which screen to
 * show next by emitting EnvironmentsFlow values. An Init event stores the BravoTec reason and
 * subscribes to MAM authorization states. The first Authorized state then runs the post-login
 * routing, and the first failing state emits the MAM error screen; mamLoginPending makes sure each
 * Init gets only one answer. The routing either emits a screen directly or starts the RxJava chain
 * in launchLoginFlow. That chain ends by setting loadingState to true, which a collector turns
 * into the start or PIN screen. The view calls login to connect to an environment and launch the
 * login intent.
 */
package app.resources2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import environment.EnvironmentConnector
import environment.EnvironmentStatusRepository
import com.zennetec.mobilesky.DeepRefreshException
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.ui.environments.DemoEnvironmentHelper
import com.zennetec.mobilesky.ui.environments.EnvironmentLoginEvent
import com.zennetec.mobilesky.ui.environments.EnvironmentLoginLauncher
import com.zennetec.mobilesky.ui.environments.EnvironmentsFlow
import com.zennetec.mobilesky.ui.pin.PinLockManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import com.zennetec.mobilesky.utils.SessionResumeObserver
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.analytics.AppseeAnalyticsManager.InstancePropertyKey
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.mock.MockServerConfig
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.responces.PreAuthResponse
import service.AuthHost
import service.AuthorizationState
import talronor.PerformanceTraceReporter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.refresh.RefreshController
import reporting.ErrorReporter
import app.analytics.EventFactory
import app.refresh3.RefreshEvent
import app.refresh3.RefreshPlanner
import timber.log.Timber

/**
 * Later calls read the mutable flags held here, so the order of setter calls matters:
 * setLaunchLoginOnNextLoad(true) has to come before launchLoginFlow, or no chain is started.
 */
class LaunchViewModel @Inject constructor(
    private val application: SkyNowApp,
    private val mainRepository: TabBarRepository,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val restClientProvider: Provider<RestClient>,
    private val serviceNow: RestClient,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val deviceSecurityValidator: SessionResumeObserver,
    private val mamDelegate: AuthHost,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    private val pinManager: PinLockManager,
    private val loginController: EnvironmentLoginLauncher,
    private val environmentValidator: EnvironmentConnector,
    private val demoEnvironmentHelper: DemoEnvironmentHelper,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val instanceUpgradeActionsManager: RefreshController,
    private val appPreferenceManager: AppPreferences,
    private val coroutineDispatchers: AppDispatchers,
    private val environmentRepository: EnvironmentRepository,
    private val offlineModeTracker: OfflineModeManager,
) : ViewModel() {
    /**
     * Because replay is zero, screen events emitted while nothing collects are dropped. With a
     * collector present, the single extra buffer slot lets one emit return without waiting, and
     * further emits suspend until the collector catches up.
     */
    private val stateFlow =
        MutableSharedFlow<EnvironmentsFlow>(replay = 0, extraBufferCapacity = 1)
    /**
     * Set by Init and read throughout the routing; only clearBravoTecReason resets it.
     */
    private var bravoTecReason: BravoTecReason? = null
    /**
     * When true, onPostMamLogin takes the loading branch even if the client already reports a
     * login.
     */
    private var preLoginSuppressed = false
    /**
     * True from Init until the first authorization result is handled.
     */
    private var mamLoginPending = false
    /**
     * Becomes true only after refreshSession in validateDeviceSecurity returns; it gates
     * setLoadingIfRegistered.
     */
    private var mamRegistered = false
    /**
     * Holds the subscription of the most recent login chain, which is disposed in onCleared.
     */
    private var mainDisposable: Disposable? = null
    /**
     * One-shot arm flag that launchLoginFlow consumes before it builds the chain.
     */
    private var launchLoginOnNextLoad = false
    /**
     * Set to true by a completed login chain and reset to false after the collector reacts, so the
     * next true counts as a change.
     */
    private val loadingState = MutableStateFlow(false)
    private val disposables = CompositeDisposable()
    /**
     * Collector of loadingState, started at most once while active.
     */
    private var loadingCollectorJob: Job? = null
    /**
     * One-shot flag: emitLoginStatus records the login event only while this is true, then clears
     * it.
     */
    private var shouldRecordLogin = false


    /**
     * Each event runs in its own viewModelScope coroutine, so two events can interleave at
     * suspension points.
     */
    fun onAction(action: EnvironmentLoginEvent) {
        viewModelScope.launch {
            dispatchEnvironmentAction(action)
        }
    }


    /**
     * Fails the Single when the response has no properties. Otherwise it saves them and re-emits
     * the same object only after the save completes, so the steps downstream see persisted values.
     */
    private fun fetchServerProperties(): Single<ServerProperties> {
        val serverPropertiesRepo = serverPropertiesRepoProvider.get()
        return restClientProvider.get().requestServerProperties()
            .map { it.serverProperties ?: throw Exception("Null serverProperties") }
            .flatMap { serverPropertiesRepo.save(it).andThen(Single.just(it)) }
    }


    /**
     * A language change maps to the InstanceLanguageChange event and ignores the flag. Any other
     * reason, null included, maps to InstanceUpgrade with the flag; for example InstanceSelected
     * with true gives InstanceUpgrade(true).
     */
    private fun buildDownloadCompletable(
        checkInstanceUpgrade: Boolean,
        currentBravoTecReason: BravoTecReason?
    ): Completable {
        return mainRepository.refreshUserClient(
            if (currentBravoTecReason == BravoTecReason.InstanceLanguageChange) RefreshEvent.InstanceLanguageChange
            else RefreshEvent.InstanceUpgrade(checkInstanceUpgrade)
        )
    }

    /**
     * Authorized continues with the stored reason. UnAuthorized and every other state take the
     * error path. Both paths do nothing unless mamLoginPending is still true.
     */
    private object AuthorizationStateHandler {
        suspend fun handle(
            authorizationState: AuthorizationState,
            viewModel: LaunchViewModel
        ) {
            when (authorizationState) {
                AuthorizationState.Authorized -> {
                    viewModel.onDeferredMamLogin(viewModel.getBravoTecReason())
                }

                AuthorizationState.UnAuthorized -> {
                    viewModel.onMamLoginError()
                }

                else -> {
                    viewModel.onMamLoginError()
                }

            }
        }
    }

    /**
     * The reason and the pending flag are set before subscribing, so a state that arrives right
     * away is not dropped by the pending check. Each state is handled in a new coroutine, and the
     * subscription is disposed with the others in onCleared.
     */
    private fun handleInit(action: EnvironmentLoginEvent.Init) {
        bravoTecReason = action.bravoTecReason
        mamLoginPending = true
        disposables.add(
            mamDelegate.authorizationStates().subscribe(
                { authorizationState: AuthorizationState ->
                    viewModelScope.launch {
                        handleAuthorizationState(authorizationState)
                    }
                },
                ErrorLogger
            )
        )

        mamDelegate.initialize(action.activity)
    }

    /**
     * Reports errors from the authorization stream and falls back to a fixed message when the
     * throwable has none.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            val message = throwable.message
            ErrorReporter.logException(
                throwable,
                message ?: "Missing throwable message"
            )
        }
    }

    /**
     * Forwards the browser result to the MAM delegate. Any authorization state that follows is
     * handled only through the subscription made in handleInit.
     */
    private suspend fun handleMamAction(action: EnvironmentLoginEvent.MamLoggedInThroughBrowser) {
        mamDelegate.handleActivityResult(
            action.data,
            action.resultCode,
            action.requestCode
        )
    }

    private suspend fun dispatchEnvironmentAction(action: EnvironmentLoginEvent) {
        when (action) {
            is EnvironmentLoginEvent.MamLoggedInThroughBrowser -> {
                handleMamAction(action)
            }

            is EnvironmentLoginEvent.Init -> {
                handleInit(action)
            }
        }
    }

    /**
     * Deferred so that the session lookup in resolveInstanceSelection happens at subscription
     * time, not when the chain is built.
     */
    private fun deferredBravoTec(bravoTecReason: BravoTecReason?): Completable =
        Completable.defer { resolveInstanceSelection(bravoTecReason) }

    /**
     * Inverts the selection flag: a freshly selected or first-loaded instance downloads with
     * checkInstanceUpgrade false.
     */
    private fun downloadForInstance(
        isSelected: Boolean,
        reason: BravoTecReason?
    ) = buildDownloadCompletable(!isSelected, reason)

    private fun notifyLoginComplete() {
        serviceNow.onLoginFlowComplete()
    }

    /**
     * The true value is picked up by the collector started in onPostMamLogin, which shows the
     * start or PIN screen; nothing happens if device validation never succeeded.
     */
    private fun setLoadingIfRegistered() {
        if (mamRegistered) {
            loadingState.value = true
        }
    }

    /**
     * Success consumer for the login chain; the completion work runs in doOnComplete.
     */
    private fun noOp() {
    }

    private fun isInstanceLanguageChange(): Boolean =
        bravoTecReason is BravoTecReason.InstanceLanguageChange

    /**
     * Records the login analytics at most once per setShouldRecordLogin(true), and only when a
     * tracker is provided. It then emits either the PIN screen or the start screen.
     */
    private suspend fun emitLoginStatus(showLoginStatusBanner: Boolean) {
        appseeAnalyticsTracker.get()?.apply {
            // The session identifies the user by the hashed sys id of the signed-in user.
            startAppsee()

            if (shouldRecordLogin) {
                val attributes =
                    HashMap<String, Any?>()

                val landingPageEnvironments =
                    environmentRepository.environmentState.allEnvironments
                // True only when exactly one environment is stored and a pre-login config is saved
                // for its URL; with zero environments the size check short-circuits before first()
                // is called.
                attributes[AppseeAnalyticsTracker.AnalyticsKey.PRELOGIN_LANDING_PAGE.keyString] =
                    landingPageEnvironments.size == 1 && serviceNow.preLoginManager.getConfig(landingPageEnvironments.first().url.orEmpty()) != null

                // The instance id and name are added only when a session and the value both exist;
                // otherwise their keys are left out of the attributes.
                serviceNow.currentSession()?.serverPropertiesPreferences()?.instanceId()
                    ?.let {
                        attributes[InstancePropertyKey.INSTANCE_ID.keyString] =
                            it
                    }

                serviceNow.currentSession()?.serverPropertiesPreferences()?.instanceName()
                    ?.let {
                        attributes[InstancePropertyKey.INSTANCE_NAME.keyString] =
                            it
                    }
                attributes[InstancePropertyKey.VERSION_NUMBER.keyString] =
                    "20.7.0"
                trackEvent(
                    AppseeAnalyticsTracker.AnalyticsEvent.USER_LOGIN.eventString,
                    attributes,
                    false
                )
                incrementProperty(
                    AppseeAnalyticsTracker.AnalyticsKey.LOGIN_COUNT.keyString,
                    1.0
                )
                // Cleared so that later loading cycles, which also call this method, do not record
                // another login.
                shouldRecordLogin = false
            }
        }
        // When a PIN is required, the PIN screen replaces the start screen and the banner flag is
        // not passed on.
        if (pinManager.isPinLockRequired()) {
            stateFlow.emit(EnvironmentsFlow.PinLockFlow)
        } else {
            stateFlow.emit(EnvironmentsFlow.StartScreenFlow(showLoginStatusBanner))
        }
    }

    /**
     * Acts only while a login is pending, and clears the flag so that repeated failures emit a
     * single MamErrorFlow.
     */
    private suspend fun onMamLoginError() {
        when (mamLoginPending) {
            true -> {
                ErrorReporter.logError("onMAMLoginError(): Unable to register with the device or application management provider")
                mamLoginPending = false
                stateFlow.emit(EnvironmentsFlow.MamErrorFlow)
            }

            else -> Unit
        }
    }

    /**
     * The flag is cleared before routing, so a second Authorized state does not run onPostMamLogin
     * again.
     */
    private suspend fun onDeferredMamLogin(currentBravoTecReason: BravoTecReason?) {
        when (mamLoginPending) {
            true -> {
                mamLoginPending = false
                onPostMamLogin(currentBravoTecReason)
            }

            false -> Unit
        }
    }

    /**
     * Shows the start screen with the banner, then resets loadingState to false so the collector
     * reacts to the next true.
     */
    private suspend fun onPostLoginActionsComplete() {
        emitLoginStatus(true)
        resetLoadingState()
    }

    /**
     * Routing happens in this order: a reason that needs an instance load shows loading and starts
     * the chain. An already armed flag starts the chain. An app refresh, a logged-out client or
     * suppressed pre-login shows loading and then a screen chosen by the reason. Otherwise the
     * start or PIN screen is shown without a banner.
     */
    private suspend fun onPostMamLogin(currentBravoTecReason: BravoTecReason?) {
        Timber.d("MAM post create")

        val currentVersion = "20.7.0"
        application.onPostMamCreate()

        // Records the app version and a user launch, together with the current offline state.
        appseeAnalyticsTracker.get()?.apply {
            setVersionNumber(currentVersion)
            trackAppLaunch(AppseeAnalyticsTracker.LaunchType.USER, offlineModeTracker.isOffline())
        }

        // A collector is started only if none is already active. Whenever loadingState turns true, it
        // shows the start or PIN screen and then resets loadingState to false, so the next true is
        // seen as a change again. StateFlow skips repeated equal values, so a true that is set
        // again without that reset would not trigger a second time.
        if (loadingCollectorJob?.isActive != true) loadingCollectorJob = viewModelScope.launch {
            // Each time the value changes to true, the start or PIN screen is emitted with the
            // banner.
            loadingState.collect { isLoading ->
                if (isLoading) {
                    onPostLoginActionsComplete()
                }
            }
        }

        // The flag is armed first, because launchLoginFlow returns false without it. For example,
        // InstanceSelected with isNewInstance() true gives LoadingFlow followed by the chain.
        if (requiresInstanceLoad()) {
            stateFlow.emit(EnvironmentsFlow.LoadingFlow)
            setLaunchLoginOnNextLoad(true)
            launchLoginFlow(currentBravoTecReason)
            return
        }

        // Starts the chain when an earlier call, such as login with a mock URL, has already armed
        // the flag.
        if (launchLoginFlow(currentBravoTecReason)) return

        if (isAppRefresh() || !serviceNow.isLoggedIn() || preLoginSuppressed) {
            stateFlow.emit(EnvironmentsFlow.LoadingFlow)
            // Switches on the stored property; when called through AuthorizationStateHandler it
            // equals the parameter.
            when (bravoTecReason) {
                is BravoTecReason.PrefillInstance -> {
                    stateFlow.emit(
                        EnvironmentsFlow.LaunchEnvironmentManagementFlow()
                    )
                }

                is BravoTecReason.InstanceSelected,
                is BravoTecReason.Notification,
                is BravoTecReason.AppRefresh,
                is BravoTecReason.DeepLink -> {
                    stateFlow.emit(EnvironmentsFlow.BravoTecFlow)
                }

                else -> {
                    // With no matching reason, tries to resume the single stored environment and
                    // falls back to the management screen.
                    val handled = handleSingleLoggedInInstance()

                    if (!handled) {
                        stateFlow.emit(
                            EnvironmentsFlow.LaunchEnvironmentManagementFlow()
                        )
                    }
                }
            }
        } else {
            // Logged in, no special reason and no suppression: shows the start or PIN screen
            // without the banner.
            emitLoginStatus(false)
        }
    }

    /**
     * Only a new-instance selection with a current session fetches the pre-auth for that session's
     * URL and applies it; every other case completes at once. A fetch error fails the whole login
     * chain.
     */
    private fun resolveInstanceSelection(reason: BravoTecReason?): Completable {
        return if ((reason as? BravoTecReason.InstanceSelected)?.isNewInstance() == true) {
            serviceNow.currentSession()?.let { session ->
                serviceNow.fetchPreAuthResponse(session.instanceUrl())
                    .flatMapCompletable { response ->
                        Completable.fromAction {
                            applyPreAuthResponse(session, response)
                        }
                    }
            } ?: Completable.complete()
        } else {
            Completable.complete()
        }
    }

    /**
     * Stores the separation mode under the session's instance key, derives the API version from
     * the response's minimum version, saves it and updates the session with both values.
     */
    private fun applyPreAuthResponse(session: ChatSession, response: PreAuthResponse) {
        appPreferenceManager.setDataMetadataSeparationModeEnabled(
            session.instanceKey(),
            response.isDataMetadataSeparationModeEnabled()
        )
        val apiVersion = ApiVersion.fromMinVersion(PreAuthResponse.minVersionFrom(response))
        appPreferenceManager.setApiVersion(apiVersion)
        serviceNow.updateSession(
            session,
            response.isDataMetadataSeparationModeEnabled(),
            apiVersion
        )
    }

    /**
     * Runs inside fromAction, so a throw fails the chain and skips the download and the completion
     * steps.
     */
    private fun validateDeviceSecurity() {
        // Stays false when the validation throws
        mamRegistered = false
        deviceSecurityValidator.refreshSession()
        mamRegistered = true
    }

    fun isMamLoginPending(): Boolean = mamLoginPending

    fun getBravoTecReason(): BravoTecReason? = bravoTecReason

    /**
     * Exposes the events read-only to the view.
     */
    fun getState(): SharedFlow<EnvironmentsFlow> = stateFlow

    /**
     * Returns false with no side effects unless the flag is armed. Otherwise it disarms the flag
     * first, so a repeated call starts no second chain, then subscribes and returns true while the
     * chain runs asynchronously.
     */
    fun launchLoginFlow(currentBravoTecReason: BravoTecReason?): Boolean {
        if (!launchLoginOnNextLoad) return false
        performanceTraceRepository.reportTraceMetadataBundle(EventFactory.userLoginToShimmerGoneEvent())
        setLaunchLoginOnNextLoad(false)
        val cachedServerProperties = serverPropertiesRepoProvider.get()
        // True on a first load, a new-instance selection or a new session. In that case the
        // version comparison is skipped and the download runs with checkInstanceUpgrade false.
        val isSelected = cachedServerProperties?.isFirstLoad() == true || (currentBravoTecReason as? BravoTecReason.InstanceSelected)?.isNewInstance() == true || serviceNow.currentSession()?.isNewSession() == true
        val apiVersion = serviceNow.apiVersion
        // Built before the chain subscribes, and so before fetchServerProperties saves the fetched
        // values.
        val clientUpgradeSet = RefreshPlanner.fromPropertiesRepo(cachedServerProperties, apiVersion)

        // Steps: pre-auth for a new instance, then fetch and save the properties, compare
        // versions, validate device security, download and finally notify. An error at any step
        // stops all later steps.
        val loginCompletable = deferredBravoTec(currentBravoTecReason)
            .andThen(fetchServerProperties())
            .flatMapCompletable { serverProperties ->
                // Only compare versions when the instance was not just selected or loaded for the first time
                if (!isSelected) {
                    val serverSnapshot = RefreshPlanner.fromServerProperties(
                        serverProperties,
                        RefreshPlanner.RefreshReason.Properties.PropertiesSource.PROPERTIES_API,
                        serviceNow.apiVersion
                    )

                    // The planned action is always handed to the refresh controller. Only
                    // DEEP_REFRESH fails the chain, which skips validation and download, so
                    // loadingState is not set.
                    val refreshAction = RefreshPlanner.planRefresh(
                        RefreshPlanner.RefreshReason.PropertiesUpdate(
                            serverSnapshot,
                            clientUpgradeSet
                        )
                    )
                    instanceUpgradeActionsManager.onRefreshAction(refreshAction)
                    if (refreshAction == RefreshPlanner.RefreshType.DEEP_REFRESH) {
                        Completable.error(DeepRefreshException())
                    } else {
                        Completable.complete()
                    }
                } else {
                    Completable.complete()
                }
            }
            .andThen(Completable.fromAction { validateDeviceSecurity() })
            .andThen(
                Completable.defer {
                    // Deferred so that the download Completable is built only after the earlier
                    // steps complete.
                    downloadForInstance(
                        isSelected,
                        currentBravoTecReason
                    )
                }
            )
            .andThen(Completable.fromAction { notifyLoginComplete() })


        // Completion is observed on the main thread, where loadingState is set to true.
        mainDisposable = loginCompletable.observeOnMainCompletable()
            .doOnComplete { setLoadingIfRegistered() }
            .subscribe({ noOp() }, DeepRefreshErrorFilter)

        return true
    }

    /**
     * DeepRefreshException is ignored without logging; every other error is logged through Timber.
     */
    private object DeepRefreshErrorFilter: Consumer<Throwable> {
        override fun accept(it: Throwable) {
            if (it is DeepRefreshException) {

            } else {
                Timber.e(it)
            }
        }
    }

    /**
     * Applies only when there is no reason, exactly one stored environment, no current session and
     * the environment is reachable. In that case it opens a session from the stored model and
     * shows the start or PIN screen. It returns false otherwise, and the caller then shows the
     * management screen.
     */
    suspend fun handleSingleLoggedInInstance(): Boolean {

        val isSingleLoggedInEnvironment =
            bravoTecReason == null && environmentRepository.environmentState.allEnvironments.size == 1 && serviceNow.currentSession() == null

        if (!isSingleLoggedInEnvironment) return false
        val logInEnvironment =
            environmentRepository.environmentState.allEnvironments.first()

        val isSingleInstanceAvailable =
            isEnvironmentAvailable(logInEnvironment.url.orEmpty())

        if (!isSingleInstanceAvailable) return false

        // The session combines the stored environment fields with the offline-mode setting, the
        // demo match and the separation mode stored under the environment name.
        serviceNow.initializeSession(
            logInEnvironment.url,
            logInEnvironment.name,
            ApiVersion.fromMinVersion(logInEnvironment.minVersion),
            offlineModeTracker.isOfflineModeEnabled(),
            demoEnvironmentHelper.matchesDemoEnvironment(
                logInEnvironment
            ),
            appPreferenceManager.isDataMetadataSeparationModeEnabled(
                logInEnvironment.name
            ),
            logInEnvironment.emailSysId,
            logInEnvironment.isMobileHop,
            logInEnvironment.isReadWriteMode,
            logInEnvironment.hopTaskNumber
        )
        emitLoginStatus(false)
        return true
    }


    fun isAppRefresh(): Boolean = bravoTecReason is BravoTecReason.AppRefresh

    /**
     * True for impersonation, a new-instance selection or a language change; InstanceSelected with
     * isNewInstance() false does not count.
     */
    fun requiresInstanceLoad(): Boolean = isImpersonation() || isInstanceSelected() || isInstanceLanguageChange()

    fun isImpersonation(): Boolean = bravoTecReason is BravoTecReason.Impersonation

    fun isInstanceSelected(): Boolean = (bravoTecReason as? BravoTecReason.InstanceSelected)?.isNewInstance() == true

    fun isEnvironmentAvailable(environmentUrl: String): Boolean {
        return environmentStatusRepository.isAccessibleEnvironment(environmentUrl)
    }

    /**
     * Saves the response for the URL first so that getConfig can find it. The pre-login screen is
     * emitted only when it was requested, the environment is unreachable, it is the only stored
     * environment and a config exists. For example, one unreachable environment with a saved
     * config gives PreLoginFlow and true.
     */
    suspend fun isPreLoginHandled(
        preAuthResponse: PreAuthResponse?,
        environmentModel: EnvironmentModel,
        shouldShowPreLoginPage: Boolean
    ): Boolean {
        preAuthResponse?.let {
            serviceNow.preLoginManager.savePreAuthResponse(it, environmentModel.url.orEmpty())
        }

        val preLoginConfig =
            serviceNow.preLoginManager.getConfig(environmentModel.url.orEmpty())
        val isSingleLogin =
            environmentRepository.environmentState.allEnvironments.size == 1
        val isEnvironmentAvailable =
            isEnvironmentAvailable(environmentModel.url.orEmpty())

        return when {
            shouldShowPreLoginPage && !isEnvironmentAvailable && isSingleLogin && preLoginConfig != null -> {
                stateFlow.emit(EnvironmentsFlow.PreLoginFlow)
                true
            }

            else -> false
        }
    }

    /**
     * Runs on the IO dispatcher with three paths: a mock URL goes straight into the login chain, a
     * given pre-auth skips the connection step, and otherwise it connects first and then launches
     * the login intent.
     */
    fun login(
        activity: AppCompatActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        environmentModel: EnvironmentModel,
        preAuthResponse: PreAuthResponse?,
        prefillInstanceUrl: String?,
        prefillForceLocalLogin: Boolean?,
        shouldShowPreLoginPage: Boolean
    ) {

        viewModelScope.launch(coroutineDispatchers.ioContext) {
            val isMockProfile =
                MockServerConfig.isMockUrl(environmentModel.url.orEmpty())

            // A mock profile skips pre-auth and the browser intent: it saves and selects the
            // environment, arms the chain, clears suppression and runs launchLoginFlow directly.
            if (isMockProfile) {
                environmentValidator.saveEnvironmentWithoutPreAuth(
                    environmentModel.url.orEmpty(),
                    environmentModel.name,
                    environmentModel.type!!,
                    environmentModel,
                    prefillInstanceUrl,
                    environmentModel.forceSsoId
                )
                serviceNow.selectEnvironment(environmentModel)
                setLaunchLoginOnNextLoad(true)
                setPreLoginSuppressed(false)
                loginController.saveEnvironment(environmentModel)
                launchLoginFlow(getBravoTecReason())
                return@launch
            }

            // With a known pre-auth, only the pre-login check runs before the intent is launched.
            if (preAuthResponse != null) {
                if (isPreLoginHandled(preAuthResponse, environmentModel, shouldShowPreLoginPage)) {
                    return@launch
                }
                // Suppression is set before the intent is launched, so later routing in
                // onPostMamLogin takes the loading branch.
                setPreLoginSuppressed(true)
                loginController.createLoginIntent(
                    activity,
                    environmentModel,
                    preAuthResponse
                ).also { activityResultLauncher.launch(it) }
                return@launch
            }

            val isDemoEnvironment =
                demoEnvironmentHelper.matchesDemoEnvironment(environmentModel)

            // The last argument is true unless the environment matches the demo environment. Local
            // login is forced when either the prefill value or the model asks for it.
            val environmentPreAuthResult = try {
                environmentValidator.connectWithParams(
                    environmentModel.url.orEmpty(),
                    environmentModel.name,
                    environmentModel.type!!,
                    environmentModel,
                    prefillInstanceUrl,
                    prefillForceLocalLogin == true || environmentModel.isForceLocalLogin,
                    environmentModel.forceSsoId,
                    environmentModel.isMobileHop,
                    environmentModel.isReadWriteMode,
                    environmentModel.hopTaskNumber,
                    !isDemoEnvironment
                ).await()
            } catch (e: Throwable) {
                // A failed connection shows the management screen carrying the error, logs it with
                // the URL and stops.
                stateFlow.emit(EnvironmentsFlow.LaunchEnvironmentManagementFlow(e))
                ErrorReporter.logException(
                    e,
                    "Exception thrown while attempting to get support clients from: ${environmentModel.url}"
                )
                return@launch
            }

            // The resolved pre-auth and model from the connection are used instead of the inputs.
            val resolvedPreAuthResponse =
                environmentPreAuthResult.preAuthResponse
            val resolvedEnvironmentModel =
                environmentPreAuthResult.environmentModel

            if (isPreLoginHandled(resolvedPreAuthResponse,
                    resolvedEnvironmentModel,
                    shouldShowPreLoginPage)) {
                return@launch
            }
            setPreLoginSuppressed(true)
            loginController.createLoginIntent(
                activity,
                resolvedEnvironmentModel,
                resolvedPreAuthResponse
            ).also { activityResultLauncher.launch(it) }
        }
    }

    private suspend fun handleAuthorizationState(
        authorizationState: AuthorizationState
    ) {
        AuthorizationStateHandler.handle(
            authorizationState,
            this
        )
    }

    fun clearBravoTecReason() {
        bravoTecReason = null
    }
    fun resetLoadingState() {
        loadingState.value = false
    }
    fun setShouldRecordLogin(value: Boolean) {
        shouldRecordLogin = value
    }
    fun setPreLoginSuppressed(value: Boolean) { preLoginSuppressed = value }

    fun setLaunchLoginOnNextLoad(value: Boolean) { launchLoginOnNextLoad = value }

    /**
     * Disposes the latest login chain and the authorization subscriptions; coroutines end with
     * viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        mainDisposable?.dispose()
        disposables.dispose()
    }

}
