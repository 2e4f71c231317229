/*
 * Tracks offline sync state in LiveData and keeps a list of sync errors, mirrored by a flag in
 * environment-scoped preferences. The preferences are opened lazily on first use, under the
 * "SYNC_PREFERENCES" name and the environment URL. recordError and clearErrors change the
 * in-memory list and the flag together. hasErrors reads only the flag, so it can be true while the
 * list is empty, for example in a fresh instance.
 */
package com.zennetec.sdk.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.storage.PreferenceProvider
import javax.inject.Inject
import timber.log.Timber

class OfflineSyncStatusStore @Inject constructor(
    sharedPreferences: PreferenceProvider,
    private val environmentUrl: String
): PreferenceProvider by sharedPreferences {

    companion object {}

    private fun getSyncPreferences() = lazySyncPreferences.value

    private val lazySyncPreferences = lazy {
        getEnvironmentPreferences(
            name = "SYNC_PREFERENCES",
            environmentUrl = environmentUrl
        )
    }

    private val mutableStatus = MutableLiveData<OfflineSyncState>(OfflineSyncState.Idle)
    val status: LiveData<OfflineSyncState> = mutableStatus

    private val errorList = mutableListOf<Exception>()
    /**
     * This is the same list object, so it shows later additions and clearing.
     */
    val errors: List<Exception> = errorList

    fun recordError(e: Exception): Boolean {
        return errorList.add(e).also {
            getSyncPreferences().edit().putBoolean(
                    "SYNC_ERRORS",
                    true
            ).apply()
        }
    }

    fun clearErrors() {
        errorList.clear()
        getSyncPreferences().edit().remove("SYNC_ERRORS").apply()
    }

    fun hasErrors() = getSyncPreferences().contains(
        "SYNC_ERRORS"
    )

    /** Back to the start: no recorded errors and Idle. */
    fun reset() {
        clearErrors()
        setStatus(OfflineSyncState.Idle)
    }

    /** True while no cache download or processing is running. */
    fun isReady(): Boolean = status.value !is OfflineSyncState.Running

    fun setStatus(status: OfflineSyncState) {
        Timber.v("Setting offline sync state to %s", status.toString())
        // This is an identity check: only the very same instance is skipped, while an equal but
        // distinct data-class state is still posted.
        if(this.status.value !== status) {
            mutableStatus.postValue(status)
        }
    }
}
