package app.telemetry

import io.reactivex.rxjava3.core.Single

/** A source of one keyed value, read on subscription (AppProviders maps it to its value). */
interface ConfigSource {
    fun getData(): Single<ConfigEntry>
}

/** One entry of a [ConfigSource]. */
class ConfigEntry(@JvmField val key: String, @JvmField val value: String)
