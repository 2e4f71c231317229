/*
 * Shows reservation point-of-interest items in a RecyclerView list, one card per item. Each view
 * holder inflates a CardHolderBinding and hands the binding, item, lifecycle owner and click
 * callback to a PointOfInterestBinder, which fills the views. Lists are supplied through
 * ListAdapter.submitList and diffed with an equality-based callback.
 */
package indoormap.poi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardHolderBinding
import app.indoormap.reservation2.PointOfInterestBinder
import app.indoormap.reservation2.ReservationPointOfInterestItem

internal class PointOfInterestAdapter(
    private val viewHolderBinder: PointOfInterestBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val onClickListener: (ReservationPointOfInterestItem) -> Unit,
) : ListAdapter<ReservationPointOfInterestItem, PointOfInterestAdapter.PointOfInterestViewHolder>(ITEM_CALLBACK) {
    override fun onBindViewHolder(holder: PointOfInterestViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PointOfInterestViewHolder {
        val binding = CardHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PointOfInterestViewHolder(binding, lifecycleOwner)
    }

    /**
     * Declared inner so bind can reach the adapter's viewHolderBinder and onClickListener; the
     * lifecycle owner is passed in per holder from the adapter's own.
     */
    inner class PointOfInterestViewHolder(
        private val binding: CardHolderBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReservationPointOfInterestItem) {
            viewHolderBinder.bindMobileItem(
                binding = binding,
                item = item,
                lifecycleOwner = lifecycleOwner,
                onClickListener = onClickListener
            )
        }
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<ReservationPointOfInterestItem>() {
            override fun areItemsTheSame(
                oldItem: ReservationPointOfInterestItem,
                newItem: ReservationPointOfInterestItem
            ): Boolean {
                // Identity is full equality, so an item whose fields change counts as a removed
                // and a newly inserted item rather than an update of the same row.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ReservationPointOfInterestItem,
                newItem: ReservationPointOfInterestItem
            ): Boolean {
                // Only reached when the items are already equal, so this always returns true.
                return oldItem == newItem
            }
        }
    }
}
