/*
 * Lists the two navigation choices, close and back.
 */
package app.search.filter

enum class NavigationAction {
    CLOSE,
    BACK
}
