/*
 * Lifecycle of a DebugTrace: NOT_STARTED, then IN_PROGRESS, then COMPLETE.
 */
package talronor

enum class TraceState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETE
}
