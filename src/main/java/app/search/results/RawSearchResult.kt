package app.search.results

/**
 * The search service's result as it came back, kept so a follow-up or execute launch can hand it
 * on to the chat (it goes into the transferred search context as JSON).
 */
data class RawSearchResult(
    val executionResult: ExecutionResult? = null,
)
