package app.storage

/**
 * Interface class responsible for actual data persistence.
 * @see ServiceNowKeyValueStore
 */
interface KeyValueStore {
    /**
     * Failures are returned inside the Result rather than thrown; a successful read may still hold
     * null.
     */
    fun read(key: String): Result<Any?>
    fun readFallback(key: String): Result<Any?>
}
