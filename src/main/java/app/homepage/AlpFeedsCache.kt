package app.homepage

import com.zennetec.mobilesky.ui.homepage.AlpFeedsWrapper
import com.zennetec.mobilesky.utils.AsyncParcelCache
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.utils.HashUtils
import org.parceler.Parcels
import timber.log.Timber

/**
 * Cache class for AlpFeeds.
 * When newly fetched, AlpFeeds are cached in memory and stored in the parcel box.
 * Clients may add Listeners to receive notifications of when cached AlpFeeds have been updated.
 */
class AlpFeedsCache @javax.inject.Inject constructor(
    private val parcelBox: AsyncParcelCache,
    private val environmentUrl: javax.inject.Provider<String>,
    private val hashUtils: HashUtils
) {

    /**
     * Used to register a listener of cache updates.
     */
    interface Listener {
        /**
         * Called when cache is updated.
         * @param alpId ID of ALP whose feeds have been updated
         * @param feeds Updated feeds
         */
        fun onFeedsChanged(alpId: String, feeds: AlpFeeds)
    }

    /**
     * In-memory front for parcelBox, keyed by alpId alone. The persisted key also includes the
     * environment hash.
     */
    private val cachedWrappers = HashMap<String, AlpFeedsWrapper>()

    private val listeners = mutableListOf<Listener>()

    /**
     * Format is "alp_<hash>" or "alp_<hash>_<alpId>"; for example, alpId "42" gives
     * "alp_<hash>_42". A null alpId gives the bare prefix used by clearCache.
     */
    private fun buildKey(alpId: String?, environmentUrl: String): String =
            "alp" +
                    "_${hashUtils.sha256Base64UrlSafe(environmentUrl)}" +
                    if (alpId != null) "_$alpId" else ""

    /**
     * Creates and stores an entry in the cache.
     * @param alpFeeds the feeds to be cached.
     * @param type Whether the provided [alpFeeds] replace or merge into the cached feeds.
     */
    private fun createEntry(alpFeeds: AlpFeeds, type: FeedsUpdateType, alpId: String) {
        saveWrapper(AlpFeedsWrapper(), alpId, alpFeeds, type)
    }

    private fun storeFeeds(alpId: String, alpFeeds: AlpFeeds, type: FeedsUpdateType) {
        // An existing wrapper is updated only if the feeds differ; otherwise a new wrapper is
        // created.
        getWrapper(alpId)?.let { wrapper -> updateWrapper(wrapper, alpFeeds, type, alpId) } ?: createEntry(alpFeeds, type, alpId)
    }

    private fun saveWrapper(alpFeedsWrapper: AlpFeedsWrapper, alpId: String, newAlpFeeds: AlpFeeds, type: FeedsUpdateType) {
        when(type) {
            // Replace and Merge fill separate slots. Listeners receive mergedFeeds, which is built
            // from the wrapper.
            FeedsUpdateType.Replace -> alpFeedsWrapper.initOrRefreshFeeds = newAlpFeeds
            FeedsUpdateType.Merge -> alpFeedsWrapper.feeds = newAlpFeeds
        }
        cachedWrappers[alpId] = alpFeedsWrapper
        parcelBox.put(buildKey(alpId, environmentUrl.get()), Parcels.wrap(alpFeedsWrapper))
        // Listeners run only after memory and parcelBox are both updated, so a listener calling
        // getFeeds sees the new value.
        listeners.forEach { listener -> listener.onFeedsChanged(alpId, alpFeedsWrapper.getMergedFeeds()) }
    }

    private fun updateWrapper(cachedAlpFeedsWrapper: AlpFeedsWrapper, newAlpFeeds: AlpFeeds, type: FeedsUpdateType, alpId: String) {
        val cachedAlpFeeds = when (type) {
            FeedsUpdateType.Replace -> cachedAlpFeedsWrapper.initOrRefreshFeeds
            FeedsUpdateType.Merge -> cachedAlpFeedsWrapper.feeds
        }
        // Equal feeds skip storage and notification entirely.
        if (cachedAlpFeeds != newAlpFeeds) {
            saveWrapper(cachedAlpFeedsWrapper, alpId, newAlpFeeds, type)
        }
    }

    /**
     * Registers a listener.
     */
    fun addListener(listener: Listener) {
        listeners += listener
    }

    /**
     * Clears cached feeds for all ALP instances.
     * @param clearInstanceCache true if cache should be cleared
     */
    fun clearCache(clearInstanceCache: Boolean, environmentUrl: String) {
        cachedWrappers.clear()
        if (clearInstanceCache) {
            // Removing the bare-prefix key removes the per-ALP keys too: the store removes by prefix.
            parcelBox.remove(buildKey(null, environmentUrl))
        }
    }

    /**
     * Gets entry for a ALP instance.
     * @param alpId ID of ALP whose feeds are being fetched.
     * @return The cached feeds or null if no entry.
     */
    fun getFeeds(alpId: String): AlpFeeds? {
        return getWrapper(alpId)?.getMergedFeeds()
    }

    internal fun getWrapper(alpId: String): AlpFeedsWrapper? {
        // Memory is checked first. A hit from parcelBox is copied into memory for later calls.
        cachedWrappers[alpId]?.let { found -> return found }
        try {
            Parcels.unwrap<AlpFeedsWrapper>(parcelBox.get(buildKey(alpId, environmentUrl.get())))?.let { found ->
                cachedWrappers[alpId] = found
                return found
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            parcelBox.evict(buildKey(alpId, environmentUrl.get()))
        }
        return null
    }

    /**
     * Calls [Listener.onFeedsChanged] if cache entry has changed.
     * @param alpId ID of ALP whose feeds are being updated.
     * @param alpFeeds New feeds to be compared to existing cache.
     * @param type Whether the provided feeds should replace the entire cached feeds, or update the feeds.
     */
    fun cacheFeeds(alpId: String, alpFeeds: AlpFeeds, type: FeedsUpdateType) {
        storeFeeds(alpId, alpFeeds, type)
    }

    companion object

}
