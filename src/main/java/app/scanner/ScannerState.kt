/*
 * Scanner lifecycle states, from initialization through setup to destroyed.
 */
package app.scanner

enum class ScannerState {
    INIT,
    SETUP_START,
    SETUP_WAITING_FOR_INIT,
    SETUP_COMPLETE,
    RUNNING,
    STOPPED,
    DESTROYED
}
