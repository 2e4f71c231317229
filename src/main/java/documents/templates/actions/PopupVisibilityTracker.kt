/*
 * Keeps a thread-safe record of which popups are showing in which Activity class, and says whether
 * popups are visible or still waiting to be shown. Entries are compared by popup and host, so
 * remove matches any equal entry made by add.
 */
package documents.templates.actions

import android.app.Activity
import app.environment.PopupsCache
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Provider

class PopupVisibilityTracker @Inject constructor(
    private val popupsCache: Provider<PopupsCache>,
    private val mainRepository: TabBarRepository
) {

    private val _states = CopyOnWriteArrayList<PopupVisibilityState>()

    fun clear() = _states.clear()

    /**
     * Exposes the backing list itself, so readers see later adds and removes.
     */
    val states: List<PopupVisibilityState> = _states

    fun hasPopupsToShow() : Boolean {
        return run {

            val hasEventResults = mainRepository.hasEventResults()

            if(hasEventResults) {
                true
            } else {
                // Checked only when the repository reports no event results; blockingGet blocks
                // the calling thread until the cache read ends, and a missing cache or result
                // counts as false.
                popupsCache.get()?.getAllPopups()?.blockingGet()?.isNotEmpty() ?: false
            }
        }
    }

    fun hasVisiblePopups(): Boolean {
        return _states.isNotEmpty()
    }

    class PopupVisibilityState(
        private val popupModel: PopupUiModel,
        val host: Class<out Activity>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopupVisibilityState) return false

            if (popupModel != other.popupModel) return false
            if (host != other.host) return false

            return true
        }

        override fun hashCode(): Int {
            var result = popupModel.hashCode()
            result = 31 * result + host.hashCode()
            return result
        }

        override fun toString(): String {
            return "PopupVisibilityState(popupModel=$popupModel, host=$host)"
        }
    }

    fun remove(popup: PopupUiModel, host: Class<out Activity>) {
        // Removes only the first equal entry, so a popup added twice for the same host needs two
        // removes.
        _states.remove(PopupVisibilityState(popup, host))
    }

    fun add(popup: PopupUiModel, host: Class<out Activity>) {
        _states.add(PopupVisibilityState(popup, host))
    }

}
