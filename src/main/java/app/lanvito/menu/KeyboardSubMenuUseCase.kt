/*
 * Builds a group's submenu from the full action list. Each GroupItem whose group equals the given
 * name becomes a Leaf entry, in list order, with its index as both id and order. Root items and
 * other groups are dropped. If nothing matches, the result is an empty list.
 */
package app.lanvito.menu

import app.menu.NodeType
import app.menu.PopUpMenuItem
import app.ui.model.NavItem
import javax.inject.Inject

class KeyboardSubMenuUseCase @Inject constructor(
) {

    internal suspend fun loadSubMenuItems(
        refineActions: List<NavItem>,
        groupName: String
    ): List<PopUpMenuItem> {
        val expandableGroupItems = mutableListOf<PopUpMenuItem>()
        val groupItems = refineActions.filterIsInstance<NavItem.GroupItem>()
        for (item in groupItems) {
            if (item.group != groupName) {
                continue
            }

            val child = PopUpMenuItem(
                menuItemId = item.index,
                order = item.index,
                title = item.title,
                type = NodeType.Leaf,
            )

            expandableGroupItems.add(child)
        }

        return expandableGroupItems
    }
}
