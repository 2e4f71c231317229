package com.zennetec.mobilesky.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding2.SearchResultsBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitystream.callbacks.SourcesListener
import app.globalsearch.ListGroupSubscriber
import app.globalsearch.SuggestionActionListener
import app.globalsearch.TypoSuggestionListener
import app.toolbar.MenuProvider2
import app.model.ThemeColors
import app.model.ThemeColorsProvider
import app.navigation2.GlobalSearchNavigator
import app.resources2.ResourceIds
import app.search.filter.FilterViewModel
import app.toolbar.DocumentHelper
import cards.MobileCardsPropertyProvider
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.VirtualAgentLauncher
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AnalyticsReporter
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.lanvito.LanviToSearchService
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import com.zennetec.sdk.rest.models.sgv.Sources
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import talronor.PerformanceTraceReporter

/**
 * The results child of GlobalSearchFragment and GlobalSearchResultsSeeAllFragment. The host sets
 * the search configuration (sources, ids, search type) in onAttachFragment, before onCreate, and
 * then drives searches through [performSearch], [resetSearch] and [clearChips].
 */
class GlobalSearchResultsFragment : DaggerFragment() {

    @Inject @JvmField var analyticsTracker: AnalyticsReporter? = null
    @Inject lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
    @Inject lateinit var chatLauncher: VirtualAgentLauncher
    @Inject lateinit var documentHelper: DocumentHelper
    @Inject lateinit var globalSearchResultsNavigationHandler: GlobalSearchNavigator
    @Inject lateinit var intentFactory: IntentFactory
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var linkManager: DeepLinkHandler
    @Inject lateinit var mobileCardsPropertyProvider: MobileCardsPropertyProvider
    @Inject lateinit var performanceTraceRepository: PerformanceTraceReporter
    @Inject lateinit var lanviToManager: LanviToSearchService
    @Inject lateinit var serviceNow: RestClient
    @Inject lateinit var themeColors: ThemeColorsProvider
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private var viewModel: GlobalSearchResultsViewModel? = null
    private var filterViewModel: FilterViewModel? = null
    private var binding: SearchResultsBinding? = null

    /** The results list adapter and its synthesized-answer row (see SynthesizedItemUpdater). */
    internal var searchResultsAdapter: SearchResultsAdapter? = null
    internal var synthesizedResponseListItem: SynthesizedResponseSearchListItem? = null

    private var globalSearchSources: List<GlobalSearchSource>? = null
    private var searchId: String? = null
    private var storeAppId: String? = null
    private var serverSearchType: String? = null
    private var searchAppConfigId: String? = null
    private var evamId: String? = null
    private var deploymentChannelId: String? = null
    private var isMultiContentEnabled = false
    private var typoListener: TypoSuggestionListener? = null
    private var searchTerm: String? = null
    private var sourceFilterKey: String? = null
    private var hasNavigated = false

