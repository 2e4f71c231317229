package talronor

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.storage.PreferenceProvider
import java.util.concurrent.TimeUnit
import logging.RxErrorLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * DebugDrawer state is managed by this class. This class contains logic to determine flags that
 * controls when debug drawer is enabled/disabled (by repeated tapping).
 *
 * @param preferenceProvider [PreferenceProvider] to serialize drawer info.
 */
class DebugDrawerState @javax.inject.Inject constructor(preferenceProvider: PreferenceProvider) {

    /**
     * Key for whether the drawer is switched on, separate from whether it is shown at all.
     */
    private val debugDrawerOnKey = "is_debug_drawer_on_key"
    private val debugDrawerShownOnKey = "is_debug_drawer_shown_on_key"
    private val preferences: SharedPreferences = preferenceProvider.getSharedPreferences(
        "debug_drawer_preferences"
    )
    /**
     * Both flags start from the persisted values, defaulting to false on first launch or after
     * reset().
     */
    private var debugDrawerOn = preferences.getBoolean(
        debugDrawerOnKey, false
    )
    private var debugDrawerShown = preferences.getBoolean(
        debugDrawerShownOnKey, false
    )

    /**
     * LiveData is seeded with the persisted values so observers see the current state on first
     * subscribe.
     */
    private val debugDrawerOnLiveData = MutableLiveData(debugDrawerOn)
    private val debugDrawerShownLiveData = MutableLiveData(debugDrawerShown)

    // helps register right tap(drawer flag will be up/down based on this tap counter)
    private val tapCounter = TapCounter

    /**
     * DebugDrawer code can be triggered via repeated taps. Whenever the flag is flipped it is
     * persisted via [PreferenceProvider].
     * Five taps, each less than a second after the previous one, are necessary.
     *
     * @return Boolean flag indicating whether the shown flag was flipped.
     */
    fun toggleDebugDrawer(): Boolean {
        // The count only grows while taps arrive within one second of each other; a longer gap
        // lets the pending timer set it back to zero.
        val registerTap = tapCounter.registerTap()
        // Five or more taps flip visibility; the counter is cleared at once so the sixth tap
        // starts a fresh sequence.
        if (registerTap >= 5) {
            tapCounter.resetTapCount()
            // a drawer that is shown and on is switched off before it is hidden
            if (debugDrawerShown && debugDrawerOn) {
                // Turning the drawer off first keeps the invariant that a hidden drawer is never
                // on.
                flipDebugDrawerOn()
            }
            debugDrawerShown = !debugDrawerShown

            // apply() writes asynchronously, so the in-memory flag is the source of truth for
            // later calls.
            preferences.edit()
                .putBoolean(debugDrawerShownOnKey, debugDrawerShown)
                .apply()
            // postValue is used so toggling works from any thread; observers see the change on the
            // main thread afterwards.
            debugDrawerShownLiveData.postValue(debugDrawerShown)
            return true
        }
        return false
    }

    fun reset() {
        // Clearing the whole file also drops any other keys stored under this preference name.
        preferences.edit().clear().apply()
        debugDrawerOn = false
        debugDrawerShown = false
        debugDrawerOnLiveData.postValue(false)
        debugDrawerShownLiveData.postValue(false)
    }

    fun getDebugDrawerOnLiveData(): LiveData<Boolean> =
        debugDrawerOnLiveData

    fun getDebugDrawerShownLiveData(): LiveData<Boolean> =
        debugDrawerShownLiveData

    fun isDebugDrawerOn(): Boolean =
        debugDrawerOn

    /**
     * Flip debug drawer flag and persist the information.
     */
    fun flipDebugDrawerOn() {
        debugDrawerOn = !debugDrawerOn
        preferences.edit()
            .putBoolean(debugDrawerOnKey, debugDrawerOn)
            .apply()
        debugDrawerOnLiveData.postValue(debugDrawerOn)
    }

    /**
     * Counts number of taps and resets the counter after a second between taps.
     *
     */
    private object TapCounter {
        /**
         * TapCounter is an object, so this count is shared by every DebugDrawerState instance.
         */
        private var tapCount: Int = 0
        private var pendingReset: Disposable? = null

        private fun disposePending() {
            // The first tap has no timer to cancel.
            if (pendingReset != null) {
                pendingReset?.dispose()
            }
        }

        fun registerTap(): Int {
            tapCount++
            disposePending()
            // Each tap restarts a one-second timer; only the last tap's timer survives, so a reset
            // fires one second after the final tap.
            pendingReset = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribe(TapCounterReset, TapCounterErrorLogger)
            return tapCount
        }

        fun resetTapCount() {
            tapCount = 0
        }

        private object TapCounterReset : Consumer<Long> {
            override fun accept(t: Long) {
                resetTapCount()
            }
        }

        private object TapCounterErrorLogger : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                RxErrorLogger.logError(e)
            }
        }
    }

    companion object {
        const val MAX_TAP_COUNT = 8
    }
}
