/*
 * Lists global search results as groups, and each row holds a title header, a see-all button and a
 * nested RecyclerView of that group's first numVisibleItems items. Callers register listeners and
 * then push a whole GlobalSearchResultsState through submitResults. That method diffs the groups
 * with GroupDiffCallback and stores the state that getItemCount and onBindViewHolder read.
 * GroupViewHolder.bind receives the group, the state's shared itemViews and both listeners as
 * arguments. It then builds a fresh SgvListAdapter for the inner list and forwards item opens and
 * see-all taps to those listeners.
 */
package com.zennetec.mobilesky.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListBinding2
import app.globalsearch.ListGroupSubscriber
import app.globalsearch.SuggestionActionListener
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.ResourceIdTableTwo
import app.resources2.ResourceIds
import app.ui.list.SgvListAdapter
import com.zennetec.mobilesky.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import cards.MobileCardsPropertyProvider
import javax.inject.Provider

internal class GlobalSearchAdapter(
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val isDark: Boolean,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
) : RecyclerView.Adapter<GlobalSearchAdapter.ViewHolders.GroupViewHolder>() {
    /**
     * Listeners are read only when a row is bound and are captured in that row's click handlers. A
     * listener set after rows are bound reaches those rows only on their next bind.
     */
    private var clickListener: SuggestionActionListener? = null
    private var seeAllClickListener: ListGroupSubscriber? = null
    /**
     * The current results. Null means there are no results and the adapter shows zero rows.
     */
    private var globalSearchResults: GlobalSearchResultsViewModel.GlobalSearchResultsState? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders.GroupViewHolder =
        ViewHolders.GroupViewHolder(
            binding=DataBindingUtil.inflate<ListBinding2>(
                LayoutInflater.from(parent.context),
                ResourceIds.searchResultGroup,
                parent,
                false
            ).apply {
                // The layout's item variable is set once per holder, at creation. A holder keeps
                // the palette the provider returned at that moment.
                setItem(themeColors.get())
            },
            themeColors = themeColors,
            mobileCardsPropertyProvider = mobileCardsPropertyProvider,
            isDark = isDark,
        )

    override fun onBindViewHolder(holder: ViewHolders.GroupViewHolder, position: Int) {
        // getOrNull leaves the holder unbound when position lies outside the current groups. The
        // state's single itemViews list is passed to every group.
        globalSearchResults
            ?.groupWrappers
            ?.getOrNull(position)
            ?.run {
                holder.bind(
                    this,
                    globalSearchResults?.itemViews,
                    seeAllClickListener,
                    clickListener,
                    appseeAnalyticsTrackerProvider,
                )
            }
    }

    /**
     * Zero when there is no state or the state has no group list.
     */
    override fun getItemCount(): Int = globalSearchResults?.groupWrappers?.count() ?: 0

    fun setClickListener(clickListener: SuggestionActionListener?) {
        this.clickListener = clickListener
    }

    fun setSeeAllClickListener(seeAllClickListener: ListGroupSubscriber?) {
        this.seeAllClickListener = seeAllClickListener
    }

    /**
     * Notifies the adapter directly, so it must run on the main thread. calculateDiff also runs
     * synchronously on the calling thread.
     */
    fun submitResults(newGlobalSearchResults: GlobalSearchResultsViewModel.GlobalSearchResultsState?) {
        // If new value is null, just skip calculating the diff and clear
        if (null == newGlobalSearchResults) {
            globalSearchResults = newGlobalSearchResults
            notifyDataSetChanged()
        } else {
            // The old state may still be null here. GroupDiffCallback then reports an empty old
            // list, so every new group is dispatched as an insert.
            val result = DiffUtil.calculateDiff(
                GroupDiffCallback(
                    globalSearchResults,
                    newGlobalSearchResults
                )
            )
            // The new state is stored before dispatching, so getItemCount and later binds already
            // see the new groups when RecyclerView processes the update events.
            globalSearchResults = newGlobalSearchResults
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * Compares groups by their position in the two states' groupWrappers lists. A missing state or
     * list counts as size zero, and getOrNull turns any out-of-range position into null.
     */
    class GroupDiffCallback(
        private val oldResults: GlobalSearchResultsViewModel.GlobalSearchResultsState?,
        private val newResults: GlobalSearchResultsViewModel.GlobalSearchResultsState?,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldResults?.groupWrappers?.count() ?: 0

        override fun getNewListSize(): Int = newResults?.groupWrappers?.count() ?: 0

        /**
         * Two groups are the same row when their wrapper ids match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldResults?.groupWrappers?.getOrNull(oldItemPosition)?.id ==
                    newResults?.groupWrappers?.getOrNull(newItemPosition)?.id

        /**
         * Contents match only when the title, item list, hidden-title flag, visible count and
         * loading flag all match. For example, a group whose numVisibleItems grows from 3 to 6
         * keeps its id but fails this check, so its row is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldResults?.groupWrappers?.getOrNull(oldItemPosition)?.group?.title ==
                    newResults?.groupWrappers?.getOrNull(newItemPosition)?.group?.title &&
                    oldResults?.groupWrappers?.getOrNull(oldItemPosition)?.group?.items ==
                    newResults?.groupWrappers?.getOrNull(newItemPosition)?.group?.items &&
                    oldResults?.groupWrappers?.getOrNull(oldItemPosition)?.shouldHideTitle ==
                    newResults?.groupWrappers?.getOrNull(newItemPosition)?.shouldHideTitle &&
                    oldResults?.groupWrappers?.getOrNull(oldItemPosition)?.numVisibleItems ==
                    newResults?.groupWrappers?.getOrNull(newItemPosition)?.numVisibleItems &&
                    oldResults?.groupWrappers?.getOrNull(oldItemPosition)?.isLoadingNextPage ==
                    newResults?.groupWrappers?.getOrNull(newItemPosition)?.isLoadingNextPage
    }
    /**
     * The holder lives in a companion object, so it keeps no reference to the adapter instance.
     * Everything it needs arrives through its constructor and the bind arguments.
     */
    companion object ViewHolders {
        class GroupViewHolder(
            private val binding: ListBinding2,
            private val themeColors: Provider<ThemeColors>,
            private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
            private val isDark: Boolean,
        ) : RecyclerView.ViewHolder(binding.root) {


            /**
             * Rebuilds the whole row on each call: header text and visibility, the see-all
             * handler, a new inner adapter and its rows.
             */
            fun bind(
                groupWrapper: GlobalSearchResultsViewModel.GlobalSearchResultsGroupWrapper,
                itemViews: List<ItemView>?,
                seeAllClickListener: ListGroupSubscriber?,
                clickListener: SuggestionActionListener?,
                appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>
            ) {
                binding.setLabel(groupWrapper.group.title)
                // GONE hides the whole header, including the see-all button, and frees its space.
                binding.header.root.visibility = if (groupWrapper.shouldHideTitle) View.GONE else View.VISIBLE
                binding.header.seeAllButton.setOnClickListener {
                    // Captures this bind's listener and group. The next bind replaces the handler.
                    seeAllClickListener?.onListGroupReceived(groupWrapper.group)
                }
                // The spoken description includes the group title, so each group's see-all button
                // is announced distinctly.
                binding.header.seeAllButton.contentDescription =
                    LocaleStringFormatter.getStringFromResources(binding.root.resources,
                        R.string.launcher_screen_see_all_content_description,
                        groupWrapper.group.title)


                // A new inner adapter is made on every bind, so a recycled holder never shows rows
                // from its previous group. The layout manager is also replaced each time.
                val adapter = SgvListAdapter(
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    appseeAnalyticsTrackerProvider
                )
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                val dataItems = groupWrapper.group.items

                // Only item opens are forwarded. Action selection and action menus do nothing in
                // this list, and every item is accepted for handling.
                val itemActionListener = object : SgvListAdapter.ItemActionListener<SGVItem> {
                    override fun shouldHandleItem(item: SGVItem?) = true

                    override fun onActionSelected(item: SGVItem, action: ActionModel?, fromSwipe: Boolean) {}
                    override fun onShowActions(item: SGVItem?, otherButtons: List<ActionButtonModel>?) {}
                    // The index is the item's position in the group's full item list, found by
                    // equality, and is -1 if no equal item exists. With no clickListener, the call
                    // just returns Unit.
                    override fun onItemOpened(item: SGVItem) =
                        clickListener?.onItemClicked(item, dataItems.indexOf(item), false) ?: Unit

                }

                adapter.setItemActionListener(itemActionListener)

                // Called on every bind; the divider decoration is built and added only once per holder.
                if (binding.recyclerView.itemDecorationCount == 0) {
                    val itemSeparator = DividerItemDecoration(
                        itemView.context,
                        DividerItemDecoration.VERTICAL
                    ).apply {
                        val separatorDrawable = itemView.resources.getDrawable(
                            ResourceIdTableTwo.listDivider,
                            null
                        )
                        setDrawable(separatorDrawable)
                    }
                    binding.recyclerView.addItemDecoration(itemSeparator)
                }

                binding.recyclerView.adapter = adapter

                // Only the first numVisibleItems items become rows, so numVisibleItems must lie
                // between 0 and the item count, or subList throws. For example, 10 items with
                // numVisibleItems 3 show items 0 to 2, each wrapped as an sgvRow and passed along
                // with the shared itemViews.
                adapter.updateItems(groupWrapper
                    .group
                    .items
                    .subList(0, groupWrapper.numVisibleItems)
                    .map {
                        SgvListAdapter.ListRow.sgvRow(it)
                    }, itemViews)
            }
        }

    }
}
