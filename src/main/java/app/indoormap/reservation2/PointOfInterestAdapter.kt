/*
 * Shows a list of point of interest items in a RecyclerView, with each row inflated from the card
 * layout. The shared binder fills each row, and the lifecycle owner and click callback are passed
 * along to it. Submitted lists are diffed so that only changed rows are rebound.
 */
package app.indoormap.reservation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardBinding

class PointOfInterestAdapter(private val viewHolderBinder: IndoorMapReservationSelectedPointOfInterestViewHolderBinder, private val lifecycleOwner: LifecycleOwner, private val onClickListener: (clickedItem: IndoorMapReservationPointOfInterestItem) -> Unit) :
    ListAdapter<IndoorMapReservationPointOfInterestItem, PointOfInterestAdapter.PointOfInterestViewHolder>(
        PointOfInterestAdapter.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: PointOfInterestViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointOfInterestViewHolder {
        val itemBinding: CardBinding = CardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return PointOfInterestViewHolder(itemBinding, lifecycleOwner, viewHolderBinder)
    }

    /**
     * Declared inner so that bind can reach the adapter's click callback.
     */
    inner class PointOfInterestViewHolder(private val binding: CardBinding, private val lifecycleOwner: LifecycleOwner, private val viewHolderBinder: IndoorMapReservationSelectedPointOfInterestViewHolderBinder) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IndoorMapReservationPointOfInterestItem) {
            viewHolderBinder.bindCardItem(binding, item, lifecycleOwner, onClickListener)
        }
    }

    companion object {
        /**
         * Identity is id plus floor plus place, while content is full data-class equality. For
         * example, an item whose only change is isSelected flipping from false to true counts as
         * the same row with changed contents. That row is rebound in place and retinted instead of
         * being removed and re-inserted.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<IndoorMapReservationPointOfInterestItem>() {
                override fun areItemsTheSame(
                    oldItem: IndoorMapReservationPointOfInterestItem,
                    newItem: IndoorMapReservationPointOfInterestItem
                ): Boolean {
                    return (oldItem.id == newItem.id) && (oldItem.floorId == newItem.floorId) && (oldItem.placeId == newItem.placeId)
                }

                override fun areContentsTheSame(
                    oldItem: IndoorMapReservationPointOfInterestItem,
                    newItem: IndoorMapReservationPointOfInterestItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
