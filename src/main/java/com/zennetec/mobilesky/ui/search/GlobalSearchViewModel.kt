/*
 * Keeps the global search screen's UI state as LiveData and turns typed terms into debounced
 * suggestion requests. submitQuery wraps each term and config id in a numbered request and pushes
 * it into a subject. The subscription started in init waits for 200 ms of quiet, skips repeats and
 * stale requests, and posts the rest to the suggestions LiveData. Most setters use postValue, so
 * their updates reach the main thread later, while setFocusedImmediately writes synchronously.
 * shouldLaunchChat combines the argument flag, the channel experience and the last suggestion type
 * set. The subscription lasts until onCleared.
 */
package com.zennetec.mobilesky.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import app.globalsearch.GlobalSearchSuggestionsQuery as SearchSuggestionQuery
import app.globalsearch.GlobalSearchSuggestionsQueryWrapper as SearchSuggestionRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import app.livedata.BooleanLiveData
import logging.RxErrorLogger as ErrorLogger
import app.di.search.SuggestionType as SearchSuggestionType
import timber.log.Timber

class GlobalSearchViewModel @Inject constructor(
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
) : ViewModel() {

    /**
     * Raised by every createRequest; its current value marks the newest request, and the
     * subscription compares against it.
     */
    private var requestCounter: Int = 0

    // Last search suggestion type that was set
    private var searchEntryType: SearchSuggestionType? = null

    /**
     * PublishSubject hands subscribers only items sent after they subscribe; init subscribes
     * before any submitQuery can run, so no request is lost.
     */
    private val suggestionsSubject: PublishSubject<SearchSuggestionRequest> = PublishSubject.create()
    /**
     * Starts on the suggestions view, so observers get a value before any setSearchState call.
     */
    private val searchState: MutableLiveData<GlobalSearchFragment.VisibleState> = MutableLiveData(
        GlobalSearchFragment.VisibleState.SearchSuggestions
    )
    private val showX = BooleanLiveData()
    private val focusedState = BooleanLiveData(true)
    private val featureEnabledState = BooleanLiveData(false)
    private val activeState = BooleanLiveData(false)
    private val chatEnabledState = BooleanLiveData(false)
    private val suggestions: MutableLiveData<SearchSuggestionRequest> = MutableLiveData()

    private var disposables = CompositeDisposable()

    private var initialized = true

    init {
        subscribeToSuggestions()
    }

    private fun createRequest(globalSearchTerm: String, globalSearchConfigId: String): SearchSuggestionRequest {
        // The middle argument of the query is always null here.
        val recordResources: SearchSuggestionQuery = SearchSuggestionQuery(globalSearchTerm, null, globalSearchConfigId)
        // Pre-increment gives the first request number 1, the next 2, and so on, so numbers are
        // unique and rising.
        return SearchSuggestionRequest(recordResources, ++requestCounter)
    }

    private fun subscribeToSuggestions() {
        // debounce lets a request through only after 200 ms with no newer one, so fast typing
        // yields just the last term; distinctUntilChanged then drops a request equal, by the
        // wrapper's equals, to the one just before it. An error is logged and, as in any Rx
        // stream, ends the subscription.
        disposables.add(
            suggestionsSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged { first: SearchSuggestionRequest, second: SearchSuggestionRequest -> first == second }
                .subscribe({ q ->
                    // Drop results of requests that were superseded by a newer one
                    if (q.requestCount < requestCounter) {
                        // Example: after requests 1 to 3, requestCounter is 3; if request 2
                        // arrives here late, 2 < 3, so it is logged and skipped, while request 3
                        // passes.
                        Timber.v(
                            "Not performing global search suggestion query." +
                                    " More recent request created. %s < %s",
                            q.requestCount,
                            requestCounter
                        )
                        return@subscribe
                    }
                    // postValue is needed because debounce emits on an RxJava computation thread,
                    // not the main thread.
                    suggestions.postValue(q)
                }, { e ->
                    ErrorLogger.log(e)
                })
        )
    }

    /**
     * Sets the value at once, so it must be called on the main thread; the posting setters may
     * merge several quick updates into the last one.
     */
    fun setFocusedImmediately(isFocused: Boolean) {
        focusedState.value = isFocused
    }

    fun setFocused(isFocused: Boolean) {
        focusedState.postValue(isFocused)
    }

    fun setSearchState(visibleSearchFragmentState: GlobalSearchFragment.VisibleState) {
        searchState.postValue(visibleSearchFragmentState)
    }

    fun setChatEnabled(isEnabled: Boolean) {
        chatEnabledState.postValue(isEnabled)
    }

    fun setActive(isActive: Boolean) {
        activeState.postValue(isActive)
    }

    fun setFeatureEnabled(isEnabled: Boolean) {
        featureEnabledState.postValue(isEnabled)
    }

    /**
     * Stored as a plain field, not LiveData; only shouldLaunchChat reads it.
     */
    fun setSearchType(type: SearchSuggestionType) {
        searchEntryType = type
    }

    fun setShowX(shouldShowX: Boolean) {
        showX.postValue(shouldShowX)
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * Outcomes: a false argument gives false; with a true argument and the "self_service_dialog"
     * experience, the result is true only if the last search type was
     * NOW_ASSIST_SUGGESTED_UTTERANCE; any other experience, including a null configuration, gives
     * true.
     */
    fun shouldLaunchChat(shouldLaunchChatFromArgs: Boolean, globalSearchId: String): Boolean {
        return if (shouldLaunchChatFromArgs) {
            val channelConfig = serverPropertiesRepoProvider.get()?.getChannelConfiguration(globalSearchId)
            if (channelConfig?.experience == "self_service_dialog") {
                // in a self-service dialog experience chat is only launched when a suggested utterance was selected
                searchEntryType == SearchSuggestionType.NOW_ASSIST_SUGGESTED_UTTERANCE
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * The counter rises even for requests that debounce later drops.
     */
    fun submitQuery(globalSearchTerm: String, globalSearchConfigId: String){
        val searchRequest = createRequest(globalSearchTerm,globalSearchConfigId )
        suggestionsSubject.onNext(
            searchRequest
        )
    }

    fun getChatEnabled(): LiveData<Boolean> = chatEnabledState

    fun getActiveState(): LiveData<Boolean> = activeState

    fun getFeatureEnabled(): LiveData<Boolean> = featureEnabledState

    fun getShowX(): LiveData<Boolean> = showX

    fun isInitialized() = initialized

    fun getSuggestions(): LiveData<SearchSuggestionRequest> = suggestions

    fun getSearchState(): LiveData<GlobalSearchFragment.VisibleState> = searchState

    fun getFocusedState(): LiveData<Boolean> = focusedState

    /**
     * Disposing stops the debounce timer and the subscription, so no suggestion is posted once the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    companion object
}
