/*
 * Describes each performance trace the app can report: the name it is reported under, whether the
 * debug drawer lists it, and which TraceBackend receives it. Because the class is sealed, direct
 * subclasses must live in this package and module, which is how the top-level trace objects in
 * sibling files and the open ScreenLoadTrace join the hierarchy. Most traces are singleton
 * objects, so one shared instance stands for each trace, while ApiTrace and NamedTrace build a new
 * instance per call from a runtime name. PerformanceTracer.startTrace and recordTrace take these
 * values as their trace argument.
 */
package app.analytics

/**
 * This class will contain the information of the observed performance traces in order to execute certain actions associated
 * with the behavior of each trace - e.g. including/excluding a trace in the debug drawer.
 */
sealed class PerformanceTrace2(val traceName:String, val isVisibleForDebugDrawer: Boolean, val apiType: TraceBackend = TraceBackend.Firebase) {
    /**
     * The second positional argument is isVisibleForDebugDrawer; with apiType omitted, every
     * nested trace here, ApiTrace and NamedTrace included, reports to TraceBackend.Firebase.
     */
    object ShowNextPageSearchResultsTrace : PerformanceTrace2("ShowNextPageSearchResults", true)

    object FetchParameterScreenContentTrace : PerformanceTrace2("FetchParameterScreenContent", true)

    object AddEnvironmentFragmentVisibleTrace : PerformanceTrace2("AddEnvironmentFragmentVisible", true)

    object EnvironmentsActivityVisibleTrace : PerformanceTrace2("EnvironmentsActivityVisible", true)

    object RenderParamScreenTrace : PerformanceTrace2("RenderParamScreen", true)

    object LoadParamScreenTrace : PerformanceTrace2("LoadParamScreen", true)

    object OpenParameterScreenTrace : PerformanceTrace2("OpenParameterScreen", true)

    object RefreshALPTrace : PerformanceTrace2("RefreshALP", true)

    object PullToRefreshTrace : PerformanceTrace2("PullToRefresh", true)

    object VideoMediaCellTrace : PerformanceTrace2("VideoMediaCell", true)

    object LoadWebViewTrace : PerformanceTrace2("LoadWebView", true)

    /**
     * False keeps this trace and the next three load traces out of the debug drawer, while
     * LoadChartTrace below is listed again.
     */
    object LoadFormScreenTrace : PerformanceTrace2("LoadFormScreen", false)

    object LoadCalendarTrace : PerformanceTrace2("LoadCalendar", false)

    object LoadMapTrace : PerformanceTrace2("LoadMap", false)

    object LoadListTrace : PerformanceTrace2("LoadList", false)

    object LoadChartTrace : PerformanceTrace2("LoadChart", true)

    object RenderChartTrace : PerformanceTrace2("RenderChart", true)

    object WriteBackActionTrace : PerformanceTrace2("WriteBackAction", true)

    object LoadChartsForAlpTrace : PerformanceTrace2("LoadChartsForAlp", true)

    object RenderChartsInAlpTrace : PerformanceTrace2("RenderChartsInAlp", true)

    object LoadVisualizationsForAlpTrace : PerformanceTrace2("LoadVisualizationsForAlp", true)

    object LoadWritebackTrace : PerformanceTrace2("LoadWriteback", true)

    object RenderWritebackTrace : PerformanceTrace2("RenderWriteback", true)

