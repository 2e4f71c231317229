/*
 * Shows a list of result items inside a nested RecyclerView driven by an SgvListAdapter. The
 * caller stores the template model with setTemplateModel, and bind later reads it. bind builds a
 * fresh adapter and wires its layout manager, item listener, action handler and app properties,
 * then fills it from the model. Opens and actions on rows become an index counted among the item
 * rows and go to the SuggestionActionListener with a true flag.
 */
package app.di2

import app.ui.list.SgvListAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitystream.callbacks.SourcesListener
import cards.MobileCardsPropertyProvider
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import talronor.PerformanceTraceReporter
import app.globalsearch.SuggestionActionListener
import app.model.ThemeColors
import app.resources2.ViewIds
import javax.inject.Provider

class GeniusResultsViewHolder(
    itemView: View,
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val isDark: Boolean,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val serviceNow: RestClient,
    val clickListener: SuggestionActionListener,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    private val sourceListener: SourcesListener
) : ContentViewHolder(itemView) {

    /**
     * Reassigned on every bind, so rows and listeners from a previous binding do not carry over.
     */
    private lateinit var geniusResultsAdapter: SgvListAdapter
    /**
     * Held until bind; a null model, or one without items or item views, passes nothing to the
     * adapter.
     */
    private var templateModel: GeniusResultsTemplateModel? = null
    private lateinit var geniusResultsRecyclerView: RecyclerView

    override fun bind() {
        geniusResultsAdapter =
            SgvListAdapter(themeColors, mobileCardsPropertyProvider, isDark, appseeAnalyticsTracker)
        geniusResultsAdapter.setCallbacks(sourceListener)
        setupRecycler()
        bindResults(templateModel)
    }

    private fun setupRecycler() {
        geniusResultsRecyclerView = itemView.findViewById(ViewIds.geniusResultsList)
        val manager = LinearLayoutManager(itemView.context)
        geniusResultsRecyclerView.layoutManager = manager
        geniusResultsAdapter.setItemActionListener(object : SgvListAdapter.ItemActionListener<SGVItem> {
            override fun shouldHandleItem(item: SGVItem): Boolean {
                return true
            }

            override fun onItemOpened(item: SGVItem) {
                val items: List<SgvListAdapter.ListRow> =
                    geniusResultsAdapter.getItems()
                // The index counts item rows only and skips any other row kinds; if the adapter
                // holds [other, A, B], opening B reports index 1.
                val sgv = items.filterIsInstance<SgvListAdapter.SgvRow>()
                val selectedItems = sgv.map { it.item }
                val selectedIndex = selectedItems.indexOf(item)
                // An item that is no longer in the adapter's rows is dropped rather than reported
                // with index -1.
                if (selectedIndex == -1) {
                    return
                }
                clickListener.onItemClicked(item, selectedIndex, true)
            }

            override fun onActionSelected(item: SGVItem, action: ActionModel, fromSwipe: Boolean) {
                val items: List<SgvListAdapter.ListRow> =
                    geniusResultsAdapter.getItems()
                val sgv = items.filterIsInstance<SgvListAdapter.SgvRow>()
                val selectedItems = sgv.map { it.item }
                // Uses the same item-row indexing as onItemOpened, so an action and an open on the
                // same row report the same index.
                val selectedIndex = selectedItems.indexOf(item)
                if (selectedIndex == -1) {
                    return
                }
                clickListener.onActionClicked(item, action, selectedIndex, true)
            }

            // Extra action buttons get no handling here; the callback does nothing.
            override fun onShowActions(
                item: SGVItem,
                otherButtons: MutableList<ActionButtonModel?>?
            ) {
            }
        })
        geniusResultsAdapter.setActionHandler(performanceTraceRepository)
        geniusResultsAdapter.setProperties(serviceNow.appProperties)
        geniusResultsAdapter.setVisible(false)
        // The adapter is attached only after all its listeners and properties are set.
        geniusResultsRecyclerView.adapter = geniusResultsAdapter
    }

    private fun bindResults(geniusResults: GeniusResultsTemplateModel?) {
        // Both the items and their view definitions must be present; if either is null or empty,
        // the method returns before the adapter is updated.
        if (geniusResults?.items.isNullOrEmpty()) return

        if (geniusResults?.itemViews.isNullOrEmpty()) return
        val items: MutableList<SgvListAdapter.ListRow> =
            ArrayList<SgvListAdapter.ListRow>()
        // Only item rows are added, in model order, so the indexes computed in the listener match
        // the model's item positions.
        geniusResults?.items?.forEach { item ->
            items.add(SgvListAdapter.ListRow.sgvRow(item))
        }

        geniusResultsAdapter.updateItems(items, geniusResults?.itemViews)
        // A full refresh is used, since the adapter was created during this same bind.
        geniusResultsAdapter.notifyDataSetChanged()
    }

    /**
     * Must be called before bind, because the model is read only there.
     */
    fun setTemplateModel(templateModel: GeniusResultsTemplateModel?) {
        this.templateModel = templateModel
    }
}
