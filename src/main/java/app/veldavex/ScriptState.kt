/*
 * Lifecycle states of the script manager; script execution waits for READY.
 */
package app.veldavex

enum class ScriptState {
    READY, PREPARING, ERROR
}
