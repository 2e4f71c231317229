package app.analytics

/**
 * Instance switch traces share the "BravoTec_" prefix and differ only by the trigger.
 */
object BravoTecDeepLinkTrace : PerformanceTrace2("BravoTec_DeepLink", isVisibleForDebugDrawer = true)
