package app.globalsearch

/**
 * An autocomplete query handed from the search screen to its autocomplete child.
 */
class GlobalSearchQueryWrapper(val query: GlobalSearchQuery)
