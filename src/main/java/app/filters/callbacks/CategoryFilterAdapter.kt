/*
 * Shows filter categories as selectable titles in a RecyclerView and reports taps to the hosting
 * context. The category list lives in the companion object, so every adapter instance and every
 * view holder reads and writes the same list. updateCategories replaces that list in ordinal order
 * and dispatches a DiffUtil result. bind colors each title from ThemeColors, and a tap toggles
 * selection and forwards the category to FilterActions when the context implements it.
 */
package app.filters.callbacks

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CategoryFilterBinding
import diff.FilterDiffCallback
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category
import javax.inject.Provider

/**
 * Adapter for displaying a scrolling horizontal view of categories
 */
class CategoryFilterAdapter(
    private val themeColors: Provider<ThemeColors>,
    private var context: Context?
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Returns the shared companion list itself, so later calls to updateCategories change what
     * callers already hold.
     */
    val allCategories: List<Category>
        get() {
            return categories
        }

    /**
     * ViewHolder implementation containing the binding
     */
    class CategoryViewHolder(private val binding: CategoryFilterBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a title and selected / not selected theme to a category view.
         * Based on current number of categories fetched and item/selection state applied, applies
         * various colors.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            context: Context,
            category: Category,
            themeColors: ThemeColors
        ) {
            binding.themeColors = themeColors
            binding.categoryTitle.text = category.title
            binding.categoryTitle.isSelected = category.isSelected
            // With a single category the title always uses the selected color, whatever its
            // isSelected flag.
            if (categories.size == 1) {
                binding.categoryTitle.setTextColor(themeColors.selectedTextColor)
            } else {
                if (category.isSelected) {
                    binding.categoryTitle.setTextColor(themeColors.selectedTextColor)
                } else {
                    binding.categoryTitle.setTextColor(themeColors.dialogTitleColor)
                }
            }
            // The listener captures this category and context and is replaced on each bind, so a
            // recycled view acts on the item last bound to it.
            binding.categoryTitle.setOnClickListener {
                onCategoryClicked(category, context, it)
            }
        }

        companion object {
            private fun onCategoryClicked(category: Category, context: Context, view: View) {
                // A tap changes nothing when there is only one category, or when the category
                // whose id equals R.string.id_all is already selected; a selected id_all entry
                // stays selected, while an unselected one can be turned on.
                if (categories.size > 1 && (
                        category.categoryId !=
                            context.resources.getString(R.string.id_all) ||
                            !category.isSelected
                        )
                ) {
                    category.isSelected = !category.isSelected
                    view.isSelected = category.isSelected
                    // If the context does not implement FilterActions, nothing is reported,
                    // although the selection flag has already flipped.
                    toListener(context)?.setCategory(category)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding: CategoryFilterBinding =
            CategoryFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // With a null context the holder is left unbound and keeps whatever it showed before.
        context?.let {
            val category = categories[position]
            (holder as CategoryViewHolder).bind(it, category, themeColors.get())
        }
    }

    /**
     * Updates categories and dispatches re-calculate calls to DiffUtils if necessary
     */
    fun updateCategories(items: List<Category>) {
        // The diff is calculated against the incoming list sorted by ordinal, the same order the
        // stored list is kept in.
        val sortedItems = items.sortedWith { category, otherCategory -> category.ordinal.compareTo(otherCategory.ordinal)}
        // The diff is computed before the shared list is cleared, because the callback receives
        // that same list as its old items; dispatching afterwards tells the RecyclerView about
        // changes already applied to the data.
        val diffResult = DiffUtil.calculateDiff(FilterDiffCallback(categories, sortedItems))
        categories.clear()
        categories.addAll(sortedItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    companion object {

        private val categories = mutableListOf<Category>()

        /**
         * Returns the context cast to FilterActions, or null for any other context.
         */
        fun toListener(context: Context): FilterActions? {
            if (context is FilterActions) {
                return context as FilterActions?
            }
            return null
        }
    }
}
