/*
 * Switches the app back online. It chooses between a silent switch that replays queued writebacks
 * and a UI reset followed by the switch.
 */
package offline2

import androidx.appcompat.app.AppCompatActivity
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.utils.WritebackActionQueue
import app.offline.OfflineTransitionFeatureConditionHelper
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class OnlineSwitchUseCase @Inject constructor(
        private val offlineModeTracker: OfflineModeManager,
        private val resetUiUseCase: TabsResetUseCase,
        private val offlineFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
        private val offlineWritebackSaveReplayHelper: WritebackActionQueue
) {
    /**
     * The flush is deferred inside fromAction, so it runs only after goOnlineAsync completes in
     * the chain below.
     */
    private fun createSaveReplayAction(): Completable {
        return Completable.fromAction { offlineWritebackSaveReplayHelper.flush() }
    }

    fun goOnline(appCompatActivity: AppCompatActivity, userTriggered: Boolean): Completable {
        // Without a user action and with the offline feature on, the UI is not reset; pending writebacks are replayed instead.
        if (offlineFeatureConditionHelper.isOfflineEnabled() && !userTriggered) {
            return offlineModeTracker.goOnlineAsync().andThen(createSaveReplayAction())
        } else {
            // Here the tabs are reset first, refreshing all of them and selecting the first,
            // before the mode changes. No writeback flush happens in this path.
            return resetUiUseCase.resetUi(activity = appCompatActivity, shouldRemainOnCurrentTab = false).andThen(offlineModeTracker.goOnlineAsync())
        }

    }
}
