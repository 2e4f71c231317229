package indoormap.location

import com.alrirex.android.sdk.AlriRexStorage
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import app.storage.KeyValueStore

/**
 * Implementation of [AlriRexStorage].
 *
 * Provides caching capabilities for the AlriRex SDK.
 *
 * @param indoorMapCacheRepository the cache used for storage.
 * @param indoorMapLogger for logging storage related events.
 */
class AlriRexStorageImpl(
    private val indoorMapCacheRepository: KeyValueStore,
    private val indoorMapLogger: IndoorMapEventLogger,
) : AlriRexStorage {
    /**
     * Returns an input stream for the specified key.
     *
     * @param key the key to retrieve the input stream for.
     *
     * @return the input stream for the specified key, or null if it could not be opened.
     */
    override fun get(key: String): InputStream? = indoorMapCacheRepository.read(key)
        .onFailure { failure ->
            if (failure !is FileNotFoundException) {
                // A missing key is the normal cache-miss case and is not logged; every other read
                // failure is logged, and all failures return null to the SDK.
                indoorMapLogger.log(IndoorMapEvent.CachedAlriRexGetFailure(failure))
            }
        }
        .getOrNull() as? InputStream

    /**
     * Returns an output stream for storing data under the specified key.
     *
     * @param key the key to set the output stream for.
     *
     * @return the output stream for the specified key, or null if it could not be opened.
     */
    override fun set(key: String): OutputStream? = indoorMapCacheRepository.readFallback(key)
        .onFailure { failure ->
            indoorMapLogger.log(
                IndoorMapEvent.CachedAlriRexSetFailure(failure),
            )
        }
        .getOrNull() as? OutputStream
}
