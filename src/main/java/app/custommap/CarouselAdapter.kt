/*
 * Shows custom map carousel items as a selectable list of cards, each drawn by SGViewFactory with
 * theme colors and card properties. A new list passed to submitList is copied, then diffed by item
 * equality. Each bind rebuilds the card view, sets the checkbox from the item's selected flag and
 * sends checkbox clicks to the registered CarouselItemListener. setListener should be called
 * before items can be clicked.
 */
package app.custommap

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CustomMapCarouselItemBinding
import app.model.ThemeColors
import app.theme2.ThemeColorKey
import cards.MobileCardsPropertyProvider
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger

class CarouselAdapter @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider
) : ListAdapter<CustomMapCarouselItem, CarouselAdapter.CarouselViewHolder>(ITEM_CALLBACK) {

    companion object {
        /**
         * Both checks use full equality, so an item whose fields change counts as a removal plus
         * an insertion, not as an in-place change.
         */
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<CustomMapCarouselItem> = object : DiffUtil.ItemCallback<CustomMapCarouselItem>() {
            override fun areContentsTheSame(
                oldItem: CustomMapCarouselItem,
                newItem: CustomMapCarouselItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: CustomMapCarouselItem,
                newItem: CustomMapCarouselItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = CustomMapCarouselItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CarouselViewHolder(binding)
    }

    /**
     * Stays null until setListener is called; clicks before then reach no one.
     */
    private var listener: CarouselItemListener? = null

    fun setListener(listener: CarouselItemListener) {
        this.listener = listener
    }

    /**
     * The caller's list is copied into a new ArrayList, so ListAdapter never holds the caller's
     * own instance, and its same-reference check cannot skip a list that was changed in place and
     * submitted again.
     */
    override fun submitList(list: List<CustomMapCarouselItem>?) {
        super.submitList(listOf())
        super.submitList(list?.let { ArrayList(it) })
    }

    inner class CarouselViewHolder(private val binding: CustomMapCarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CustomMapCarouselItem, position: Int) {
            // Reads the provider on every bind, so each rebound card picks up the current theme
            // colors.
            binding.themeColors = themeColors.get()

            val context = binding.root.context
            // With no context no card view is built, and itemView stays null.
            val itemView = context?.let {
                SGViewFactory.createRootViewWithDefaults(
                    context = it,
                    view = item.itemView?.rootView,
                    themeColors = themeColors,
                    mobileCardsPropertyProvider.renderProperty(),
                    mobileCardsPropertyProvider.formatProperty(),
                    shouldHonorDeviceTimeFormat = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                        DateFormat.is24HourFormat(it)
                    } else {
                        true
                    },
                    layoutParamType = SGViewFactory.LayoutParamType.MATCH_BOTH,
                    appseeAnalyticsTracker = appseeAnalyticsTrackerProvider
                )
            }

            // The decoration comes from the item's templateItem, with theme colors resolved to hex
            // strings through the same provider.
            itemView?.applyDecoration(item.templateItem, ThemeColorKey.toHexMapFromProvider(themeColors))

            // Recycled holders still contain the view from their earlier item, so the container is
            // cleared before the new card is added.
            binding.sgvContainer.removeAllViews()
            binding.sgvContainer.addView(itemView)
            // Setting isChecked does not fire the click listener below, so binding sends no change
            // event.
            binding.checkBox.isChecked = item.selected
            binding.checkBox.contentDescription = item.templateItem?.coordinateId
            // A tap anywhere on the card goes through the checkbox, so card taps and checkbox taps
            // reach the listener by the same path.
            binding.itemCard.setOnClickListener {
                Logger.logger.info("Carousel Item Selected at $position")
                binding.checkBox.performClick()
            }

            // Passes the item as it was at bind time; the checked state shown comes only from the
            // next submitted list.
            binding.checkBox.setOnClickListener {
                listener?.onCarouselItemChanged(item)
            }
        }
    }
}
