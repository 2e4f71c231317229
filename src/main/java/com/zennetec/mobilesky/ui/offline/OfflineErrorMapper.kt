/*
 * Turns a list of feature errors into a database-sync DetailedError, or returns null when any
 * error is not a DatabaseInitializationException.
 */
package com.zennetec.mobilesky.ui.offline

import android.view.View
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.sdk.storage.DatabaseInitializationException
import javax.inject.Inject

class OfflineErrorMapper @Inject constructor() {
    fun mapToDetailedError(
        featureErrors: List<Exception>,
        view: View
    ): DetailedError? {
        // An empty list passes this check and yields an error built from the short fallback text.
        if (featureErrors.any { it !is DatabaseInitializationException }) return null

        val errorDetailStrings = featureErrors.mapNotNull { it.message }
        val errorDetailString = if (errorDetailStrings.isEmpty()) {
            view.resources.getString(R.string.offline_error_database_sync_short)
        } else {
            // Example: messages a and b give a and b separated by a newline and a true flag
            // argument; exceptions with no messages give the short string and false.
            errorDetailStrings.joinToString("\n")
        }
        return DetailedError(
            R.string.offline_database_sync_error,
            errorDetailStrings.any(),
            view.resources.getString(R.string.offline_error_database_sync_short),
            view.resources.getString(R.string.offline_recoverable_database_creation_sync_error_details),
            errorDetailString
        )
    }
}
