/*
 * Shows the selected points of interest in a RecyclerView. ListAdapter diffs each submitted list
 * on a background thread with DIFF_CALLBACK. onCreateViewHolder inflates one card binding per row,
 * and onBindViewHolder passes the row's item to the shared binder. The holder is an inner class,
 * so every row reaches the same binder, lifecycle owner and click callback held by the adapter.
 */
package app.indoormap.reservation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardHolderBinding

/**
 * Vertical list of the selected points of interest (layout item_indoor_map_reservation_selected_poi);
 * each clicked item is reported to onClickListener, as in [PointOfInterestAdapter].
 */
class SelectedPointOfInterestAdapter(
    private val viewHolderBinder: IndoorMapReservationSelectedPointOfInterestViewHolderBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val onClickListener: (clickedItem: IndoorMapReservationPointOfInterestItem) -> Unit,
) : ListAdapter<IndoorMapReservationPointOfInterestItem, SelectedPointOfInterestAdapter.SelectedPointOfInterestViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * attachToParent is false because the RecyclerView adds the row view itself; attaching it here
     * as well would make the RecyclerView throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedPointOfInterestViewHolder =
        SelectedPointOfInterestViewHolder(
            CardHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: SelectedPointOfInterestViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SelectedPointOfInterestViewHolder(private val binding: CardHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IndoorMapReservationPointOfInterestItem) {
            // The binder does all the view work and wires clicks; the adapter only supplies the
            // item and its own shared fields.
            viewHolderBinder.bindMobileItem(binding, item, lifecycleOwner, onClickListener)
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<IndoorMapReservationPointOfInterestItem>() {
                // A row's identity is the triple id, floorId and placeId. An item with the same id
                // on another floor or place counts as a different row, so it is removed and
                // inserted rather than changed in place.
                override fun areItemsTheSame(
                    oldItem: IndoorMapReservationPointOfInterestItem,
                    newItem: IndoorMapReservationPointOfInterestItem
                ): Boolean =
                    oldItem.id == newItem.id && oldItem.floorId == newItem.floorId && oldItem.placeId == newItem.placeId

                // Uses the item's equals. When this returns false for a row with the same
                // identity, for example after isSelected changes, that row is rebound in place.
                override fun areContentsTheSame(
                    oldItem: IndoorMapReservationPointOfInterestItem,
                    newItem: IndoorMapReservationPointOfInterestItem
                ): Boolean = oldItem == newItem
            }
    }
}
