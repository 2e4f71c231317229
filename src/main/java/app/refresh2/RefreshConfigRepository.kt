/*
 * Holds the current refresh settings and publishes changes to them. It starts from Default
 * settings, whose feature flag follows whether the API version supports client refresh, with the
 * default scope and a prefetch count of 1. updateConfiguration parses mobile properties into
 * Properties settings and fills each missing field with those same defaults. It emits a
 * previous/current pair only when the settings differ.
 */
package app.refresh2

import api.version.ApiVersionProvider
import app.refresh2.RefreshScope.Companion.parseScope
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class RefreshConfigRepository(
    private val apiVersionProvider: ApiVersionProvider
) : RefreshConfigSource {

    private val defaultSettings = RefreshSettings.Default(
        featureEnabled = isFeatureEnabledByDefault(),
        refreshScope = RefreshScopeDefaults.defaultScope,
        prefetchCount = 1
    )

    private val currentState = ThemeColours(
        previous = defaultSettings,
        current = defaultSettings
    )

    /**
     * BehaviorSubject replays its latest pair, so a subscriber that arrives before any update
     * still gets the initial default pair.
     */
    override val stateStream: Subject<ThemeColours> = BehaviorSubject.createDefault(currentState)

    override var settings: RefreshSettings = defaultSettings

    override fun updateConfiguration(newConfiguration: MobilePropertiesEntity?) {
        val previous = settings
        val newSettings = parseSettings(newConfiguration)
        settings = newSettings
        // Default and Properties are distinct data classes, so an update after Default settings
        // always emits, even when every field matches.
        if (settings != previous) {
            stateStream.onNext(
                ThemeColours(
                    previous = previous,
                    current = settings
                )
            )
        }
    }

    private fun parseSettings(config: MobilePropertiesEntity?): RefreshSettings.Properties {
        val clientRefresh = config?.clientRefresh
        return RefreshSettings.Properties(
            featureEnabled = clientRefresh?.featureEnabled ?: isFeatureEnabledByDefault(),
            refreshScope = clientRefresh?.clientRefreshScope?.parseScope() ?: RefreshScopeDefaults.defaultScope,
            prefetchCount = clientRefresh?.prefetchCount ?: 1
        )
    }

    private fun isFeatureEnabledByDefault(): Boolean {
        return apiVersionProvider.apiVersion?.supportsClientRefresh() == true
    }
}
