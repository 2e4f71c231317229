/*
 * Diffs pages by page id for identity and by full data class equality for content changes.
 */
package app.parameter.page

import androidx.recyclerview.widget.DiffUtil

internal object PageItemDiffCallback : DiffUtil.ItemCallback<PageWithData>() {
    override fun areItemsTheSame(oldItem: PageWithData, newItem: PageWithData): Boolean =
            oldItem.page.id == newItem.page.id

    override fun areContentsTheSame(oldItem: PageWithData, newItem: PageWithData): Boolean =
            oldItem == newItem
}