    // ------- custom map traces -------
    object LoadCustomMapTrace : PerformanceTrace2("LoadCustomMap", true)
    /**
     * Every custom map trace in this group, from LoadCustomMapTrace to
     * CustomMapIdentifyUserPositionTrace, is listed in the debug drawer.
     */
    object CustomMapFloorSwitchTrace : PerformanceTrace2("CustomMapFloorSwitch", true)
    object LoadStartLocationCustomMapTrace : PerformanceTrace2("LoadStartLocationCustomMap", true)
    object CustomMapDownloadTrace : PerformanceTrace2("CustomMapDownload", true)
    object CustomMapRenderTrace : PerformanceTrace2("CustomMapRender", true)
    object CustomMapLoadTrace : PerformanceTrace2("CustomMapLoad", true)
    object CustomMapIdentifyUserPositionTrace : PerformanceTrace2("CustomMapIdentifyUserPosition", true)
    // ------- shimmer traces -------
    object AppLaunchToShimmerGoneTrace : PerformanceTrace2("AppLaunchToShimmerGone", true)
    object UserLoginToShimmerGoneTrace : PerformanceTrace2("UserLoginToShimmerGone", true)
    // ------- backend filter traces -------
    object BackendFilterRequestTrace : PerformanceTrace2("BackendFilterRequest", false)
    object RenderBackendFilterItemUITrace : PerformanceTrace2("RenderBackendFilterItemUI", false)
    object CreateSingleSegmentItemViewTrace : PerformanceTrace2("CreateSingleSegmentItemView", false)
    /** Complete decoration of single item view */
    object CreateSingleItemViewTrace : PerformanceTrace2("CreateSingleItemView", false)
    // ------- reservation map -------
    object ReservationLoadCustomMapTrace : PerformanceTrace2("ReservationLoadCustomMap", true)
    /** Measure loading floors component */
    object ReservationLoadCustomMapFloorListTrace : PerformanceTrace2("ReservationLoadCustomMapFloorList", true)
    object ReservationCustomMapFloorSwitchTrace : PerformanceTrace2("ReservationCustomMapFloorSwitch", true)

    object LoadCustomMapStartLocationTrace : PerformanceTrace2("LoadStartLocationCustomMap", true)
    // ------- Common apis for telemetry------
    object TelemScreenLoadTrace : PerformanceTrace2("Telem_Screen_Load", false)
    object TelemFunctionExecutionTrace : PerformanceTrace2("Telem_Function_Execution", false)
    // ------- search suggestions ---------
    object LoadSearchSuggestionTrace : PerformanceTrace2("LoadSearchSuggestion", true)
    object DeleteSearchSuggestionTrace : PerformanceTrace2("DeleteSearchSuggestion", true)
    // ------- search result --------
    object ShowSearchResultsTrace : PerformanceTrace2("ShowSearchResults", true)
    // ------- save creds -------------
    object SaveAndLoginToLaunchAuthScreenTrace : PerformanceTrace2( "SaveAndLoginToLaunchAuthScreen", true)

    object OpenALPTrace : PerformanceTrace2( "OpenALP", true)
    // -------- Generic Api trace ------------
    /**
     * Generic Api trace named after the API
     */
    class ApiTrace(apiName: String, isVisibleForDebugDrawer: Boolean): PerformanceTrace2("API_$apiName", isVisibleForDebugDrawer)

    /**
     * Reports under the caller's name verbatim, whereas ApiTrace prepends "API_", so
     * ApiTrace("login", true) reports "API_login". Both are plain classes rather than data
     * classes, so two instances built with the same name are separate objects that compare unequal
     * under equals, unlike the singleton traces.
     */
    class NamedTrace(traceName: String, isVisibleForDebugDrawer: Boolean): PerformanceTrace2(traceName, isVisibleForDebugDrawer)

    object RenderCampaignsTrace : PerformanceTrace2("RenderCampaigns", isVisibleForDebugDrawer = true)
    /**
     * RenderListTrace is hidden from the debug drawer, while the neighbouring render, open and
     * execute traces are listed.
     */
    object RenderListTrace : PerformanceTrace2("RenderList", isVisibleForDebugDrawer = false)
    object RenderFormScreenUITrace : PerformanceTrace2("RenderFormScreenUI", isVisibleForDebugDrawer = true)

    object OpenAppletTrace : PerformanceTrace2("OpenApplet", isVisibleForDebugDrawer = true)

    object AlpLoadTrace : PerformanceTrace2("AlpLoad", isVisibleForDebugDrawer = true)

    object ExecuteActionTrace : PerformanceTrace2("ExecuteAction", isVisibleForDebugDrawer = true)
}
