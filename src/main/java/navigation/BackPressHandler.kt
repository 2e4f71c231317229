package navigation

/**
 * Implemented by a screen fragment that handles Back itself (e.g. a web page with history) before the
 * hosting activity pops its screen stack; returns true when the press was consumed.
 */
interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
