/*
 * Turns search queries into suggestion lists for the UI. Wrappers pushed into queryRelay are
 * debounced by 200 ms, and a wrapper equal to the previous one is dropped. Each remaining wrapper
 * goes to performQuery, which either posts a result at once or fetches from the repository on a
 * single background thread. Results go to suggestionsLiveData paired with their term, and
 * loadingLiveData is raised on subscribe and cleared when the request ends. All subscriptions
 * share one CompositeDisposable, which onCleared disposes.
 */
package app.globalsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.repository.GlobalSearchRepository
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import java.util.concurrent.TimeUnit
import app.livedata.BooleanLiveData
import logging.RxErrorLogger
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchSuggestionsViewModel @javax.inject.Inject constructor(
    private val globalSearchSuggestionsRepository: GlobalSearchRepository,
    private val searchPerformanceTracker: SearchTraceReporter
) : ViewModel() {
    private val queryRelay: PublishSubject<GlobalSearchSuggestionsQueryWrapper> = PublishSubject.create()
    /**
     * Holds the suggestion list paired with the term it answers; an empty or null term produces an
     * empty list paired with an empty string.
     */
    val suggestionsLiveData: MutableLiveData<kotlin.Pair<List<GlobalSearchSuggestionModel?>?, String?>?> =
        MutableLiveData<kotlin.Pair<List<GlobalSearchSuggestionModel?>?, String?>?>()
    val loadingLiveData: BooleanLiveData = BooleanLiveData()
    private var disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Subscribing at construction keeps the relay pipeline running for the ViewModel's whole
        // lifetime.
        subscribeToQueries()
    }

    private fun performQuery(globalSearchSuggestionsQueryWrapper: GlobalSearchSuggestionsQueryWrapper) {
        val query = globalSearchSuggestionsQueryWrapper.globalSearchSuggestionsQuery
        val searchTerm = query.globalSearchTerm
        if (searchTerm == null || searchTerm.length == 0) {
            Timber.v("Not performing global search suggestion query. Empty or null search query.")
            suggestionsLiveData.postValue(kotlin.Pair<List<GlobalSearchSuggestionModel?>?, String?>(emptyList(), ""))
            loadingLiveData.postValue(false)
            return
        } else if (query.globalSearchConfigId == null) {
            Timber.v("Not performing global search suggestion query. Null search app id.")
            loadingLiveData.postValue(false)
            return
        }

        searchPerformanceTracker.trackSuggestionQuery(searchTerm)
        // A null result model maps to an empty list. Updates use postValue because the work runs
        // on Schedulers.single(), off the main thread. doFinally clears loading after success,
        // error or disposal.
        val disposable: Disposable = globalSearchSuggestionsRepository.getSuggestions(
            searchTerm,
            query.globalSearchConfigId,
            query.globalGlobalSearchSource
        ).map { result -> result.globalSearchSuggestionResultModel?.globalSearchSuggestionModelList.orEmpty() }
            .subscribeOn(Schedulers.single())
            .doOnSubscribe(Consumer<Disposable> { loadingLiveData.postValue(true) })
            .doFinally { hideLoading() }
            .subscribe(
                SuggestionsSuccessConsumer(query, this),
                QueryErrorConsumer()
            )
        // Tracked so that onCleared can cancel a request that is still in flight.
        disposables.add(disposable)
    }

    private fun hideLoading() {
        loadingLiveData.postValue(false)
    }

    private fun subscribeToQueries() {
        // debounce emits only after 200 ms pass without a newer wrapper; typing "a" and then "ab"
        // 100 ms apart issues one query, for "ab".
        val disposable = queryRelay.debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged(QueryEqualityPredicate())
            .subscribe(
                Consumer { query: GlobalSearchSuggestionsQueryWrapper? ->
                    this.performQuery(
                        query!!
                    )
                }, LogErrorConsumer()
            )
        disposables.add(disposable)
    }

    protected override fun onCleared() {
        // Disposes the relay subscription and any pending requests; a disposed CompositeDisposable
        // also disposes anything added to it afterwards.
        disposables.dispose()
    }

    private class SuggestionsSuccessConsumer(
        private val query: GlobalSearchSuggestionsQuery,
        private val viewModel: SearchSuggestionsViewModel
    ) :
        Consumer<List<GlobalSearchSuggestionModel>> {
        /**
         * The list is paired with the term of the query that produced it, so observers can match
         * results to their term.
         */
        public override fun accept(globalSearchSuggestionsModels: List<GlobalSearchSuggestionModel>) {
            Timber.v("Global search suggestion query success. Query: %s", query)
            viewModel.suggestionsLiveData.postValue(
                kotlin.Pair<List<GlobalSearchSuggestionModel?>?, String?>(
                    globalSearchSuggestionsModels, query.globalSearchTerm
                )
            )
        }
    }

    private class QueryEqualityPredicate :
        BiPredicate<GlobalSearchSuggestionsQueryWrapper, GlobalSearchSuggestionsQueryWrapper> {
        public override fun test(
            newQuery: GlobalSearchSuggestionsQueryWrapper,
            latestQuery: GlobalSearchSuggestionsQueryWrapper
        ): Boolean {
            // True means the wrappers are equal, which makes distinctUntilChanged drop the new
            // one.
            return newQuery == latestQuery
        }
    }

    private class LogErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            RxErrorLogger.logError(throwable)
        }
    }

    private class QueryErrorConsumer : Consumer<Throwable> {
        public override fun accept(throwable: Throwable) {
            // A failed request is only logged; the suggestions keep their last value, and
            // doFinally clears loading.
            Timber.e(throwable)
        }
    }

    companion object
}
