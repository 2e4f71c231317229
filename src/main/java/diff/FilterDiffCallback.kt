package diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two lists by equality: an item of the old list and one of the new list are the same item,
 * with the same contents, when they are equal. Subclasses may compare contents differently.
 */
open class FilterDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
