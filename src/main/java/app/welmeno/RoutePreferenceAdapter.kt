/*
 * Shows route preference items in a RecyclerView and diffs each submitted list by equality. Each
 * row shows the item's name, a selection indicator and an image, and a tap passes that item to the
 * click callback. Every created row's binding gets the shared theme colors LiveData.
 */
package app.welmeno

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.RoutePreferenceItemBinding
import com.bumptech.glide.Glide
import app.model.ThemeColors
import route.preference.RoutePreferenceUiModel

class RoutePreferenceAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val onItemClick: (RoutePreferenceUiModel) -> Unit
) : ListAdapter<RoutePreferenceUiModel, RoutePreferenceAdapter.RoutePreferenceViewHolder>(
    ITEM_CALLBACK
) {

    companion object {
        /**
         * Both checks compare whole items, so an item whose fields change counts as a removal plus
         * an insertion, not an in-place update.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<RoutePreferenceUiModel>() {
            override fun areContentsTheSame(
                oldItem: RoutePreferenceUiModel,
                newItem: RoutePreferenceUiModel
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: RoutePreferenceUiModel,
                newItem: RoutePreferenceUiModel
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RoutePreferenceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePreferenceViewHolder {
        val binding = RoutePreferenceItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Assigns the same LiveData again on each change. Each created row adds its own observer,
        // which is removed only when the owner is destroyed. If the parent has no lifecycle owner,
        // this step is skipped.
        parent.findViewTreeLifecycleOwner()?.let { owner -> themeColorsLiveData.observe(owner) { binding.themeColors = themeColorsLiveData } }
        // Runs in every case, so the binding has the theme colors even without a lifecycle owner.
        binding.themeColors = themeColorsLiveData
        return RoutePreferenceViewHolder(binding)
    }
    inner class RoutePreferenceViewHolder(private val binding: RoutePreferenceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the data to the ViewHolder and sets up the click listener.
         */
        fun bind(item: RoutePreferenceUiModel) {
            // Set the route preference name
            binding.tvName.text = item.name

            // Toggle the visibility of the selection indicator based on isSelected
            binding.ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE

            // Glide ties the request to this ImageView, so a recycled row's earlier load is
            // replaced.
            Glide.with(binding.root).load(item.imageUrl).into(binding.ivImage)
            // Set click listener to handle item clicks
            binding.root.setOnClickListener {
                // Captures the item from the latest bind, so a reused row reports its current
                // item.
                onItemClick(item)
            }
        }
    }
}
