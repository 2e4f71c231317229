/*
 * A single on/off switch read through isEnabled.
 */
package app.support

interface FeatureFlag {
    fun isEnabled(): Boolean
}
