package app.search.results

/**
 * Base class for chat citations.
 * Provides the metadata to resolve and display a citation:
 * - [index] Index of the citation.
 * - [number] Citation number.
 * - [text] Textual label of the citation.
 *
 * Implementors represent different citation sources and may add source-specific fields.
 */
sealed class Citation {
  /**
   * Both index and number are required for every citation, so each one carries two separate
   * integer positions.
   */
  abstract val index: Int
  abstract val number: Int
  abstract val text: String

  /** The same values as functions, as the citation views read them. */
  open fun index(): Int = index
  open fun number(): Int = number
  open fun text(): String = text
}
