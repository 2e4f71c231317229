/*
 * Carries dialog style choices, with destructive styling off by default.
 */
package app.resources2

data class ThemedDialogStyleOptions(val isDestructive: Boolean = false)
