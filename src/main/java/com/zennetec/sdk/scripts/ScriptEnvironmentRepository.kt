/*
 * Keeps the script bundle for each ScriptEnvironment2 type current. syncEnvironment compares the
 * incoming version and variables with in-memory maps. When the version differs it downloads the
 * scripts, or for useLocal types concatenates asset files, then persists an entity through
 * scriptDao and updates the maps. When only the variables differ it updates just those. Cached
 * entries emit on environmentSubject and variable updates on scriptVariablesSubject. For local
 * types the version is an MD5 of the joined file names, so it changes only when that list changes;
 * the maps are seeded from stored scripts in init, and clearCache empties both the maps and the
 * DAO.
 */
package com.zennetec.sdk.scripts

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.dynamic_menu.ScriptEnvironment
import com.zennetec.sdk.utils.AssetManagerHelper
import com.zennetec.sdk.utils.HashUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import javax.inject.Inject
import javax.inject.Provider

class ScriptEnvironmentRepository @Inject constructor(
    private val scriptDao: ScriptRepository,
    private val scriptDownloader: Provider<SharedScriptLoader>,
    private val assetManagerHelper: AssetManagerHelper,
    private val hashUtils: HashUtils
) {

    /**
     * As a PublishSubject it delivers only emissions made after a subscriber attaches, so the
     * emissions made while init runs reach nobody outside this object.
     */
    val environmentSubject = PublishSubject.create<ScriptEnvironment2>()

    val scriptVariablesSubject = PublishSubject.create<ScriptEnvironment2>()

    /**
     * A missing key reads as null, so a null incoming version counts as up to date, and no
     * download happens, for a type that was never cached.
     */
    private val versionsByType = HashMap<ScriptEnvironment2, String?>()
    private val variablesByType = HashMap<ScriptEnvironment2, String?>()

    init {
        loadCachedScripts()
    }

    fun clearCache() {
        versionsByType.clear()
        variablesByType.clear()
        // After clearing, the next sync of any type with a non-null version downloads again.
        scriptDao.clearScripts()
    }

    fun getScriptEnvironment(jsEnvironmentType: ScriptEnvironment2): ScriptEntity? {
        return scriptEnvironmentFilter(jsEnvironmentType)
    }

    fun getScriptVariablesFor(jsEnvironmentType: ScriptEnvironment2): String? {
        return scriptDao.getScriptContent(jsEnvironmentType.jsEnvName)
    }

    fun syncEnvironment(scriptEnvironmentType: ScriptEnvironment2, scriptEnvironment: ScriptEnvironment?): Completable {
        return Completable.defer { buildSyncStream(scriptEnvironment, scriptEnvironmentType) }
    }

    private fun buildSyncStream(
        environment: ScriptEnvironment?,
        environmentType: ScriptEnvironment2
    ): Completable {
        if (environment == null) {
            return Completable.complete()
        }

        // For local types the incoming version is overwritten with the hash of the file names, so
        // any version sent with the environment is ignored.
        val environmentIsProcessingLocalScripts = environmentType.useLocal
        if (environmentIsProcessingLocalScripts) {
            val version = buildVersion(environmentType)
            if (version != null) {
                environment.version = version
            } else {
                return Completable.error(Throwable("Unable to generate version from filenames"))
            }
        }

        val versionUpToDate = isVersionUpToDate(environmentType, environment.version)
        val scriptVariablesUpToDate = isVariablesUpToDate(
            environmentType,
            environment.scriptVariables
        )

        // The new entity carries environment.scriptVariables as well, so a version change also
        // updates the variables and the branch below is skipped.
        val invalidScriptVersion = versionUpToDate.not()
        if (invalidScriptVersion) {
            return downloadScripts(environment, environmentType)
                .map(ScriptEntityFactory(environmentType, environment)::createEntity)
                .flatMapCompletable(ScriptEntityPersister()::persistEntity)
        }

        if (scriptVariablesUpToDate.not()) {
            // The DAO is written first; the in-memory map and scriptVariablesSubject are updated
            // only if that write completes.
            return scriptDao.updateScriptVars(
                environmentType.jsEnvName,
                environment.scriptVariables.toString()
            ).andThen(
                saveVariables(
                    environmentType,
                    environment.scriptVariables.toString()
                )
            )
        }

        return Completable.complete()
    }

    private fun downloadScripts(
        environment: ScriptEnvironment,
        environmentType: ScriptEnvironment2
    ): Single<String> {
        return Single.defer { fetchScripts(environmentType, environment) }
    }

    private fun fetchScripts(
        environmentType: ScriptEnvironment2,
        environment: ScriptEnvironment
    ): SingleSource<String> {
        val shouldFetchLocal = environmentType.useLocal
        if (shouldFetchLocal) {
            return loadLocalScripts(environmentType)
        } else {
            // Null entries are dropped and a null scripts list becomes empty before loading.
            return scriptDownloader.get().loadSharedScripts(environment.scripts?.filterNotNull() ?: emptyList())
        }
    }

    private fun buildVersion(environmentType: ScriptEnvironment2): String? {
        val localScriptDirectory = environmentType.localScriptsDirectory

        localScriptDirectory ?: return null

        val localScripts = assetManagerHelper.listFiles(localScriptDirectory)

        localScripts ?: return null

        // joinToString separates names with ", "; for example, the files a.js and b.js hash the
        // text "a.js, b.js", so the order returned by listFiles affects the version.
        val filenames = localScripts.joinToString()
        return hashUtils.md5Hex(filenames)
    }

    private fun loadLocalScripts(environmentType: ScriptEnvironment2): Single<String> {
        return Single.defer {
            val localScriptDirectory = environmentType.localScriptsDirectory

            // Unlike buildVersion, which returns null here, this path turns a missing directory or
            // file list into an error.
            localScriptDirectory ?: return@defer Single.error(
                Throwable("Local script directory missing!")
            )

            val localScripts = assetManagerHelper.listFiles(localScriptDirectory)

            localScripts ?: return@defer Single.error(
                Throwable("No files found in local script directory!")
            )

            val combinedLocalScripts = StringBuilder()

            for (filePath in localScripts) {
                val fileScriptContents =
                    assetManagerHelper.readFile(
                    localScriptDirectory,
                    filePath
                )

                combinedLocalScripts.append(fileScriptContents)
                // Each file is followed by a blank line; for example, files A and B produce
                // "A\n\nB\n\n".
                combinedLocalScripts.append("\n\n")
            }

            Single.just(combinedLocalScripts.toString())
        }
    }

    private fun isVariablesUpToDate(
        environmentType: ScriptEnvironment2,
        scriptVariables: JsonElement?
    ): Boolean {
        // A null element stringifies to "null", while an uncached type reads as null, so the first
        // sync of a type with null variables still counts as changed.
        return variablesByType[environmentType] == scriptVariables.toString()
    }

    private fun isVersionUpToDate(
        environmentType: ScriptEnvironment2,
        version: String?
    ): Boolean {
        return versionsByType[environmentType] == version
    }

    private fun loadCachedScripts() {
        // If any type uses local scripts, each type is loaded on its own through
        // getScriptEnvironment (from assets or the DAO); otherwise every stored row comes from the
        // DAO.
        val anyEnvironmentHasLocalScripts =
            ScriptEnvironment2.entries.any(ScriptEnvironment2::useLocal)
        if (anyEnvironmentHasLocalScripts) {
            ScriptEnvironment2.entries
                .forEach { environmentType ->
                    getScriptEnvironment(environmentType)?.let(this::cacheEntity)
                }
        } else {
            scriptDao.getAllScripts().forEach(this::cacheEntity)
        }
    }

    private fun cacheEntity(script: ScriptEntity) {
        // Rows whose environment name matches no ScriptEnvironment2 entry are skipped.
        val environmentType =
            ScriptEnvironment2.findByJsEnvName(script.scriptEnvironment) ?: return

        versionsByType[environmentType] = script.version
        variablesByType[environmentType] = script.scriptVariables

        // Emits for every cached entity, including those loaded in init and those saved after a
        // download.
        environmentSubject.onNext(environmentType)
    }

    private fun saveEntity(script: ScriptEntity): Completable {
        return Completable.fromAction { saveEntityOnWrite(script) }
    }

    private fun saveEntityOnWrite(script: ScriptEntity) {
        cacheEntity(script)
    }

    private fun saveVariables(
        environmentType: ScriptEnvironment2,
        scriptVariables: String?
    ): Completable {
        return Completable.fromAction {
            saveVariablesOnWrite(environmentType, scriptVariables)
        }
    }

    private fun saveVariablesOnWrite(
        environmentType: ScriptEnvironment2,
        scriptVariables: String?
    ) {
        variablesByType[environmentType] = scriptVariables
        scriptVariablesSubject.onNext(environmentType)
    }

    private fun scriptEnvironmentFilter(environmentType: ScriptEnvironment2): ScriptEntity? {
        val isUsingLocalScripts = environmentType.useLocal
        return if (isUsingLocalScripts) {
            toEntity(environmentType)
        } else {
            // Load from db
            scriptDao.loadScript(environmentType.jsEnvName)
        }
    }

    /**
     * A missing directory falls back to an empty path. The version comes from buildVersion and can
     * be null, and the variables are read from scriptDao.getScriptContent for the type, defaulting
     * to an empty string; types not using local scripts fall back to the DAO.
     */
    fun toEntity(environmentType: ScriptEnvironment2): ScriptEntity? {
        if (environmentType.useLocal) {
            val combinedLocalScripts = StringBuilder()
                val localScriptDirectory = environmentType.localScriptsDirectory
                    ?: ""
            val fullFilePathList = assetManagerHelper.listFiles(localScriptDirectory)

            fullFilePathList?.forEach { filePath ->
                val fileScriptContents =
                    assetManagerHelper.readFile(localScriptDirectory, filePath)
                combinedLocalScripts.append(fileScriptContents)
                    .append("\n\n")
            }

            return ScriptEntity(
                scriptEnvironment = environmentType.jsEnvName,
                version = buildVersion(environmentType),
                script = combinedLocalScripts.toString(),
                scriptVariables = getScriptVariablesFor(environmentType) ?: ""
            )
        }

        return scriptDao.loadScript(environmentType.jsEnvName)
    }

    inner class ScriptEntityPersister() {

        /**
         * The DAO save finishes before the maps are updated and environmentSubject emits, so
         * subscribers are notified only after the entity is stored.
         */
        fun persistEntity(entity: ScriptEntity): Completable {
            return scriptDao.saveScript(entity)
                .andThen(saveEntity(entity))
        }
    }

    inner class ScriptEntityFactory(
        private val environmentType: ScriptEnvironment2,
        private val environment: ScriptEnvironment
    ) {
        /**
         * The variables are stored through toString, so null variables become "null";
         * isVariablesUpToDate compares against the same text.
         */
        fun createEntity(scripts: String): ScriptEntity {
            return ScriptEntity(
                scriptEnvironment = environmentType.jsEnvName,
                version = environment.version,
                script = scripts,
                scriptVariables = environment.scriptVariables.toString()
            )
        }
    }
}
