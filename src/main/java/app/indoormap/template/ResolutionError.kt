/*
 * Singleton failures that resolveCustomMap returns when a required template part is missing.
 */
package app.indoormap.template

sealed class ResolutionError : Throwable() {
    object MissingRootViewError : ResolutionError()

    object MissingItemError : ResolutionError()

    object MissingProviderError : ResolutionError()
}
