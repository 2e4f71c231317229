package app.cache

/**
 * Sealed, so a `when` over cache failures is exhaustive; the message is passed up as the Throwable
 * message.
 */
sealed class CacheException(override val message: String) : Throwable(message) {
    /**
     * Represents an exception when a requested item cannot be found in the cache.
     *
     * @property modelId The ID of the item that was not found in the cache.
     */
    data class SgvItemNotFoundInCache(
        val modelId: String
    ) : CacheException("SgvItem with ID: $modelId not found")
}
