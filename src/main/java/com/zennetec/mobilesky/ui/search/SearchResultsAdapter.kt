/*
 * Drives a RecyclerView of search result sections held in one mutable list whose slot 0 holds the
 * shared header state object once submitList has run. submitList replaces the whole list; the set*
 * methods then insert, replace or remove single sections at positions computed from the section
 * types already present, and each change is paired with the matching notifyItem* call at the same
 * index so the RecyclerView stays in step. View types are the ordinals of SearchListItemType.
 * onCreateViewHolder turns them back into the enum to build a holder, and onBindViewHolder casts
 * the section at that position to the class its holder expects, sets its data and then calls bind.
 * The header state object is handed to each SearchActionViewHolder when it is bound.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseSparkleBinding
import app.binding2.ProgressBindingBase
import bindings.SortDropdownBinding
import app.binding2.ToolbarItemBinding
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.SortOption
import talronor.PerformanceTraceReporter
import javax.inject.Provider as DeferredValue
import app.globalsearch.ListGroupSubscriber
import app.globalsearch.SuggestionActionListener
import cards.MobileCardsPropertyProvider
import com.zennetec.mobilesky.R
import app.activitystream.callbacks.SourcesListener
import app.search.results.ConversationalCitation
import app.model.ThemeColors
import app.di2.ContentViewHolder
import app.di2.GeniusResultsViewHolder
import app.di2.GlobalSearchViewHolder
import app.di2.GroupedSearchViewHolder
import app.di2.LoadingTextViewHolder
import app.di2.SearchActionViewHolder
import app.di2.SortDropdownViewHolder
import app.di2.SynthesizedResponseViewHolder
import app.di2.ThemedBackgroundViewHolder

/**
 * Most constructor values are passed straight into view holder constructors in onCreateViewHolder.
 * themeColors and appseeAnalyticsTracker are providers: the data-bound branches call
 * themeColors.get() each time they create a holder, and the providers themselves are also handed
 * to holders. onSortOptionSelected is the only value used by the adapter itself, through
 * dispatchSortOption.
 */
