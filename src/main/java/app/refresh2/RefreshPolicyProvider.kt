/*
 * Exposes the refresh settings currently in effect to its readers.
 */
package app.refresh2

interface RefreshPolicyProvider {
    val settings: RefreshSettings
}
