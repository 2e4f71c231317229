/*
 * Shows direction steps in a RecyclerView. Submitted lists are diffed, and each row gets the
 * step's title, subtitle, optional floor label and icon. The StyleApplier then restyles the row.
 */
package bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ThemeFooterBinding
import app.fentelin.style.StyleApplier
import com.bumptech.glide.Glide
import uimodel.DirectionUiModel

class DirectionsAdapter(private val directionThemingManager: StyleApplier) :
    ListAdapter<DirectionUiModel, DirectionsAdapter.ItemViewHolder>(
        diffCallback
    ) {

    companion object {
        /**
         * Both checks use full equality, so a step whose fields change counts as a different item
         * and is removed and reinserted instead of updated in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DirectionUiModel>() {
            override fun areContentsTheSame(
                oldItem: DirectionUiModel, newItem: DirectionUiModel,
            ): Boolean = (oldItem == newItem)

            override fun areItemsTheSame(
                oldItem: DirectionUiModel,
                newItem: DirectionUiModel,
            ): Boolean = (oldItem == newItem)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(uiModel = getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        val binding = ThemeFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding = binding)
    }

    /**
     * Declared inner so rows can reach the adapter's StyleApplier.
     */
    inner class ItemViewHolder(private val binding: ThemeFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uiModel: DirectionUiModel) {
            binding.titleView.text = uiModel.title
            binding.subtitleView.text = uiModel.subtitle
            // A null floor hides both the divider and the body text; any non-null floor shows
            // both.
            binding.dividerView.visibility = when (uiModel.floor) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            binding.bodyView.visibility = when(uiModel.floor) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            binding.bodyView.text = uiModel.floor
            Glide.with(binding.root.context)
                .load(uiModel.icon)
                .into(binding.iconView)

            // Runs on every bind, including for recycled rows, after the text and visibility have
            // been set.
            directionThemingManager.applyStyle(binding)
        }
    }

}
