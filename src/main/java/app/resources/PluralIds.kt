package app.resources

import com.zennetec.lang.R

/**
 * Shared plurals resource ids. Each holds a generated plurals id (not a string id), resolved with
 * Resources.getQuantityString at use time.
 */
object PluralIds {
    @JvmField val recordCount: Int = R.plurals.record_count
    @JvmField val quantityText: Int = R.plurals.quantity_text
    @JvmField val resIdCountPlural: Int = R.plurals.count_plural
    @JvmField val ITEMS: Int = R.plurals.items
    @JvmField val items_count: Int = R.plurals.items_count
    @JvmField val sourcesCount: Int = R.plurals.snowchat_num_sources
    @JvmField val MINUTES: Int = R.plurals.indoor_maps_travel_time_minutes
    @JvmField val HOURS: Int = R.plurals.indoor_maps_travel_time_hours
}
