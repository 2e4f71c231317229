/*
 * Shows a carousel section's items in a RecyclerView and makes the list wrap endlessly once it
 * holds two or more items. bindSection stores the section title, id, item list and a map from view
 * id to SGV model. getItemViewType turns each item's viewId into an index in that map, and
 * onCreateViewHolder turns the index back into a model and builds a card view from it.
 * onBindViewHolder binds the item at the position modulo the list size, and the view holder wires
 * clicks, analytics, accessibility actions and video listeners onto the built card. With
 * accessibility enabled, attaching installs AccessibleCarouselDelegate and detaching restores the
 * default delegate.
 */
package app.carousel

import android.content.res.Configuration
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import app.homepage.CardListener
import app.model.ThemeColors
import app.theme2.ThemeColorKey
import cards.MobileCardsPropertyProvider
import zenmetix.ViewProvider
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.ui.sgv.views.ImageSGView as CampaignImageSGView
import com.zennetec.sdk.ui.sgv.views.VideoSGVView as CampaignVideoSGView
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVBaseView
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import com.zennetec.sdk.ui.sgv.views.VideoSGVView
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.AccessibilityUtils.setAccessibilityNodeInfo
import javax.inject.Provider
import diff.FilterDiffCallback
import com.zennetec.sdk.ui.videoplayer.NoOpListener

/**
 * itemsPerScreen above 1 splits the parent's measured width among that many items. layoutManager
 * is the one scrollToMiddle moves, so it should be the manager of the RecyclerView this adapter is
 * attached to.
 */
