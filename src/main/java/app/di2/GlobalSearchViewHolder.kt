/*
 * Shows global search results as one scrolling list of SGV item rows inside a search result page.
 * Construction wires an SgvListAdapter to the nested RecyclerView once, and bind() later rebuilds
 * the adapter's rows from whatever searchResults holds at that moment. So the owner must assign
 * searchResults before calling bind(). Taps and actions on rows go back to the
 * SuggestionActionListener with the item's position among item rows only.
 */
package app.di2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitystream.callbacks.SourcesListener
import app.globalsearch.SuggestionActionListener
import app.model.ThemeColors
import app.resources2.ViewIds
import app.ui.list.SgvListAdapter
import app.ui.list.SgvListAdapter.ItemActionListener
import app.ui.list.SgvListAdapter.ListRow
import app.ui.list.SgvListAdapter.SgvRow
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel.GlobalSearchResultsState
import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import talronor.PerformanceTraceReporter
import cards.MobileCardsPropertyProvider
import javax.inject.Provider

class GlobalSearchViewHolder(
    itemView: View,
    themeColors : Provider<ThemeColors>,
    mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    isDark: Boolean,
    private val clickListener: SuggestionActionListener,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val serviceNow: RestClient,
    appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val sourceListener: SourcesListener,
    private val searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback
) : ContentViewHolder(itemView) {
    /**
     * The state is read only in bind(), so changing it has no visible effect until bind() runs
     * again. When it is null, bind() clears the list.
     */
    var searchResults: GlobalSearchResultsState? = null

    private val adapter =
        SgvListAdapter(themeColors, mobileCardsPropertyProvider, isDark, appseeAnalyticsTrackerProvider)
    private val layoutManager: LinearLayoutManager
    val recyclerView: RecyclerView

    /**
     * Both vals must be assigned before setUpAdapter(), because that method reads recyclerView and
     * layoutManager.
     */
    init {
        recyclerView = itemView.findViewById<RecyclerView>(ViewIds.searchResultsRecyclerView)
        layoutManager = LinearLayoutManager(itemView.context)
        setUpAdapter()
    }

    override fun bind() {
        bindResults(searchResults)
    }

    private fun setUpAdapter() {
        recyclerView.layoutManager = layoutManager
        adapter.setItemActionListener(
            object : ItemActionListener<SGVItem> {
                override fun onShowActions(item: SGVItem, otherButtons: MutableList<ActionButtonModel>) {

                }

                // The position passed on counts only SgvRow entries, so loader rows are skipped.
                // For example, rows [A, B, loader] give B index 1. If the item is no longer in the
                // adapter, the action is dropped instead of reporting -1. fromSwipe is not
                // forwarded.
                override fun onActionSelected(item: SGVItem, action: ActionModel, fromSwipe: Boolean) {
                    val rows = adapter.items
                        .filterIsInstance<SgvRow>()
                        .map { it.item }
                    val index = rows.indexOf(item)
                    if (index == -1) return
                    clickListener.onActionClicked(item, action, index, false)
                }

                // Uses the same SgvRow-only indexing as onActionSelected, and ignores items that
                // are not found.
                override fun onItemOpened(item: SGVItem) {
                    val rows = adapter.items
                        .filterIsInstance<SgvRow>()
                        .map { it.item }
                    val index = rows.indexOf(item)
                    if (index == -1) return
                    clickListener.onItemClicked(item, index, false)
                }

                // Every item is accepted, with no filtering.
                override fun shouldHandleItem(item: SGVItem): Boolean {
                    return true
                }
            }
        )
        adapter.setCallbacks(sourceListener)
        adapter.setSearchAttachmentsListener(searchMenuListener)
        adapter.setActionHandler(performanceTraceRepository)
        // App properties are read once, when the holder is constructed, and are not refreshed on
        // later binds.
        adapter.setProperties(serviceNow.getAppProperties())
        recyclerView.setAdapter(adapter)
    }

    private fun bindResults(globalSearchResults: GlobalSearchResultsState?) {
        // Only the first group wrapper is rendered. A null state, null groupWrappers or an empty
        // list all clear the adapter.
        val group = globalSearchResults?.groupWrappers?.firstOrNull() ?: let {
            adapter.updateItems(emptyList(), emptyList())
            return
        }

        val rows = mutableListOf<ListRow>()
        group.group.items.forEach { item ->
            rows.add(ListRow.sgvRow(item))
        }

        // A trailing loader row signals that another page is being fetched
        if (group.isLoadingNextPageFlag) {
            val loader = ListRow.loader()
            rows.add(loader)
        }

        // The item views come from the whole state, not from the chosen group.
        adapter.updateItems(rows, globalSearchResults.itemViews)
    }
}
