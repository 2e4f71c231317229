package com.zennetec.sdk.rest.models.dynamic_menu

import com.zennetec.sdk.rest.models.general.IconModel

/**
 * Utility class for the prominent action button that appears in the tab bar.
 */
class ProminentActionButtonHelper {
    /**
     * Add the Prominent Action Button in the tabBarModel if the prominent button exist in the user client model
     *
     * @param userClientModel contains info about prominent action button and the tabbar
     */
    fun addProminentActionTab(userClientModel: UserClientModel) {
        val tabBarModel = userClientModel.tabBarModel
        val prominentActionButtonModel = userClientModel.prominentActionButton

        // Both the button model and the tab bar are required; when either is missing the tab list
        // is left unchanged.
        if (prominentActionButtonModel == null || tabBarModel == null) {
            return
        }

        // Return if PAB tab is already part of the TabList
        for (tabModel in tabBarModel.tabs) {
            if (tabModel.type == TabType.PROMINENT_ACTION) {
                return
            }
        }

        val pabTabModel =
            StaticTabModel().apply {
                type = TabType.PROMINENT_ACTION
                // The tab has no title; only its icon is shown.
                title = ""
                icon = IconModel.defaultIcon()
            }

        // The position is computed from the tab count before insertion, e.g. 3 tabs gives index 2,
        // placing the button third of four.
        val pabPosition = getPABPosition(tabBarModel.tabs.size)
        tabBarModel.tabs.add(pabPosition, pabTabModel)
    }

    /**
     * Computes the index of the PAB in the tabBar: index 0 if the tab bar is empty, index 1 if it contains
     * 1 or 2 tabs and index 2 if it contains more tabs
     */
    private fun getPABPosition(firstGroupTabsSize: Int): Int {
        // Keeps the button near the middle of short bars: 0 tabs gives index 0, 1 or 2 tabs give
        // index 1, and 3 or more give index 2.
        return when (firstGroupTabsSize) {
            0 -> {
                0
            }

            1, 2 -> {
                1
            }

            else -> {
                2
            }
        }
    }
}
