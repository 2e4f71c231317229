/*
 * Shows every value of FavoritesViewModel.SortType as a row and passes the sort type of a tapped
 * row to a listener. The listener is copied into each view holder when the holder is created.
 * Because of that, setListener has to be called before the RecyclerView creates its holders.
 * Holders made earlier keep the listener they were given, which may be null.
 */
package com.zennetec.mobilesky.ui.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import app.binding2.ActionButtonBinding5
import app.model.ThemeColors
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel

class FavoritesSortTypeAdapter(private val themeColors: ThemeColors, private val isDarkTheme: LiveData<Boolean>) :
    RecyclerView.Adapter<FavoritesSortTypeAdapter.SortTypeViewHolder>() {

    /**
     * Row count and positions follow the enum's declaration order, so adding a SortType constant
     * adds a row.
     */
    private val sortTypes: Array<FavoritesViewModel.SortType> = FavoritesViewModel.SortType.values()
    private var listener: FavoritesSortTypeBottomSheetDialogFragment.SortTypeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortTypeViewHolder {
        val binding = DataBindingUtil.inflate<ActionButtonBinding5>(
            LayoutInflater.from(parent.context),
            ResourceIds.favorites_sort_type_item,
            parent,
            false
        )
        binding.setItem(themeColors)
        binding.setEnabled(isDarkTheme)
        return SortTypeViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SortTypeViewHolder, position: Int) {
        holder.bind(sortTypes[position])
    }

    class SortTypeViewHolder(
        private val binding: ActionButtonBinding5,
        private val listener: FavoritesSortTypeBottomSheetDialogFragment.SortTypeListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        internal fun bind(sortType: FavoritesViewModel.SortType) {
            with(binding) {
                label.text = itemView.context.getString(sortType.stringRes)
                // The click listener is replaced on every bind, so a recycled row reports the sort
                // type it now shows, not the one it was first bound to.
                root.setOnClickListener { dispatchClick(this@SortTypeViewHolder, sortType, it) }
            }
        }

        companion object {
            private fun dispatchClick(
                holder: SortTypeViewHolder,
                sortType: FavoritesViewModel.SortType,
                view: View
            ) {
                // With a null listener the tap does nothing.
                holder.listener?.onSortTypeSelected(sortType)
            }
        }
    }

    /**
     * Sets the [SortTypeListener] that is used to provide a callback whenever a sort type is selected.
     */
    fun setListener(listener: FavoritesSortTypeBottomSheetDialogFragment.SortTypeListener?) {
        // Only holders created after this call get the new listener.
        this.listener = listener
    }

    override fun getItemCount(): Int = sortTypes.size
}
