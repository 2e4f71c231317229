/*
 * Binds LegendItem rows to an image-and-text layout: each row shows the item's title, and only
 * Entry rows load their image with Glide.
 */
package app.maplegend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding2
import app.legend.LegendItem
import app.model.ThemeColors
import com.bumptech.glide.Glide

/**
 * Shows the map legend rows: the title, and for map entries the legend image.
 */
class LegendAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>
) : ListAdapter<LegendItem, LegendAdapter.LegendViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use equals, so a data class Entry counts as the same row only when its title
         * and image both match. A changed entry is therefore removed and re-inserted, not rebound
         * in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LegendItem>() {
            override fun areItemsTheSame(oldItem: LegendItem, newItem: LegendItem): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: LegendItem, newItem: LegendItem): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        // The theme colors LiveData is set once per inflated holder, not on each bind.
        val binding = ImageTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            setData(themeColorsLiveData)
        }
        return LegendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class LegendViewHolder(private val binding: ImageTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LegendItem) {
            binding.labelText.text = item.title
            if (item is LegendItem.Entry) {
                Glide.with(binding.icon).load(item.image).into(binding.icon)
            } else {
                // Clearing matters because holders are recycled: without it, a non-Entry row would
                // keep the image of the Entry it showed before.
                Glide.with(binding.icon).clear(binding.icon)
            }
        }
    }
}
