/*
 * Contract for reading the map cache size and clearing that cache.
 */
package app.indoormap

interface OfflineStorageApi {
    fun getCacheSizeMb(): Double
    suspend fun clearCache(): Result<Double>
}
