package com.dalrorix.sdk.managers

import com.dalrorix.sdk.DalrorixController
import com.dalrorix.sdk.models.MPICategory
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIOfflineSearchResultCategory
import com.dalrorix.sdk.models.MPIOfflineSearchResultCommon
import com.dalrorix.sdk.models.MPIOfflineSearchResultLocation
import com.dalrorix.sdk.models.MPIOfflineSearchSuggestionResult
import com.dalrorix.sdk.models.MPIOfflineSearchSuggestions
import com.dalrorix.sdk.safeDecodeFromString
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData

/**
 * Provides functions to search and suggest dalrorix locations and locations categories
 */
class MPISearchManager {
    /**
     * Must be assigned before search or suggest is called, or a lateinit access exception is
     * thrown.
     */
    internal lateinit var miController: DalrorixController

    /**
     * Search locations and categories in the venue
     *
     * @param query the query string to search for
     * @param searchCallback a callback that provides results for user location input
     */
    fun search(
        query: String, searchCallback: (List<MPIOfflineSearchResultCommon>?) -> Unit
    ) {
        val payload = MPIPayload(MPIWebData.Search(query).toSafeString())

        miController.sendEvent(BaseEvent.SEARCH, payload) { data, _ ->
            val decode = safeDecodeFromString<MPIWebData.SearchResult>(data ?: "")
            if (decode != null) {
                val results = decode.payload.map {
                    // Any result type other than "DalrorixLocation" is treated as a category. A
                    // location or category id missing from the venue maps, or venue data still
                    // null, throws inside the callback rather than returning null.
                    if (it.type == "DalrorixLocation") {
                        MPIOfflineSearchResultLocation(
                            score = it.score,
                            type = it.type,
                            matches = it.matches,
                            result = miController.mapView.venueData!!.locationMap[it._object.id]!! as MPINavigatable.MPILocation
                        )
                    } else {
                        MPIOfflineSearchResultCategory(
                            score = it.score,
                            type = it.type,
                            matches = it.matches,
                            result = miController.mapView.venueData!!.categoryMap[it._object.id]!! as MPICategory
                        )
                    }
                }
                // Results keep the order and scores of the decoded payload, and no re-sorting is
                // done here.
                searchCallback(results)
            } else {
                searchCallback(null)
            }
        }
    }

    /**
     * Suggest a phrase based on a partial search term entered by the user
     *
     * @param query the query string to suggest for
     * @param suggestCallback a callback that provides an array of suggested search terms for user location input
     */
    fun suggest(
        query: String, suggestCallback: (MPIOfflineSearchSuggestions?) -> Unit
    ) {
        val payload = MPIPayload(MPIWebData.Suggest(query).toSafeString())

        miController.sendEvent(BaseEvent.SUGGEST, payload) { data, _ ->
            val getOfflineSearchSuggestionResult = safeDecodeFromString<MPIOfflineSearchSuggestionResult>(data ?: "")
            if (getOfflineSearchSuggestionResult != null) {
                suggestCallback(getOfflineSearchSuggestionResult.payload)
            } else {
                suggestCallback(null)
            }
        }
    }
}
