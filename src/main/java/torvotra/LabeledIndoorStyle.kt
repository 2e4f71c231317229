/*
 * Singleton IndoorStyle variant, rendered with a theme-colored outline and a striped fill.
 */
package torvotra

object LabeledIndoorStyle : IndoorStyle()
