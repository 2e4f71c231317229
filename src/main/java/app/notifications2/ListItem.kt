package app.notifications2

/**
 * Each list row is either a notification or a loading indicator.
 */
sealed class ListItem {

    /**
     * Determine what item will be rendered in this item's position
     */
    abstract val type: ItemType

    enum class ItemType {
        NOTIFICATION,
        LOADER
    }
}
