/*
 * Receives search events from ParamsSearchBinder: submitted queries, mode changes and text edits.
 */
package app.params.search

interface SearchCallback {
    fun onSearchSubmitted(query: String)
    fun onFocusChanged(hasFocus: Boolean)
    fun onQueryChanged(query: String)
}
