package offline2

import android.app.Activity
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class TabsResetUseCase @Inject constructor(
        private val bottomTabsController: DynamicMenuViewModel
) {

    /**
     * Finishes the activity unless it is the tabs screen, then either refreshes the other tabs
     * or refreshes all tabs and selects the first one. Runs on the main thread.
     */
    fun resetUi(activity: Activity, shouldRemainOnCurrentTab: Boolean): Completable {
        return Completable.fromAction {
            // The tabs screen itself is never finished, so it stays as the host to refresh.
            if (activity !is TabsActivity)
                activity.finish()
            if (shouldRemainOnCurrentTab) {
                bottomTabsController.refreshOtherTabs()
            } else {
                bottomTabsController.refreshAllTabs()
                // Index 0 assumes at least one tab exists after the refresh.
                bottomTabsController.selectTab(0)
            }
        }
                .subscribeOn(AndroidSchedulers.mainThread())
    }
}
