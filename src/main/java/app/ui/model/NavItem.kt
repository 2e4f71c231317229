/*
 * Navigation entries that each have an index and a display title. Both variants use their name as
 * the title, and GroupItem also keeps its group.
 */
package app.ui.model

sealed class NavItem {
    abstract val index: Int
    abstract val title: String

    data class GroupItem(
        override val index: Int,
        val id: String,
        val name: String,
        val group: String
    ) : NavItem() {
        override val title: String = name
    }

    data class RootItem(
        override val index: Int,
        val id: String,
        val name: String
    ) : NavItem() {
        override val title: String = name
    }
}
