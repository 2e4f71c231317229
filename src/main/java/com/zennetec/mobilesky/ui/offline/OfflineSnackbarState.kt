package com.zennetec.mobilesky.ui.offline

import com.zennetec.sdk.offline.OfflineSyncState
import javax.inject.Inject
import timber.log.Timber

class OfflineSnackbarState @Inject constructor() {
    private var updateUser: Boolean = false
    /**
     * This starts as true, so an end status seen before any download starts does not show a
     * snackbar.
     */
    private var userShownEndResult: Boolean = true

    /**
     * Check if we should show the snackbar for a given offline status.
     * This is based on the current state and the status passed in.
     *
     * @param status - The current offline status.
     * @return true if the snackbar should be shown.
     * retval true Show the snackbar.
     * retval false don't show the snackbar.
     */
    fun shouldShowSnackbar(status: OfflineSyncState?): Boolean {
        // A stopped, failed or missing status counts as an end state
        val isEndState = (status is OfflineSyncState.Stopped)
                || (status is OfflineSyncState.Failed)
                || (status == null)

        // An end state shows only until its result has been seen. Other states show only while the
        // user still wants updates, for example after startDownloadState and before a swipe.
        val showResult = (isEndState && !userShownEndResult) || !isEndState && updateUser

        // Log the result then return it
        Timber.v(
            "Should show snackbar? %s status: %s, updateUser: %s, userShownResult: %s, ",
            if (showResult) "TRUE" else "FALSE",
            status?.toString() ?: "(null)",
            if (updateUser) "TRUE" else "FALSE",
            if (userShownEndResult) "TRUE" else "FALSE"
        )

        return showResult
    }

    /**
     * This is called when a download starts. It turns on progress snackbars and clears the "end
     * result seen" flag so the final status will show.
     */
    fun startDownloadState() {
        Timber.v("New download started; updateUser = TRUE; userShownEndResult = false")
        updateUser = true
        userShownEndResult = false
    }

    fun setUserShownEndResult(shown: Boolean) {
        this.userShownEndResult = shown
    }

    fun setUpdateUser(update: Boolean) {
        this.updateUser = update
    }

    /**
     * This restores the startup values, so nothing is shown until the next download starts.
     */
    fun resetState() {
        updateUser = false
        userShownEndResult = true
    }
}
