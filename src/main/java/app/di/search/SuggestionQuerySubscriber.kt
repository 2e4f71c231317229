/*
 * Success callback for the autocomplete request that `executeSearch` subscribes to; errors go to
 * the separate lambda there instead.
 */
package app.di.search

import app.globalsearch.GlobalSearchSuggestionsQuery
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Subscriber class that takes in a successful response from
 * [GlobalSearchViewModel.executeSearch] and passes it along.
 */
internal class SuggestionQuerySubscriber(
    private val query: GlobalSearchSuggestionsQuery,
    private val viewModel: GlobalSearchViewModel
) : Consumer<GlobalSearchAutoCompleteResponse> {
    override fun accept(globalSearchAutocompleteResponse: GlobalSearchAutoCompleteResponse) {
        Timber.d("Global search suggestion query success. Query: %s", query)
        // `postValue` is used because this runs on the `Schedulers.single()` thread; several quick
        // posts may collapse to the latest value.
        viewModel.suggestionsLiveData.postValue(globalSearchAutocompleteResponse)
    }
}