class CarouselAdapter(
    private val itemsPerScreen: Int,
    private val layoutManager: LinearLayoutManager,
    private val analyticsTracker: AppseeAnalyticsTracker?,
    private val themeColors: Provider<ThemeColors>,
    private val cardsPropertyProvider : MobileCardsPropertyProvider,
    private val analyticsTrackerProvider : Provider<AppseeAnalyticsTracker>
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
    private var sectionTitle: String? = null
    private var sectionId: String? = null

    private var actionListener: CardListener? = null
    private var videoPlayStateListener: NoOpListener? = null
    private val items: MutableList<AlpItemModel> = mutableListOf()
    /**
     * Built by associate, so keys keep the section's itemViews order. A view type is a position in
     * that order. An item view without a rootView maps to an empty SGVModel(). A duplicate id
     * keeps the slot of its first occurrence but takes the last model.
     */
    private var sgvModels: Map<String, SGVModel> = mapOf()

    private fun createItemLayout(parent: ViewGroup): FrameLayout {
        val itemContainer = FrameLayout(parent.context)
        // Example: a parent measured at 1080 px with itemsPerScreen 3 gives 360 px per item. With
        // 1 or fewer, the item fills the parent.
        val itemWidth = if (itemsPerScreen > 1) parent.measuredWidth / itemsPerScreen else MATCH_PARENT
        // Centres a lone item in landscape. With a width of 1080 and itemsPerScreen 2, itemWidth
        // is 540, and (1080 - 540) / 2 gives 270 on each side.
        val margin = if (parent.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && items.size == 1) {
            (parent.measuredWidth - itemWidth) / 2
        } else 0
        val containerParams = FrameLayout.LayoutParams(itemWidth, MATCH_PARENT).apply {
            leftMargin = margin
            rightMargin = margin
        }
        itemContainer.layoutParams = containerParams

        return itemContainer
    }

    /**
     * Reverses getItemViewType by taking the entry at that index in the map's key order. viewType
     * must be a valid index into the current sgvModels.
     */
    private fun getModelForViewType(viewType: Int): SGVModel? {
        return sgvModels.entries.toList()[viewType].value
    }

    private fun scrollToMiddle() {
        // Start near the middle of the endless range, on the first item
        val middle = Int.MAX_VALUE / 2
        // Rounds down to a multiple of the list size so the start shows item 0. With 4 items,
        // middle is 1073741823, the remainder is 3, and the position is 1073741820. The method is
        // only called when the list has at least two items, so the modulo never divides by zero.
        val position = middle - middle % items.size
        layoutManager.scrollToPosition(position)
    }

    fun getItemsPerScreen() = itemsPerScreen

    fun getItemListSize() = items.size

    /**
     * Maps an endless adapter position back to a list index. With 4 items, position 1073741821
     * gives index 1. Callers must not use it while the list is empty, because the modulo would
     * divide by zero.
     */
    fun getRealPosition(position: Int) = position % items.size

    override fun getItemCount(): Int {
        // A list of 0 or 1 items is shown as is. With 2 or more, the count is Int.MAX_VALUE and
        // every position wraps through getRealPosition.
        return if (items.size > 1) Int.MAX_VALUE else items.size
    }

    override fun getItemViewType(position: Int): Int {
        val model = items[getRealPosition(position)]
        // indexOf returns -1 when the item's viewId is not a key in sgvModels.
        return sgvModels.keys.toList().indexOf(model.viewId)
    }

    override fun onBindViewHolder(
        holder: CarouselViewHolder,
        position: Int,
    ) {
        val model = items[getRealPosition(position)]
        // The theme colors are fetched from the provider on every bind, not once when the adapter
        // is built.
        holder.bind(model, sectionTitle, actionListener, videoPlayStateListener, themeColors.get())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CarouselViewHolder {
        val container = createItemLayout(parent)

        val model = getModelForViewType(viewType)
        if (model != null) {
            // Create a CLS card and add it to the container
            val displayMode = if (cardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                // When the provider asks to honour the device setting, the device's 24-hour choice
                // is used. Otherwise true is passed, the same value is24HourFormat gives on a
                // 24-hour device.
                DateFormat.is24HourFormat(parent.context)
            } else {
                true
            }

            // This view is also handed to the view holder as its sgvContainer. That container is
            // what bind, click tracking and getView work through, even when it is wrapped in the
            // 16:9 layout below.
            val clsView = SGViewFactory.createRootViewWithOptions(
                parent.context,
                model,
                themeColors,
                cardsPropertyProvider.cardOptions(),
                cardsPropertyProvider.displayOptions(),
                displayMode,
                SGViewFactory.LayoutParamType.MATCH_BOTH,
                null,
                null,
                sectionId,
                analyticsTrackerProvider = analyticsTrackerProvider
            )

            val viewToUse =
                if (model.type == SGVType.MEDIA_IMAGE || model.type == SGVType.MEDIA_VIDEO) {
                    // Media views are used as they are
                    clsView
                } else {
                    // Wrap the view in a container with 16:9 ratio
                    val sixteenByNineContainer = SixteenByNineFrameLayout(parent.context)
                    sixteenByNineContainer.layoutParams = FrameLayout.LayoutParams(
                        MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    sixteenByNineContainer.addView(clsView)
                    sixteenByNineContainer
                }

            container.addView(viewToUse)
            return CarouselViewHolder(container, analyticsTracker, clsView)
        }

        return CarouselViewHolder(container, analyticsTracker)
    }

    fun setActionListener(actionListener: CardListener?) {
        this.actionListener = actionListener
    }

    fun setVideoPlayStateListener(listener: NoOpListener?) {
        this.videoPlayStateListener = listener
    }

    fun bindSection(carouselSectionModel: AlpCarouselSectionModel) {
        sectionTitle = carouselSectionModel.title
        sectionId = carouselSectionModel.id
        // Snapshot taken before items is cleared and refilled in place, so the diff can still
        // compare against the old contents.
        val oldItems = items.toList()

        sgvModels = carouselSectionModel.itemViews.associate { it.id to (it.rootView ?: SGVModel()) }
        items.clear()
        items.addAll(carouselSectionModel.validItems)
        // The diff's positions are real indexes, which hold for the adapter only while neither list
        // scrolls endlessly; otherwise the count is Int.MAX_VALUE and the whole range is rebound.
        if (oldItems.size > 1 || items.size > 1) notifyDataSetChanged()
        else DiffUtil.calculateDiff(FilterDiffCallback(oldItems, items)).dispatchUpdatesTo(this)

        // Jump to the middle once the carousel becomes endlessly scrollable
        if (oldItems.size < 2 && items.size >= 2) {
            // This runs after the change is dispatched, so the layout manager already sees the
            // Int.MAX_VALUE item count when it scrolls.
            scrollToMiddle()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (AccessibilityUtils.isAccessibilityEnabled(recyclerView.context)) {
            // The check runs once, at attach time. If accessibility turns on later, the custom
            // delegate is not installed until the adapter is attached again.
            recyclerView.setAccessibilityDelegateCompat(AccessibleCarouselDelegate(recyclerView))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (AccessibilityUtils.isAccessibilityEnabled(recyclerView.context)) {
            // Puts back a default RecyclerViewAccessibilityDelegate so the detached RecyclerView
            // no longer uses the carousel-specific one.
            recyclerView.setAccessibilityDelegateCompat(RecyclerViewAccessibilityDelegate(recyclerView))
        }
    }


    /**
     * Implements ViewProvider so AccessibleCarouselDelegate can ask for the focusable view of the
     * first visible item through getView.
     */
    class CarouselViewHolder(
        itemView: View,
        private val analyticsTracker: AppseeAnalyticsTracker?,
        private val sgvContainer: RootSGViewContainer? = null,
    ) : RecyclerView.ViewHolder(itemView), ViewProvider {

        fun bind(
            alpItemModel: AlpItemModel,
            sectionTitle: String?,
            actionModelListener: CardListener?,
            videoPlayStateListener: NoOpListener?,
            themeColors: ThemeColors
        ) {
            val colors = ThemeColorKey.toHexMap(themeColors)
            // The item's decoration is applied with the theme converted to a key-to-hex map.
            // Nothing happens when the holder has no container.
            sgvContainer?.applyDecoration(alpItemModel, colors)

            // A click listener is only set when the item has an action. Without one, the listener
            // an earlier item left on a recycled view is cleared.
            sgvContainer?.rootSGView?.setClickListener(null)
            alpItemModel.actionModel?.let { actionModel ->
                sgvContainer?.rootSGView?.setClickListener {
                    onActionClick(alpItemModel, sectionTitle, actionModelListener, actionModel, it)
                }
            }

            // The lambda receives the node info as this and adds a click action only for items
            // that have an actionModel, matching the click listener set above.
            itemView.setAccessibilityNodeInfo { accessibilityClick(alpItemModel, this) }

            // A second click path. It is replaced on every bind, so a recycled view never keeps
            // the previous item's card listener.
            sgvContainer?.setOnSGVIewClickListener(ItemClickListener(actionModelListener))


            val rootSGView = sgvContainer?.rootSGView
            // Both video view types get the play state listener, even when it is null. Other view
            // types are left untouched.
            when (rootSGView) {
                is CampaignVideoSGView -> {
                    rootSGView.setVideoPlayStateListener(videoPlayStateListener)
                }

                is VideoSGVView -> {
                    rootSGView.setVideoPlayStateListener(videoPlayStateListener)
                }
            }

        }

        private fun onActionClick(
            alpItemModel: AlpItemModel,
            sectionTitle: String?,
            listener: CardListener?,
            actionModel: ActionModel,
            it: View,
        ) {
            // Tracking runs before the listener so the tap is recorded even if the listener is
            // null. The action is forwarded with null extras.
            trackClick(alpItemModel, sectionTitle)
            listener?.onActionClicked(actionModel, null, null)

        }

        private fun accessibilityClick(
            alpItemModel: AlpItemModel,
            nodeInfo: AccessibilityNodeInfoCompat,
        ) {
            alpItemModel.actionModel?.let {
                nodeInfo.addAction(ACTION_CLICK)
            }
        }

        private fun trackClick(alpItemModel: AlpItemModel, sectionTitle: String?) {
            // The value passed as authToken is the tracker's getAppName() result. With no tracker,
            // it is null and the track call is skipped.
            val authToken = analyticsTracker?.getAppName()
            val actionModel = alpItemModel.actionModel
            // documentId is only set for redirection actions. Every other action type reports
            // null.
            val redirection = (actionModel as? RedirectionActionModel)?.redirection
            val documentId = redirection?.destinationDocumentId

            analyticsTracker?.trackCampaignCardTapped(
                authToken,
                sectionTitle,
                alpItemModel.id,
                documentId,
                getMediaType()
            )
        }

        /**
         * Image and video card types map to their item types, and any other type counts as TEXT.
         * The result is null when there is no container, root view or model.
         */
        private fun getMediaType(): AppseeAnalyticsTracker.ItemType? {
            return sgvContainer?.rootSGView?.model?.let {
                when (it.type) {
                    SGVType.MEDIA_IMAGE -> AppseeAnalyticsTracker.ItemType.IMAGE
                    SGVType.MEDIA_VIDEO -> AppseeAnalyticsTracker.ItemType.VIDEO
                    else -> AppseeAnalyticsTracker.ItemType.TEXT
                }
            }
        }

        /**
         * Only image and video cards expose a view here. For other cards,
         * AccessibleCarouselDelegate finds no view and never blocks the backward scroll.
         */
        override fun getView(): View? {
            val rootSGView = sgvContainer?.rootSGView
            return when {
                rootSGView is CampaignImageSGView -> {
                    rootSGView.view
                }
                rootSGView is CampaignVideoSGView -> {
                    rootSGView.binding.videoView
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Hands the buttons to ActionButtonDispatcher.invokeFirstButton. Its callback forwards the
         * action model it receives to the card listener with null extras and ignores the SGVItem.
         */
        class ItemClickListener(private val actionModelListener:CardListener?) : OnSGVIewClickListener<SGVBaseView> {
            override fun onItemClicked(item: SGVBaseView, actionButtons: List<ActionButtonModel>) {
                ActionButtonDispatcher().invokeFirstButton(actionButtons) { model, sgvItem ->
                    invokeAction(actionModelListener,model,sgvItem)
                }
            }

            private fun invokeAction(
                listener: CardListener?,
                actionModel: ActionModel,
                item: SGVItem?
            ) {
                listener?.onActionClicked(actionModel, null, null)
            }
        }
    }
}
