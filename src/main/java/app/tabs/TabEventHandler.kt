/*
 * Turns show and hide tab events into a visibility report for the tabs view model of the event's
 * activity.
 */
package app.tabs

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import javax.inject.Inject

internal class TabEventHandler @Inject constructor(
    private val customMapTabEventDispatcher: TabVisibilityDispatcher
) {

    fun handleEvent(event: TabEvent) {
        when (event) {
            is TabEvent.Show -> {
                (event.activity as? TabsActivity)?.also {
                    customMapTabEventDispatcher.setTabsVisible(it, true)
                }

            }
            is TabEvent.Hide -> {
                (event.activity as? TabsActivity)?.also {
                    customMapTabEventDispatcher.setTabsVisible(it, false)
                }
            }
        }
    }
}
