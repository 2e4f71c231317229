/*
 * Loading outcomes, with a separate case when no spaces exist.
 */
package app.indoormap2

enum class LoadState {
    LOADING, SUCCESS, ERROR, NO_SPACES_AVAILABLE
}
