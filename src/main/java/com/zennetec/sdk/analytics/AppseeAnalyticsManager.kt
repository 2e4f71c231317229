/*
 * Runs the analytics session over SNAnalyticsFacade and holds the context values that trackers
 * read back through its getters. startAppsee gathers the stored keys, cookies and user data into
 * StartOptions and starts the session; it then applies the saved consent opt, sends the instance
 * and language user properties and restores the login type. The init subscription starts, stops or
 * restarts the session when the enabled flag or the keys change. Consent opts are stored per
 * instance id and user sys id in AppseePreferences, and an opt marked as coming from the server
 * flushes the shared launch event queue.
 */
package com.zennetec.sdk.analytics

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zennetec.analytics.SNAnalytics
import com.zennetec.analytics.SNAnalyticsListener
import com.zennetec.analytics.SNAnalyticsLogLevel
import com.zennetec.analytics.StartOptions
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.PropertyChangeEvent
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserPropertiesRepository
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.utils.HashUtils
import com.zennetec.sdk.utils.UrlHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import javax.inject.Provider
import reporting.ErrorReporter as ErrorLogger
import timber.log.Timber

abstract class AppseeAnalyticsManager(
    private val localeRepository: LanguageProvider,
    private val propertiesRepo: AppseePropertiesRepository,
    private val appseeConsentRepository: AnalyticsRepository,
    private val appseeWrapper: SNAnalyticsFacade,
    private val appseePreferences: AppseePreferences,
    private val consentHelper: AppseeConsentController,
    private val userRepository: UserPropertiesRepository,
    private val serviceNow: RestClient,
    private val authService: ServiceNowAuthTokenProvider,
    private val urlUtils: UrlHelper,
    private val analyticsPropertiesRepo: AnalyticsPropertiesRepo,
    private val hashUtils: HashUtils,
    private val appScopeInfoProvider: Provider<AppScopeResolver>,
    private val serverPropertiesRepo: ServerPropertiesPreferences,
    private val ioScheduler: Scheduler,
    private val launchAnalyticsEventStaging: AnalyticsEventQueue
) {

    /**
     * Lazy, so the enabled flag and currentAppName are read only on first use, which can be
     * setListener, setAppName or an enabled-flag change; after that the setters keep them in step.
     */
    private val listener: AppseeSessionListener by lazy {
        AppseeSessionListener(propertiesRepo.isAnalyticsEnabled(), currentAppName)
    }

    /**
     * Callbacks run on ioScheduler, so any start, stop or restart triggered by a property change
     * happens on that scheduler rather than on the caller's thread.
     */
    init {
        // A change of the enabled flag takes precedence over a change of the API key or auth.
        propertiesRepo.changes
            .observeOn(ioScheduler)
            .subscribe(
                { change ->
                    var analyticsEnabledChanged = false
                    var analyticsKeysChanged = false
                    // Every changed key is scanned before acting, so one event that names both the
                    // enabled flag and the API key takes a single path.
                    for (key in change.changedItems) {
                        when (key.name) {
                            "ANALYTICS_IS_ENABLED" -> analyticsEnabledChanged = true
                            "ANALYTICS_API_KEY", "ANALYTICS_API_AUTH" -> analyticsKeysChanged = true
                        }
                    }
                    if (analyticsEnabledChanged) {
                        // This path can start the session through startAppsee, which reads the
                        // stored key and auth again, so a key change in the same event is still
                        // applied.
                        handleAnalyticsValueUpdate()
                    } else if (analyticsKeysChanged) {
                        // If analytics is off, startAppsee stops the session again and returns
                        // instead of restarting it.
                        restartAppseeAfterDomainChange()
                    }
                },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * Each keyString is sent as a user property name in sendInitialProperties.
     */
    enum class InstancePropertyKey(val keyString: String) {
        INSTANCE_NAME("Instance Name"),
        INSTANCE_ID("Instance Id"),
        INSTANCE_LANGUAGE("Instance Language"),
        APP_LANGUAGE("App Language"),
        DEVICE_LANGUAGE("Device Language"),
        VERSION_NUMBER("Version Number")
    }

    /**
     * USER_TYPE carries the LoginType keyString from getLoginTypeValue.
     */
    enum class ExtraPropertyKey(val keyString: String) {
        USER_TYPE("User Type"),
        APPLICATION_BUNDLE("App Bundle")
    }

    /**
     * The session is ended before analytics is stopped, the same order used by
     * restartAppseeAfterDomainChange.
     */
    private fun stopAppsee() {
        endAppseeSession()
        appseeWrapper.stopAnalytics()
    }

    /**
     * The stored index selects from ConsentState.values(), so reordering that enum changes what
     * saved opts mean; without credentials, NO_OPT is returned and an error is logged.
     */
    fun getSavedOpt(): ConsentState {
        val credentials = getCredentials()
        return if (credentials != null) {
            val (instanceId, userId) = credentials
            val index: Int = appseePreferences.getOptIndex(instanceId, userId)
            ConsentState.values()[index]
        } else {
            val consentState: ConsentState = ConsentState.NO_OPT
            ErrorLogger.logError("Unable to fetch analytics opt due to missing instanceId or userId")
            consentState
        }
    }

    /**
     * The opt is persisted only when credentials exist, but the tracking level is applied either
     * way. A server opt also flushes the launch queue with the current enabled flag, which sends
     * the staged events if analytics is on and drops them if it is off.
     */
    fun saveOpt(
        appseeOption: ConsentState,
        isOptFromServer: Boolean
    ) {
        val credentials = getCredentials()
        credentials?.let { (instanceId, userId) ->
            appseePreferences.setOptForInstance(instanceId, userId, appseeOption)
            appseePreferences.setOptFromServer(instanceId, userId, isOptFromServer)
        } ?: let {
            ErrorLogger.logError("Unable to save analytics opt due to missing instanceId or userId")
        }
        appseeWrapper.setTrackingLevel(appseeOption)
        if (isOptFromServer) {
            val isAnalyticsEnabled = propertiesRepo.isAnalyticsEnabled()
            Timber.d("Flushing AppSee Queue with $isAnalyticsEnabled")
            launchAnalyticsEventStaging.flush(isAnalyticsEnabled = isAnalyticsEnabled)
        }
    }

    /**
     * Reapplies the persisted opt so a new session keeps the user's earlier consent.
     */
    fun applyInitialOpt() {
        val savedOpt: ConsentState = getSavedOpt()
        Timber.d("Setting initial Appsee analytics opt: $savedOpt")
        appseeWrapper.setTrackingLevel(savedOpt)
    }

    private fun endAppseeSession() {
        appseeWrapper.endSession()
    }

    /**
     * If analytics is disabled, the session is stopped instead of started. The steps after
     * startSession rely on the session already running.
     */
    fun startAppsee() {
        if (!isAnalyticsEnabled()) {
            Timber.d("Call to startAppsee() ignored due to disabled analytics")
            stopAppsee()
            return
        }
        val apiKey = propertiesRepo.getStoredApiKey()
        val apiAuth = propertiesRepo.getStoredApiAuth()
        val endpointUrl = propertiesRepo.getStoredEndpointUrl()
        // All three stored values must be non-empty; for example, a key and auth with a null
        // endpoint URL leave the legacy pipeline off.
        val legacyPipelineEnabled = !apiKey.isNullOrEmpty() && !apiAuth.isNullOrEmpty() && !endpointUrl.isNullOrEmpty()
        appseeWrapper.setLegacyPipelineEnabled(legacyPipelineEnabled)
        // The listener is registered before startSession, so it is in place when the session
        // starts.
        setListener()
        Timber.d("Starting Appsee with key set: ${!apiKey.isNullOrEmpty()} and auth set: ${!apiAuth.isNullOrEmpty()}")
        setCriticalLogLevel()
        val startOptions = buildStartOptions(endpointUrl = endpointUrl)
        appseeWrapper.startSession(apiKey, apiAuth, startOptions)
        applyInitialOpt()
        sendInitialProperties()
        restoreLoginType()
    }

    private fun setListener() {
        appseeWrapper.setListener(listener)
    }

    /**
     * versionNumber and the language values are read as they stand now, so they are null unless
     * setVersionNumber and the locale sources have supplied them.
     */
    private fun sendInitialProperties() {
        appseeWrapper.setUserProperty(InstancePropertyKey.INSTANCE_ID.keyString, propertiesRepo.getStoredInstanceId())
        appseeWrapper.setUserProperty(InstancePropertyKey.INSTANCE_NAME.keyString, urlUtils.extractSubdomain(serviceNow.getInstanceName()))
        appseeWrapper.setUserProperty(InstancePropertyKey.VERSION_NUMBER.keyString, versionNumber)
        appseeWrapper.setUserProperty(ExtraPropertyKey.USER_TYPE.keyString, getLoginTypeValue())
        appseeWrapper.setUserProperty(InstancePropertyKey.INSTANCE_LANGUAGE.keyString, instanceLanguage)
        appseeWrapper.setUserProperty(InstancePropertyKey.APP_LANGUAGE.keyString, appLanguage)
        appseeWrapper.setUserProperty(InstancePropertyKey.DEVICE_LANGUAGE.keyString, deviceLanguage)
    }

    private fun buildStartOptions(endpointUrl: String?): StartOptions {
        // A missing sys id is hashed as an empty string, so the identifier passed on is never
        // null.
        val userIdentifier = hashUtils.sha256Hex(userRepository.userSysId ?: "")
        val productFilter = analyticsPropertiesRepo.storedApiKey
        val appBundle = analyticsPropertiesRepo.storedApplicationSysId
        val cookieStore = serviceNow.environment?.cookieStore
        val tenantName = urlUtils.extractSubdomain(serviceNow.getInstanceName())
        val customerId = serverPropertiesRepo.getInstanceName()
        val instanceId = propertiesRepo.getStoredInstanceId()
        // Picks the first cookie named JSESSIONID; without a cookie store or a matching cookie,
        // null is passed.
        val jsessionId = cookieStore?.getCookies()?.firstOrNull { it.name == "JSESSIONID" }?.value
        // Domain values set by updateDomain are kept; the stored user is read only while none is
        // set, and onBravoTec clears them so the next start reads the user again.
        if (domainIdsLineage == null) {
            domainIdsLineage = userRepository.buildUserModel().domainIdsLineage
            domainName = userRepository.buildUserModel().domainName
        }
        Timber.d("Starting Appsee with domain name: $domainName, and domain id: $domainIdsLineage")
        // The arguments are positional, so their order must match the StartOptions constructor;
        // both nulls fill slots left unset here.
        return StartOptions(
            endpointUrl,
            null,
            userIdentifier,
            null,
            domainIdsLineage,
            domainName,
            authService,
            serviceNow.instanceUrl,
            tenantName,
            productFilter,
            appBundle,
            customerId,
            instanceId,
            jsessionId,
            cookieStore?.getCookieJar()
        )
    }

    private fun setCriticalLogLevel() = appseeWrapper.setLogLevel(SNAnalyticsLogLevel.Critical)

    fun isAnalyticsEnabled() = propertiesRepo.isAnalyticsEnabled()

    /**
     * Returns instance id first and user sys id second, or null if either is null or empty;
     * callers destructure it in that order.
     */
    fun getCredentials(): Pair<String, String>? {
        val instanceId = propertiesRepo.getStoredInstanceId()
        val sysId = userRepository.userSysId ?: ""
        return if (sysId.isEmpty() || instanceId.isNullOrEmpty()) null else instanceId to sysId
    }

    /**
     * Maps the external-user flag onto the LoginType strings sent as the User Type property.
     */
    fun getLoginTypeValue(): String = if (userRepository.isUserExt) LoginType.EXTERNAL.keyString else LoginType.INTERNAL.keyString

    private val deviceLanguage: String?
        get() = localeRepository.getSystemDisplayLanguage()

    private val instanceLanguage: String?
        get() = localeRepository.getDisplayNameForCode(userRepository.instanceSessionLanguageCode)

    private val appLanguage: String?
        get() = localeRepository.getCurrentLanguageCode()

    val userLanguageNativeName: String?
        get() = localeRepository.getNativeNameForCode(userRepository.instanceSessionLanguageCode)

    enum class LoginType(val keyString: String) {
        INTERNAL("internal"),
        EXTERNAL("external")
    }

    /**
     * Set by startAppseeSession and by restoreLoginType; it stays in memory even when there are no
     * credentials to persist it.
     */
    private var appLoginTypeValue: String? = null
    val appLoginType: String?
        get() = appLoginTypeValue

    /**
     * The stored value overwrites the in-memory one only when it exists, so a login type set
     * during this run survives a restart with nothing stored.
     */
    private fun restoreLoginType() {
        val credentials: Pair<String, String>? = getCredentials()
        credentials?.let { (instanceId, userId) ->
            appseePreferences
                .getLoginType(instanceId, userId)
                ?.also { appLoginTypeValue = it }
        }
    }

    private var actionIdValue: String? = null

    fun actionId(): String? = actionIdValue
    private var actionNameValue: String? = null

    val actionName: String?
        get() = actionNameValue
    private var localeCode: String? = null

    val appLocale: String?
        get() = localeCode
    private var sessionTag: String? = null

    val sessionTagValue: String?
        get() = sessionTag
    private var currentScreen: String? = null

    val currentScreenName: String?
        get() = currentScreen
    private var previousScreen: String? = null

    val previousScreenName: String?
        get() = previousScreen
    private var sessionId: String? = null

    val sessionIdValue: String?
        get() = sessionId
    private var instanceUrl: String? = null

    val instanceUrlValue: String?
        get() = instanceUrl
    /**
     * Sent as the Version Number user property at each start.
     */
    private var versionNumber: String? = null

    val versionNumberValue: String?
        get() = versionNumber
    private var domainName: String? = null

    /**
     * Cached across starts; only updateDomain replaces it and only onBravoTec clears it, as
     * described in buildStartOptions.
     */
    private var domainIdsLineage: String? = null

    fun isEnabled(): Boolean = propertiesRepo.isAnalyticsEnabled()

    val isServerCompatible: Boolean
        get() = serverPropertiesRepo.isPerformanceMonitoringEnabled()

    /**
     * True only when analytics is enabled, no opt status is recorded yet and the instance requires
     * consent.
     */
    val shouldRequestConsent: Boolean
        get() = isEnabled() && !consentHelper.hasOptInStatus() && consentHelper.isConsentRequired()

    private var appName: String? = null

    private var appScope: String? = null

    val appScopeName: String?
        get() = appScope

    /**
     * Besides adding the scope id and name to the map, this also stores them as the current app
     * scope; a null scope info leaves both the map and the state untouched.
     */
    fun addScopeProperties(
        appScopeInfo: AppScopeInfo?,
        analyticsProperties: MutableMap<String, Any?>
    ) {
        appScopeInfo?.apply {
            setAppScopeInfo(appScopeInfo)
            analyticsProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_ID.keyString, appScopeInfo.scope)
            analyticsProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_NAME.keyString, appScopeInfo.name)
        }
    }

    /**
     * A null argument keeps the previous scope and name; use clearAppInfo to reset them.
     */
    fun setAppScopeInfo(appScopeInfo: AppScopeInfo?) {
        appScopeInfo?.apply {
            appScope = appScopeInfo.scope
            appName = appScopeInfo.name
        }
    }

    protected fun getEventQueue(): AnalyticsEventQueue = launchAnalyticsEventStaging

    fun getUserLocale(): String? = localeRepository.getCurrentNativeName()

    /** The device's system display language. */
    val deviceLocale: String?
        get() = deviceLanguage

    val authToken: String?
        get() = propertiesRepo.getStoredAuthToken()

    val consentRequirements: Single<AppseeConsentRequirements>
        get() = appseeConsentRepository.getConsentRequirements()

    val consentStream: Observable<AppseeConsentRequirements>
        get() = consentHelper.consentObservable

    /**
     * The old current screen becomes the previous one, so two calls with "A" then "B" leave
     * previous "A" and current "B".
     */
    internal fun shiftScreen(screenName: String?) {
        previousScreen = currentScreen
        currentScreen = screenName
    }

    /**
     * A null name is ignored. Calling this also creates the lazy listener if it does not exist
     * yet, so a later session start opens a screen with this name.
     */
    fun setAppName(value: String?) {
        value?.let {
            currentAppName = it
            listener.setSessionAppName(it)
        }
    }

    /**
     * Null is ignored here, unlike setTabIdValue.
     */
    fun setTabId(tabId: String?) {
        tabId?.let { this.tabId = tabId }
    }

    /**
     * Everything is reset except on impersonation or on selecting the same instance again. The
     * reset clears stored analytics settings and stored consent and drops the cached domain
     * values, so the next start reads the user again.
     */
    fun onBravoTec(bravoTecReason: BravoTecReason) {
        if (bravoTecReason !is BravoTecReason.Impersonation &&
            !(bravoTecReason is BravoTecReason.InstanceSelected && bravoTecReason.isSameInstance)
        ) {
            ErrorLogger.logError("Resetting Appsee")
            analyticsPropertiesRepo.clearPreferences()
            endAppseeSession()
            domainName = null
            domainIdsLineage = null
            appseeWrapper.resetAnalytics()
            appseeConsentRepository.clearStoredConsent()
        } else Timber.d("Impersonating - skip resetting Appsee")
    }

    /**
     * For example, login type "sso" with app type "agent" gives "agent sso", while an empty login
     * type gives just "agent". The value is persisted only when credentials exist.
     */
    fun startAppseeSession(loginType: String, appType: String) {
        appLoginTypeValue = if (loginType.isNotEmpty()) "$appType $loginType" else appType
        val credentials: Pair<String, String>? = getCredentials()
        credentials?.also { (instanceId, userId) ->
            appLoginTypeValue?.also { appseePreferences.setLoginType(instanceId, userId, it) }
        }
    }

    val appseePropertiesObservable: Observable<PropertyChangeEvent<AnalyticsPropertiesRepo.AnalyticsPropertyKey>>
        get() = propertiesRepo.changes

    fun getAppseeWrapper(): SNAnalyticsFacade = appseeWrapper

    fun getServiceNow() = serviceNow

    fun getUrlUtils(): UrlHelper = urlUtils

    /**
     * No-op while analytics is disabled.
     */
    fun incrementProperty(propertyName: String, incrementBy: Double) {
        if (!propertiesRepo.isAnalyticsEnabled()) return
        appseeWrapper.incrementUserProperty(propertyName, incrementBy)
    }

    /**
     * No-op while analytics is disabled, so no web view interface is installed.
     */
    fun attachWebView(webView: WebView) {
        if (!propertiesRepo.isAnalyticsEnabled()) return
        appseeWrapper.installWebViewInterface(webView)
    }

    /**
     * Inside apply, domainIdsLineage and domainName refer to the user's values. Only a non-blank
     * lineage that differs from the cached one replaces both fields and restarts the session; an
     * equal or blank lineage does nothing.
     */
    fun updateDomain(user: UserModel?) {
        user?.apply {
            domainIdsLineage.takeIf { it != null && !it.isBlank() && it != this@AppseeAnalyticsManager.domainIdsLineage }?.let {
                this@AppseeAnalyticsManager.domainIdsLineage = it
                this@AppseeAnalyticsManager.domainName = domainName
                restartAppseeAfterDomainChange()
            }
        }
    }

    /**
     * Stops the same way stopAppsee does, then starts again so the new domain or keys go into
     * fresh StartOptions.
     */
    private fun restartAppseeAfterDomainChange() {
        endAppseeSession()
        appseeWrapper.stopAnalytics()
        startAppsee()
    }

    /**
     * The listener gets the new flag first, so a session started by this call already sees it.
     */
    private fun handleAnalyticsValueUpdate() {
        val value = isAnalyticsEnabled()
        listener.setAnalyticsEnabled(value)
        Timber.d("Appsee handleUpdatedAnalyticsValue: %s", value)
        value.takeIf { it }
            ?.let {
                Timber.d("Attempting to start appsee from updated analytics value")
                startAppsee()
            }
            ?: run {
                stopAppsee()
            }
    }

    private var currentAppName: String? = null
    private var tabId: String? = null

    val currentAppNameValue: String?
        get() = currentAppName

    val currentTabId: String?
        get() = tabId

    /**
     * Resets the scope and name that setAppScopeInfo leaves alone when given null.
     */
    internal fun clearAppInfo() {
        appScope = null
        appName = null
    }

    /**
     * The resolver is tried first and the document metadata only as a fallback. A null document id
     * does nothing, and if neither source has scope info the previous scope stays.
     */
    fun loadAppScopeInfo(documentId: String?, documentMetadata: DocumentMetadata? = null) {
        documentId?.also {
            var scopeInfo = appScopeInfoProvider.get().findByDocumentId(it)
            if (scopeInfo == null) {
                scopeInfo = documentMetadata?.appScopeInfo
            }
            setAppScopeInfo(scopeInfo)
        }
    }

    fun setScreenType(screenType: String) = shiftScreen(screenType)

    fun getPropertiesRepo(): AppseePropertiesRepository = propertiesRepo

    internal fun getConsentHelper() = consentHelper

    /**
     * The opt is saved as the user's own, not the server's, so the launch queue is not flushed.
     */
    fun setOpt(opt: ConsentState) {
        saveOpt(opt, false)
    }

    fun getAppName(): String? = appName

    /**
     * A null model keeps the previous values, whereas setActionId and setActionName accept null
     * and clear.
     */
    fun setActionModel(actionModel: ActionModel?) {
        actionModel?.let {
            actionIdValue = it.id
            actionNameValue = it.name
        }
    }

    fun setActionId(value: String?) {
        actionIdValue = value
    }

    fun setActionName(value: String?) {
        actionNameValue = value
    }

    internal fun setAppLocale(value: String?) {
        this.localeCode = value
    }

    fun setSessionTag(value: String?) {
        this.sessionTag = value
    }

    fun setSessionId(value: String?) {
        this.sessionId = value
    }

    fun setInstanceUrl(value: String?) {
        this.instanceUrl = value
    }

    fun setVersionNumber(value: String?) {
        this.versionNumber = value
    }

    // The screen and tab context the tracker adds to its events: the screen type is the current
    // screen, the screen name and id are the ones set by setInstanceUrl and setSessionId, and the
    // launcher's screen name is the session tag.
    private var tabName: String? = null

    fun getWrapper(): SNAnalyticsFacade = appseeWrapper

    fun getInstanceName(): String? = currentScreen

    fun getInstanceHost(): String? = instanceUrl

    fun getSessionId(): String? = sessionId

    fun getSessionTag(): String? = sessionTag

    fun getScreenId(): String? = sessionId

    fun getScreenName(): String? = instanceUrl

    fun getTabId(): String? = tabId

    /** Unlike setTabId, a null clears the tab id. */
    fun setTabIdValue(value: String?) {
        tabId = value
    }

    fun getTabName(): String? = tabName

    fun setTabTitle(value: String?) {
        tabName = value
    }

    fun setScreenTitle(value: String?) = setInstanceUrl(value)

    fun getAppVersion(): String? = versionNumber

    fun setAppVersion(value: String?) = setVersionNumber(value)

    fun getAppScope(): String? = appScope

    fun getAppLoginTypeValue(): String? = appLoginTypeValue

    fun getActionIdValue(): String? = actionIdValue

    fun getActionNameValue(): String? = actionNameValue

    /** The label of the user's instance language, in that language. */
    fun getLanguageCode(): String? = userLanguageNativeName

    fun addAppScopeProperties(appScopeInfo: AppScopeInfo?, analyticsProperties: MutableMap<String, Any?>) =
        addScopeProperties(appScopeInfo, analyticsProperties)

    /**
     * Applies a consent worked out from the instance's requirements. On the legacy API the opt is
     * kept as the user's own; otherwise it counts as set by the server, which releases the staged
     * launch events.
     */
    fun setConsent(consentState: ConsentState?, isLegacyApi: Boolean) {
        // A null consent is ignored, so neither the opt nor the tracking level changes.
        consentState?.let { saveOpt(it, !isLegacyApi) }
    }

    /** Starts the analytics session once the consent requirements are applied. */
    fun startTracking() = startAppsee()

    /**
     * When a session starts with analytics enabled and a non-empty app name, it opens a screen
     * named after the app; it detects no screens itself and does nothing when a session ends.
     */
    class AppseeSessionListener(
        private var analyticsEnabled: Boolean,
        private var sessionAppName: String?
    ) : SNAnalyticsListener {

        internal fun setAnalyticsEnabled(value: Boolean) {
            this.analyticsEnabled = value
        }

        internal fun setSessionAppName(value: String?) {
            this.sessionAppName = value
        }

        // Returning null leaves the screen name detected by the library unchanged.
        override fun onSNAnalyticsScreenDetected(
            screenName: String?,
            activityWeakRef: WeakReference<Activity>?,
            fragmentWeakRef: WeakReference<Fragment>?
        ): String? = null

        override fun onSNAnalyticsSessionStarted(sessionId: String) {
            if (analyticsEnabled) {
                if (!sessionAppName.isNullOrEmpty()) {
                    SNAnalytics.startScreen(sessionAppName)
                }
            }
        }

        override fun onSNAnalyticsSessionEnded(sessionId: String) = Unit
    }
}
