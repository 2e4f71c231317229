/*
 * Builds property maps for analytics events and hands them to the facade returned by getWrapper,
 * either at once or through the event queue. Public track methods first set their event-specific
 * keys. The private add* extensions then fill bundle, version, scope, tab and instance keys only
 * where the caller's check map lacks them, so caller values win. There are three sending paths:
 * direct trackEventWithProperties calls, trackScreenEvent, which adds trigger-style screen keys,
 * and trackOrQueueEvent, which adds plain screen keys and queues while analytics is off but the
 * queue is on, until sendPendingEvents flushes. Screen, tab, session and scope context lives in
 * the base class, so setters such as setDocumentContext must run before the events meant to carry
 * that context.
 */
package com.zennetec.sdk.analytics

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.SystemOperationActionModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import com.zennetec.sdk.rest.models.clp.sections.SectionViewPosition
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.zennetec.sdk.properties.UserPropertiesRepository
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.utils.UrlHelper
import com.zennetec.sdk.utils.HashUtils
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * All sixteen constructor dependencies are passed unchanged to the base class. That class also
 * owns the screen, tab, session and scope state read through its getters, and the only state
 * declared here is searchType.
 */
class AppseeAnalyticsTracker @Inject constructor(
    localeRepository: LanguageProvider,
    appseePropertiesRepo: AppseePropertiesRepository,
    appseeConsentRepository: AnalyticsRepository,
    wrapper: SNAnalyticsFacade,
    appseePreferences: AppseePreferences,
    consentHelper: AppseeConsentController,
    userRepository: UserPropertiesRepository,
    serviceNow: RestClient,
    authService: ServiceNowAuthTokenProvider,
    urlUtils: UrlHelper,
    analyticsPropertiesRepo: AnalyticsPropertiesRepo,
    hashUtils: HashUtils,
    appScopeInfoProvider: Provider<AppScopeResolver>,
    serverPropertiesRepo: com.zennetec.sdk.properties.ServerPropertiesPreferences,
    ioScheduler: Scheduler,
    launchAnalyticsStaging: AnalyticsEventQueue
) : AppseeAnalyticsManager(localeRepository, appseePropertiesRepo, appseeConsentRepository, wrapper, appseePreferences, consentHelper, userRepository, serviceNow, authService, urlUtils, analyticsPropertiesRepo, hashUtils, appScopeInfoProvider, serverPropertiesRepo, ioScheduler, launchAnalyticsStaging) {

    /**
     * Add properties common to all events
     * May be overridden by event specific properties
     */
    private fun MutableMap<String, Any?>.addAppBundleAndVersion(properties: Map<String, Any?>) {
        // The key check runs against the properties argument rather than the receiver, so the
        // caller decides what counts as already set. Passing the receiver itself keeps any value
        // already in it, while passing an empty map adds every default whose source is non-null. A
        // null from getAppLoginTypeValue leaves the key out instead of storing null.
        if (!properties.containsKey(ExtraPropertyKey.APPLICATION_BUNDLE.keyString)) {
            getAppLoginTypeValue()?.let { this[ExtraPropertyKey.APPLICATION_BUNDLE.keyString] = it }
        }

        // The version follows the same rule: it is added from getAppVersion only when the check
        // map lacks the key and the value is non-null.
        if (!properties.containsKey(InstancePropertyKey.VERSION_NUMBER.keyString)) {
            getAppVersion()?.let { this[InstancePropertyKey.VERSION_NUMBER.keyString] = it }
        }
    }

    /**
     * Bundle and version are added for every event name. Scope, tab and instance keys are skipped
     * only when the event string equals the app-launch event text. Example: "Mobile App Launch"
     * gains at most two keys here, while "Open Tab" can gain up to eight, two from each helper.
     */
    private fun MutableMap<String, Any?>.addCommonProperties(properties: Map<String, Any?>, event: String) {
        addAppBundleAndVersion(properties)

        if (event != AnalyticsEvent.MOBILE_APP_LAUNCH.eventString) {
            addScopeProperties(properties)
            addTabProperties(properties)
            addInstanceProperties(properties)
        }
    }

    /**
     * The instance name is the subdomain that UrlHelper extracts from the RestClient instance URL,
     * and the instance id is the value stored in the properties repository. A null from either
     * source leaves that key absent.
     */
    private fun MutableMap<String, Any?>.addInstanceProperties(properties: Map<String, Any?>) {
        if (!properties.containsKey(InstancePropertyKey.INSTANCE_NAME.keyString)) {
            getUrlUtils().extractSubdomain(getServiceNow().getInstanceUrl())?.let {
                this[InstancePropertyKey.INSTANCE_NAME.keyString] = it
            }
        }

        if (!properties.containsKey(InstancePropertyKey.INSTANCE_ID.keyString)) {
            getPropertiesRepo().getStoredInstanceId()?.let {
                this[InstancePropertyKey.INSTANCE_ID.keyString] = it
            }
        }
    }

    /**
     * Scope name and id come from getAppName and getAppScope. Each is added only when the check
     * map lacks its key and the value is non-null.
     */
    private fun MutableMap<String, Any?>.addScopeProperties(properties: Map<String, Any?>) {
        if (!properties.containsKey(AnalyticsKey.SCOPE_NAME.keyString)) {
            getAppName()?.let { this[AnalyticsKey.SCOPE_NAME.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCOPE_ID.keyString)) {
            getAppScope()?.let { this[AnalyticsKey.SCOPE_ID.keyString] = it }
        }
    }

    /**
     * Tab name and id come from getTabName and getTabId under the same rule: an existing key or a
     * null value means no write.
     */
    private fun MutableMap<String, Any?>.addTabProperties(properties: Map<String, Any?>) {
        if (!properties.containsKey(AnalyticsKey.TAB_NAME.keyString)) {
            getTabName()?.let { this[AnalyticsKey.TAB_NAME.keyString] = it }
        }
        if (!properties.containsKey(AnalyticsKey.TAB_ID.keyString)) {
            getTabId()?.let { this[AnalyticsKey.TAB_ID.keyString] = it }
        }
    }

    /**
     * Resets the tab id and action name through the base-class setters. trackActionConfirmation
     * calls it only after its event has been handed on, so the reset cannot change that event's
     * properties.
     */
    private fun clearScreenContext() {
        setTabIdValue(null)
        setActionName(null)
    }

    /**
     * The check map is empty, so every instance and scope value whose source is non-null is
     * included. Bundle, version and tab keys are not added, and the result is a fresh mutable map
     * the caller may extend.
     */
    private fun buildThemeProperties(): MutableMap<String, Any?> {
        val defaultProperties = HashMap<String, Any?>()
        val properties = defaultProperties.toMutableMap()
        properties.addInstanceProperties(defaultProperties)
        properties.addScopeProperties(defaultProperties)
        return properties
    }

    /**
     * The copied map acts as its own check map, so tab, scope, bundle or version values supplied
     * by the caller are kept. The pop-up name and id are written last and overwrite any entries
     * under those keys. No instance or screen keys are added, and the event is sent at once, never
     * queued.
     */
    private fun trackPopupEvent(event: String, id: String, name: String, properties: Map<String, Any?>) {
        if (!isEnabled()) return

        val eventProperties = properties.toMutableMap()
        eventProperties.addTabProperties(eventProperties)
        eventProperties.addScopeProperties(eventProperties)
        eventProperties.addAppBundleAndVersion(eventProperties)
        eventProperties[AnalyticsKey.POP_UP_NAME.keyString] = name
        eventProperties[AnalyticsKey.POP_UP_ID.keyString] = id
        getWrapper().trackEventWithProperties(event, eventProperties)
    }

    /**
     * Function id and name, screen id and screen type are each added only when their source is
     * non-null. The screen name trigger comes from getSessionTag for a launcher screen and from
     * getInstanceHost for any other type, including a null screenType.
     */
    fun trackTopIconFunction(screenType: ScreenType?, actionModel: ActionModel?, id: String?) {
        if (!isEnabled()) {
            return
        }

        val properties = HashMap<String, Any?>()

        actionModel?.id?.let { properties[AnalyticsKey.FUNCTION_ID.keyString] = it }
        actionModel?.name?.let { properties[AnalyticsKey.FUNCTION_NAME.keyString] = it }
        id?.let { properties[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = it }
        screenType?.let { properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it.value }

        if (screenType == ScreenType.ALP) {
            getSessionTag()?.let { properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it }
        } else {
            getInstanceHost()?.let { properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it }
        }

        // trackOrQueueEvent treats a trigger key as covering its plain counterpart, so only
        // missing triggers lead to plain keys. Example: with id null, SCREEN_ID_TRIGGER is absent,
        // and trackOrQueueEvent may add SCREEN_ID from getSessionId.
        trackOrQueueEvent(AnalyticsEvent.TOP_ICON_FUNCTION.eventString, properties)
    }


    /**
     * Mobile web screens take trackMobileWebEvent, which adds common properties but no screen keys
     * and never queues; other screens take trackOrQueueEvent. Both paths copy the map before
     * adding keys, so the caller's map is left as passed.
     */
    fun trackEvent(event: String, properties: MutableMap<String, Any?>, isMobileWebScreen: Boolean) {
        if(isMobileWebScreen) {
            trackMobileWebEvent(event, properties)
        } else {
            trackOrQueueEvent(event, properties)
        }
    }

    /**
     * Differs from trackOrQueueEvent in three ways: it fills the trigger variants of screen name,
     * id and type, it never queues, and it drops the event outright when analytics is off. The
     * checks read the caller's original map. Example: a map holding SCREEN_ID_TRIGGER keeps that
     * value, and only the name and type triggers are looked up.
     */
    fun trackScreenEvent(event: String, properties: Map<String, Any?>) {
        if (!isEnabled()) {
            Timber.d("Not adding Appsee event: $event, analytics is not enabled")
            return
        }

        val eventProperties = properties.toMutableMap()
        // The copy serves as the check map here, which matches the original at this point because
        // nothing has been added yet.
        eventProperties.addCommonProperties(eventProperties, event)

        if (!properties.containsKey(AnalyticsKey.SCREEN_NAME_TRIGGER.keyString)) {
            getInstanceHost()?.let { eventProperties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCREEN_ID_TRIGGER.keyString)) {
            getSessionId()?.let { eventProperties[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString)) {
            getInstanceName()?.let { eventProperties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it }
        }

        getWrapper().trackEventWithProperties(event, eventProperties)
    }

    /**
     * The access hash key appears only when hashCode is non-null. Apart from the session keys,
     * only bundle and version are added, and the event goes straight to the facade.
     */
    fun trackZeroTrustAccess(sessionState: String, hashCode: String?) {
        if (!isEnabled()) {
            return
        }

        val properties = mutableMapOf<String, Any?>()
        properties[AnalyticsKey.SESSION_STATE.keyString] = sessionState

        if(hashCode != null) {
            properties[AnalyticsKey.SESSION_ACCESS_HASH.keyString] = hashCode
        }

        properties.addAppBundleAndVersion(properties)
        getWrapper().trackEventWithProperties(AnalyticsEvent.ZERO_TRUST_ACCESS_ENABLED.eventString, properties)
    }

    /**
     * Each stored value passes through toString, so a null id, name or type is stored as the text
     * "null". The three setters run whether or not analytics is enabled, and a null document
     * leaves the previous context untouched.
     */
    fun setDocumentContext(document: DocumentMetadata?) {
        if (document != null) {
            setSessionId(document.id.toString())
            setInstanceUrl(document.name.toString())
            shiftScreen(document.type.toString())
        }
    }

    /**
     * Adds only the common properties, with no screen name, id or type keys, and sends
     * immediately. When analytics is off the event is logged and dropped rather than queued.
     */
    fun trackMobileWebEvent(event: String, properties: Map<String, Any?>) {
        if (!isEnabled()) {
            Timber.d("Not adding Appsee event: $event, analytics is not enabled")
            return
        }

        val eventProperties = properties.toMutableMap()
        eventProperties.addCommonProperties(eventProperties, event)
        getWrapper().trackEventWithProperties(event, eventProperties)
    }

    /**
     * Starts a new screen on the facade under the given name. Nothing happens when analytics is
     * off or the name is null.
     */
    fun setScreenName(screenName: String?) {
        if (isEnabled() && (screenName != null)) {
            getWrapper().startScreen(screenName)
        }
    }

    /** A tab change starts a new analytics screen under the tab's name set by setTabTitle. */
    fun trackTabChange() = setScreenName(getTabName())

    /**
     * The current screen context: tab, scope, and the screen type, name and id set through
     * setScreenType, setScreenTitle and setSessionId. Unset values are left out.
     */
    fun getScreenProperties(): MutableMap<String, Any?> {
        val properties = HashMap<String, Any?>()
        properties.addTabProperties(properties)
        properties.addScopeProperties(properties)
        // Only the plain screen keys are set here, never the trigger variants. Scope and tab use
        // the still-empty map as their check map, so all their non-null values are included.
        getInstanceName()?.let { properties[AnalyticsKey.SCREEN_TYPE.keyString] = it }
        getScreenName()?.let { properties[AnalyticsKey.SCREEN_NAME.keyString] = it }
        getScreenId()?.let { properties[AnalyticsKey.SCREEN_ID.keyString] = it }
        return properties
    }

    /** Hands the screen context to the analytics session as its properties. */
    fun setScreenProperties(properties: Map<String, Any?>) {
        if (!isEnabled()) return

        // Makes one setUserProperty call per entry and passes null values through as they are.
        // Nothing is set while analytics is off.
        properties.forEach { (name, value) -> getWrapper().setUserProperty(name, value) }
    }

    /**
     * Plain state kept by this class, and the context-clearing methods do not reset it.
     * trackSearch takes its own searchType argument instead of reading this field.
     */
    private var searchType: String? = null

    /** The server search type of the current search results screen. */
    fun getSearchType(): String? = searchType

    fun setSearchType(value: String?) {
        searchType = value
    }

    /**
     * There is no enable check here, so trackOrQueueEvent decides whether the event is sent,
     * queued or dropped. The Int map is widened to an Any? map, then the status, screen and
     * rule-action keys overwrite any same-named entries. Example: isFailed true with errorReason
     * null yields status "Error" and no error reason key, while isFailed false ignores errorReason
     * entirely.
     */
    fun trackActionResult(
        screenId: String,
        screenName: String?,
        uiRuleActionId: String,
        isFailed: Boolean,
        errorReason: String?,
        properties: Map<String, Int>
    ) {
        val eventProperties: MutableMap<String, Any?> = properties.toMutableMap()

        if (isFailed) {
            eventProperties[AnalyticsKey.ACTION_STATUS.keyString] = ActionStatus.ERROR.stringValue
            if (errorReason != null) {
                eventProperties[AnalyticsKey.ERROR_REASON.keyString] = errorReason
            }
        } else {
            eventProperties[AnalyticsKey.ACTION_STATUS.keyString] = ActionStatus.SUCCESS.stringValue
        }
        eventProperties[AnalyticsKey.SCREEN_ID.keyString] = screenId
        if (screenName != null) {
            eventProperties[AnalyticsKey.SCREEN_NAME.keyString] = screenName
        }
        eventProperties[AnalyticsKey.UI_RULE_ACTION_ID.keyString] = uiRuleActionId

        // SCREEN_ID is always set here and SCREEN_NAME is set whenever screenName is non-null, so
        // trackOrQueueEvent fills at most the screen name and the screen type.
        trackOrQueueEvent(
            event = AnalyticsEvent.MOBILE_CLIENT_SCRIPT.eventString,
            properties = eventProperties
        )
    }

    /**
     * The offline method is fixed to the automatic value. The event is sent directly with only
     * bundle and version added.
     */
    fun trackGoOfflineAutomatically() {
        if (!isEnabled()) {
            return
        }

        val properties = HashMap<String, Any?>()
        properties[AnalyticsKey.OFFLINE_METHOD.keyString] = OfflineMethod.AUTOMATIC.stringValue
        properties.addAppBundleAndVersion(properties)
        getWrapper().trackEventWithProperties(AnalyticsEvent.GO_OFFLINE_AUTOMATICALLY.eventString, properties)
    }

    fun trackParameterAction(uiRuleActionId: String?) {
        if (!isEnabled()) {
            return
        }

        val properties = HashMap<String, Any?>()
        // Bundle and version are added only inside this block, so a null uiRuleActionId sends the
        // event with an empty property map.
        uiRuleActionId?.let {
            properties[AnalyticsKey.USER_ACTION_ID.keyString] = it
            properties.addAppBundleAndVersion(properties)
        }

        getWrapper().trackEventWithProperties(AnalyticsEvent.PARAMETER_ACTION_TRIGGERED.eventString, properties)
    }

    /**
     * Sends an empty map, so trackOrQueueEvent supplies every common and screen key it can.
     * Because of the enable check here, trackOrQueueEvent is reached only while analytics is on,
     * so these events are sent at once and never queued.
     */
    fun trackSimpleEvent(event: String) {
        if (!isEnabled()) return

        trackOrQueueEvent(event, mapOf())
    }

    fun trackOrQueueEvent(event: String, properties: Map<String, Any?>) {
        // The event passes this guard when either analytics or the queue is enabled. Only when
        // both are off is it logged and dropped.
        if (!isEnabled() && !getEventQueue().isQueueEnabled()) {
            Timber.d("Not adding Appsee event: $event, analytics is not enabled")
            return
        }

        val eventProperties = properties.toMutableMap()
        eventProperties.addCommonProperties(eventProperties, event)

        // Each screen key is filled only when neither its plain nor its trigger variant is in the
        // caller's map, so a caller that supplied a trigger key does not also get the plain key.
        if (!properties.containsKey(AnalyticsKey.SCREEN_NAME.keyString)
            && !properties.containsKey(AnalyticsKey.SCREEN_NAME_TRIGGER.keyString)
        ) {
            getInstanceHost()?.let { eventProperties[AnalyticsKey.SCREEN_NAME.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCREEN_ID.keyString)
            && !properties.containsKey(AnalyticsKey.SCREEN_ID_TRIGGER.keyString)
        ) {
            getSessionId()?.let { eventProperties[AnalyticsKey.SCREEN_ID.keyString] = it }
        }

        if (!properties.containsKey(AnalyticsKey.SCREEN_TYPE.keyString)
            && !properties.containsKey(AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString)
        ) {
            getInstanceName()?.let { eventProperties[AnalyticsKey.SCREEN_TYPE.keyString] = it }
        }

        // Enabled analytics takes precedence over the queue: the event is queued only while
        // analytics is off and the queue is on. The map is fully built before this point, so a
        // queued event carries the screen and scope values read when it was queued.
        if (isEnabled()) {
            getWrapper().trackEventWithProperties(event, eventProperties)
        } else if (getEventQueue().isQueueEnabled()) {
            Timber.d("Adding analytics event to queue: $event")
            getEventQueue().enqueueEvent(event, eventProperties)
        }
    }


    /**
     * Sends the events queued before analytics was set up, when analytics is enabled now, so a new
     * event does not overtake them; otherwise they stay queued.
     */
    fun sendPendingEvents() {
        // Passes isAnalyticsEnabled = true because the condition on this same line has just
        // confirmed it.
        if (isEnabled() && getEventQueue().isQueueEnabled()) getEventQueue().flush(isAnalyticsEnabled = true)
    }

    /**
     * Sends the map exactly as given, with no common or screen keys added and no queuing. Disabled
     * analytics drops it.
     */
    fun sendEvent(eventName: String, properties: Map<String, Any?> = emptyMap()) {
        if (!isEnabled()) return
        getWrapper().trackEventWithProperties(eventName, properties)
    }

    /**
     * Input action type, input action name and offline mode are always set. Destination keys
     * appear only for a non-null destinationType.
     */
    fun trackRedirection(
        event: String,
        inputActionName: String,
        inputActionType: String,
        destinationType: Redirection.RedirectionType?,
        destinationId: String?,
        offlineMode: Boolean
    ) {
        if (!isEnabled()) {
            Timber.d("Not adding Appsee event: $event, analytics is not enabled")
            return
        }

        val properties = mutableMapOf<String, Any?>()
        properties[AnalyticsKey.INPUT_ACTION_TYPE.keyString] = inputActionType
        properties[AnalyticsKey.INPUT_ACTION_NAME.keyString] = inputActionName
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode

        // Any destination type other than TO_DOCUMENT is reported with the launcher screen value.
        // destinationId goes through toString, so a null id is recorded as the text "null".
        destinationType?.let {
            val screenType =
                if (destinationType == Redirection.RedirectionType.TO_DOCUMENT) ScreenType.SCREEN else ScreenType.ALP
            properties[AnalyticsKey.DESTINATION_TYPE.keyString] = screenType.value
            properties[AnalyticsKey.DESTINATION_ID.keyString] = destinationId.toString()
        }

        // Common properties are added here and again inside trackOrQueueEvent. The second pass
        // uses the updated map as its check map, so it only retries keys whose source was null the
        // first time.
        properties.addCommonProperties(properties, event)
        trackOrQueueEvent(event, properties)
    }

    /**
     * Reports a named screen action through the facade rather than an event with a property map.
     * Nothing is sent while analytics is off.
     */
    fun trackNamedAction(actionName: String) {
        if (!isEnabled()) return
        getWrapper().trackScreenAction(actionName)
    }

    /**
     * There is no enable check here, so a search event can be queued while analytics is off. A
     * null searchType leaves the key out.
     */
    fun trackSearch(event: String, searchType: String?) {
        val properties = mutableMapOf<String, Any?>()
        searchType?.let {
            properties[AnalyticsKey.SEARCH_TYPE.keyString] = it
        }
        trackOrQueueEvent(event, properties)
    }

    /**
     * Clears only the session id and instance URL that setDocumentContext and the screen-opening
     * methods store. It does not call shiftScreen again.
     */
    fun clearDocumentContext() {
        setSessionId(null)
        setInstanceUrl(null)
    }

    fun trackSwipeAction(redirectionActionModel: RedirectionActionModel, swipeAction: String?, offlineMode: Boolean) {
        if (!isEnabled()) return
        val properties = mutableMapOf<String, Any?>()

        // The function id is first taken from the destination's action id.
        redirectionActionModel.redirection.destination?.let { destinationModel ->
            destinationModel.actionId?.let { id ->
                properties[AnalyticsKey.FUNCTION_ID.keyString] = id
            }
        }

        getInstanceName()?.let { screenType ->
            properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = screenType
        }

        redirectionActionModel.name?.let { name ->
            properties[AnalyticsKey.FUNCTION_NAME.keyString] = name
        }

        // A non-null id on the model itself overwrites the destination's id under the same key.
        // Example: destination action id "a1" with model id "m2" records "m2"; with model id null,
        // "a1" stays.
        redirectionActionModel.id?.let { id ->
            properties[AnalyticsKey.FUNCTION_ID.keyString] = id
        }

        swipeAction?.let { action ->
            properties[AnalyticsKey.SWIPE.keyString] = action
        }

        // Offline mode is always recorded, as a Boolean rather than a string.
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode
        // Scope properties from actionAppScopeInfo are added before the event is sent, so the sent
        // event carries them.
        addAppScopeProperties(redirectionActionModel.actionAppScopeInfo, properties)
        trackScreenEvent(AnalyticsEvent.SWIPE_ACTION.eventString, properties)
        // The new screen starts only after the swipe event has been tracked. A null title starts
        // none, since setScreenName ignores null.
        setScreenName(redirectionActionModel.redirection.title)
    }

    /**
     * Returns without tracking when the name or the result is null. trackOrQueueEvent is reached
     * only while analytics is on, so this event is never queued.
     */
    fun trackActionConfirmation(
        contextualOperationActionModelId: String?,
        contextualOperationActionModelName: String?,
        result: String?,
        offlineMode: Boolean,
        screenType: ScreenType
    ) {
        if (!isEnabled()) return

        if (contextualOperationActionModelName == null || result == null) return

        val properties = HashMap<String, Any?>()
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode
        if (screenType == ScreenType.ALP) {
            // Launcher screens take the name trigger from getSessionTag and other screens from
            // getInstanceHost. A null value is stored as an empty string, so the key is always
            // present and trackOrQueueEvent adds no plain screen name.
            properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = getSessionTag() ?: ""
        } else {
            properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = getInstanceHost() ?: ""
        }
        properties[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = getSessionId() ?: ""
        // An empty or null id falls back to getActionIdValue, and an empty name falls back to
        // getActionNameValue. Either becomes an empty string when its fallback is null too.
        // Example: id "" with a stored action id of null records "".
        properties[AnalyticsKey.FUNCTION_ID.keyString] = if (contextualOperationActionModelId.isNullOrEmpty()) getActionIdValue() ?: "" else contextualOperationActionModelId
        properties[AnalyticsKey.FUNCTION_NAME.keyString] = if (contextualOperationActionModelName.isEmpty()) getActionNameValue() ?: "" else contextualOperationActionModelName
        properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = screenType.value
        // Acceptance is always the string "True", while the tapped button's label comes from
        // result.
        properties[AnalyticsKey.ACCEPTANCE.keyString] = "True"
        properties[AnalyticsKey.BUTTON_NAME.keyString] = result
        trackOrQueueEvent(AnalyticsEvent.ACTION_CONFIRMATION.eventString, properties)
        // Runs after the event has been built and handed on, so the cleared tab id and action name
        // do not affect it.
        clearScreenContext()
    }

    /**
     * The selected option is recorded by its display value, together with bundle and version, and
     * the event is sent directly without queueing.
     */
    fun trackCriticalAlertsFirstPrompt(permissionChoice: PermissionChoice) {
        if (!isEnabled()) return

        val properties = mutableMapOf<String, Any?>()

        properties[AnalyticsKey.SELECTED_OPTION.keyString] = permissionChoice.value
        properties.addAppBundleAndVersion(properties)

        getWrapper().trackEventWithProperties(AnalyticsEvent.CRITICAL_ALERTS_FIRST_PROMPT.eventString, properties)
    }

    /**
     * Same shape as the first-prompt method; only the event name differs.
     */
    fun trackCriticalAlertsReprompt(permissionChoice: PermissionChoice) {
        if (!isEnabled()) return

        val properties = mutableMapOf<String, Any?>()

        properties[AnalyticsKey.SELECTED_OPTION.keyString] = permissionChoice.value
        properties.addAppBundleAndVersion(properties)

        getWrapper().trackEventWithProperties(AnalyticsEvent.CRITICAL_ALERTS_REPROMPT.eventString, properties)
    }

    /**
     * Bundle, version and tab are checked against the caller's map. No scope, instance or screen
     * keys are added, unlike trackMobileWebOpen, which sends the same event name with the full
     * common set.
     */
    fun trackMobileWebContentOpen(properties: Map<String, Any?>) {
        if (!isEnabled()) return
        val eventProperties = properties.toMutableMap()
        eventProperties.addAppBundleAndVersion(properties)
        eventProperties.addTabProperties(properties)

        getWrapper().trackEventWithProperties(AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString, eventProperties)
    }

    /**
     * The event is sent with bundle and version properties, and only when analytics is
     * enabled.
     */
    fun trackAddNewInstance() {
        if (!isEnabled()) return
        val properties = mutableMapOf<String, Any?>()
        properties.addAppBundleAndVersion(properties)
        getWrapper().trackEventWithProperties(AnalyticsEvent.ADD_NEW_INSTANCE.eventString, properties)
    }

    fun trackVelvirexFunction(title: String) {
        if (!isEnabled()) {
            return
        }

        val defaultProperties = HashMap<String, Any?>()
        val properties = defaultProperties.toMutableMap()
        properties[AnalyticsKey.TITLE.keyString] = title
        // The check map is the empty defaultProperties, so bundle and version are added whenever
        // their sources are non-null. The title key cannot collide with them.
        properties.addAppBundleAndVersion(defaultProperties)

        getWrapper().trackEventWithProperties(AnalyticsEvent.VELVIREX_FUNCTION.eventString, properties)
    }

    /**
     * Only the API name is set here, and trackOrQueueEvent adds the common and screen keys. The
     * enable check above means this event is sent at once and never queued.
     */
    fun trackCalendarError(apiName: String) {
        if (!isEnabled()) return

        val properties = mutableMapOf<String, Any?>()
        properties[AnalyticsKey.API_NAME.keyString] = apiName
        trackOrQueueEvent(AnalyticsEvent.CALENDAR_ERROR.eventString, properties)
    }

    fun trackCampaignCardTapped(
        appName: String?,
        sectionTitle: String?,
        itemId: String?,
        screenId: String?,
        itemType: ItemType?
    ) {
        if (!isEnabled()) {
            return
        }

        // Nothing is sent without an app name and an item type. The item type is recorded only for
        // IMAGE or VIDEO, and it is stored as its display value.
        if (appName != null && itemType != null) {
            val properties: MutableMap<String, Any?> = mutableMapOf()
            properties[AnalyticsKey.APPLICATION_NAME.keyString] = appName
            // A missing section title, item id or destination screen id is recorded as an empty
            // string rather than left out, so those three keys are always present.
            properties[AnalyticsKey.CONTENT_SECTION_TITLE.keyString] = sectionTitle ?: ""
            properties[AnalyticsKey.ITEM_ID.keyString] = itemId ?: ""

            if (itemType == ItemType.IMAGE || itemType == ItemType.VIDEO) {
                properties[AnalyticsKey.ITEM_TYPE.keyString] = itemType.value
            }

            properties[AnalyticsKey.DESTINATION_SCREEN_ID.keyString] = screenId ?: ""
            trackOrQueueEvent(AnalyticsEvent.CAMPAIGNS_CARD_TAPPED.eventString, properties)
        }
    }

    /**
     * A null appName sends nothing, and so does a model with no CONTENT sections.
     */
    fun trackCampaignTabOpen(appName: String?, tabName: String?, alpModel: AlpModel) {
        if (!isEnabled()) return

        if (appName != null) {
            // Only sections of type CONTENT are counted, and a null body or section list counts as
            // none. Example: sections typed CONTENT, another type, CONTENT give a count of 2.
            val contentSections =
                alpModel.alpBodyModel?.sections?.filter { it.type == AlpSectionType.CONTENT }
                    ?: listOf()

            if (contentSections.isNotEmpty()) {
                val properties: MutableMap<String, Any?> = mutableMapOf()
                properties[AnalyticsKey.APPLICATION_NAME.keyString] = appName
                // TAB_NAME is set here, as an empty string when tabName is null, so
                // trackOrQueueEvent does not replace it with getTabName. The tab id may still be
                // added.
                properties[AnalyticsKey.TAB_NAME.keyString] = tabName ?: ""
                properties[AnalyticsKey.CONTENT_SECTIONS_COUNT.keyString] = contentSections.size
                trackOrQueueEvent(AnalyticsEvent.CAMPAIGNS_OPEN_TAB.eventString, properties)
            }
        }
    }

    /**
     * Nothing is sent unless both the action and its redirection title are non-null.
     */
    fun trackCardFunctionTap(action: RedirectionActionModel?, offlineMode: Boolean) {
        if (!isEnabled()) {
            return
        }
        val title = action?.redirection?.title
        if (action != null && title != null) {
            val properties: MutableMap<String, Any?> = HashMap()
            properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode
            // The action's own name takes precedence; the redirection title is used only when that
            // name is null.
            properties[AnalyticsKey.FUNCTION_NAME.keyString] =
                if (action.name != null) action.name else title
            // The launcher screen name and launcher id fall back to empty strings when
            // getSessionTag or getTabId returns null.
            properties[AnalyticsKey.LAUNCHER_SCREEN_NAME.keyString] = getSessionTag() ?: ""
            properties[AnalyticsKey.LAUNCHER_ID.keyString] = getTabId() ?: ""

            getInstanceName()?.let { screenType ->
                properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = screenType
            }
            // The function id comes only from the destination's action id, not from the action's
            // own id.
            action.redirection?.destination?.let { destinationModel ->
                destinationModel.actionId?.let { id ->
                    properties[AnalyticsKey.FUNCTION_ID.keyString] = id
                }
            }
            // Scope keys set here are kept, since addScopeProperties in trackScreenEvent skips
            // keys that are already present.
            action.actionAppScopeInfo?.let { scopeInfo ->
                properties[AnalyticsKey.SCOPE_ID.keyString] = scopeInfo.scope
                properties[AnalyticsKey.SCOPE_NAME.keyString] = scopeInfo.name
            }

            trackScreenEvent(AnalyticsEvent.CARD_FUNCTION_TAP.eventString, properties)
        }
    }

    /**
     * There is no enable check here; trackScreenEvent drops the event when analytics is off. A
     * null redirection or title sends nothing, and the title serves only as this condition, not as
     * a property.
     */
    fun trackFunctionSuccess(
        redirection: Redirection?,
        offlineMode: Boolean,
        screenName: String?,
        actionMetadata: ActionMetadataModel?
    ) {
        if (redirection != null && redirection.title != null) {
            val properties: MutableMap<String, Any?> = HashMap()
            properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode

            screenName?.let {
                properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it
            }

            getInstanceName()?.let { screenType ->
                properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = screenType
            }

            actionMetadata?.let { actionModel ->
                actionModel.id?.let {
                    properties[AnalyticsKey.FUNCTION_ID.keyString] = it
                }

                actionModel.name?.let {
                    properties[AnalyticsKey.FUNCTION_NAME.keyString] = it
                }
            }

            // When a button context exists but its uiLocation is null, the location key is still
            // written, as an empty string.
            redirection.buttonContext?.let { buttonContext ->
                properties[AnalyticsKey.LOCATION.keyString] = buttonContext.uiLocation ?: ""
            }

            trackScreenEvent(AnalyticsEvent.FUNCTION_SUCCESS.eventString, properties)
        }
    }

    /**
     * Bundle and version are checked against the caller's map. The event is sent directly under
     * the enum's string, with no scope, tab or screen keys.
     */
    fun trackEnumEvent(event: AnalyticsEvent, properties: Map<String, Any?>) {
        if (!isEnabled()) return

        val updatedProperties = properties.toMutableMap()
        updatedProperties.addAppBundleAndVersion(properties)

        getWrapper().trackEventWithProperties(event.eventString, updatedProperties)
    }

    fun trackGroupMessagesSettings(isChecked: Boolean) {
        if (!isEnabled()) {
            return
        }

        val properties = mutableMapOf<String, Any?>()
        // The checkbox state is recorded as the string "Enabled" or "Disabled", not as a Boolean.
        properties[AnalyticsKey.GROUP_MULTIPLE_MESSAGES.keyString] = if (isChecked) "Enabled" else "Disabled"
        properties.addAppBundleAndVersion(properties)

        getWrapper().trackEventWithProperties(AnalyticsEvent.GROUP_MULTIPLE_MESSAGES_SETTINGS_TAP.eventString, properties)
    }

    /**
     * Goes straight to the facade with the trigger value plus bundle and version, without
     * consulting isEnabled or the queue.
     */
    fun trackInstanceChange(triggerType: TriggerType) {
        val properties = mutableMapOf<String, Any?>()
        properties[AnalyticsKey.TRIGGER.keyString] = triggerType.value
        properties.addAppBundleAndVersion(properties)
        getWrapper().trackEventWithProperties(AnalyticsEvent.INSTANCE_CHANGE.eventString, properties)
    }

    /**
     * Works like trackInstanceChange, adding the instance count as an Int; neither isEnabled nor
     * the queue is consulted.
     */
    fun trackInstanceListOpen(triggerType: TriggerType, instanceCount: Int) {
        val properties = mutableMapOf<String, Any?>()
        properties[AnalyticsKey.TRIGGER.keyString] = triggerType.value
        properties[AnalyticsKey.NUMBER_OF_LISTED_INSTANCES.keyString] = instanceCount
        properties.addAppBundleAndVersion(properties)
        getWrapper().trackEventWithProperties(AnalyticsEvent.INSTANCE_LIST_SCREEN_OPEN.eventString, properties)
    }

    /**
     * There is no enable check, so the launch event can be queued before analytics is enabled. As
     * the launch event it gets only bundle and version from addCommonProperties, though
     * trackOrQueueEvent may still add screen name, id and type.
     */
    fun trackAppLaunch(launchType: LaunchType, offlineMode: Boolean) {
        val properties = HashMap<String, Any?>()

        properties[AnalyticsKey.LAUNCH_TRIGGER.keyString] = launchType.value
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode

        trackOrQueueEvent(AnalyticsEvent.MOBILE_APP_LAUNCH.eventString, properties)
    }

    fun trackMobileWebOpen(properties: Map<String, Any?>){
        if (!isEnabled()) return

        val updatedProperties = properties.toMutableMap()
        // The caller's original map is the check map. The event name is not the launch event, so
        // scope, tab and instance keys are included as well.
        updatedProperties.addCommonProperties(properties, AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString)

        getWrapper().trackEventWithProperties(AnalyticsEvent.MOBILE_WEB_CONTENT_OPEN.eventString, updatedProperties)
    }

    /**
     * There is no enable check here; trackOrQueueEvent decides whether the event is sent, queued
     * or dropped.
     */
    fun trackOpenApplet(document: DocumentMetadata, properties: Map<String, Any?>) {
        val updatedProperties = properties.toMutableMap()

        // The document's analytics screen type comes first, then its type, then an empty string.
        // Example: with no analytics screen type and a non-null type, the type is recorded; with
        // neither, the key holds "".
        val screenType = when {
            document.getAnalyticsScreenType() != null -> document.getAnalyticsScreenType()
            document.type != null -> document.type
            else -> ""
        }

        updatedProperties[AnalyticsKey.SCREEN_TYPE.keyString] = screenType

        // getInstanceName is read before setDocumentContext runs, so this trigger reflects the
        // context in place before the document is applied.
        getInstanceName()?.let { screenType ->
            updatedProperties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = screenType
        }

        // setDocumentContext shifts the screen to document.type, and the next line then shifts it
        // again to analyticsScreenType when that is non-null.
        setDocumentContext(document)
        document.getAnalyticsScreenType()?.let { shiftScreen(it) }
        // Tracked after the document context is stored, so the screen name and id that
        // trackOrQueueEvent fills are read after that change. SCREEN_TYPE is already set, so it is
        // not filled again.
        trackOrQueueEvent(AnalyticsEvent.OPEN_APPLET.eventString, updatedProperties)
    }

    fun trackLauncherScreenOpen(alpModel: AlpModel?, offlineMode: Boolean) {
        val properties = HashMap<String, Any?>()
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode

        // With a model, the scope info, session id and header title are stored before the event is
        // tracked, so the common and screen keys filled later read the new values. Without a
        // model, only offline mode is set and the previous context stays.
        alpModel?.let {
            setAppScopeInfo(it.appScopeInfo)
            setSessionId(it.id.toString())
            // The title goes through toString, so a missing header or title is stored as the text
            // "null".
            setInstanceUrl(it.alpHeaderModel?.title.toString())
            properties[AnalyticsKey.SCREEN_TYPE.keyString] = ScreenType.ALP.value
        }

        trackOrQueueEvent(AnalyticsEvent.LAUNCHER_SCREEN_OPEN.eventString, properties)
    }

    /**
     * Tab name, screen id and tab id fall back to empty strings, so those keys are always present
     * and trackOrQueueEvent fills none of them. The screen name comes from the session tag on
     * launcher screens and from the instance host otherwise.
     */
    fun trackOpenTab(appScopeInfo: AppScopeInfo?, screenType: ScreenType?, numBadgeNotify: Int) {
        if(!isEnabled()) return

        val properties = HashMap<String, Any?>()
        properties[AnalyticsKey.TAB_NAME.keyString] = getTabName() ?: ""
        screenType?.let {
            properties[AnalyticsKey.SCREEN_TYPE.keyString] = it.value
        }

        if (screenType == ScreenType.ALP) {
            getSessionTag()?.let { properties[AnalyticsKey.SCREEN_NAME.keyString] = it }
        } else {
            getInstanceHost()?.let { properties[AnalyticsKey.SCREEN_NAME.keyString] = it }
        }

        properties[AnalyticsKey.SCREEN_ID.keyString] = getSessionId() ?: ""
        properties[AnalyticsKey.TAB_ID.keyString] = getTabId() ?: ""
        appScopeInfo?.let { addAppScopeProperties(it, properties) }
        // The badge is reported as a Boolean: 3 notifications give true, while 0 or a negative
        // count gives false.
        properties[AnalyticsKey.BADGE_COUNT.keyString] = numBadgeNotify > 0
        trackOrQueueEvent(AnalyticsEvent.OPEN_TAB.eventString, properties)
    }

    fun trackParameterScreenOpen(title: String?, screenId: String?, offlineMode: Boolean, presentationStyle: String) {
        val properties = HashMap<String, Any?>()

        // Title and screenId are stored only when non-null, so a null leaves the earlier value in
        // place for this event and later ones.
        title?.let { setInstanceUrl(it) }
        screenId?.let { setSessionId(it) }

        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode
        // The screen type is fixed to the input-form value, "Input Form".
        properties[AnalyticsKey.SCREEN_TYPE.keyString] = ScreenType.INPUT_FROM.value
        properties[AnalyticsKey.PRESENTATION_STYLE.keyString] = presentationStyle

        trackOrQueueEvent(AnalyticsEvent.PARAMETER_SCREEN_OPENED.eventString, properties)
    }

    /**
     * There is no enable check, so the event can be queued while analytics is off.
     */
    fun trackPhoneCall(offlineMode: Boolean, screenType: ScreenType) {
        val properties = mutableMapOf<String, Any?>()
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode

        // The screen type trigger comes from getInstanceName, or "" when that is null, whatever
        // screenType is. The argument only chooses where the screen name trigger is read from.
        properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = getInstanceName() ?: ""

        if (screenType == ScreenType.ALP) {
            getSessionTag()?.let { properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it }
        } else {
            getInstanceHost()?.let { properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it }
        }

        trackOrQueueEvent(AnalyticsEvent.PHONE_CALL.eventString, properties)
    }

    /**
     * Delegates with the tap event name; trackPopupEvent sets the key precedence.
     */
    fun trackPopupFunctionTap(id: String, name: String, properties: Map<String, Any?>) {
        trackPopupEvent(AnalyticsEvent.POP_UP_FUNCTION_TAP.eventString, id, name, properties)
    }

    /**
     * Takes the same path as trackPopupFunctionTap, with the open event name.
     */
    fun trackPopupOpen(id: String, name: String, properties: Map<String, Any?>) {
        trackPopupEvent(AnalyticsEvent.POP_UP_OPEN.eventString, id, name, properties)
    }

    /**
     * Name, id, type and screen name go through toString, so null values are recorded as the text
     * "null". Because SCREEN_NAME is set, trackOrQueueEvent fills only the screen id and type.
     */
    fun trackProminentActionTapped(actionModel: ActionModel, offlineMode: Boolean, badgeStatus: Boolean) {
        if (!isEnabled()) return

        val properties = mutableMapOf<String, Any?>()
        properties[AnalyticsKey.FUNCTION_NAME.keyString] = actionModel.name.toString()
        properties[AnalyticsKey.FUNCTION_ID.keyString] = actionModel.id.toString()
        properties[AnalyticsKey.FUNCTION_TYPE.keyString] = actionModel.type.toString()
        properties[AnalyticsKey.SCREEN_NAME.keyString] = getInstanceHost().toString()
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode
        properties[AnalyticsKey.BADGE_COUNT.keyString] = badgeStatus

        trackOrQueueEvent(AnalyticsEvent.PROMINENT_ACTION_BUTTON_TAPPED.eventString, properties)
    }

    /**
     * buttonModel is typed Any?, so anything that is not an ActionButtonModel adds no location,
     * function or scope keys.
     */
    fun trackActionSheetTap(screenType: ScreenType?, buttonModel: Any?, sessionId: String?, offlineMode: Boolean) {
        if (!isEnabled()) return

        val properties = HashMap<String, Any?>()
        properties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineMode

        sessionId?.let { properties[AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = it }
        screenType?.let { properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] = it.value }
        if(screenType == ScreenType.ALP) {
            getSessionTag()?.let { properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it}
        } else {
            getInstanceHost()?.let { properties[AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = it}
        }

        buttonModel?.let {
            if (it !is ActionButtonModel) return@let

            it.uiLocation?.let { value ->
                properties[AnalyticsKey.LOCATION.keyString] = value
            }

            it.actionModel?.let { action ->
                action.id?.let { value ->
                    properties[AnalyticsKey.FUNCTION_ID.keyString] = value
                }

                action.name?.let { value ->
                    properties[AnalyticsKey.FUNCTION_NAME.keyString] = value
                }

                // Scope properties are added only when the button has an action model.
                addAppScopeProperties(it.actionModel?.actionAppScopeInfo, properties)
            }
        }

        // Sent through trackScreenEvent, which fills any trigger keys still missing, such as the
        // screen id when sessionId is null.
        trackScreenEvent(AnalyticsEvent.ACTION_SHEET_TAP.eventString, properties)
    }

    fun trackRecordSectionFunction(
        actionModel: ActionModel,
        functionLocation: SectionViewPosition,
        sectionId: String,
        sectionName: String
    ) {
        if (!isEnabled()) return

        val properties = HashMap<String, Any?>()
        actionModel.id?.let { properties[AnalyticsKey.FUNCTION_ID.keyString] = it }
        actionModel.name?.let { properties[AnalyticsKey.FUNCTION_NAME.keyString] = it }
        // The location is whatever toString returns for the position value.
        properties[AnalyticsKey.LOCATION.keyString] = functionLocation.toString()
        properties[AnalyticsKey.SECTION_ID.keyString] = sectionId
        properties[AnalyticsKey.SECTION_NAME.keyString] = sectionName
        // Example: getInstanceName "ALP" records ScreenType.ALP.value, "Launcher". Any other name
        // is kept as is, and null becomes "".
        properties[AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] =
            if ((getInstanceName() ?: "") == "ALP") ScreenType.ALP.value else getInstanceName() ?: ""

        // Scope properties from the action's scope info are added before trackOrQueueEvent runs
        // its own scope check, so they take precedence.
        addAppScopeProperties(actionModel.actionAppScopeInfo, properties)
        trackOrQueueEvent(AnalyticsEvent.RECORD_SECTION_FUNCTION.eventString, properties)
    }


    /**
     * Carries only the instance and scope keys from buildThemeProperties, with no bundle, version,
     * tab or screen keys.
     */
    fun trackThemeSettingsOpen() {
        if (!isEnabled()) return

        val defaultProperties = buildThemeProperties()
        getWrapper().trackEventWithProperties(AnalyticsEvent.THEME_SETTINGS_OPEN.eventString, defaultProperties)
    }

    fun trackThemeVariantTap(variantName: String) {
        if (!isEnabled()) return

        val properties = buildThemeProperties()
        // The variant name is added to the fresh map, next to the instance and scope keys.
        properties[AnalyticsKey.THEME_VARIANT_NAME.keyString] = variantName
        getWrapper().trackEventWithProperties(AnalyticsEvent.THEME_SETTINGS_OPTION_TAP.eventString, properties)
    }

    enum class AppState(val stringValue: String) {
        FOREGROUND("Foreground"),
        BACKGROUND("Background")
    }

    enum class ScreenFramework(val value: String) {
        UXF("User Experience Framework"),
        LEGACY("Service Portal or Classic")
    }

    enum class DownloadType(val stringValue: String) {
        DOWNLOAD("Download"),
        UPDATE("Update")
    }

    enum class ItemType(val value: String) {
        VIDEO("Video"),
        IMAGE("Image"),
        TEXT("Text")
    }

    enum class TriggerSource(val value: String) {
        TAP("TAP"),
        PROMINENT_ACTION_BUTTON("Prominent Action Button"),
        PUSH_NOTIFICATION("Push Notification"),
        SEARCH_BAR("Search Bar"),
        SYNTHESIZED_RESPONSE_RESULTS("Synthesized Response Results")
    }

    companion object {
        /**
         * Eight action types map to fixed labels. CONTEXTUAL_OPERATION and SYSTEM_OPERATION return
         * the enum name of the nested operation type, or null when the action is not the matching
         * subclass or any link in that chain is null. A null action or any other type gives null.
         */
        @JvmStatic
        fun getActionTypeName(action: ActionModel?): String? {
            return when (action?.type) {
                ActionType.PHONE -> "Call"
                ActionType.EMAIL -> "Email"
                ActionType.LINK -> "Url"
                ActionType.LOCATION -> "Address"
                ActionType.REDIRECTION -> "Redirection"
                ActionType.ATTACHMENT -> "Attachment"
                ActionType.TEMPLATE -> "Template"
                ActionType.CHAT_LAUNCHER -> "ChatLauncher"
                ActionType.CONTEXTUAL_OPERATION -> (action as? ContextualOperationActionModel)?.contextualOperationModel?.type?.name
                ActionType.SYSTEM_OPERATION -> (action as? SystemOperationActionModel)?.systemOperationModel?.type?.name
                else -> null
            }
        }
    }

    /**
     * DONT_ALLOW uses a typographic apostrophe, so a string written with a straight apostrophe
     * does not equal its value.
     */
    enum class PermissionChoice(val value: String) {
        ALLOW_INTENT("Allow intent"),
        DONT_ALLOW("Don’t allow");
    }

    enum class EventSource(val stringValue: String) {
        PUSH_NOTIFICATION("Push notification"),
        DEEP_LINK("Deep link"),
        MESP("MESP"),
        UXF("UXF"),
        UNKNOWN("Unknown")
    }

    // Analytics events and the names they are reported under.
    enum class AnalyticsEvent(val eventString: String) {
        /**
         * addCommonProperties compares event names against this string, so changing it changes
         * which events skip scope, tab and instance keys.
         */
        MOBILE_APP_LAUNCH("Mobile App Launch"),
        FAVORITE_SCREEN_SAVE("Save View Tap"),
        FAVORITE_SCREEN_OPEN("Save View Open"),
        FIELD_ACTION("Field Action"),
        APP_LAUNCH_EXTERNAL("App Launch External"),
        OPEN_APPLET("Open Applet"),
        LAUNCHER_SCREEN_OPEN("Launcher Screen Open"),
        OPEN_TAB("Open Tab"),
        TAP_CHART_PREVIEW("Tap Chart Preview"),
        DATA_VISUALIZATION_CHART_PREVIEW("Data Visualization Chart Preview Tap"),
        OPEN_CHART_APPLET("Open Chart Applet"),
        FOOTER_FUNCTION("Footer Function"),
        OPEN_FILTERS_DIALOG("Open Filters Dialog"),
        USER_LOGIN("User Login"),
        VOICE_SEARCH_START("Voice Search Start"),
        SEARCH_START("Search Start"),
        QUICK_ACTION_TAPPED("Quick Action Tapped"),
        SEARCH_PILLS_TAPPED("Search Pills Tap"),
        SEARCH_COMPLETE("Search Complete"),
        CANCEL_DOWNLOAD("Cancel Download"),
        CAMPAIGNS_OPEN_TAB("Open tab content section"),
        CAMPAIGNS_CARD_TAPPED("Card Tapped"),
        ENABLE_BACKGROUND_DOWNLOAD("Enable Background Download"),
        DISABLE_BACKGROUND_DOWNLOAD("Disable Background Download"),
        GO_OFFLINE_TAPPED("Go Offline Tapped"),
        GO_ONLINE_TAPPED("Go Online Tapped"),
        GO_OFFLINE_AUTOMATICALLY("Go Offline Automatically"),
        SYNC_COMPLETE("Sync Complete"),
        LOCAL_NOTIFICATION_TAPPED("Local Notification Tapped"),
        NOTIFICATION_SCREEN_FUNCTION_TAP("Notification Tab Function Tap"),
        OFFLINE_CACHE_EXPIRED("Offline Cache Expired"),
        UPDATE_CACHE_TAPPED("Update Cache Tapped"),
        CACHE_UPDATED_SUCCESSFULLY("Offline Cache Updated Successfully"),
        NOTIFICATION_ACTION("Action From Push"),
        ALL_NOTIFICATIONS_DISABLED("All Notifications Disabled"),
        INDIVIDUAL_NOTIFICATION_DISABLED("Individual Notification Disabled"),
        PHOTO_SEARCH_START("Photo Search Start"),
        CHAT_LAUNCHED("Chat Launched"),
        SWIPE_ACTION("Swipe Action"),
        ACTION_SHEET_TAP("Action Sheet Tap"),
        THEME_SETTINGS_OPEN("Theme Setting Open"),
        THEME_SETTINGS_OPTION_TAP("Theme Setting Option Tap"),
        RECORD_SECTION_FUNCTION("Record Section Function"),
        TOP_ICON_FUNCTION("Top Icon Function"),
        ADD_DETAIL("Add Detail"),
        PHONE_CALL("Phone Call"),
        ACTION_CONFIRMATION("Action Confirmation"),
        CASE_REJECT("Case Reject"),
        START_IMPERSONATION("Start Impersonation"),
        END_IMPERSONATION("End Impersonation"),
        ACTIVITY_STREAM_RIBBON_ACTION("Activity Stream Ribbon Action"),
        SEARCH_RESULT_CLICK("Search Result Click"),
        GENIUS_RESULT_CLICK("Search Genius Result Action Click"),
        SELECT_ONE_TAP("Select One Rating Tapped"),
        SPANNABLE_TAP("Spannable Rating Tapped"),
        PARAMETER_SCREEN_OPENED("Parameter Screen Opened"),
        OPEN_SORTING_DIALOG("Open Sorting Dialog"),
        RE_AUTHENTICATION_BUTTON_TAPPED("Tapped on Re-authentication action"),
        RE_AUTHENTICATION_ACTION_EXECUTED("Re-authentication action executed"),
        FILE_UPLOAD_ERROR("File Upload Error"),
        FILE_UPLOAD_COMPLETE("Single File Upload Completion"),
        RECORD_SEGMENT_OPEN("Record Segment Open"),
        LIST_SEGMENT_OPEN("List Segment Open"),
        CALENDAR_ERROR("Calendar Error"),
        DESTINATION_SCREEN_OPEN("Destination Screen Open"),
        OPEN_INDOOR_MAP("Open Indoor Map"),
        OPEN_ROUTE_OVERVIEW("Open Route Overview"),
        OPEN_STEP_DIRECTIONS("Open Step Directions"),
        CLOSE_INDOOR_MAPS("Close Indoor Map"),
        OPEN_MAP_FOR_RESERVATION("Open Map for Reservation"),
        CLICK_RESERVABLE_SPACE("Click Reservable Space"),
        SELECT_RESERVABLE_SPACE("Select Reservable Space"),
        DESELECT_SPACE("Deselect Space"),
        VIEW_SELECTED_SPACES("View Selected Spaces"),
        SWITCH_FLOOR("Switch Floor"),
        CLOSE_RESERVATION_MAP("Close Reservation on Map"),
        NUMBER_SLIDER_INTERACTION("Slider - Interaction With Slider Component"),
        NUMBER_SLIDER_TEXT_INTERACTION("Slider - Interaction With Text Component"),
        RESERVATION_MAP_OPEN("Reservation Map Open"),
        RESERVATION_MAP_PIN_TAP("Reservation Map Pin Tap"),
        RESERVATION_MAP_SELECT_SPACES("Reservation Map Select Spaces"),
        RESERVATION_MAP_SWITCH_FLOOR_TAP("Reservation Map Switch Floor Tap"),
        RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP("Reservation Map Selected Spaces View Tap"),
        RESERVATION_MAP_DESELECT_SPACES("Reservation Map Deselect Spaces"),
        RESERVATION_MAP_CLOSE("Reservation Map Close"),
        FENTELIN_MAP_OPEN("Fentelin Map Open"),
        FENTELIN_ROUTE_OVERVIEW_OPEN("Fentelin Route Overview Open"),
        FENTELIN_VIEW_STEPS_TAP("Fentelin View Steps Tap"),
        FENTELIN_MAP_CLOSE("Fentelin Map Close"),
        FENTELIN_START_DIRECTIONS_TAP("Fentelin Start Directions Tap"),
        FENTELIN_END_DIRECTIONS_TAP("Fentelin End Directions Tap"),
        FENTELIN_BOTTOM_DRAWER_BUTTON("Fentelin Bottom Drawer Button"),
        UNIVERSAL_LINK_SCREEN_OPENED("Opened universal linking screen"),
        PUSH_NOTIFICATION_TAPPED("Notification Tap"),
        CARD_FUNCTION_TAP("Card Function Tap"),
        FUNCTION_SUCCESS("Function Success"),
        MAP_SCREEN_OPEN("Map Screen Open"),
        PARAMETER_SCREEN_ACTION("Parameter Screen Action"),
        PAGE_NAVIGATION_MENU_OPEN("Page Navigation"),
        LOCATION_TRACKING_STATUS("Location Tracking Status"),
        LOCATION_TRACKING_TYPE("Location Tracking Type"),
        MOBILE_WEB_CLOSE("Mobile Web Content Close"),
        /**
         * Sent by both trackMobileWebContentOpen and trackMobileWebOpen, which attach different
         * property sets.
         */
        MOBILE_WEB_CONTENT_OPEN("Mobile Web Content Open"),
        VELVIREX_FUNCTION("Velvirex Function"),
        VELVIREX_WEB_TO_NATIVE_FUNCTION("Velvirex Web to Native Function"),
        INSTANCE_LIST_SCREEN_OPEN("Instance List Screen Open"),
        INSTANCE_CHANGE ("Instance Change"),
        ADD_NEW_INSTANCE("Add new instance"),
        POP_UP_OPEN("Pop-up Open"),
        POP_UP_FUNCTION_TAP("Pop-up Function Tap"),
        CRITICAL_ALERTS_FIRST_PROMPT("Critical alerts first permission request"),
        CRITICAL_ALERTS_REPROMPT("Critical alerts recurring permission request"),
        ZERO_TRUST_ACCESS_ENABLED("Zero Trust Access enabled"),
        PARAMETER_ACTION_TRIGGERED("Parameter Action Triggered"),
        MOBILE_APP_STORE_AWARE_DEEPLINK("Mobile App Store Aware Deep Link"),
        DATA_VISUALIZATION_CHART_SCREEN_OPEN("Data Visualization Chart Screen Open"),
        DATA_VISUALIZATION_CHART_SCREEN_DRILL_DOWN("Data Visualization Chart Screen Drill Down"),
        MOBILE_CLIENT_SCRIPT("Mobile Client Script"),
        GROUP_MULTIPLE_MESSAGES_SETTINGS_TAP("Group Multiple Messages Settings Tap"),
        SHOW_MORE_TAPPED("Show More Tapped"),
        GENIUS_RESULT_SOURCES_TAPPED("Genius Result Sources Tapped"),
        NOW_ASSIST_CONTEXT_MENU_LAUNCHED("Now Assist Context Menu Launched"),
        NOW_ASSIST_CONTEXT_MENU_REFINE_MENU_TAPPED("Now Assist Context Menu Refine Menu Tapped"),
        NOW_ASSIST_CONTEXT_MENU_REPLACE_ACTION_TAPPED("Now Assist Context Menu Replace Action Tapped"),
        NOW_ASSIST_CONTEXT_MENU_FEEDBACK_BUTTON_TAPPED("Now Assist Context Menu Feedback Button Tapped"),
        ATTACHMENT_ANNOTATION_APPLIED("Attachment Annotation Applied"),
        ACTION_INPUT_CLICK("Input Action Tap"),
        BARCODE_TYPE("Barcode Type"),
        BARCODE_INPUT_TYPE("Barcode Input Type"),
        PROMINENT_ACTION_BUTTON_TAPPED("Prominent Action Tapped"),
        INSTANCE_LANGUAGE_SELECTED("Instance Language Selected"),
        LENS_LAUNCHER_BUTTON_CLICK("Lens launcher button click"),
        LENS_SUBMIT_BUTTON_CLICK("Lens submit button click")
    }

    enum class ActionCategory(val value: String) {
        COMMENT("Comment"),
        ATTACHMENT("Attachment"),
        NAVIGATION("Navigation"),
    }

    /**
     * The value goes under LAUNCH_TRIGGER in trackAppLaunch.
     */
    enum class LaunchType(val value: String) {
        USER("User"),
        PUSH_NOTIFICATION("Notification"),
        DEEP_LINK("Deep link")
    }

    enum class OfflineCacheStatus(val value: String) {
        CACHE_EXPIRED("Offline Cache Expired/Missing")
    }

    /**
     * The stringValue goes under the OFFLINE_METHOD key; trackGoOfflineAutomatically sends
     * AUTOMATIC.
     */
    enum class OfflineMethod(val stringValue: String) {
        MANUAL("Manual"),
        LOST_SERVICE("Lost Service"),
        REGAIN_SERVICE("Regain Service"),
        AUTOMATIC("Automatic")
    }

    //Constant keys to be used in associating metadata in an analytics event.
    enum class AnalyticsKey(val keyString: String) {
        LAUNCH_TRIGGER("Launch Trigger"),
        OFFLINE_MODE("Offline Mode"),
        BUTTON_TYPE("Button Type"),
        DEEP_LINK("Deep Link"),
        DEEP_LINK_TYPE("Deep Link Type"),
        NOTIFICATION("Notification"),
        TAB_NAME("Tab Name"),
        TAB_ID("Tab Id"),
        BADGE_COUNT("Badge Count"),
        APPLET_NAME("Applet Name"),
        REDIRECTION_TITLE("Redirection Title"),
        FUNCTION_NAME("Function Name"),
        SECTION_ID("Section Id"),
        SECTION_NAME("Section Name"),
        FUNCTION_ID("Function Id"),
        FUNCTION_TYPE("Function Type"),
        SCREEN_TYPE("Screen Type"),
        SCREEN_NAME("Screen Name"),
        SCREEN_ID("Screen Id"),
        LOGIN_COUNT("Login Count"),
        PRELOGIN_LANDING_PAGE("preLoginLandingPage"),
        VALUE("Value"),
        DURATION("Duration"),
        CHART_TYPE("Chart Type"),
        DATA_VISUALIZATION_TYPE("Data Visualization Type"),
        CHART_TITLE("Chart Title"),
        DATA_VISUALIZATION_TITLE("Data Visualization Title"),
        APPLET_TYPE("Applet Type"),
        THEME_VARIANT_NAME("Theme Variant Name"),
        FILTER_FIELDS_COUNT("Number Of Filter Fields"),
        FILTER_SORT_NAME("Sorting Field Name"),
        FILTER_CATEGORIES_DEFINED("Categories Defined"),
        CHART_ORIENTATION("Chart Orientation"),
        DATA_VISUALIZATION_SECTION_ORIENTATION("Data Visualization Section Orientation"),
        DATA_SOURCE_TYPE("Data Source Type"),
        APPLET_LAUNCHER_NAME("Applet Launcher Name"),
        APPLICATION_NAME("App Name"),
        CONTENT_SECTIONS_COUNT("Number of Content Sections In The Tab"),
        CONTENT_SECTION_TITLE("Content Section Title"),
        ITEM_ID("Item Id"),
        DESTINATION_SCREEN_ID("Destination Screen Id"),
        APPLET_ID("Applet Id"),
        ITEM_TYPE("Item Type"),
        OFFLINE_METHOD("Offline method"),
        ONLINE_METHOD("Online method"),
        METHOD("Method"),
        SYNC_STATUS("Sync Status"),
        LOCAL_NOTIFICATION_TYPE("Local Notification Type"),
        ACTION_LABEL("Action Label"),
        ACTION_NAME("Action Name"),
        ACTION_STATE("State"),
        ACTION_TYPE("Action Type"),
        /**
         * trackActionResult writes ActionStatus values under this key.
         */
        ACTION_STATUS("Status"),
        ALP_TITLE("ALP Title"),
        NOTIFICATION_NAME("Notification Name"),
        SWIPE("Swipe"),
        EVENT_TYPE("Event Type"),
        ACCEPTANCE("Acceptance"),
        BUTTON_NAME("Button Name"),
        RESPONSE_TIME("Response Time"),
        DOCUMENT_ID("Document Id"),
        DATA_SOURCE_NAME("Data Source Name"),
        GENIUS_TYPE("Genius Type"),
        GENIUS_RESULT_DOCUMENT_ID("Genius Result Doc ID"),
        GENIUS_RESULT_TITLE("Genius Result Title"),
        CLICKED_ACTION_LABEL("Clicked Action Label"),
        NOW_ASSIST("Now Assist"),
        FOCUSED_SEGMENT_INDEX("Focused Segment Index"),
        CLICK_POSITION("Click Position"),
        DOCUMENT_TITLE("Document Title"),
        SEARCH_QUERY("Search Query"),
        DESCRIPTION("Description"),
        RESPONSE("Response"),
        ULINK_SCREEN_TYPE("Screen type"),
        ULINK_SCREEN_ID("Screen ID"),
        ULINK_ORIGINATING_LINK("Originating link"),
        MAP_MRP("Max MRP Records"),
        MAP_MRP_RADIUS("POIs Within Max Radius"),
        MAP_POI_MAX_DISTANCE("Max Distanced POI"),
        MAP_NUMBER_OF_PINS("Number Of Pins"),
        MAP_NUMBER_OF_RECORDS("Number Of Records"),
        MAP_INITIAL_VIEW("Initial View"),
        NETWORK_MODE("Network Mode"),
        SCOPE_ID("Scope Id"),
        SCOPE_NAME("Scope Name"),
        /**
         * trackOrQueueEvent treats each trigger key as covering its plain counterpart, while
         * trackScreenEvent fills only the trigger keys.
         */
        SCREEN_TYPE_TRIGGER("Screen Type Trigger"),
        SCREEN_NAME_TRIGGER("Screen Name Trigger"),
        SCREEN_ID_TRIGGER("Screen Id Trigger"),
        FILE_TYPE("File Type"),
        FILE_SIZE("File Size"),
        FILE_ERROR_REASON("Error Reason"),
        FILE_ERROR_CODE("Error Code"),
        LOCATION("Location"),
        LAUNCHER_SCREEN_NAME("Launcher Screen Name"),
        LAUNCHER_ID("Launcher Id"),
        DESTINATION_TYPE("Destination Type"),
        DESTINATION_ID("Destination Id"),
        TITLE("Title"),
        LOCATION_TRACKING_STATUS("Location Tracking Status"),
        LOCATION_TRACKING_TYPE("Location Tracking Type"),
        URL_ADDRESS("URL Address"),
        SEGMENT_NAME("Segment Name"),
        SEGMENT_ID("Segment Id"),
        SEGMENT_ORDER("Segment Order"),
        SEARCH_TYPE("Search Type"),
        LOCATION_PROVIDER("Location Provider"),
        TRIGGER("Trigger"),
        NUMBER_OF_LISTED_INSTANCES("Number of Listed Instances"),
        API_NAME("API name"),
        VELVIREX_ENVIRONMENT_TYPE("Environment Type"),
        /**
         * Shares the text "Function Name" with FUNCTION_NAME, so both address the same map entry.
         */
        VELVIREX_FUNCTION_NAME("Function Name"),
        VELVIREX_URL("Page Url"),
        POP_UP_NAME("Pop-up Name"),
        POP_UP_ID("Pop-up Id"),
        SELECTED_OPTION("Selected Option"),
        SESSION_STATE("Session State"),
        SESSION_ACCESS_HASH("Session Access Hash"),
        USER_ACTION_ID("User Action Id"),
        USER_ID("User Id"),
        USER_FULL_NAME("User Full Name"),
        UI_RULE_ACTION_ID("UI Rule ActionId"),
        INDOOR_POSITIONING("Indoor positioning"),
        /**
         * Shares the text "Error Reason" with FILE_ERROR_REASON, so within one map the two write
         * the same entry.
         */
        ERROR_REASON("Error Reason"),
        GROUP_MULTIPLE_MESSAGES("Group Multiple Messages"),
        FEEDBACK_ACTION("Feedback Action"),
        ATTACHMENT_SOURCE("Attachment Source"),
        ATTACHMENT_SOURCE_CAMERA("Camera"),
        PRESENTATION_STYLE("Presentation Style"),
        INPUT_ACTION_TYPE("Input Action Type"),
        INPUT_ACTION_NAME("Input Action Name"),
        INPUT_ATTACHMENT_AMOUNT("Number Of Attachments Originated In Attachment Input Type"),
        INPUT_ACTION_ATTACHMENT_AMOUNT("Number Of Attachments Originated In Attachment Input Action"),
        TOTAL_ATTACHMENT_UPLOAD_SIZE("Total Attachments Size"),
        REFINE_ACTION("Refine Action"),
        THUMBS_UP("Thumbs Up"),
        THUMBS_DOWN("Thumbs Down"),
        INPUT_FORM_SCREEN_PAGES_AMOUNT("Input Form Page Count"),
        ATTACHMENT_BREADCRUMBS("Breadcrumbs"),
        ATTACHMENT_UPLOAD_IS_REPLACE("Is Replace"),
        ATTACHMENT_UPLOAD_REPLACE_FILE_NAME("Replaced File Name"),
        ATTACHMENT_UPLOAD_IS_RETRY("Is Retry"),
        ATTACHMENT_UPLOAD_FILE_NAME("File Name"),
        SAVED_TO_FAILED_FILES("Saved To Backup Folder"),
        INPUT_FORM_ID("Input Form Id"),
        INPUT_FORM_NAME("Input Form Name"),
        INPUT_NAME("Input Name"),
        INPUT_LABEL("Input Label"),
        ENFORCE_STEP_SIZE_ENABLED("Enforce StepSize Enabled"),
        HAS_DEFAULT_VALUE("Has Default Value"),
        VISUAL_STEPS_ENABLED("Visual Steps Enabled"),
        SLIDER_TYPE("Slider Type"),
        LANGUAGE_CODE("Language Code"),
        INSTANCE_LANGUAGE("Instance Language"),
        LAUNCH_SOURCE("Launch Source"),
    }

    enum class OutcomeStatus(val value: String) {
        SUCCESS("Success"),
        FAILURE("Failure")
    }

    enum class ScreenOrigin(val screenString: String){
        SETTINGS("Settings"),
        PUSH_NOTIFICATIONS("Notifications"),
        MOBILE_WEB_SCREEN("Mobile Web Screen")
    }

    /**
     * CELLS and RECORD share the value "Record", so reports cannot tell them apart by value.
     */
    enum class ScreenType(val value: String) {
        MAP("Map"),
        CALENDAR("Calendar"),
        CALENDAR2("Calendar2"),
        LIST("List"),
        BROWSER("Mobile Web"),
        ALP("Launcher"),
        RECORD("Record"),
        MODAL("Modal"),
        SCREEN("Screen"),
        CUSTOM_MAP("Custom Map"),
        CELLS("Record"),
        CHART_TEMPLATE("Chart"),
        SEARCH("Search"),
        INPUT_FROM("Input Form");

        companion object {
            /**
             * Several template types share one screen type. Search, list and master-details
             * templates all report as LIST, and a type with no match and no parsable label gives
             * null.
             */
            @JvmStatic
            fun toScreenType(templateType: TemplateType): ScreenType? = when (templateType) {
                TemplateType.SEARCH,
                TemplateType.LIST,
                TemplateType.MASTER_DETAILS -> LIST

                // These five template types all report as RECORD. Example: FORM gives RECORD,
                // whose value is "Record".
                TemplateType.ITEM_SECTIONS,
                TemplateType.FORM,
                TemplateType.CELLS,
                TemplateType.ACTIVITY_STREAM,
                TemplateType.REDIRECTIONS -> RECORD

                TemplateType.MAP -> MAP

                TemplateType.CUSTOM_MAP -> CUSTOM_MAP

                TemplateType.URL -> BROWSER

                TemplateType.CALENDAR -> CALENDAR

                TemplateType.CHART -> CHART_TEMPLATE

                // UNKNOWN gives null, and so does any other constant whose label parses back to
                // UNKNOWN.
                TemplateType.UNKNOWN -> null
                TemplateType.PARAMETER  -> INPUT_FROM
                TemplateType.CALENDAR2 -> CALENDAR2
                // DATA_VISUALIZATION shares CHART_TEMPLATE with CHART, so both report "Chart".
                TemplateType.DATA_VISUALIZATION -> CHART_TEMPLATE
                // The TEMPLATE_ constants map as the short constant of the same label.
                else -> TemplateType.parse(templateType.label).takeIf { it != TemplateType.UNKNOWN }?.let { toScreenType(it) }
            }
        }
    }

    /**
     * trackActionResult writes ERROR under the status key when isFailed is true and SUCCESS
     * otherwise.
     */
    enum class ActionStatus(val stringValue: String) {
        SUCCESS("Success"),
        ERROR("Error")
    }

    /**
     * The value goes under the TRIGGER key in trackInstanceChange and trackInstanceListOpen.
     */
    enum class TriggerType(val value: String) {
        LAUNCHER_SCREEN("Launcher Screen"),
        SETTINGS_SCREEN("Settings Screen"),
        INSTANCE_LIST_SCREEN("Instance List Screen"),
        NOTIFICATION("Notification"),
        DEEPLINK("Deep link")
    }
}
