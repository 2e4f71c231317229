package com.zennetec.mobilesky.repository

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.rest.responces.MentionResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class MentionRepository @Inject constructor(
    private val serviceNow: RestClient,
) {
    /**
     * Keyed by the exact search term with no expiry. Entries live until clearCache is called.
     */
    private var mentionCache: HashMap<String, List<Mention>> = HashMap()

    fun clearCache() {
        mentionCache.clear()
    }

    /**
     * Sends a request to get suggestions in the mention popup.
     *
     * @param atMentionRedirectUrl the absolute url to the at_mention_redirect servlet in sn. Example of a full url
     * to that servlet: http://localhost:8080/at_mention_redirect.do
     * @param searchTerm the search term to look for
     * @param limit is the maximum amount of mentions to load
     * @return a [Single] emitting the [MentionResponse]; results are cached per search term
     */
    fun searchMentions(
        atMentionRedirectUrl: String,
        searchTerm: String,
        limit: Int
    ): Single<MentionResponse> {
        val cached = mentionCache[searchTerm]
        if (cached != null) {
            // A cache hit skips the network even when the limit differs from the one used to fill
            // the entry.
            return Single.just(MentionResponse(cached))
        }
        val restClient = serviceNow.getSyncService()
            ?: return Single.error(IllegalStateException("REST client is not available"))
        return restClient.searchMentions(atMentionRedirectUrl, searchTerm, limit)
            .doOnSuccess {
                // Only successful responses are cached, so a failed search is retried on the next
                // call.
                mentionCache[searchTerm] = it.mentions
            }
    }
}
