/*
 * Callbacks reporting a query term being submitted, filled or removed; any term may be null.
 */
package app.globalsearch

interface GlobalSearchQueryListener {
    fun onQuerySubmitted(globalSearchQueryTerm: String?)

    fun onQueryFilled(globalSearchQueryTerm: String?)

    fun onQueryRemoved(globalSearchQueryTerm: String?)
}
