package app.ui.list

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.activitystream.callbacks.SourcesListener
import app.binding2.SgvItemBindingBase
import app.homepage.CardListener
import app.model.ThemeColors
import app.ui.list.SgvListAdapter.ItemActionListener
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import talronor.PerformanceTraceReporter
import javax.inject.Provider

/**
 * SgvListAdapter's SGV row: binds an [SGVItem] into the shared row layout (sgv_item_layout). The
 * overrides tell the base holder which binding views serve as content, swipe and action slots:
 * the start frame holds the left buttons (outer, middle, inner from the edge), the end frame the
 * right buttons (inner, middle, outer); itemOverlay covers restricted items.
 */
class ParamsAccessibility(
    binding: SgvItemBindingBase,
    rootContainer: RootSGViewContainer,
    themeColors: Provider<ThemeColors>,
    performanceTraceRepository: PerformanceTraceReporter?,
    sourceListener: SourcesListener?,
) : SgvItemViewHolder<SgvItemBindingBase>(binding, rootContainer, themeColors, performanceTraceRepository, sourceListener) {
    override val contentContainer: View get() = binding.itemContent
    override val leftOuterButton: TextView get() = binding.titleText
    override val leftMiddleButton: TextView get() = binding.subtitle
    override val leftInnerButton: TextView get() = binding.labelText
    override val rightInnerButton: TextView get() = binding.valueText
    override val rightMiddleButton: TextView get() = binding.were3DaysAgo
    override val rightOuterButton: TextView get() = binding.detailText

    /** This layout has no separate background view. */
    override val backgroundView: View? get() = null
    override val leftActionContainer: FrameLayout get() = binding.startActionFrame
    override val rightActionContainer: FrameLayout get() = binding.endActionFrame
    override val restrictedView: View get() = binding.itemOverlay
    override val clickableView: View get() = binding.root
    override val contentFrame: FrameLayout get() = binding.itemLayout
    override val swipeLayout: SwipeLayout get() = binding.swipeLayout

    /**
     * As the base bind; [visible] is the adapter's setVisible flag (false in the search answer
     * card), which shows or hides the row divider.
     */
    fun bind(
        position: Int,
        sgvItem: SGVItem,
        listener: ItemActionListener<SGVItem>,
        actionModelListener: CardListener?,
        quickActionsListener: QuickActionsFragment.ActionsCallback?,
        searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback?,
        isSupportSwipeActions: Boolean,
        talkbackIndex: String,
        visible: Boolean,
    ) {
        binding.itemDivider.visibility = if (visible) View.VISIBLE else View.GONE
        bind(position, sgvItem, listener, actionModelListener, quickActionsListener, searchMenuListener,
            isSupportSwipeActions, talkbackIndex)
    }
}
