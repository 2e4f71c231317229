/*
 * Pairs a piece of text with an identifier as an immutable value.
 */
package app.ui.model

data class RefinedTextModel(val text: String, val id: String)
