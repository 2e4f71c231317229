/*
 * Backends a trace can target; PerformanceTrace2 defaults to Firebase.
 */
package app.analytics

enum class TraceBackend {
    Firebase,
    Appsee,

    Unknown,
    Test,
}