internal class SearchResultsAdapter(
    private val itemClickListener: SuggestionActionListener,
    private val groupedResultsSeeAllClickListener: ListGroupSubscriber,
    private val serviceNow: RestClient,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val context: Context?,
    private val themeColors: DeferredValue<ThemeColors>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val appseeAnalyticsTracker: DeferredValue<AppseeAnalyticsTracker>,
    private val isDark: Boolean,
    private val sourceListener: SourcesListener,
    private val searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback,
    private val onSortOptionSelected: ((SortOption) -> Unit)?,
) : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * Sections in display order. Indexes into this list are the adapter positions used in every
     * notify call, so each mutation must be followed by the notify for that same index. items
     * exposes this same list rather than a copy, so it reflects later changes.
     */
    private val sectionItems = mutableListOf<SearchListItem>()

    /** Read-only view of the adapter's section items. */
    val items: List<SearchListItem> = sectionItems
    /**
     * One instance lives as long as the adapter. submitList puts it back at index 0 each time, and
     * updateHeaderState mutates it in place rather than replacing it.
     */
    private val headerState = SearchHeaderState()

    companion object {}

    private fun dispatchSortOption(option: SortOption) {
        // With no sort callback supplied, a choice made in the dropdown has no effect.
        onSortOptionSelected?.invoke(option)
    }

    /**
     * Inserts the genius results loading section at the given index.
     */
    private fun insertGeniusResultsLoadingSection(
        section: GeniusResultsLoadingSection,
        index: Int,
    ) {
        // The index must lie between 0 and the list size or add throws IndexOutOfBoundsException.
        // When no genius section exists the index is 1, so the list needs at least one item,
        // normally the header placed by submitList.
        sectionItems.add(index, section)
        notifyItemInserted(index)
    }

    /**
     * Inserts the synthesized response loading section at the given index.
     */
    private fun insertSynthesizedResponseLoadingSection(
        section: SynthesizedResponseLoadingSection,
        index: Int,
    ) {
        // Always called with index 1, so the list must already hold at least the header or add
        // throws.
        sectionItems.add(index, section)
        notifyItemInserted(index)
    }

    /**
     * Picks the slot for a new sort dropdown. It goes after the genius section if there is one,
     * otherwise after the synthesized response, otherwise after the header, and then past a genius
     * loading section that sits at or beyond that slot. Example: [header, genius, standard] gives
     * synthesizedInsert 1 and insertAfterGenius 2, there is no loading section, so the result is
     * 2. [header, loading, standard] gives 1, and since the loading section at 1 is >= 1 the
     * result becomes 2.
     */
    private fun findSortDropdownInsertIndex(): Int {
        val synthesizedIndex =
            sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.SYNTHESIZED_RESPONSE }
        // When there is no synthesized response the fallback is the slot right after the header,
        // unless a genius section moves the slot.
        val synthesizedInsert = if (synthesizedIndex >= 0) synthesizedIndex + 1 else sectionItems.indexOf(headerState) + 1
        // If the header is absent, indexOf returns -1 and the fallback slot becomes 0.
        val geniusIndex =
            sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.GENIUS_RESULTS_SECTION }
        // A genius section outranks the synthesized response. When both exist, the synthesized
        // position is ignored even if the response comes later in the list.
        val insertAfterGenius = if (geniusIndex >= 0) geniusIndex + 1 else synthesizedInsert
        val geniusLoadingIndex =
            sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.GENIUS_RESULTS_LOADING_SECTION }
        // Only a loading section at or after the candidate slot moves the result. One earlier in
        // the list already sits above the slot and needs no adjustment.
        return if (geniusLoadingIndex >= 0 && geniusLoadingIndex >= insertAfterGenius) {
            geniusLoadingIndex + 1
        } else {
            insertAfterGenius
        }
    }

    /**
     * Returns the slot right after the first genius section, or 1 (right after the header) when
     * there is none.
     */
    private fun findGeniusResultsInsertIndex(): Int {
        val geniusIndex =
            sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.GENIUS_RESULTS_SECTION }
        return if (geniusIndex == -1) 1 else geniusIndex + 1
    }

    private fun indexOfGeniusResultsLoadingSection(): Int {
        return sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.GENIUS_RESULTS_LOADING_SECTION }
    }

    private fun indexOfStandardResultsGroupedSection(): Int {
        return sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.STANDARD_RESULTS_GROUPED_SECTION }
    }

    private fun indexOfStandardResultsNonGroupedSection(): Int {
        return sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.STANDARD_RESULTS_NON_GROUPED_SECTION }
    }

    private fun indexOfSynthesizedResponseLoadingSection(): Int {
        return sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.SYNTHESIZED_RESPONSE_LOADING }
    }

    private fun hasGeniusResultsLoadingSection(): Boolean {
        return indexOfGeniusResultsLoadingSection() >= 0
    }

    private fun hasSynthesizedResponseLoadingSection(): Boolean {
        return indexOfSynthesizedResponseLoadingSection() >= 0
    }

    // Checks if a View (child) is actually visible within a RecyclerView (parent).
    private fun isViewVisibleInParent(
        parent: ViewGroup,
        view: View,
    ): Boolean {
        // A view that is not shown, because it or an ancestor is not VISIBLE or it is not
        // attached, counts as invisible before any geometry is compared.
        if (!view.isShown) {
            return false
        }

        // Get the global visible rectangle for both the parent and the child view
        val parentRect = Rect()
        // The boolean result of getGlobalVisibleRect is not checked; only the filled rectangles
        // are compared.
        parent.getGlobalVisibleRect(parentRect)

        // Rect.intersects needs a strictly positive overlap, so a child whose edge only touches
        // the parent's edge counts as not visible.
        val viewRect = Rect()
        view.getGlobalVisibleRect(viewRect)

        // Check if the Rect for the child intersects with the Rect for the parent
        return Rect.intersects(parentRect, viewRect)
    }

    /**
     * indexOfFirst returns -1 when no loading section exists, so hiding an absent section is a
     * no-op.
     */
    private fun removeGeniusResultsLoadingAt(index: Int) {
        if (index == -1) {
            return
        }

        sectionItems.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * The same -1 guard as for the genius loading section makes repeated hide calls harmless.
     */
    private fun removeSynthesizedResponseLoadingAt(index: Int) {
        if (index == -1) {
            return
        }

        sectionItems.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Repeated calls are harmless. A second show while a loading section exists changes nothing,
     * and a hide when none exists does nothing.
     */
    internal fun setSynthesizedResponseLoading(show: Boolean) {
        // This section object is built on every call but is only used when a new one is inserted.
        val loadingSection =
            SynthesizedResponseLoadingSection(SearchListItem.SearchListItemType.SYNTHESIZED_RESPONSE_LOADING)
        if (show) {
            if (!hasSynthesizedResponseLoadingSection()) {
                // The loading section always goes directly after the header, pushing whatever was
                // at 1, such as a genius section, down by one.
                val insertIndex = 1
                insertSynthesizedResponseLoadingSection(loadingSection, insertIndex)
            }
        } else {
            removeSynthesizedResponseLoadingAt(indexOfSynthesizedResponseLoadingSection())
        }
    }

    /**
     * Updates the shared header state and re-binds the header item view.
     */
    internal fun updateHeaderState(update: SearchHeaderState.() -> Unit) {
        // Position 0 is taken to be the header, which holds only after submitList has placed it
        // there. The change notification makes RecyclerView rebind that row so holders read the
        // new state.
        headerState.update()
        notifyItemChanged(0)
    }

    override fun getItemCount() = sectionItems.size

    /**
     * The ordinal doubles as the view type, and onCreateViewHolder decodes it with fromIndex. An
     * item's type must therefore match the section class that onBindViewHolder casts it to for the
     * holder built from that type.
     */
    override fun getItemViewType(position: Int) = sectionItems[position].type.ordinal

    // Find the last visible item in the nested recycler view (including partially cropped items)
    fun findLastVisibleNestedItemIndex(nestedRecyclerView: RecyclerView): Int {
        // getting the nested adapter
        val innerAdapter = nestedRecyclerView.adapter ?: return -1
        // getting the inner adapter count.
        val adapterCount = innerAdapter.itemCount
        // Returns -1 when there is no adapter or it is empty. Otherwise it scans from the last
        // position downward and returns the first position whose view is shown and overlaps the
        // nested list on screen. Example: with 10 items where only positions 0–4 are on screen, 9
        // through 5 are skipped and 4 is returned.
        if (adapterCount == 0) return -1
        for (i in adapterCount - 1 downTo 0) {
            // finding the view holder by finding the nested recycler view
            val holder = nestedRecyclerView.findViewHolderForAdapterPosition(i)
            if (holder == null || holder.itemView == null) {
                // Skip null holders (may be off-screen or not yet laid out).
                continue
            }
            // find one that is visible
            if (isViewVisibleInParent(nestedRecyclerView, holder.itemView)) {
                return i
            }
        }
        // No visible items (e.g., RecyclerView not yet laid out or empty adapter)
        // Return -1 as fallback - the caller should handle this gracefully
        return -1
    }

    /**
     * The holder checks are separate ifs, not an else chain. Each cast relies on the section at
     * this position being the class paired with the holder built for its view type; a mismatch
     * throws ClassCastException. All data is set before bind at the end, so bind sees the new
     * state.
     */
    override fun onBindViewHolder(
        holder: ContentViewHolder,
        position: Int,
    ) {
        if (holder is GeniusResultsViewHolder) {
            val section = sectionItems[position] as GeniusResultsListSection
            holder.setTemplateModel(section.getGeniusResults())
        }
        if (holder is GroupedSearchViewHolder) {
            val section = sectionItems[position] as StandardResultsListSection
            holder.setResultsListener(section.globalSearchResults)
        }
        if (holder is GlobalSearchViewHolder) {
            val section = sectionItems[position] as StandardResultsListSection
            holder.searchResults = section.globalSearchResults
        }
        if (holder is SynthesizedResponseViewHolder) {
            val synthSectionItem = sectionItems[position] as SynthesizedResponseSearchListItem
            val synthesizedResponse =
                synthSectionItem.response?.let {
                    if (synthSectionItem.isLoading) {
                        // While loading, conversational citations are marked as URL actions
                        val citations =
                            it.citations.mapValues { entry ->
                                val citation = entry.value
                                if (citation is ConversationalCitation) {
                                    // Citations of other types pass through unchanged. copy builds
                                    // new objects, so the response stored in the section keeps its
                                    // original citations and only this bind sees the altered ones.
                                    citation.copy(isUrlAction = true)
                                } else {
                                    citation
                                }
                            }
                        it.copy(citations = citations)
                    } else {
                        it
                    }
                }
            // Each bind replaces the previous response in the holder with this section's.
            holder.uiStateFlow.value = synthesizedResponse
            holder.urlFlow = synthSectionItem.url
            holder.responseText = synthSectionItem.responseText
            holder.searchQuery = synthSectionItem.searchQuery
            holder.loading = synthSectionItem.isLoading
        }

        if (holder is SearchActionViewHolder) {
            // The holder receives the adapter's header state object, the same one
            // updateHeaderState changes before it notifies position 0.
            holder.setState(headerState)
        }

        if (holder is SortDropdownViewHolder) {
            val section = sectionItems[position] as SortDropdownSection
            // Options and selection are pushed before bind, so the holder renders this section's
            // values.
            holder.setSortOptions(section.sortOptions)
            holder.setSelectedOption(section.selectedSortOption)
        }

        // Runs for every holder, including loading holders that received no data above.
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ContentViewHolder {
        // fromIndex throws IllegalArgumentException for a view type outside the enum's ordinal
        // range.
        return when (SearchListItem.SearchListItemType.fromIndex(viewType)) {
            SearchListItem.SearchListItemType.GENIUS_RESULTS_SECTION -> {
                // Plain inflation here uses the adapter's nullable context, while the data-binding
                // branches use parent.context.
                val view = LayoutInflater.from(context).inflate(R.layout.search_genius_results_section, parent, false)
                GeniusResultsViewHolder(
                    view,
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    performanceTraceRepository,
                    serviceNow,
                    itemClickListener,
                    appseeAnalyticsTracker,
                    sourceListener,
                )
            }
            SearchListItem.SearchListItemType.GENIUS_RESULTS_LOADING_SECTION -> {
                val geniusLoadingBinding =
                    DataBindingUtil.inflate<ProgressBindingBase>(
                        LayoutInflater.from(parent.context),
                        R.layout.search_genius_results_loading_section,
                        parent,
                        false,
                    )
                // Theme colors are read once when the holder is created; the holder also keeps the
                // provider.
                geniusLoadingBinding.setThemeColors(themeColors.get())
                val root = geniusLoadingBinding.getRoot()
                ThemedBackgroundViewHolder(root, themeColors)
            }
            SearchListItem.SearchListItemType.SYNTHESIZED_RESPONSE -> {
                SynthesizedResponseViewHolder(parent.getContext())
            }
            SearchListItem.SearchListItemType.STANDARD_RESULTS_GROUPED_SECTION -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.search_standard_results_grouped_section, parent, false)
                GroupedSearchViewHolder(
                    view,
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    itemClickListener,
                    groupedResultsSeeAllClickListener,
                    appseeAnalyticsTracker,
                )
            }
            SearchListItem.SearchListItemType.STANDARD_RESULTS_NON_GROUPED_SECTION -> {
                val view = LayoutInflater.from(context).inflate(R.layout.search_standard_results_non_grouped_section, parent, false)
                GlobalSearchViewHolder(
                    view,
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    itemClickListener,
                    performanceTraceRepository,
                    serviceNow,
                    appseeAnalyticsTracker,
                    sourceListener,
                    searchMenuListener,
                )
            }
            SearchListItem.SearchListItemType.TYPO_SECTION -> {
                val typoBinding =
                    DataBindingUtil.inflate<ToolbarItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.search_typo_section,
                        parent,
                        false,
                    )
                // The typo row gets theme colors and is wrapped in SearchActionViewHolder, the
                // holder that onBindViewHolder hands the header state to.
                typoBinding.setItem(themeColors.get())
                SearchActionViewHolder(typoBinding)
            }
            SearchListItem.SearchListItemType.SYNTHESIZED_RESPONSE_LOADING -> {
                val synthesizedLoadingBinding =
                    DataBindingUtil.inflate<BaseSparkleBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.search_synthesized_response_loading,
                        parent,
                        false,
                    )
                synthesizedLoadingBinding.setThemeColors(themeColors.get())
                LoadingTextViewHolder(synthesizedLoadingBinding, themeColors)
            }
            SearchListItem.SearchListItemType.SORT_DROPDOWN_SECTION -> {
                val binding =
                    DataBindingUtil.inflate<SortDropdownBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.search_sort_dropdown_section,
                        parent,
                        false,
                    )
                binding.setThemeColors(themeColors.get())
                val root = binding.getRoot()
                // The holder reports choices through this lambda. The adapter does not itself
                // update the stored SortDropdownSection's selectedSortOption.
                SortDropdownViewHolder(root, themeColors) { option -> dispatchSortOption(option) }
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onViewRecycled(holder: ContentViewHolder) {
        super.onViewRecycled(holder)
        // Runs the holder's own recycle step after RecyclerView's default handling.
        holder.recycle()
    }

    /**
     * Replaces everything. The header is always re-added at 0 ahead of the given items, and
     * notifyDataSetChanged rebinds every row. Sections added earlier through the set* methods are
     * dropped unless itemList includes them.
     */
    fun submitList(itemList: List<SearchListItem>) {
        sectionItems.clear()
        sectionItems.add(0, headerState)
        sectionItems.addAll(itemList)
        notifyDataSetChanged()
    }

    fun setGeniusResults(geniusResults: GeniusResultsTemplateModel?) {
        // Only non-empty genius results are inserted or updated
        if (geniusResults == null || geniusResults.groups.isNullOrEmpty() || geniusResults.items.isNullOrEmpty()) {
            // Results lacking groups or items leave any existing genius section untouched; they
            // neither replace nor remove it.
            return
        }
        val firstItemType = SearchListItem.SearchListItemType.GENIUS_RESULTS_SECTION
        val geniusResultsListSection = GeniusResultsListSection(firstItemType, geniusResults)
        // This reads index 1, so submitList must have run first to place the header. When only
        // the header is present, the section is inserted right after it.
        val insertIntoIndex = sectionItems.getOrNull(1)?.type != firstItemType
        // Only index 1 is checked. Example: [header, standard] has STANDARD at 1, so the genius
        // section is inserted at 1 and standard moves to 2, and a second call then replaces it in
        // place. A genius section sitting at another index, for instance after a synthesized
        // loading section inserted at 1, is not found, and a new one is inserted at 1.
        if (insertIntoIndex) {
            sectionItems.add(1, geniusResultsListSection)
            notifyItemInserted(1)
        } else if (sectionItems[1].type == firstItemType) {
            sectionItems[1] = geniusResultsListSection
            notifyItemChanged(1)
        }
    }

    internal fun setGeniusResultsLoading(show: Boolean) {
        val loadingSection = GeniusResultsLoadingSection(SearchListItem.SearchListItemType.GENIUS_RESULTS_LOADING_SECTION)
        if (show) {
            if (!hasGeniusResultsLoadingSection()) {
                // Goes after an existing genius section, or directly after the header when there
                // is none.
                val insertIndex = findGeniusResultsInsertIndex()
                insertGeniusResultsLoadingSection(loadingSection, insertIndex)
            }
        } else {
            removeGeniusResultsLoadingAt(indexOfGeniusResultsLoadingSection())
        }
    }

    /**
     * A null or empty option list removes the first dropdown found, if any. A non-empty one
     * replaces the first existing dropdown in place, or inserts a new one at the slot chosen by
     * findSortDropdownInsertIndex.
     */
    fun setSortOptions(sortOptions: List<SortOption>?, selectedSortOption: SortOption?) {
        val hasOptions = !sortOptions.isNullOrEmpty()
        if (hasOptions) {
            val section = SortDropdownSection(sortOptions = sortOptions, selectedSortOption = selectedSortOption)
            val existingIndex = sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.SORT_DROPDOWN_SECTION }
            if (existingIndex >= 0) {
                sectionItems[existingIndex] = section
                notifyItemChanged(existingIndex)
            } else {
                val insertIndex = findSortDropdownInsertIndex()
                sectionItems.add(insertIndex, section)
                notifyItemInserted(insertIndex)
            }
        } else {
            val existingIndex = sectionItems.indexOfFirst { it.type == SearchListItem.SearchListItemType.SORT_DROPDOWN_SECTION }
            if (existingIndex >= 0) {
                sectionItems.removeAt(existingIndex)
                notifyItemRemoved(existingIndex)
            }
        }
    }

    /**
     * Replace-only. With no grouped section present, the index is -1, getOrNull returns null and
     * nothing is inserted, so the section must already exist from submitList.
     */
    fun setGroupedStandardResults(globalSearchResults: GlobalSearchResultsViewModel.GlobalSearchResultsState) {
        val listItemIndex = indexOfStandardResultsGroupedSection()
        val newItem =
            StandardResultsListSection(
                SearchListItem.SearchListItemType.STANDARD_RESULTS_GROUPED_SECTION,
                globalSearchResults,
            )
        if (sectionItems.getOrNull(listItemIndex)?.type == SearchListItem.SearchListItemType.STANDARD_RESULTS_GROUPED_SECTION) {
            sectionItems[listItemIndex] = newItem
            notifyItemChanged(listItemIndex)
        }
    }

    /**
     * The same replace-only rule as for grouped results applies. A null state is stored as given
     * and reaches GlobalSearchViewHolder.searchResults on the next bind.
     */
    fun setNonGroupedStandardResults(globalSearchResults: GlobalSearchResultsViewModel.GlobalSearchResultsState?) {
        val listItemIndex = indexOfStandardResultsNonGroupedSection()
        val newItem =
            StandardResultsListSection(
                SearchListItem.SearchListItemType.STANDARD_RESULTS_NON_GROUPED_SECTION,
                globalSearchResults,
            )
        if (sectionItems.getOrNull(listItemIndex)?.type == SearchListItem.SearchListItemType.STANDARD_RESULTS_NON_GROUPED_SECTION) {
            sectionItems[listItemIndex] = newItem
            notifyItemChanged(listItemIndex)
        }
    }
}
