/*
 * Adapter for a row of fixed-size segments, each rendered from a server-described view layout.
 * updateItems installs the ItemView definitions, whose list index doubles as the view type, and
 * diffs in the SGVItem data. getItemViewType maps an item's viewId back to that index, and
 * onCreateViewHolder builds a container from the matching definition. Selection is a single
 * position kept here: a click toggles it, reports to the SelectionListener and rebinds every row
 * so the old and new selection repaint.
 */
package com.zennetec.mobilesky.ui.documents.templates.form

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventFactory
import app.analytics.PerformanceTrace2
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import app.resources2.ResourceIds
import app.theme2.ThemeColorKey
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.ui.sgv.views.LinearLayoutSGView
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import com.zennetec.sdk.utils.AccessibilityUtils
import talronor.PerformanceTraceReporter
import javax.inject.Provider
import cards.MobileCardsPropertyProvider
import diff.FilterDiffCallback

class SegmentedControlAdapter(
    private val segmentWidth: Int,
    private val segmentHeight: Int,
    private val selectedSegmentBackgroundColor: String?,
    private val selectedSegmentTextColor: String?,
    private val performanceTraceRepository: PerformanceTraceReporter?,
    private val themeColors: Provider<ThemeColors>,
    private val recordScreenPropertyProvider: MobileCardsPropertyProvider,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val context: Context?
) : RecyclerView.Adapter<SegmentedControlAdapter.SegmentViewHolder>() {

    interface SelectionListener {
        fun onItemSelected(itemSelected: SGVItem, position: Int)
        fun onSelectionCleared()
    }

    /**
     * Indexed by view type; itemViewTypes maps each ItemView id to its index in this list.
     */
    private val itemViews = mutableListOf<ItemView>()
    private val items = mutableListOf<SGVItem>()
    private val itemViewTypes = mutableMapOf<String, Int>()
    private var selectionListener: SelectionListener? = null
    private var showBorder = false
    private var selectedPosition = RecyclerView.NO_POSITION

    class SegmentViewHolder(
        itemView: View,
        val rootSGViewContainer: RootSGViewContainer,
        private val themeColors: Provider<ThemeColors>,
        private val performanceTraceRepository: PerformanceTraceReporter?
    ) :
        RecyclerView.ViewHolder(itemView) {

        private var listener: SelectionListener? = null
        /**
         * Counts binds of this holder, so the metadata event goes out only for the first item it
         * shows, not for items it is recycled into.
         */
        private var boundCount = 0

        fun bind(item: SGVItem, listener: SelectionListener?) {
            boundCount++
            if (boundCount == 1) {
                performanceTraceRepository?.reportTraceMetadataBundle(
                    EventFactory.createSingleSegmentItemViewEvent(item.id)
                )
            }
            this.listener = listener

            // Theme colors are fetched from the provider on every bind, so a rebind picks up the
            // current theme.
            rootSGViewContainer.applyDecoration(item, ThemeColorKey.toHexMap(themeColors.get()))

            trackImpression()
        }

        private fun trackImpression() {
            performanceTraceRepository?.reportPerformanceTrace(PerformanceTrace2.CreateSingleSegmentItemViewTrace)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * An unknown viewId falls back to type 0, the first ItemView, so at least one definition must
     * be installed before items are shown.
     */
    override fun getItemViewType(position: Int): Int = itemViewTypes[items[position].viewId] ?: 0

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        holder.bind(items[position], selectionListener)

        holder.itemView.isSelected = (selectedPosition == position)

        // Uses the holder's position at click time, not the bound one, and ignores clicks while
        // that position is unknown. Example: with 2 selected, tapping 2 clears it and calls
        // onSelectionCleared; tapping 3 selects 3 and calls onItemSelected(items[3], 3). Every row
        // is then rebound so isSelected is repainted on both.
        holder.itemView.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selectedPosition == clickedPosition && it.isSelected) {
                selectedPosition = RecyclerView.NO_POSITION
                selectionListener?.onSelectionCleared()
            } else {
                selectedPosition = clickedPosition
                selectionListener?.onItemSelected(items[clickedPosition], clickedPosition)
            }
            notifyItemRangeChanged(0, itemCount)
        }

        // Apply content description to whole segment.
        holder.itemView.contentDescription = buildContentDescription(holder.rootSGViewContainer, items[position])

        // Apply selected border on first item,
        // or disable border for all items.
        if (showBorder || (!showBorder && position != 0)) {
            // The only case with a border is showBorder false at position 0, which gets the
            // selected background color; showBorder true removes the border from every segment.
            holder.rootSGViewContainer.setBorder(null)
        } else {
            holder.rootSGViewContainer.setBorder(selectedSegmentBackgroundColor)
        }
    }

    /**
     * Does not call the listener; rebinding all rows clears the highlight.
     */
    fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun setShowBorder(showBorder: Boolean) {
        this.showBorder = showBorder
    }

    fun setSelectionListener(listener: SelectionListener?) {
        selectionListener = listener
    }

    /**
     * viewType is an index into itemViews, so each holder gets its own container built from that
     * definition's root view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        val root = itemViews[viewType].rootView

        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    ResourceIds.segmentItem,
                    parent,
                    false
                )

        val rootSGViewContainer = SGViewFactory.buildRootContainer(
            parent.context,
            root,
            themeColors,
            recordScreenPropertyProvider.dateFormat(),
            recordScreenPropertyProvider.timeFormat(),
            if (recordScreenPropertyProvider.shouldHonorDeviceTimeFormat()) {
                // The device's 12- or 24-hour setting is used only when the provider says to honor
                // it; otherwise 24-hour time is forced.
                DateFormat.is24HourFormat(context)
            } else {
                true
            },
            layoutParamType = SGViewFactory.LayoutParamType.MATCH_BOTH,
            appseeAnalyticsTracker = appseeAnalyticsTrackerProvider
        )

        (view as FrameLayout).addView(rootSGViewContainer, 0)
        // Every segment gets the same width and height, plus equal left and right margins.
        view.layoutParams = LinearLayout.LayoutParams(segmentWidth, segmentHeight).apply {
            leftMargin = parent.context.resources.getDimension(ResourceIdTable.segmentHorizontalMargin).toInt()
            rightMargin = parent.context.resources.getDimension(ResourceIdTable.segmentHorizontalMargin).toInt()
        }

        return SegmentViewHolder(view, rootSGViewContainer, themeColors, performanceTraceRepository)
    }

    /**
     * View definitions are replaced before the diff, and a repeated ItemView id keeps the later
     * index. The diff is computed against the old items, then the list is swapped and the changes
     * dispatched, so only changed rows rebind; selectedPosition is not shifted by these updates.
     */
    fun updateItems(itemViews: List<ItemView>, items: List<SGVItem>) {
        this.itemViews.clear()
        this.itemViewTypes.clear()
        itemViews.forEachIndexed { index, itemView ->
            this.itemViews.add(itemView)
            this.itemViewTypes[itemView.id] = index
        }

        DiffUtil.calculateDiff(FilterDiffCallback(this.items, items)).let {
            this.items.clear()
            this.items.addAll(items)
            it.dispatchUpdatesTo(this)
        }
    }

    /**
     * Neither notifies the adapter nor calls the listener; the highlight shows once rows are
     * rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    private fun buildContentDescription(
        rootSGViewContainer: RootSGViewContainer,
        item: SGVItem
    ): String {
        return StringBuilder("").apply {
            // Numbering comes from item.ordinal, not the adapter position: ordinal 0 among 3 items
            // reads "segment 1 out of 3".
            append("segment ${item.ordinal + 1} out of ${itemCount}")
            append(" ")
            // Expects the root view to be a LinearLayoutSGView; the cast throws otherwise.
            val description = AccessibilityUtils.getAccessibilityText(rootSGViewContainer.rootSGView as LinearLayoutSGView)
            append(if (context != null) AccessibilityUtils.formatAccessibilityText(description, context) else description)
        }.toString()
    }
}
