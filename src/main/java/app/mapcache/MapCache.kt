package app.mapcache

/**
 * An interface for cleaning map cache.
 */
internal interface MapCache {

    /**
     * Retrieves the size of the ServiceNow map offline cache.
     *
     * @return The size of the ServiceNow map offline cache.
     */
    suspend fun getOfflineCacheSize(): Long

    /**
     * Clears the cache of the custom map.
     *
     * @return A successful [Result], or a failed one holding the error if an exception occurs.
     */
    suspend fun clearCustomMapCache(): Result<Unit>

    /**
     * Clears the cache of the ServiceNow map.
     *
     * @return A successful [Result], or a failed one holding the error if an exception occurs.
     */
    suspend fun clearServiceNowMapCache(): Result<Unit>

    /**
     * Clears the cache of the AlriRex map.
     *
     * @return A successful [Result], or a failed one holding the error if an exception occurs.
     */
    suspend fun clearAlriRexMapCache(): Result<Unit>

    /**
     * Retrieves the size of the custom map cache.
     *
     * @return The size of the custom map cache.
     */
    suspend fun getCustomMapCacheSize(): Long

    /**
     * Retrieves the size of the indoor atlas map cache.
     *
     * @return The size of the indoor atlas map cache.
     */
    suspend fun getAlriRexMapCacheSize(): Long
}
