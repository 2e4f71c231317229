/*
 * Singleton screen state, the other ScreenState case shown here.
 */
package app.parameter2

object NoScreenState : ScreenState()
