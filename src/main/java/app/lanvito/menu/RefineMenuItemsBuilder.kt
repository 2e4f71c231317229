/*
 * Builds the top-level refine menu from the repository's refine actions, keeping their order. Root
 * items become leaf entries. Grouped items collapse into one expandable entry per group, titled
 * with the group name and keyed by the index of that group's first item. A later tap on that id
 * therefore resolves to a GroupItem and opens the group's submenu.
 */
package app.lanvito.menu

import app.menu.NodeType
import app.menu.PopUpMenuItem
import app.ui.model.NavItem
import app.ui.model.StateTransformException
import indoormap.logging.MultiLoggerWrapper
import javax.inject.Inject
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository

class RefineMenuItemsBuilder @Inject constructor(
    private val parameterLanviToRepository: ParameterNowAssistRepository,
    private val multiLoggerWrapper: MultiLoggerWrapper
) {


    internal suspend fun buildMenuItems(): List<PopUpMenuItem> {
        // Folds the Result: success maps the actions to menu entries, while failure logs and
        // returns an empty menu.
        return parameterLanviToRepository.getRefineActions().fold(
            onSuccess = { actions ->
                actions.fold<NavItem, MutableList<PopUpMenuItem>>(mutableListOf()) { itemList: MutableList<PopUpMenuItem>, lanviToNavItem: NavItem ->
                    when (lanviToNavItem) {
                        is NavItem.GroupItem -> {
                            // Each group is listed only once, as an expandable entry
                            if (itemList.any { existingItem -> existingItem.title == lanviToNavItem.group }) {
                                // The label leaves only the inner list-fold lambda and hands back
                                // the accumulator unchanged, so later items of an already listed
                                // group are skipped.
                                return@fold itemList
                            }
                            // Example: [GroupItem 2 "Tone", GroupItem 4 "Tone", RootItem 5
                            // "Shorten"] gives [Expandable 2 "Tone", Leaf 5 "Shorten"]. Item 4 is
                            // then reachable only through the submenu.
                            val group = PopUpMenuItem(
                                menuItemId = lanviToNavItem.index,
                                order = lanviToNavItem.index,
                                title = lanviToNavItem.group,
                                type = NodeType.Expandable,
                            )
                            itemList.add(group)
                        }

                        is NavItem.RootItem -> {
                            val leaf = PopUpMenuItem(
                                menuItemId = lanviToNavItem.index,
                                order = lanviToNavItem.index,
                                title = lanviToNavItem.title,
                                type = NodeType.Leaf,
                            )
                            itemList.add(leaf)
                        }

                    }
                    // The same mutable list is returned as the accumulator at every step, so
                    // entries are appended in place.
                    itemList
                }

            },
            onFailure = {
                multiLoggerWrapper.logError(
                    throwable = StateTransformException.Offline,
                    message = "should have actions but there are none when showing refine button"
                )
                listOf()
            }
        )
    }
}