    fun setGlobalSearchSources(sources: List<GlobalSearchSource>?) { globalSearchSources = sources }
    fun setAnalyticsQueryId(id: String?) { searchId = id }
    fun setSearchSourceLabel(appId: String?) { storeAppId = appId }
    fun setSearchType(type: String?) { serverSearchType = type }
    fun setAnalyticsPageId(appConfigId: String?) { searchAppConfigId = appConfigId }
    fun setAnalyticsScreenName(id: String?) { evamId = id }
    fun setSearchContext(channelId: String?) { deploymentChannelId = channelId }
    fun setSearchTypoListener(listener: TypoSuggestionListener?) { typoListener = listener }
    fun setPreviewMode(multiContent: Boolean) { isMultiContentEnabled = multiContent }
    fun setSearchTerm(term: String?) { searchTerm = term }
    fun setSourceFilterKey(sourceId: String?) { sourceFilterKey = sourceId }
    fun setHasNavigated(navigated: Boolean) { hasNavigated = navigated }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(GlobalSearchResultsViewModel::class.java)
        filterViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FilterViewModel::class.java)
        // A see-all screen arrives with its term and source already set, so it searches at once;
        // the inline results wait for the host's performSearch.
        if (hasNavigated) initializeSearch(searchTerm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SearchResultsBinding>(
            inflater, ResourceIds.fragment_global_search_results, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: return
        binding?.setSearchModel(viewModel)
        binding?.setResults(themeColorsLiveData)
        showResults(viewModel)
        viewModel.getScreenState().observe(viewLifecycleOwner) { state ->
            binding?.progress?.visibility =
                if (state == GlobalSearchResultsViewModel.SearchScreenState.LOADING) View.VISIBLE else View.GONE
        }
        viewModel.getSources().observe(viewLifecycleOwner) { sources -> showSourceChips(sources.orEmpty()) }
        viewModel.getGeniusResultLiveData().observe(viewLifecycleOwner) { response ->
            if (response == null) synthesizedResponseListItem?.response = null
            if (response != null && synthesizedResponseListItem != null && searchResultsAdapter != null) {
                updateSynthesizedItem(response)
            }
        }
        // Every change of the applied filter count (not the count it holds as the screen shows) reapplies the filters to the search.
        val filterViewModel = filterViewModel ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            filterViewModel.getCountFlow().drop(1).collect(SearchFilterCollector(this@GlobalSearchResultsFragment))
        }
    }

    /** Lists the results of each search, one section of groups (by source) or of plain rows. */
    private fun showResults(viewModel: GlobalSearchResultsViewModel) {
        val list = binding?.list ?: return
        val adapter = SearchResultsAdapter(resultClickListener, seeAllListener, serviceNow, performanceTraceRepository, context,
            themeColors, mobileCardsPropertyProvider, appseeAnalyticsTracker, isDark.value == true,
            object : SourcesListener { override fun onSourcesLoaded(sources: Sources) {} },
            object : SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback {
                override fun onAdditionalActionsSelected(additionalActions: List<AdditionalActionsModel>, additionalActionTheme: SGVTheme?) {}
            }, viewModel::selectSort)
        searchResultsAdapter = adapter
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        viewModel.getResults().observe(viewLifecycleOwner) { state ->
            val type = if (state?.isGrouped == true) SearchListItem.SearchListItemType.STANDARD_RESULTS_GROUPED_SECTION
                else SearchListItem.SearchListItemType.STANDARD_RESULTS_NON_GROUPED_SECTION
            // With Now Assist on, the answer that comes over the message bus heads the results.
            val answer = if (viewModel.isLanviToActive()) synthesizedAnswer(viewModel) else null
            adapter.submitList(if (state == null) emptyList() else listOfNotNull(answer, StandardResultsListSection(type, state)))
            // The AI answer above the results, once its poll brought items.
            state?.geniusResults?.let { adapter.setGeniusResults(it) }
            // The template's sort options above the results, its facets for the filter screen.
            val template = viewModel.searchTemplate ?: return@observe
            adapter.setSortOptions(template.sortOptions, viewModel.sortOption)
            template.facets?.let { filterViewModel?.updateFacets(it.filterNotNull()) }
        }
        // The filter bar's button opens the facets over the screen, as the facet screens open their details.
        binding?.controls?.container?.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, com.zennetec.mobilesky.ui.search.filter.FilterListFragment())
                .addToBackStack(null)
                .commit()
        }
    }

    /** The row of the Now Assist answer: its text as it streams in, then the answer with its citations. */
    private fun synthesizedAnswer(viewModel: GlobalSearchResultsViewModel): SynthesizedResponseSearchListItem =
        synthesizedResponseListItem ?: SynthesizedResponseSearchListItem(viewModel.getGeniusResultLiveData().value,
            url = viewModel.getStreamFlow().map { it.orEmpty() }, searchQuery = viewModel.query?.globalSearchTerm)
            .also { synthesizedResponseListItem = it }

    /** A chip a source above the results: picking one narrows the search to it (a refinement), picking it again widens it. */
    private fun showSourceChips(sources: List<GlobalSearchSource>) {
        val chips = binding?.chipGroup ?: return
        chips.removeAllViews()
        chips.isSingleSelection = true
        if (sources.size < 2) return
        for (source in sources) {
            chips.addView(com.google.android.material.chip.Chip(chips.context).apply {
                text = source.name
                isCheckable = true
                isChecked = viewModel?.isSourceSelected(source.id) == true
                setOnClickListener { viewModel?.selectSource(if (isChecked) source.id else null) }
            })
        }
    }

    /** A tapped result opens its record on this tab's stack; the click is tracked for the search's analytics. */
    private val resultClickListener = object : SuggestionActionListener {
        override fun onItemClicked(item: SGVItem, position: Int, isLanviToGeniusResult: Boolean) {
            viewModel?.trackResultClick(position, searchTerm ?: viewModel?.query?.globalSearchTerm.orEmpty(), item, null, isLanviToGeniusResult)
            item.clickedSignal?.let {
                analyticsTracker?.trackResultClicked(storeAppId, searchId, searchTerm ?: viewModel?.query?.globalSearchTerm, position, it)
            }
            (item as? ListTemplateItem)?.let {
                globalSearchResultsNavigationHandler.navigateToSearchResult((activity as? MenuProvider2)?.provideMenu()?.get(), it)
            }
        }

        override fun onActionClicked(item: SGVItem, actionModel: ActionModel, position: Int, isLanviToGeniusResult: Boolean) {}
    }

    /** "See all" of a group opens the source's own results screen, which pages through all of them. */
    private val seeAllListener = object : ListGroupSubscriber {
        override fun onListGroupReceived(svgGroup: SGVGroup<ListTemplateItem>) {
            val sourceId = svgGroup.id ?: return
            (activity as? MenuProvider2)?.provideMenu()?.get()?.push(GlobalSearchResultsSeeAllFragment.newDestination(
                viewModel?.query?.globalSearchTerm, sourceId, searchId, svgGroup.title, storeAppId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.list?.adapter = null
        searchResultsAdapter = null
        binding = null
    }

    private fun initializeSearch(term: String?) {
        viewModel?.initialize(term, sourceFilterKey, globalSearchSources, searchId, storeAppId, hasNavigated,
            serverSearchType, searchAppConfigId, evamId, deploymentChannelId, isMultiContentEnabled)
    }

    /** Runs a new search for [term]; the first one also fixes the search configuration. */
    fun performSearch(term: String, disableSpellCheck: Boolean) {
        val viewModel = viewModel ?: return
        if (viewModel.query == null) initializeSearch(term) else viewModel.searchWithTerm(term, disableSpellCheck)
    }

    /** Drops the selected source chips. */
    fun clearChips() {
        binding?.chipGroup?.clearCheck()
    }

    /** Clears the facet selections and the source filter, as when the search text is cleared. */
    fun resetSearch() {
        filterViewModel?.resetSelections()
        clearChips()
    }

    private fun onSourceSelected(source: GlobalSearchSource) {
        sourceFilterKey = source.id
    }

    companion object {
        @JvmStatic fun getFilterViewModel(fragment: GlobalSearchResultsFragment): FilterViewModel? = fragment.filterViewModel
        @JvmStatic fun getViewModel(fragment: GlobalSearchResultsFragment): GlobalSearchResultsViewModel? = fragment.viewModel
        @JvmStatic fun onSourceSelected(fragment: GlobalSearchResultsFragment, source: GlobalSearchSource) =
            fragment.onSourceSelected(source)
    }
}
