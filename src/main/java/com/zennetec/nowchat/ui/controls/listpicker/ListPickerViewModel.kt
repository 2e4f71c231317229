/*
 * Backs a bottom-sheet option picker: it shows a configured first page of options, runs debounced
 * server searches and paginated fetches, and ranks the current selections against typed text. A
 * caller passes a PickerBottomSheetConfig to init before anything reads config, then gets results
 * through optionsList, selectedOptionsList, shouldShowSpinner and bottomSheetState. Searches and
 * next-page loads share two job fields, so each new request cancels the pending debounce and the
 * running fetch. Selections and the search term outlive a sheet through saveState and init, and
 * ListPickerRepo holds the selected options and the last search total that drives pagination.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.ConversationOptionsRequest
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.richControlToOptionList
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds picker state across sheet re-creation; every request runs on the injected dispatcher.
 */
class ListPickerViewModel @Inject constructor(
    private val listPickerRepo: ListPickerRepo,
    private val platformService: PlatformService,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The scope is lazy and is cancelled in onCleared, so launched jobs do not outlive the
     * ViewModel.
     */
    private val coroutineScope by lazy { CoroutineScope(dispatcher) }

    // Config Data

    private lateinit var config: PickerBottomSheetConfig

    // State Management

    var isFitToContents: Boolean? = null
    /**
     * Null means no state has been set yet, and clearData posts null to reset it.
     */
    private val _bottomSheetState = MutableLiveData<BottomSheetState?>()
    private var loadOptionsCoroutineJob: Job? = null
    private var searchDebounceJob: Job? = null
    val optionsList = MutableLiveData<List<Option<*>>>()
    var selectedOptionsList = MutableLiveData<List<Option<*>>>(emptyList())
    /**
     * Written only by saveState and read by init, which pushes these back into the repo.
     */
    private var savedSelectedOptions: List<Option<*>> = emptyList<Option<*>>()
    private var searchTermCache = ""
    var shouldShowSpinner: MutableLiveData<Boolean> = MutableLiveData(false)

    // Search

    var searchTerm = ""
    /**
     * Only init reads this: when it is false and there is no search term, init posts no options.
     */
    var isAllSelected = true

    // Pagination

    private val numLoadedOptions: Int
        get() {
            // Before the first page is posted, the configured initial options stand in for the
            // loaded count.
            val options = if (optionsList.value.isNullOrEmpty()) {
                config.initialOptions
            } else {
                optionsList.value
            }
            // union builds a set, so pre-filled options already in the list are counted once; for
            // example, 20 loaded and 3 pre-filled with 1 shared gives 22.
            return options?.union(config.preFilledOptions)?.size ?: config.preFilledOptions.size
        }

    // Computed Properties

    val originalOptionsCount get() = config.initialOptions.size
    val pickerTitle get() = config.title
    val visibleOptionsCount get() = optionsList.value?.size ?: 0
    val isMultiSelect get() = config.isMultiSelect

    val bottomSheetState: LiveData<BottomSheetState?>
        get() = _bottomSheetState

    // State Management Methods

    fun init(config: PickerBottomSheetConfig) {
        // Must run first, because numLoadedOptions, the request builders and the computed
        // properties all read config.
        this.config = config

        // Restore state if available
        if (searchTermCache.isNotEmpty()) {
            searchTerm = searchTermCache
        }

        when {
            // No search term - show initial options
            searchTerm.isEmpty() && isAllSelected -> {
                // With no search term and isAllSelected false, neither branch matches and
                // optionsList is left as is.
                optionsList.postValue(config.initialOptions)
            }
            // Has search term
            searchTerm.isNotEmpty() -> {
                fetchSearchFirstPage(searchTerm)
            }
        }

        when {
            // Restore saved selections
            savedSelectedOptions.isNotEmpty() -> {
                // Saved selections take priority, and pre-filled options are used only when
                // nothing was saved.
                listPickerRepo.selectedOptionsLiveData.postValue(savedSelectedOptions)
            }
            // Pre-filled options
            config.preFilledOptions.isNotEmpty() -> {
                selectedOptionsList.postValue(config.preFilledOptions)
            }
        }

        listPickerRepo.saveMessageId(config.messageId)
    }

    /**
     * searchTermCache and savedSelectedOptions are left untouched, so a later init still restores
     * them.
     */
    fun clearData() {
        searchTerm = ""
        optionsList.postValue(emptyList())
        selectedOptionsList.postValue(emptyList())
        _bottomSheetState.postValue(null)
        isFitToContents = null
        isAllSelected = true
    }

    fun resetToOriginalOptions() {
        optionsList.postValue(config.initialOptions)
    }

    fun setBottomSheetState(state: BottomSheetState) {
        _bottomSheetState.value = state
    }

    fun saveState() {
        savedSelectedOptions = listPickerRepo.selectedOptionsLiveData.value ?: emptyList()
        searchTermCache = searchTerm
    }

    /**
     * Ranks only the current selections, not optionsList, in three buckets, each sorted
     * case-insensitively: a prefix match, then a word start after a space, then a match anywhere.
     * For "ap", "Apple" comes first, "Red apple" second and "Grape" third. Each option goes into
     * the first bucket it matches. Empty input matches every option as a prefix, and a null repo
     * value gives an empty list.
     */
    fun getLocalSearchResults(userInput: String): List<Option<*>> {
        searchTerm = userInput
        val optionListFirst = mutableListOf<Option<*>>()
        val optionListSecond = mutableListOf<Option<*>>()
        val optionListThird = mutableListOf<Option<*>>()

        listPickerRepo.selectedOptionsLiveData.value?.sortedBy { it.displayValue.lowercase(Locale.getDefault()) }?.forEach { option ->
            when {
                option.displayValue.startsWith(userInput, ignoreCase = true) -> optionListFirst.add(option)
                option.displayValue.contains(" $userInput", ignoreCase = true) -> optionListSecond.add(option)
                option.displayValue.contains(userInput, ignoreCase = true) -> optionListThird.add(option)
            }
        }
        val finalList = mutableListOf<Option<*>>()
        finalList.addAll(optionListFirst)
        finalList.addAll(optionListSecond)
        finalList.addAll(optionListThird)
        return finalList
    }

    // Search Methods

    fun fetchSearchFirstPage(searchTerm: String) {
        this.searchTerm = searchTerm
        // Cancelling the pending job means that, of calls made within 300 ms of each other, only
        // the last one reaches performSearch.
        searchDebounceJob?.cancel()

        shouldShowSpinner.postValue(true)

        searchDebounceJob = coroutineScope.launch {
            try {
                // Debounce logic
                delay(SEARCH_DEBOUNCE_DELAY_MS)

                performSearch(searchTerm)
            } catch (e: Exception) {
                // Cancellation during delay throws a CancellationException, which lands here and
                // hides the spinner.
                NowChatLog.e("Error during search debounce: $e")
                shouldShowSpinner.postValue(false)
            }
        }
    }

    private fun performSearch(searchTerm: String) {
        // Clears any earlier debounce and fetch before the new first-page request takes over
        // loadOptionsCoroutineJob.
        cancelRunningFetch()
        shouldShowSpinner.postValue(true)


        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NowChatLog.e("Search error: $throwable")
            shouldShowSpinner.postValue(false)
        }

        loadOptionsCoroutineJob = coroutineScope.launch(exceptionHandler) {
            try {
                val request = ConversationOptionsRequest(
                    conversationId = config.conversationId,
                    offset = 0,
                    limit = config.pageSize,
                    searchText = searchTerm
                )

                val response = platformService.fetchConversationOptions(request)
                val options = response.richControlToOptionList()

                // A first page replaces the list instead of appending to it.
                optionsList.postValue(options)

                // The total is accepted only as a Double; a missing path or any other type gives
                // 0, which stops search pagination.
                val ads = response.valueFromNestedMap("uiMetadata", "totalSearchResultsCount") as? Double
                val total = ads?.toInt() ?: 0
                // Stored with its term so shouldFetchNextPage can tell whether this total belongs
                // to the current search.
                listPickerRepo.searchResults = Pair(searchTerm, total)

                // Runs after the first page so a result set larger than pageSize keeps loading
                // through fetchNextPage.
                maybeLoadMoreOptions(searchTerm)
            } catch (e: Exception) {
                NowChatLog.e("Search error (caught): $e")
                // Gives observers an empty list instead of no value when the first request fails.
                if (optionsList.value.isNullOrEmpty()) {
                    optionsList.postValue(emptyList())
                }
            } finally {
                shouldShowSpinner.postValue(false)
            }
        }
    }

    fun fetchNextPage(searchTerm: String) {
        // The offset is taken after the debounce, so a page posted just before this call is
        // already counted.
        val limit = config.pageSize

        searchDebounceJob?.cancel()

        shouldShowSpinner.postValue(true)

        searchDebounceJob = coroutineScope.launch {
            try {
                delay(SEARCH_DEBOUNCE_DELAY_MS)
                // Visible options are counted, so a page of 20 already shown requests offset 20.
                val offset = visibleOptionsCount
                performNextPageFetch(searchTerm, offset, limit)
            } catch (e: Exception) {
                NowChatLog.e("Error during fetch next page debounce: $e")
                shouldShowSpinner.postValue(false)
            }
        }
    }

    private fun performNextPageFetch(searchTerm: String, offset: Int, limit: Int) {
        cancelRunningFetch()
        shouldShowSpinner.postValue(true)

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NowChatLog.e("Next page fetch error: $throwable")
            shouldShowSpinner.postValue(false)
        }

        loadOptionsCoroutineJob = coroutineScope.launch(exceptionHandler) {
            try {
                val request = ConversationOptionsRequest(
                    conversationId = config.conversationId,
                    offset = offset,
                    limit = limit,
                    searchText = searchTerm
                )

                val response = platformService.fetchConversationOptions(request)
                val newOptions = response.richControlToOptionList()

                // Filter out duplicates
                val uniqueNewOptions = newOptions.filterNot { option ->
                    optionsListContains(option)
                }

                // Update UI
                val existingOptions = optionsList.value
                // When the list has no value, the safe call posts null.
                optionsList.postValue(existingOptions?.plus(uniqueNewOptions))

                val ads = response.valueFromNestedMap("uiMetadata", "totalSearchResultsCount") as? Double
                val total = ads?.toInt() ?: 0
                listPickerRepo.searchResults = Pair(searchTerm, total)

            } catch (e: Exception) {
                NowChatLog.e("Next page fetch error (caught): $e")
            } finally {
                shouldShowSpinner.postValue(false)
            }
        }
    }

    fun maybeLoadMoreOptions(searchTerm: String?) {
        // A null or empty term is treated as a non-search request and paginates against
        // config.totalOptionCount.
        val shouldFetchNextPage = shouldFetchNextPage(searchTerm?.isNotEmpty() ?: false)
        if (shouldFetchNextPage) {
            fetchNextPage(searchTerm ?: "")
        }
    }

    private fun shouldFetchNextPage(isSearch: Boolean): Boolean {
        val remainingOptions: Int
        val loadedOptionsCount = numLoadedOptions

        if (isSearch) {
            val (lastSearchTerm, totalCount) = listPickerRepo.searchResults

            // Compares the property searchTerm, not a parameter, so a total recorded for another
            // term always triggers a fetch.
            if (searchTerm != lastSearchTerm) {
                return true
            }

            val totalResultsCount = totalCount ?: 0
            // For example, a total of 45 with 40 loaded leaves 5, so another page is fetched; 0 or
            // fewer stops.
            remainingOptions = totalResultsCount - loadedOptionsCount
        } else {
            remainingOptions = config.totalOptionCount - loadedOptionsCount
        }

        return remainingOptions > 0
    }

    private fun optionsListContains(option: Option<*>): Boolean {
        // Only value is compared, so options with different display text but the same value count
        // as present.
        return optionsList.value?.any { it.value == option.value } == true
    }

    // Walks nested maps along all keys but the last, then reads the last key's value
    private fun Map<*, *>?.valueFromNestedMap(vararg keys: String): Any? {
        var map: Map<*, *>? = this
        for (key in keys.dropLast(1)) {
            // A missing key or a value that is not a map makes every later step null.
            map = map?.get(key) as? Map<*, *>
        }
        // Calling with no keys throws, because last fails on an empty array.
        return map?.get(keys.last())
    }

    // Cleanup

    override fun onCleared() {
        // Once cancelled, the scope starts no further jobs, so any later launch on it does
        // nothing.
        coroutineScope.cancel()
        super.onCleared()
    }

    fun cancelRunningFetch() {
        searchDebounceJob?.cancel()
        searchDebounceJob = null

        // Always reset spinner
        shouldShowSpinner.postValue(false)

        val currentJob = loadOptionsCoroutineJob
        // The field is cleared before cancel, so it never keeps pointing at a job that was
        // cancelled here.
        loadOptionsCoroutineJob = null

        if (currentJob?.isActive == true) {
            try {
                currentJob.cancel()
            } catch (e: CancellationException) {
                // Expected
            } catch (e: Exception) {
                NowChatLog.e("Error cancelling job: $e")
            }
        }
    }

    // Other

    fun observeMultiSelectRepo() {
        // Points the property at the repo's LiveData, so observers must attach after this call to
        // see repo updates, and later postValue calls write into the repo.
        selectedOptionsList = listPickerRepo.selectedOptionsLiveData
    }


    // Constants
    companion object {
        /**
         * Used both as the search debounce and as the wait before a next-page fetch.
         */
        private const val SEARCH_DEBOUNCE_DELAY_MS = 300L
    }
}
