/*
 * Kinds of autocomplete suggestion, parsed from the server's type string.
 */
package app.di.search

enum class SuggestionType {
    USER_HISTORY,
    POPULAR_QUERY,
    NOW_ASSIST_SUGGESTED_UTTERANCE,
    NONE;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or an unknown string such as
         * "user_history" gives `NONE`.
         */
        fun fromValue(term: String?): SuggestionType {
            return when (term) {
                "USER_HISTORY" -> USER_HISTORY
                "POPULAR_QUERY" -> POPULAR_QUERY
                "NOW_ASSIST_SUGGESTED_UTTERANCE" -> NOW_ASSIST_SUGGESTED_UTTERANCE
                else -> NONE
            }
        }
    }
}
