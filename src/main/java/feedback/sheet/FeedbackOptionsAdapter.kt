/*
 * Binds a RecyclerView list of BrushSize entries into DetailPanelBinding rows. A
 * BrushSize.SuggestionListener entry shows a pulsing shimmer placeholder, and each
 * BrushSize.Option shows a title, thumbs-up and thumbs-down icons and two buttons. DiffUtil
 * matches options by id and reports changed fields in a Bundle, so a partial bind can swap icons
 * or clickability and falls back to bindItem only when the text changes. Clicks become
 * ParameterActions dispatched to the ParameterViewModel, so a row's state changes only when a new
 * list arrives. Shimmer animators are kept in a map so that rebinding or recycling a row cancels
 * them first.
 */
package feedback.sheet

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DetailPanelBinding
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import app.snackbar2.DrawableRes
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.utils.ViewUtils
import feedback.action.ParameterAction2
import feedback.action.ParameterActions
import feedback.item.BrushSize

internal class FeedbackOptionsAdapter(
    private val viewModel: ParameterViewModel,
    private val themeColors: ThemeColors,
    private val input: Input,
    private val textSelection: ParameterAction2
) : ListAdapter<BrushSize, FeedbackOptionsAdapter.FeedbackViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrushSize>() {
            override fun areItemsTheSame(
                oldItem: BrushSize,
                newItem: BrushSize
            ): Boolean {
                // An option is matched by id and the single SuggestionListener only matches
                // itself; an option and the placeholder never match, so swapping one for the other
                // gets a full bind instead of a payload.
                return when (oldItem) {
                    is BrushSize.Option -> {
                        when (newItem) {
                            is BrushSize.Option -> oldItem.id == newItem.id
                            BrushSize.SuggestionListener -> false
                        }
                    }

                    BrushSize.SuggestionListener -> newItem == BrushSize.SuggestionListener
                }
            }

            override fun getChangePayload(oldItem: BrushSize, newItem: BrushSize): Bundle? {
                // Only option-to-option changes get a payload; returning null for the placeholder
                // pair leads to a full bind. For example, old text A with thumbsUpSelected false
                // and new text A with thumbsUpSelected true gives a Bundle holding only
                // ThumbsUpSelected=true.
                if (oldItem is BrushSize.Option && newItem is BrushSize.Option) {
                    val changedBundle = Bundle()

                    if (oldItem.text != newItem.text) {
                        changedBundle.putString(
                            "Text",
                            newItem.text
                        )
                    }
                    if (oldItem.thumbsDownSelected != newItem.thumbsDownSelected) {
                        changedBundle.putBoolean(
                            "ThumbsDownSelected",
                            newItem.thumbsDownSelected
                        )
                    }
                    if (oldItem.thumbsUpSelected != newItem.thumbsUpSelected) {
                        changedBundle.putBoolean(
                            "ThumbsUpSelected",
                            newItem.thumbsUpSelected
                        )
                    }
                    if (oldItem.enableButtons != newItem.enableButtons) {
                        changedBundle.putBoolean(
                            "EnableButtons",
                            newItem.enableButtons
                        )
                    }
                    return changedBundle
                }
                return null
            }

            override fun areContentsTheSame(
                oldItem: BrushSize,
                newItem: BrushSize
            ): Boolean {
                // Uses ==, so a change in any compared field marks the item as changed, not just
                // the four fields that go into the payload.
                return oldItem == newItem
            }
        }
    }

    /**
     * Running shimmer animators keyed by the child view they color.
     */
    private val shimmerAnimators = mutableMapOf<View, ValueAnimator>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return FeedbackViewHolder(
            DetailPanelBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    /**
     * Linear scan of currentList that returns the first Option with a matching id, or -1 when no
     * option has it, including a list that holds only the placeholder.
     */
    fun findPositionById(id: String): Int {
        currentList.forEachIndexed { index, item -> if ((item as? BrushSize.Option)?.id == id) return index }
        return -1
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        // A full bind picks the layout mode from the item type, showing either the shimmer
        // container or the regular row.
        when (val item = getItem(position)) {
            BrushSize.SuggestionListener -> bindShimmer(holder.binding)
            is BrushSize.Option -> bindItem(holder, item)
        }
    }

    override fun onBindViewHolder(
        holder: FeedbackViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payload the base class calls the two-argument onBindViewHolder, which gives
            // a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read, and it is expected to be the Bundle built in
            // getChangePayload.
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("Text")) {
                // A text change rebinds the whole row so the title and listeners use the new item.
                bindItem(holder, getItem(position) as BrushSize.Option)
                // Returning here is enough because bindItem has already applied the thumbs state
                // and clickability from the new item.
                return
            }
            if (bundle.containsKey("ThumbsUpSelected")) {
                bindThumbsUp(holder, bundle.getBoolean("ThumbsUpSelected"))
            }

            if (bundle.containsKey("ThumbsDownSelected")) {
                bindThumbsDown(holder, bundle.getBoolean("ThumbsDownSelected"))
            }

            if (bundle.containsKey("EnableButtons")) {
                // All four controls are switched together; the listeners stay attached and only
                // whether they react to taps changes.
                val isClickable = bundle.getBoolean("EnableButtons")
                holder.binding.secondaryButton.isClickable = isClickable
                holder.binding.primaryButton.isClickable = isClickable
                holder.binding.rightIcon.isClickable = isClickable
                holder.binding.leftIcon.isClickable = isClickable
            }
        }
    }

    private fun bindShimmer(binding: DetailPanelBinding) {
        // Cancels any animators this row still runs, so that rebinding does not leave a second
        // endless animator recoloring the same child.
        stopShimmer(binding)
        binding.rootLayout.visibility = View.GONE
        binding.shimmerContainer.visibility = View.VISIBLE
        binding.themeColors = themeColors

        // The card's corner radius is used to clip each placeholder child, so the bars match the
        // card's shape.
        val dimen = binding.cardView.resources.getDimension(ResourceIdTable.cornerRadius)
        binding.shimmerContainer.apply {
            for (index in 0 until childCount) {
                getChildAt(index).let { child ->
                    ViewUtils.clipWithRoundedCorners(child, dimen, 0)
                    // Each child fades between the dialog background color and themeColorLowerAltL
                    // over 1000 ms, then reverses, and repeats until stopShimmer cancels it.
                    ValueAnimator.ofObject(
                            ArgbEvaluator(),
                            themeColors.dialogBackgroundColor,
                            themeColors.themeColorLowerAltL
                        )?.apply {
                            duration = 1000
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            addUpdateListener { updateShimmerColor(child, it) }
                            start()
                            // Keyed by the child view so that stopShimmer can find and cancel it
                            // from the binding alone.
                            shimmerAnimators[child] = this
                        }
                }
            }
        }
    }

    private fun bindThumbsDown(holder: FeedbackViewHolder, thumbsDownSelected: Boolean) {
        // Reads the item at the holder's current position; if it is not an Option, nothing is
        // changed.
        val shippingMethodsView = getItem(holder.bindingAdapterPosition) as? BrushSize.Option ?: return

        holder.binding.leftIcon.apply {
            setImageResource(
                when (thumbsDownSelected) {
                    true -> DrawableRes.thumbsDownSelectedIcon
                    false -> DrawableRes.thumbsDownIcon
                }
            )
            isSelected = thumbsDownSelected
        }

        // The listener is set again on every bind, so the captured thumbsDownSelected always
        // matches what the icon shows.
        holder.binding.leftIcon.setOnClickListener {
            onThumbsDownClicked(
                adapter = this,
                holder = holder,
                item = shippingMethodsView,
                thumbsDownSelected = thumbsDownSelected,
                it = it
            )
        }
        // This is set after setOnClickListener because setting a listener makes a View clickable,
        // which would otherwise override enableButtons.
        holder.binding.leftIcon.isClickable = shippingMethodsView.enableButtons
    }

    private fun bindThumbsUp(holder: FeedbackViewHolder, thumbsUpSelected: Boolean) {
        val bottomSheetListItem = getItem(holder.bindingAdapterPosition) as? BrushSize.Option ?: return

        holder.binding.rightIcon.apply {
            setImageResource(
                when (thumbsUpSelected) {
                    true -> DrawableRes.thumbsUpSelectedIcon
                    false -> DrawableRes.thumbsUpIcon
                }
            )
            isSelected = thumbsUpSelected
        }

        holder.binding.rightIcon.setOnClickListener {
            onThumbsUpClicked(
                adapter = this,
                thumbsUpSelected = thumbsUpSelected,
                holder = holder,
                item = bottomSheetListItem,
                it = it
            )
        }
        holder.binding.rightIcon.isClickable = bottomSheetListItem.enableButtons
    }

    private fun bindItem(holder: FeedbackViewHolder, bottomSheetListItem: BrushSize.Option) {
        // The holder may have shown the placeholder before, so its animators are stopped before
        // the row is shown.
        stopShimmer(holder.binding)
        holder.binding.shimmerContainer.visibility = View.GONE
        holder.binding.rootLayout.visibility = View.VISIBLE
        holder.binding.themeColors = themeColors

        holder.binding.titleView.text = bottomSheetListItem.text

        bindThumbsUp(holder, bottomSheetListItem.thumbsUpSelected)
        bindThumbsDown(holder, bottomSheetListItem.thumbsDownSelected)


        holder.binding.secondaryButton.setOnClickListener { it ->
            onItemClicked(adapter = this, item = bottomSheetListItem, it = it)
        }

        holder.binding.primaryButton.setOnClickListener { it ->
            onDetailsClicked(adapter = this, item = bottomSheetListItem, it = it)
        }
        holder.binding.secondaryButton.isClickable = bottomSheetListItem.enableButtons
        holder.binding.primaryButton.isClickable = bottomSheetListItem.enableButtons
    }

    override fun onViewRecycled(holder: FeedbackViewHolder) {
        super.onViewRecycled(holder)
        // Stops the endless shimmer animators so a recycled view is no longer recolored.
        stopShimmer(holder.binding)
    }

    private fun stopShimmer(binding: DetailPanelBinding) {
        val container = binding.shimmerContainer
        for (index in 0 until container.childCount) {
            // remove returns null for children that have no animator, so those are skipped.
            shimmerAnimators.remove(container.getChildAt(index))?.cancel()
        }
    }

    /**
     * Both thumbs actions send the thumbs-up state as isShowAllSelected and the thumbs-down state
     * as isCancelSelected. For example, tapping thumbs-down on a row with thumbs-up selected sends
     * Down with isShowAllSelected=true and isCancelSelected=false.
     */
    private fun onThumbsDownClicked(
        adapter: FeedbackOptionsAdapter,
        holder: FeedbackViewHolder,
        item: BrushSize,
        thumbsDownSelected: Boolean,
        it: View
    ) {
        // Taken from the right icon's live selection rather than from the item.
        val isShowAllSelected = holder.binding.rightIcon.isSelected
        val id = (item as BrushSize.Option).id
        val input = adapter.input
        // The position is read at click time, so it reflects moves that happened after the bind.
        val position = holder.bindingAdapterPosition
        val navItem = item.navItem

        adapter.viewModel.dispatchAction(
            ParameterActions.Thumbs.Down(
                isShowAllSelected = isShowAllSelected,
                isCancelSelected = thumbsDownSelected,
                id = id,
                fieldName = input,
                position = position,
                navItem = navItem
            )
        )
    }

    private fun onThumbsUpClicked(
        adapter: FeedbackOptionsAdapter,
        thumbsUpSelected: Boolean,
        holder: FeedbackViewHolder,
        item: BrushSize,
        it: View
    ) {
        // This mirrors onThumbsDownClicked, reading the left icon's live selection for the
        // thumbs-down state.
        val isCancelSelected = holder.binding.leftIcon.isSelected
        val id = (item as BrushSize.Option).id
        val input = adapter.input
        val position = holder.bindingAdapterPosition
        val navItem = item.navItem
        adapter.viewModel.dispatchAction(
            ParameterActions.Thumbs.Up(
                isShowAllSelected = thumbsUpSelected,
                isCancelSelected = isCancelSelected,
                id = id,
                fieldName = input,
                position = position,
                navItem = navItem
            )
        )
    }

    private fun onItemClicked(
        adapter: FeedbackOptionsAdapter,
        item: BrushSize.Option,
        it: View
    ) {
        // Sends the option's text together with the adapter's input and textSelection, so the view
        // model gets everything it needs to act on the chosen text.
        adapter.viewModel.dispatchAction(
            ParameterActions.ItemClicked(
                input = adapter.input,
                text = item.text,
                parameterAction2 = adapter.textSelection,
                navItem = item.navItem
            )
        )
    }

    private fun onDetailsClicked(
        adapter: FeedbackOptionsAdapter,
        item: BrushSize.Option,
        it: View
    ) {
        // Only the option id is needed to open its details.
        adapter.viewModel.dispatchAction(
            ParameterActions.DetailsClicked(
                item.id
            )
        )
    }

    /**
     * Holds the inflated binding so that each bind method can reach the row's views.
     */
    inner class FeedbackViewHolder(val binding: DetailPanelBinding) :
        RecyclerView.ViewHolder(binding.root)
}

private fun updateShimmerColor(view: View, animator: ValueAnimator) {
    // ArgbEvaluator produces an Int ARGB color, which is applied directly as the view's
    // background.
    view.setBackgroundColor(animator.animatedValue as Int)
}
