/*
 * Refresh settings with a feature flag, scope and prefetch count, in two variants: Default for
 * built-in values and Properties for parsed mobile properties. Because the variants are separate
 * data classes, instances of different variants never compare equal.
 */
package app.refresh2

sealed class RefreshSettings(
    open val featureEnabled: Boolean,
    open val refreshScope: RefreshScope,
    open val prefetchCount: Int,
) {
    data class Properties(
        override val featureEnabled: Boolean,
        override val refreshScope: RefreshScope,
        override val prefetchCount: Int,
    ) : RefreshSettings(featureEnabled, refreshScope, prefetchCount)

    data class Default(
        override val featureEnabled: Boolean,
        override val refreshScope: RefreshScope,
        override val prefetchCount: Int,
    ) : RefreshSettings(featureEnabled, refreshScope, prefetchCount)
}
