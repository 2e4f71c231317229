package com.zennetec.sdk.offline

import android.content.Context
import com.zennetec.sdk.offline.db.OfflineDatabase
import java.io.File
import dagger.Lazy
import javax.inject.Inject

/**
 * Estimates the size of the offline database by checking the size of its files.
 */
class OfflineDatabaseSizer @Inject constructor(
    private val offlineDatabase: Lazy<OfflineDatabase>,
    private val offlinePreferences: Lazy<OfflineCachePreferences>,
    private val databaseFileName: String,
) {

    /**
     * @return true if the offline DAO flag is not set and the cache download
     * is marked as complete in the preferences.
     */
    fun needsInitialSync(): Boolean {
        return !offlineDatabase.get().offlineDao.hasPendingDocuments() &&
            offlinePreferences.get().isCacheDownloadComplete
    }

    /**
     * @return the size of the offline database files in bytes, including its journal files.
     */
    fun getDatabaseSize(context: Context): Long {
        try {
            val databasePath = context.getDatabasePath(databaseFileName)
            val dbParent = databasePath.parentFile
            if (dbParent != null) {
                val files = dbParent.listFiles { file -> isDatabaseFile(file) }
                if (files != null) {
                    return files.fold(0L) { total, file ->
                        total + file.length()
                    }
                }
            }
        } catch (e: SecurityException) {
            // Don't explode, just return 0 size for now.
        }

        // missing database for some reason
        return 0L
    }

    private fun isDatabaseFile(file: File): Boolean = file.name.startsWith(databaseFileName)
}
