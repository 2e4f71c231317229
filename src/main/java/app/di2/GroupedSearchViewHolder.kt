/*
 * Shows search results split into groups, with a nested list that supports item clicks and "see
 * all" clicks per group. The owner hands over the state with setResultsListener(), then calls
 * bind(). Each bind builds a new GlobalSearchAdapter, attaches it to the nested RecyclerView and
 * submits the stored state. A state set after bind() is not shown until the next bind().
 */
package app.di2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.globalsearch.ListGroupSubscriber
import app.globalsearch.SuggestionActionListener
import app.model.ThemeColors
import app.resources2.ViewIds
import com.zennetec.mobilesky.ui.search.GlobalSearchAdapter
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel.GlobalSearchResultsState
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import cards.MobileCardsPropertyProvider
import javax.inject.Provider

class GroupedSearchViewHolder(
    itemView: View,
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val isDark: Boolean,
    private val itemClickListener: SuggestionActionListener,
    groupedResultsSeeAllClickListener: ListGroupSubscriber,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>
) : ContentViewHolder(itemView) {
    private val seeAllClickListener = groupedResultsSeeAllClickListener
    /**
     * Holds the results state, not a listener. It stays null until setResultsListener() is called,
     * and that null is passed to submitResults.
     */
    private var searchResultsListener: GlobalSearchResultsState? = null
    /**
     * Assigned only inside bind(). Any access before the first bind() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupedAdapter: GlobalSearchAdapter
    private lateinit var groupedRecyclerView: RecyclerView

    fun setResultsListener(globalSearchResults: GlobalSearchResultsState?) {
        searchResultsListener = globalSearchResults
    }

    /**
     * Requires groupedAdapter to be assigned already, because it sets listeners on the adapter.
     * For that reason bind() creates the adapter first.
     */
    private fun setUpRecyclerView() {
        groupedRecyclerView = itemView.findViewById(ViewIds.groupedRecyclerView)
        groupedRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        groupedAdapter.setSeeAllClickListener(seeAllClickListener)
        groupedAdapter.setClickListener(itemClickListener)
        groupedRecyclerView.adapter = groupedAdapter
    }

    /**
     * Every bind discards the previous adapter, and any state kept in it, then looks up the view
     * and sets its layout manager again.
     */
    override fun bind() {
        groupedAdapter = GlobalSearchAdapter(themeColors, mobileCardsPropertyProvider, isDark, appseeAnalyticsTrackerProvider)
        setUpRecyclerView()
        groupedAdapter.submitResults(searchResultsListener)
    }
}
