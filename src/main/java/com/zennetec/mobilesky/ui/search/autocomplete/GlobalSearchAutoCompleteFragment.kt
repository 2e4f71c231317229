/*
 * Shows type-ahead search suggestions in a list and passes the user's picks back to the hosting
 * screen. The host sends query text in through requestAutoComplete or onSearchQuery, and this
 * fragment's view model publishes responses that are observed and handed to the adapter. The
 * adapter calls back into onSuggestionSelected and onSuggestionFill, which update a screen view
 * model shared with the parent fragment and notify the parent itself. Every request carries the
 * source value, and onCreateView must create both view models before onViewCreated wires up the
 * list and observers.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import app.snackbar2.AccessibilityHelpers.AccessibilityHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel as GlobalSearchScreenViewModel
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import dagger.android.support.DaggerFragment
import databinding.FragmentGlobalSearchAutoCompleteBinding
import talronor.PerformanceTraceReporter
import app.globalsearch.GlobalSearchSuggestionsQuery
import app.globalsearch.GlobalSearchSuggestionsQueryWrapper
import app.globalsearch.GlobalSearchQueryListener as GlobalSearchSuggestionsChangedListener
import javax.inject.Inject
import app.di.search.GlobalSearchViewModel
import app.di.search.TermAutoCompleteItem as TermSuggestion
import app.model.ThemeColors

/**
 * This [Fragment] displays auto complete suggestions from Global search by conforming to
 * [AutoCompleteAdapter.SuggestionListener] interface. It receives latest query entered from search view and ask for
 * auto complete suggestions.
 *
 * It performs search also if user selects auto-complete item.
 */
class GlobalSearchAutoCompleteFragment @Inject constructor() :
    DaggerFragment(),
    AutoCompleteAdapter.SuggestionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var globalSearchAutoCompleteAdapter: AutoCompleteAdapter
    @Inject
    lateinit var injectedDependency: PerformanceTraceReporter
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    /**
     * Assigned only in onViewCreated, so a suggestion callback that arrives before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalSearchSuggestionsChangedListener: GlobalSearchSuggestionsChangedListener
    lateinit var viewModel: GlobalSearchViewModel
    lateinit var binding: FragmentGlobalSearchAutoCompleteBinding
    private lateinit var fragmentViewModel: GlobalSearchScreenViewModel
    /**
     * Passed with every search, click and query, and read once in setupRecyclerView to decide
     * whether suggestions are enabled, so it has to be set before the view is created to take
     * effect there; null is accepted.
     */
    var source: String? = null

    private fun setupRecyclerView() {
        binding.autoCompleteRecyclerView.layoutManager = LinearLayoutManager(context)
        globalSearchAutoCompleteAdapter.setSuggestionListener(this)
        // The enabled flag is taken once from the current source and is not refreshed if source
        // changes later.
        globalSearchAutoCompleteAdapter.setSuggestionsEnabled(viewModel.isSuggestionsEnabled(source))
        binding.autoCompleteRecyclerView.adapter = globalSearchAutoCompleteAdapter
        AccessibilityHelper.installAccessibilityDelegate(binding.autoCompleteRecyclerView)
    }

    private fun observeSearchResults() {
        viewModel.getSuggestions().observe(viewLifecycleOwner, Observer {
            // A null emission throws NullPointerException here instead of clearing the list.
            onSearchResponse(it!!)
        })
    }

    private fun onSearchResponse(response: GlobalSearchAutoCompleteResponse) {
        globalSearchAutoCompleteAdapter.submitResponse(response)
    }

    private fun onThemeColorsChanged(themeColors: ThemeColors) {
        // The colours passed in are not read; the whole list is rebound so every row is drawn
        // again.
        globalSearchAutoCompleteAdapter.notifyDataSetChanged()
    }

    fun requestAutoComplete(queryTerm: String) {
        viewModel.search(queryTerm, source)
    }

    fun onSearchQuery(query: GlobalSearchSuggestionsQueryWrapper) {
        viewModel.executeSearch(query.globalSearchSuggestionsQuery)
    }

    fun submitGlobalSearch(globalSearchQueryTerm: String) {
        // The second argument is always null, so the query carries only the term and source before
        // it goes to deleteSuggestion.
        val globalSearchQuery = GlobalSearchSuggestionsQuery(globalSearchQueryTerm, null, source)
        viewModel.deleteSuggestion(globalSearchQuery)
    }

    override fun onSuggestionSelected(item: TermSuggestion, position: Int) {
        // The search type goes to the view model shared with the parent before the term is filled
        // in, so the parent sees the matching type when it reacts to onQueryFilled.
        fragmentViewModel.setSearchType(item.type)
        globalSearchSuggestionsChangedListener.onQueryFilled(item.term)
        viewModel.onSuggestionClicked(item, source, position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(GlobalSearchViewModel::class.java)
        // Scoped to the parent fragment so both share one instance; throws IllegalStateException
        // if this fragment has no parent fragment.
        fragmentViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(GlobalSearchScreenViewModel::class.java)
        binding = FragmentGlobalSearchAutoCompleteBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeSearchResults()
        themeColorsLiveData.observe(viewLifecycleOwner, Observer { this.onThemeColorsChanged(it) })
        // Throws ClassCastException if the parent does not implement the listener.
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchSuggestionsChangedListener
    }

    override fun onSuggestionFill(searchSuggestion: String) {
       // Forwards the suggestion text to the parent's onQueryRemoved.
       globalSearchSuggestionsChangedListener.onQueryRemoved(searchSuggestion)
    }

}
