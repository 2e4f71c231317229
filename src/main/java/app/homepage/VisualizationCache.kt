/*
 * Caches visualization items per alp id in an AsyncParcelCache, with each map wrapped in an
 * AlpVisualizationWrapper and stored under "visualization_data_" plus the id. load turns any read
 * or cast failure into a logged error, an evicted entry and a null result, and get returns the
 * loaded map or null.
 */
package app.homepage

import logging.Logger
import com.zennetec.mobilesky.ui.homepage.AlpVisualizationWrapper
import com.zennetec.mobilesky.utils.AsyncParcelCache
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import javax.inject.Inject

class VisualizationCache @Inject constructor(private val parcelBox: AsyncParcelCache) {

    fun clearAll() {
        parcelBox.remove(CACHE_KEY)
    }

    operator fun get(alpId: String): Map<String, VisualizationItem>? {
        load(alpId)?.visualizationItems?.let { return it }
        return null
    }

    fun load(alpId: String): AlpVisualizationWrapper? {
        var wrapper: AlpVisualizationWrapper? = null
        try {
            // A stored object of another type also throws here, so it is evicted just like an
            // unreadable one.
            wrapper = parcelBox[CACHE_KEY + alpId] as AlpVisualizationWrapper?
        } catch (e: Exception) {
            Logger.e(e)
            parcelBox.evict(CACHE_KEY + alpId)
        }

        return wrapper
    }

    fun save(alpId: String, visualizationItemsByVisualizationId: Map<String, VisualizationItem>) {
        val wrapper = AlpVisualizationWrapper().apply {
            visualizationItems = visualizationItemsByVisualizationId
        }

        parcelBox.put(CACHE_KEY + alpId, wrapper)
    }

    companion object {
        private const val CACHE_KEY = "visualization_data_"
    }
}
