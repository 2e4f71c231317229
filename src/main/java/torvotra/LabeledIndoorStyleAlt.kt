/*
 * Same outlined, striped rendering as LabeledIndoorStyle, but with the checkmark icon.
 */
package torvotra

object LabeledIndoorStyleAlt : IndoorStyle()
