/*
 * Checks instance ids against the known environments, which are looked up only by a SHA-256 Base64
 * hash. Callers say whether the id they pass is already hashed, and resolveInstanceId hashes it
 * when it is not. matchesCurrentInstance compares against the id from instanceIdProvider instead,
 * unless the BravoTec state check returns true. Failed comparisons are logged and reported.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.utils.HashUtils
import reporting.ErrorReporter
import environment.EnvironmentStatusRepository
import environment.BravoTecManager
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class InstanceIdValidator @Inject constructor(
    private val hashUtils: HashUtils,
    private val instanceIdProvider: Provider<String?>,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val bravoTecManager: BravoTecManager
) {

    fun findEnvironment(instanceId: String?, isHashedInstanceId: Boolean): EnvironmentModel? {
        val id = resolveInstanceId(instanceId, isHashedInstanceId)
        // Returns null when the resolved id is null, and otherwise whatever the repository finds
        // for that hash.
        return id?.let { environmentStatusRepository.findEnvironmentByHash(it) }
    }

    fun isKnownInstance(instanceId: String?, isHashedInstanceId: Boolean): Boolean {
        val id = resolveInstanceId(instanceId, isHashedInstanceId)
        return id?.let { environmentStatusRepository.isCurrentByHash(it) } ?: false
    }

    /**
     * Hashes the provider's id only when the caller's id is hashed, so raw ids are compared with
     * raw ids. The comparison ignores case. A non-match is reported with both ids before false is
     * returned.
     */
    fun matchesCurrentInstance(instanceId: String?, isHashedInstanceId: Boolean): Boolean {
        if (bravoTecManager.syncBravoTecState()) {
            return isActiveInstance(instanceId, isHashedInstanceId)
        }

        val currentInstanceId = instanceIdProvider.get()
        val currentInstanceIdHashed = if (isHashedInstanceId) {
            hashUtils.sha256Base64(currentInstanceId)
        } else {
            currentInstanceId
        }

        // Null or empty values on either side never match. For example, an empty instanceId gives
        // false and a mismatch report even if the current id is also empty.
        val isMatch = !instanceId.isNullOrEmpty()
            && !currentInstanceId.isNullOrEmpty()
            && !currentInstanceIdHashed.isNullOrEmpty()
            && currentInstanceIdHashed.equals(instanceId, ignoreCase = true)

        if (!isMatch) {
            logInstanceIdMismatch(instanceId, currentInstanceId)
        }

        return isMatch
    }

    fun isActiveInstance(instanceId: String?, isHashedInstanceId: Boolean): Boolean {
        val id = resolveInstanceId(instanceId, isHashedInstanceId)
        return id?.let { environmentStatusRepository.isAccessibleByHash(it) } ?: false
    }

    /**
     * The flag means the id is already hashed, so only unhashed ids are run through sha256Base64.
     */
    private fun resolveInstanceId(instanceId: String?, isHashedInstanceId: Boolean): String? {
        return if (isHashedInstanceId) {
            instanceId
        } else {
            hashUtils.sha256Base64(instanceId)
        }
    }

    private fun logInstanceIdMismatch(instanceId: String?, currentInstanceId: String?) {
        Timber.e("Instance Id mismatch!")
        ErrorReporter.reportError(
            InstanceIdMismatchException(),
            "InstanceId: ${instanceId ?: "(null)"}\n" +
                "Current InstanceId: ${currentInstanceId ?: "(null)"}\n"
        )
    }

    private class InstanceIdMismatchException : Exception()
}
