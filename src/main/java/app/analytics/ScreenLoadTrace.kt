/*
 * Screen load traces routed to TraceBackend.Appsee instead of the default Firebase, reporting key
 * as traceName alongside a type label and an optional id. The nested objects all use type "Screen
 * Load" and stay out of the debug drawer.
 */
package app.analytics

open class ScreenLoadTrace(
    /** A unique id per screen load */
    val id:String?,
    private val key: String,
    val type: String,
    isVisibleForDebugDrawer: Boolean
):PerformanceTrace2(key, isVisibleForDebugDrawer, apiType = TraceBackend.Appsee) {

    /**
     * Each object draws its id once, on first initialization, so every use of that singleton in a
     * process carries the same id.
     */
    object CalendarScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Calendar", type = "Screen Load", false)
    object ListScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "List", type = "Screen Load", false)
    object RecordScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Record", type = "Screen Load", false)
    object MobileWebScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Mobile Web", type = "Screen Load", false)
    object MapScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Map", type = "Screen Load", false)
    object CustomMapScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Custom Map", type = "Screen Load", false)
    object InputFormScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Input Form", type = "Screen Load", false)
    object ChartScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Chart", type = "Screen Load", false)
    object LauncherScreenLoadTrace : ScreenLoadTrace(ScreenTypes.randomId(), "Launcher", type = "Screen Load", false)
}
