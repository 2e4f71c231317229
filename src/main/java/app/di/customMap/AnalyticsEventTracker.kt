/*
 * Sends indoor-map and reservation-map interaction events to the analytics tracker, each with a
 * small map of string parameters. Every public method follows the same three steps: it gets the
 * tracker from the injected provider and stops if that is null, builds parameters with one of the
 * two private builders, then calls trackOrQueueEvent with a fixed AnalyticsEvent string. Methods
 * taking an Input and a caller-supplied function name use buildInputParams. Methods taking a
 * CustomMapTemplateModel use buildMapParams, which reads screen and app names from the tracker's
 * state at the moment of the call.
 */
package app.di.customMap

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Class that tracks  each analytical event and provides the
 * appropriate event data for each event
 */
class AnalyticsEventTracker @javax.inject.Inject constructor(
    private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker>
)  {

    /**
     * The functionName argument goes under the FUNCTION_NAME key. A null input still sends the
     * event, with empty strings for screen name and type.
     */
    fun trackClickReservableSpace(input: Input?, functionName: String) {
        // The provider is asked again on every call, and a null result drops the event without
        // error; the same guard opens every tracking method here.
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildInputParams(input, functionName)
        au.trackOrQueueEvent(AnalyticsEvent.CLICK_RESERVABLE_SPACE.eventString, params)
    }

    /**
     * Sends the CLOSE_INDOOR_MAPS event, with the same parameter shape as trackOpenIndoorMap.
     */
    fun trackCloseBraviVan(customMapTemplateModel: CustomMapTemplateModel?) {
        val au = appseeAnalyticsTracker.get() ?: return
        // The tracker is passed in so the screen and app names are whatever it reports when this
        // call runs.
        val params = buildMapParams(au, customMapTemplateModel)
        au.trackOrQueueEvent(AnalyticsEvent.CLOSE_INDOOR_MAPS.eventString, params)
    }

    fun trackCloseReservationMap(input: Input?, functionName: String) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildInputParams(input, functionName)
        au.trackOrQueueEvent(AnalyticsEvent.CLOSE_RESERVATION_MAP.eventString, params)
    }

    fun trackDeselectSpace(input: Input?, functionName: String) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildInputParams(input, functionName)
        au.trackOrQueueEvent(AnalyticsEvent.DESELECT_SPACE.eventString, params)
    }

    fun trackOpenIndoorMap(customMapTemplateModel: CustomMapTemplateModel?) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildMapParams(au, customMapTemplateModel)
        au.trackOrQueueEvent(AnalyticsEvent.OPEN_INDOOR_MAP.eventString, params)
    }

    fun trackOpenMapForReservation(input: Input?, functionName: String) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildInputParams(input, functionName)
        au.trackOrQueueEvent(AnalyticsEvent.OPEN_MAP_FOR_RESERVATION.eventString, params)
    }

    fun trackOpenRouteOverview(customMapTemplateModel: CustomMapTemplateModel?) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildMapParams(au, customMapTemplateModel)
        au.trackOrQueueEvent(AnalyticsEvent.OPEN_ROUTE_OVERVIEW.eventString, params)
    }

    fun trackOpenStepDirections(customMapTemplateModel: CustomMapTemplateModel?) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildMapParams(au, customMapTemplateModel)
        au.trackOrQueueEvent(AnalyticsEvent.OPEN_STEP_DIRECTIONS.eventString, params)
    }

    fun trackSelectReservableSpace(input: Input?, functionName: String) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildInputParams(input, functionName)
        au.trackOrQueueEvent(AnalyticsEvent.SELECT_RESERVABLE_SPACE.eventString, params)
    }

    fun trackSwitchFloor(input: Input?, functionName: String) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildInputParams(input, functionName)
        au.trackOrQueueEvent(AnalyticsEvent.SWITCH_FLOOR.eventString, params)
    }

    fun trackViewSelectedSpaces(input: Input?, functionName: String) {
        val au = appseeAnalyticsTracker.get() ?: return
        val params = buildInputParams(input, functionName)
        au.trackOrQueueEvent(AnalyticsEvent.VIEW_SELECTED_SPACES.eventString, params)
    }

    /**
     * Builds the analytical tracking parameters for a specific input
     * @param input - the input
     * @param groupTitle - the group title
     * @return the parameters as a map of key value pairs
     */
    private fun buildInputParams(
        input: Input?,
        groupTitle: String
    ) : Map<String, Any> {
        // Every value is non-null, so the map fits Map<String, Any>. A null input gives "" for
        // both screen name and screen type, and the third entry is the groupTitle argument, which
        // callers fill with their functionName.
        return mapOf(
            AnalyticsKey.SCREEN_NAME.keyString to (input?.label ?: ""),
            AnalyticsKey.SCREEN_TYPE.keyString to (input?.type?.name ?: ""),
            AnalyticsKey.FUNCTION_NAME.keyString to groupTitle
        )
    }

    /**
     * Builds the analytical tracking parameters for a map event
     * @param appseeTracker - the tracker
     * @param customMapTemplateModel - the custom map model
     * @return the parameters as a map of key value pairs
     */
    private fun buildMapParams(
        appseeTracker: AppseeAnalyticsTracker,
        customMapTemplateModel: CustomMapTemplateModel?
    ) : Map<String, Any> {
        // Each tracker value falls back to an empty string when null. SCREEN_TYPE and APPLET_TYPE
        // both take currentScreenName, so those two entries always match, and FUNCTION_NAME comes
        // from the model title rather than from a caller argument.
        return mapOf(
            AnalyticsKey.SCREEN_NAME.keyString to (appseeTracker.getScreenName() ?: ""),
            AnalyticsKey.SCREEN_TYPE.keyString to (appseeTracker.currentScreenName ?: ""),
            AnalyticsKey.APPLET_NAME.keyString to (appseeTracker.getAppName() ?: ""),
            AnalyticsKey.APPLET_TYPE.keyString to (appseeTracker.currentScreenName ?: ""),
            AnalyticsKey.FUNCTION_NAME.keyString to (customMapTemplateModel?.title ?: "")
        )
    }

}
