/*
 * Tells DiffUtil that section rows match by id and count as changed unless both are equal
 * PageSection values.
 */
package app.parameter.page

import androidx.recyclerview.widget.DiffUtil

internal object SectionDiffCallback : DiffUtil.ItemCallback<SectionItem>() {

    override fun areItemsTheSame(
        oldItem: SectionItem,
        newItem: SectionItem
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: SectionItem,
        newItem: SectionItem
    ): Boolean {
        return if (oldItem is SectionItem.PageSection && newItem is SectionItem.PageSection) {
            // Data-class equality compares the wrapped Section using its own equals.
            oldItem == newItem
        } else {
            // titles are always treated as changed
            false
        }
    }
}
