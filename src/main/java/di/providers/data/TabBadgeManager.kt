/*
 * Keeps at most one polling TabBadgePuller per badge count id and ties them to the app's
 * background state: on pause all pullers stop, on resume they restart. Each count update calls the
 * caller's callback and posts Unit to liveData so observers can refresh. clear stops and forgets
 * every puller and unregisters from the background observer.
 */
package di.providers.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Provider
import lifecycle.BackgroundLifecycleObserver
import lifecycle.BackgroundListener

class TabBadgeManager @Inject constructor(
    private val pullerProvider: Provider<TabBadgePuller>,
    private val backgroundLifecycleObserver: BackgroundLifecycleObserver
) : BackgroundListener {

    private val pullers = mutableListOf<TabBadgePuller>()
    private val mutableLiveData = MutableLiveData<Unit>()
    val liveData: LiveData<Unit> = mutableLiveData

    fun clear() {
        pullers.forEach {
            it.stop()
        }
        pullers.clear()
        backgroundLifecycleObserver.removeListener(this)
    }

    fun start(badgeCountId: String?, updateBadgeCountCallback: ((Int) -> Unit)?) {
        if (badgeCountId == null) return
        // A second start for an id already being polled is ignored, so its callback is never
        // registered.
        if (!pullers.any { it.badgeCountId == badgeCountId }) {
            backgroundLifecycleObserver.addListener(this)
            val puller = pullerProvider.get()
            if (puller.start(badgeCountId) {
                    updateBadgeCountCallback?.invoke(it)
                    // postValue may be called off the main thread, and several posts before the
                    // main thread runs can reach observers as one update.
                    mutableLiveData.postValue(Unit)
                }) {
                // A puller is kept only when its start accepted the id and callback.
                pullers.add(puller)
            }
        }
    }

    private fun resumeAll() {
        pullers.forEach(TabBadgePuller::resume)
    }

    private fun pauseAll() {
        // stop keeps each puller's id and callback, so resume can restart the same polling.
        pullers.forEach(TabBadgePuller::stop)
    }

    override fun onAppResume() {
        resumeAll()
    }

    override fun onAppPause() {
        pauseAll()
    }

}
