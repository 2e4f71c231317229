/*
 * Turns an AisResult into a RawSearchResult, and serializes a search context to JSON through the
 * injected Gson. buildSearchResult gathers the values of the "vaEvamItem" fields from the genius
 * results and parses each one into a JSON object map. It also parses resultJson into the metadata
 * map and leaves the regular search templates empty. The nested SearchContext, SelectedItem and
 * enum types carry the SerializedName values that toJson writes.
 */
package com.zennetec.sdk.lanvito.transfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.zennetec.sdk.lanvito.AisResult
import javax.inject.Inject
import app.search.results.ExecutionResult
import app.search.results.RawSearchResult

/**
 * This class is used to build an instance of RawSearchResult based on the provided AisResult
 */
class TransferredSearchResultBuilder @Inject constructor(private val gson: Gson) {
    internal fun toJson(searchContext: SearchContext): String {
        // The wrapper gives the JSON output a single top-level "searchContext" key that holds the
        // context.
        return gson.toJson(SearchContextWrapper(searchContext))
    }

    fun buildSearchResult(aisResult: AisResult): RawSearchResult {
        // A null geniusResults yields null here, which becomes an empty template list below;
        // entries whose fieldName is anything other than "vaEvamItem" map to null and are filtered
        // out.
        val geniusResults = aisResult.geniusResults?.map { geniesResult ->
            val data = geniesResult.data.orEmpty().map { data ->
                when (data.fieldName) {
                    "vaEvamItem" -> {
                        data.value
                    }
                    else -> null
                }
            }.filterNotNull()
            data
        }?.flatten()
        return RawSearchResult(
            ExecutionResult(
                searchMetadata = ExecutionResult.SearchResultMetadata(gson.fromJson(aisResult.resultJson, Map::class.java) as? Map<String, Any>),
                searchResultsTemplates = ExecutionResult.Items(emptyList()),
                geniusResultsTemplates = ExecutionResult.Items(geniusResults?.mapNotNull {
                    // The safe cast together with mapNotNull drops any value that does not come
                    // back from Gson as a Map.
                    gson.fromJson(
                        it, Map::class.java
                    ) as? Map<String, Any>
                }.orEmpty())
            )
        )
    }

    @Keep
    internal data class SearchContextWrapper(val searchContext: SearchContext)

    @Keep
    internal data class SearchContext(
        val intention: Intention,
        val utterance: String,
        val rawResult: RawSearchResult?,
        val selectedItem: SelectedItem? = SelectedItem(SelectedItem.Type.GENIUS, "")
    ) {
        internal enum class Intention {
            @SerializedName("followup")
            FOLLOW_UP,

            @SerializedName("search")
            SEARCH,

            @SerializedName("execute")
            EXECUTE
        }
    }

    internal data class SelectedItem(
        val type: SelectedItem.Type,
        val index: Any
    ) {
        @Keep
        internal enum class Type {
            @SerializedName("regular")
            REGULAR,

            @SerializedName("genius")
            GENIUS
        }
    }
}
