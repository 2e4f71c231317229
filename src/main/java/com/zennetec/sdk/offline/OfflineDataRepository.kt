package com.zennetec.sdk.offline

import com.zennetec.sdk.scripts.ScriptEntity
import com.zennetec.sdk.scripts.ScriptEnvironment2
import com.zennetec.sdk.scripts.ScriptRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * Keeps the shared scripts of an offline (V1) payload, stored as one script of the
 * OFFLINE_V1_SCRIPTS environment, for loading into the script evaluator with the cache.
 */
class OfflineDataRepository @Inject constructor(
    private val scriptRepository: ScriptRepository
) {
    /** Replaces the stored offline scripts with [scripts], joined in payload order. */
    fun syncEntries(scripts: List<String?>): Completable =
        Completable.defer {
            scriptRepository.saveScript(
                ScriptEntity(ENVIRONMENT, null, scripts.filterNotNull().joinToString("\n"), null)
            )
        }

    /** The stored offline scripts; empty when none are stored. */
    fun getOfflineScripts(): Maybe<String> =
        Maybe.fromCallable<String> { scriptRepository.getScriptContent(ENVIRONMENT) }

    private companion object {
        val ENVIRONMENT = ScriptEnvironment2.OFFLINE_V1_SCRIPTS.jsEnvName
    }
}
