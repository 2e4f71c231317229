package app.di.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.globalsearch.GlobalSearchSuggestionsQuery
import app.globalsearch.SearchTraceReporter
import com.zennetec.mobilesky.repository.GlobalSearchRepository
import com.zennetec.sdk.analytics.AnalyticsReporter
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * View model for global search functionality.
 * Has access to the [GlobalSearchRepository] and serves
 * as the intermediary between the repository and the UI.
 */
class GlobalSearchViewModel @javax.inject.Inject constructor(
    private val globalSearchSuggestionsRepository: GlobalSearchRepository,
    private val analyticsTrackingHelper: javax.inject.Provider<AnalyticsReporter>,
    private val searchPerformanceTracker: SearchTraceReporter,
    private val serverPropertiesRepoProvider: javax.inject.Provider<ServerPropertiesPreferences>
) : ViewModel() {
    /**
     * Written from background threads through postValue, so observers receive results on the main
     * thread.
     */
    internal val suggestionsLiveData = MutableLiveData<GlobalSearchAutoCompleteResponse>()
    /**
     * Holds every subscription started here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Deletes the auto complete suggestion for the search term and search configuration id of the given query.
     * @param globalSearchSuggestionsQuery Query whose suggestion is deleted.
     */
    fun deleteSuggestion(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery) {
        val searchTerm = globalSearchSuggestionsQuery.globalSearchTerm
        if (searchTerm.isNullOrEmpty()) {
            Timber.v("Not performing global search auto complete delete query. Empty or null search term.")
            return
        }
        val searchConfigId = globalSearchSuggestionsQuery.globalSearchConfigId
        if (searchConfigId.isNullOrEmpty()) {
            Timber.v("Not performing global search auto complete delete query. Empty or null search config id.")
            return
        }
        searchPerformanceTracker.trackQuery(searchTerm)
        disposables.add(
            globalSearchSuggestionsRepository
                .postSearchEvent(searchConfigId, searchTerm)
                .subscribeOn(Schedulers.single())
                .subscribe({
                    Timber.d("Deleted AutoComplete Suggestion")
                    searchPerformanceTracker.trackSearchCleared()
                }) {
                    Timber.d("Error deleting AutoComplete Suggestion")
                    searchPerformanceTracker.trackSearchCleared()
                }
        )
    }

    /**
     * Executes a global search auto complete query and returns the list of suggestions for given search term and search configuration id.
     * @param queryTerm  Query to execute.
     * @param globalSearchConfigId  Search configuration id for the search query.
     */
    fun search(queryTerm: String, globalSearchConfigId: String?) {
        executeSearch(GlobalSearchSuggestionsQuery(queryTerm, null, globalSearchConfigId))
    }

    /**
     * An empty term is allowed here, unlike in deleteSuggestion; only null is rejected. The config
     * id must be non empty.
     */
    fun executeSearch(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery) {
        if (globalSearchSuggestionsQuery.globalSearchTerm == null) {
            Timber.v("Not performing global search auto complete query. Null search term.")
            return
        }
        val searchConfigId = globalSearchSuggestionsQuery.globalSearchConfigId
        if (searchConfigId.isNullOrEmpty()) {
            Timber.v("Not performing global search auto complete query. Empty or null search config id.")
            return
        }
        searchPerformanceTracker.trackSuggestionQuery(globalSearchSuggestionsQuery.globalSearchTerm)
        val serverPropertiesPreferences = serverPropertiesRepoProvider.get()
        // Chat and app config values are read for the same config id and passed to the repository
        // with the query.
        val isChatEnabled = serverPropertiesPreferences.isChatChannelEnabled(searchConfigId)
        val searchAppConfigId = serverPropertiesPreferences.getChannelConfiguration(searchConfigId)?.searchAppConfigId;
        val disposable = globalSearchSuggestionsRepository
            .autoComplete(searchConfigId, globalSearchSuggestionsQuery.globalSearchTerm, isChatEnabled, searchAppConfigId)
            .subscribeOn(Schedulers.single())
            .subscribe(SuggestionQuerySubscriber(globalSearchSuggestionsQuery, this)) {
                Timber.e(it)
                // if something breaks on sdk repo provide a basic item with only the entered text and no results
                suggestionsLiveData.postValue(
                    GlobalSearchAutoCompleteResponse(
                        emptyList(), globalSearchSuggestionsQuery.globalSearchTerm
                    )
                )
            }
        // Added so the request can be disposed with the other subscriptions.
        disposables.add(disposable)
    }

    /**
     * @param globalSearchConfigId The search config id
     * @return False if chat is disabled for the given search config, or if its chat config uses the
     *         self-service dialog experience. True otherwise.
     */
    fun isSuggestionsEnabled(globalSearchConfigId: String?): Boolean {
        val serverPropertiesPreferences = serverPropertiesRepoProvider.get()
        if (!serverPropertiesPreferences.isChatChannelEnabled(globalSearchConfigId)) {
            // Chat is globally disabled or this chat config is disabled.
            return false
        }
        // A missing config or missing experience counts as enabled.
        val config =
            serverPropertiesPreferences.getChannelConfiguration(globalSearchConfigId) ?: return true
        val experience = config.experience ?: return true
        return experience != "self_service_dialog"
    }

    /**
     * @return A LiveData instance representing the list of current suggestions for global search.
     */
    fun getSuggestions(): LiveData<GlobalSearchAutoCompleteResponse> {
        return suggestionsLiveData
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Clicks are reported only when the item carries typed text, so items with empty entered text
     * send no event.
     */
    fun onSuggestionClicked(item: TermAutoCompleteItem, searchConfigId: String?, position: Int) {
        val enteredText = item.enteredText
        if (enteredText.isNotEmpty()) {
            // A null reporter skips tracking without failing.
            analyticsTrackingHelper.get()?.trackAutoComplete(
                enteredText, item.term, item.type.toString(), searchConfigId, position
            )
        }
    }
}
