package app.indoormap.view

import android.content.Context
import org.maplibre.android.maps.MapLibreMapOptions

/**
 * Builds the options a new map view is created with.
 */
interface MapOptionsFactory {
    fun create(context: Context, environmentUrl: String): MapLibreMapOptions
}
