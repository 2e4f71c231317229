/*
 * Pairs each tab's analytics id with its navigation event source and an ALP screen of the same id.
 * A bottom-tabs diff result is mapped into a set of these models.
 */
package navigation

import com.zennetec.mobilesky.ui.dynamic_menu.core.BottomTabsManager
import errors.TabErrors
import events.NavigationEventSource

data class TabNavigationModel(
    private val id: String,
    val screenChangeObserver: NavigationEventSource,
    val alp: Screen.AlpScreen
) {

    companion object TabNavigationModelMapper {

        @Throws(TabErrors.MissingAnalyticsTabIdException::class)
        fun mapTabDiff(tabDiffResult: BottomTabsManager.TabsResult): Set<TabNavigationModel> {
            // Throws on the first tab without an analyticsTabSysId, so no partial set is returned;
            // models equal in all three fields collapse into one set entry.
            return tabDiffResult.tabs.map {
                createModel(id = it.first.analyticsTabSysId ?: throw TabErrors.MissingAnalyticsTabIdException, screenChangeObserver = it.second)
            }.toSet()
        }

        private fun createModel(
            id: String,
            screenChangeObserver: NavigationEventSource
        ): TabNavigationModel {
            // The ALP screen reuses the analytics tab id as its own id, so the model's id and
            // alp.id always match.
            val alp = Screen.AlpScreen(id)
            return TabNavigationModel(
                id,
                screenChangeObserver,
                alp,
            )
        }
    }
}
