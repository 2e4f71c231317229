/*
 * Hands out SharedPreferences backed by encrypted Room preference databases, with one file per
 * environment plus a default file named "sharedPrefs". The environment selection arrives through
 * an Observable subscribed at construction and sets the file name used when no URL is given. Open
 * databases are cached by file name. OfflineModeTracker gets this object as its host, so
 * environment preferences are first migrated out of the default store.
 */
package com.zennetec.storage

import android.content.SharedPreferences
import com.zennetec.storage.EnvironmentSelection.NoSelection as EnvironmentNotSelected
import com.zennetec.storage.EnvironmentSelection.SelectedEnvironment
import logging.CrashLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.net.URLEncoder
import java.nio.charset.Charset
import javax.inject.Inject
import logging.Logging

class SecurePreferenceProvider @Inject constructor(
    private val baseRoomBuilder: EncryptedDatabaseFactory,
    activeEnvironmentStatusObservable: Observable<EnvironmentSelection>,
    private val crashLogger: CrashLogger
) : PreferenceProvider, OfflineModeTracker.PreferenceHost {

    private val migrator = OfflineModeTracker(this)
    /**
     * Cache of open databases keyed by file name, read and written only inside the synchronized
     * openDatabase.
     */
    private val databases: MutableMap<String, PreferenceDatabase> = LinkedHashMap()

    /**
     * Stays empty until a selected environment with a non-blank URL arrives; openDaoForEnvironment
     * throws while it is empty.
     */
    private var preferenceFileName: String = ""
    private var environmentState: EnvironmentSelection = EnvironmentNotSelected

    init {
        // If sharedPreferenceNameForState throws, RxJava passes the error to ErrorLogConsumer and
        // ends the subscription. environmentState is already updated at that point, but the file
        // name keeps its old value.
        activeEnvironmentStatusObservable.subscribe({ envSelection ->
            environmentState = envSelection
            preferenceFileName = sharedPreferenceNameForState(envSelection)

            Logging.instance.tagged("SecurePreferenceProvider").info("Status $environmentState, PreferenceFileName: $preferenceFileName")
        }, ErrorLogConsumer.instance)
    }

    override fun getSharedPreferences(name: String): SharedPreferences {
        return createSharedPreferences(getDefaultDao(), name)
    }

    override fun getDaoForUrl(environmentUrl: String?): PreferenceDao {
        return openDaoForEnvironment(environmentUrl)
    }

    override fun getState(): EnvironmentSelection {
        return environmentState
    }

    override fun getEnvironmentPreferences(name: String, environmentUrl: String): SharedPreferences {
        // Runs the migration on every call; after the first call the default namespace is empty,
        // so only the environment preferences are returned.
        return migrator.migrate(name, environmentUrl)
    }

    override fun createSharedPreferences(preferenceDao: PreferenceDao, nameSpace: String): SharedPreferences {
        return DaoSharedPreferences(preferenceDao, nameSpace)
    }

    override fun getDefaultDao(): PreferenceDao {
        return openDatabase("sharedPrefs").preferenceDao()
    }

    private fun openDaoForEnvironment(environmentUrl: String?): PreferenceDao {
        // A null or empty URL falls back to the file of the current selection; with no selection
        // that name is "" and the check below throws.
        val filename: String = if (environmentUrl.isNullOrEmpty()) preferenceFileName
        else preferenceFileNameFor(environmentUrl)

        if (filename.orEmpty().isEmpty()) throw UndefinedEnvironmentException("Null or empty environment")

        return openDatabase(filename).preferenceDao()
    }

    private fun sharedPreferenceNameForState(state: EnvironmentSelection): String {
        return when (state) {
            is SelectedEnvironment -> {
                if (state.url.isBlank()) {
                    val e = UndefinedEnvironmentException("Undefined name for environment name: ${state.environmentName} url: ${state.url}")
                    reportError(e)
                    throw e
                }
                preferenceFileNameFor(state.url)
            }
            is EnvironmentNotSelected -> ""
        }
    }

    private fun preferenceFileNameFor(environmentUrl: String): String {
        return "${URLEncoder.encode(environmentUrl, Charset.defaultCharset().toString())}_sharedPrefs"
    }

    /**
     * Reuses an open cached instance. A closed one is dropped, and a new database is opened and
     * cached under the same name.
     */
    @Synchronized
    private fun openDatabase(filename: String): PreferenceDatabase {
        val database = databases[filename]

        if (database != null && database.isOpen) {
            return database
        }

        if (database != null) {
            Logging.instance.warn("Removing existing PreferenceDatabase $filename because it is closed")
            databases.remove(filename)
        }

        Logging.instance.warn("Creating database $filename")
        val newDatabase = baseRoomBuilder.openDatabase(PreferenceDatabase::class.java, filename)
        databases[filename] = newDatabase

        return newDatabase
    }

    private fun reportError(e: Exception) {
        crashLogger.recordException(e)
        crashLogger.log(e.message.orEmpty())
    }

    private class ErrorLogConsumer private constructor() : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            Logging.instance.tagged("SecurePreferenceProvider").error(throwable)
    }

        companion object {
            val instance = ErrorLogConsumer()
        }
    }

}
