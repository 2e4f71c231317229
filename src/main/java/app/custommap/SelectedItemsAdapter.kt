/*
 * Shows carousel items in a RecyclerView as checkable cards. Each bind builds a fresh view tree
 * from the item's model, puts it in the card's container and mirrors the item's selected flag on a
 * checkbox. Taps reach the single listener set through setListener, which receives the item, and
 * the adapter itself never changes selection.
 */
package app.custommap

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CheckableItemBinding2
import app.model.ThemeColors
import app.theme2.ThemeColorKey
import com.zennetec.mobilesky.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import cards.MobileCardsPropertyProvider
import javax.inject.Inject
import javax.inject.Provider

class SelectedItemsAdapter @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
) : ListAdapter<CustomMapCarouselItem, SelectedItemsAdapter.ReferenceViewHolder>(DIFF_CALLBACK) {

    /**
     * Stays null until setListener is called, so clicks made before then are ignored.
     */
    private var listener: CarouselItemListener? = null

    companion object {
        /**
         * Both checks use equals, so an item whose content changed counts as a different item and
         * is removed and inserted rather than updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomMapCarouselItem>() {
            override fun areContentsTheSame(
                oldItem: CustomMapCarouselItem,
                newItem: CustomMapCarouselItem,
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: CustomMapCarouselItem,
                newItem: CustomMapCarouselItem,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ReferenceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReferenceViewHolder(CheckableItemBinding2.inflate(inflater, parent, false))
    }

    fun setListener(listener: CarouselItemListener) {
        this.listener = listener
    }

    /**
     * Copying gives the adapter its own list instance. A caller that edits and resubmits the same
     * list object still gets a new diff, and later edits by the caller don't touch the shown
     * snapshot. A null list is passed on as null.
     */
    override fun submitList(list: List<CustomMapCarouselItem>?) {
        // clear the old list first
        super.submitList(emptyList())
        super.submitList(list?.let { ArrayList(it) })
    }

    inner class ReferenceViewHolder(
        private val binding: CheckableItemBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomMapCarouselItem) {
            binding.setItem(themeColors.get())
            val context = binding.root.context
            val model = item.itemView?.rootView
            val view = context?.let {
                // When the provider says not to follow the device setting, 24-hour time is forced.
                val use24HourTimeFormat =
                    if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                        DateFormat.is24HourFormat(context)
                    } else {
                        true // By default, use 24-hour time format.
                    }
                SGViewFactory.buildRootContainer(
                    it,
                    model,
                    themeColors,
                    mobileCardsPropertyProvider.dateFormat(),
                    mobileCardsPropertyProvider.timeFormat(),
                    use24HourTimeFormat,
                    layoutParamType = SGViewFactory.LayoutParamType.MATCH_BOTH,
                    appseeAnalyticsTracker = appseeAnalyticsTrackerProvider,
                )
            }
            view?.applyDecoration(
                item.templateItem,
                ThemeColorKey.toHexMapFromProvider(themeColors)
            )
            // A recycled holder still holds the previous item's view, so the container is cleared
            // before the new one is added.
            binding.container.removeAllViews()
            binding.container.addView(view)
            binding.checkBox.isChecked = item.selected
            binding.checkBox.contentDescription =
                context.getString(R.string.list_form_tap_to_select)

            // Tapping anywhere on the card acts as a tap on the checkbox, so both reach the same
            // listener call.
            binding.container.setOnClickListener {
                binding.checkBox.performClick()
            }

            // The checkbox flips on its own, but item.selected is not updated here, so the next
            // bind shows whatever selected value the submitted item carries.
            binding.checkBox.setOnClickListener {
                listener?.onCarouselItemChanged(item)
            }
        }
    }
}
