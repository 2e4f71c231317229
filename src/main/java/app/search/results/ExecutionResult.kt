package app.search.results

/**
 * Represents an execution result with search metadata and result templates.
 */
data class ExecutionResult (
  val searchMetadata: SearchResultMetadata? = null,
  val searchResultsTemplates: Items? = null,
  val geniusResultsTemplates: Items? = null,
) {
  /**
   * Each item is an untyped map, so the shape of each template is not checked at compile time.
   */
  data class Items(
    val items: List<Map<String, Any>>,
  )

  /**
   * The metadata map is nullable, and so is this wrapper inside ExecutionResult.
   */
  data class SearchResultMetadata (
    val searchResultMetadata: Map<String, Any>? = null,
  )
}
