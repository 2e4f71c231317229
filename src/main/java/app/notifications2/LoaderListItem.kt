/*
 * A list entry that makes the adapter show a loading row.
 */
package app.notifications2

internal class LoaderListItem : ListItem() {
    override val type: ItemType = ItemType.LOADER
}
