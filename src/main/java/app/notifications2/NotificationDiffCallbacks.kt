/*
 * Tells the list adapter which rows stand for the same entry and whether their shown data has
 * changed.
 */
package app.notifications2

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallbacks {

    /** Computes differences between the previous and new notification lists. */
    val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItem> = object: DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // A notification and a loader are never the same row; any two loaders are, and two
            // notifications match by request id.
            if (oldItem.type != newItem.type) {
                return false
            }
            return if (oldItem.type == ListItem.ItemType.LOADER)
                true
            else (oldItem as NotificationListItem).requestId ==
                    (newItem as NotificationListItem).requestId
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Checks only the old item's type, since DiffUtil compares contents only for pairs
            // already judged the same item.
            return if (oldItem.type == ListItem.ItemType.LOADER)
                true
            else (oldItem as NotificationListItem).notification ==
                    (newItem as NotificationListItem).notification
        }
    }
}
