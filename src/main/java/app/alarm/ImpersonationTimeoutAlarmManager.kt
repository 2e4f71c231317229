package app.alarm

import android.app.AlarmManager
import android.os.SystemClock
import app.impersonation.ImpersonationViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Ends an impersonated session once the instance's inactivity timeout (minutes) has passed. Each
 * new schedule replaces the previous one, so a refreshed session starts the timeout again.
 */
class ImpersonationTimeoutAlarmManager @Inject constructor(
    private val alarmManager: AlarmManager,
    private val impersonationViewModel: Provider<ImpersonationViewModel>
) {
    private val onTimeout = AlarmManager.OnAlarmListener {
        Timber.d("Impersonation inactivity timeout reached, ending impersonation")
        impersonationViewModel.get().endImpersonation().subscribe({}, Timber::e)
    }

    /** A null or non-positive timeout only cancels a scheduled one. */
    fun scheduleTimeout(inactivityTimeout: Int?) {
        alarmManager.cancel(onTimeout)
        if (inactivityTimeout == null || inactivityTimeout <= 0) return
        val triggerAt = SystemClock.elapsedRealtime() + TimeUnit.MINUTES.toMillis(inactivityTimeout.toLong())
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, TAG, onTimeout, null)
    }

    private companion object {
        const val TAG = "ImpersonationTimeout"
    }
}
