/*
 * Closed set of screen states; FullScreenState and NoScreenState are its subclasses.
 */
package app.parameter2

sealed class ScreenState
