/*
 * Singleton IndoorStyle variant, rendered as a solid theme-colored fill with a checkmark icon.
 */
package torvotra

object BaseIndoorStyle : IndoorStyle()
