/*
 * Reports a visibility flag to the activity's dynamic menu view model.
 */
package app.tabs

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2
import javax.inject.Inject

internal class TabVisibilityDispatcher @Inject constructor() {

    private fun getTabsViewModel(activity: FragmentActivity): DynamicMenuViewModel2 {
        // Scoped to the activity, so every caller with the same activity reaches one view model
        // instance, created on first use.
        val viewModelProvider = ViewModelProvider(activity)
        return viewModelProvider[DynamicMenuViewModel2::class.java]
    }

    internal fun setTabsVisible(activity: FragmentActivity, isVisible: Boolean) {
        getTabsViewModel(activity).reportCustomMapFragmentState(isVisible)
    }
}
