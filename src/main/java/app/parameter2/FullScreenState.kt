/*
 * Singleton screen state, one of the two ScreenState cases shown here.
 */
package app.parameter2

object FullScreenState : ScreenState()
