package tabvisibility

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2

/**
 * Hands the visibility to the tabs view model, scoped to the activity so the tabs screen sees the
 * same instance.
 */
class TabVisibilityEventDispatcherImpl(
    private val viewModelFactory: ViewModelProvider.Factory
) : TabVisibilityEventDispatcher {

    override fun setTabsVisible(activity: FragmentActivity, isVisible: Boolean) {
        ViewModelProvider(activity, viewModelFactory)[DynamicMenuViewModel2::class.java]
            .reportCustomMapFragmentState(isVisible)
    }
}
