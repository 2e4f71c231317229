package app.indoormap.view

import android.content.Context
import org.maplibre.android.maps.MapLibreMapOptions

/**
 * Default map options: the library's defaults, with the instance as the base of relative
 * resource URLs.
 */
class DefaultMapOptionsFactory : MapOptionsFactory {
    override fun create(context: Context, environmentUrl: String): MapLibreMapOptions =
        MapLibreMapOptions.createFromAttributes(context)
            .apiBaseUri(environmentUrl)
}
