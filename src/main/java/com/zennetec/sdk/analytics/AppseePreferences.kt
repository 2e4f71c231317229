package com.zennetec.sdk.analytics

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider

/**
 * The analytics choices kept per instance id and user sys id: the opt (a [ConsentState] ordinal),
 * whether the server set it, the login type, and the last consent requirements (as JSON). A saved
 * opt also leaves a restore mark for its pair, which [clearCredentials] removes, so a stored
 * consent is restored at most once.
 */
class AppseePreferences(
    preferenceProvider: PreferenceProvider,
    private val gson: Gson,
    environment: String
) : NamedPreferences(preferenceProvider, "appsee_preferences", environment) {

    fun getOptIndex(instanceId: String, userId: String): Int =
        Prefs.getInt(key(OPT, instanceId, userId), ConsentState.NO_OPT.ordinal)

    fun setOptForInstance(instanceId: String, userId: String, opt: ConsentState) {
        putInt(key(OPT, instanceId, userId), opt.ordinal)
        putBoolean(key(RESTORE, instanceId, userId), true)
    }

    fun isOptFromServer(instanceId: String, userId: String): Boolean =
        Prefs.getBoolean(key(OPT_FROM_SERVER, instanceId, userId), false)

    fun setOptFromServer(instanceId: String, userId: String, fromServer: Boolean) {
        putBoolean(key(OPT_FROM_SERVER, instanceId, userId), fromServer)
    }

    fun getLoginType(instanceId: String, userId: String): String? =
        Prefs.getString(key(LOGIN_TYPE, instanceId, userId), null)

    fun setLoginType(instanceId: String, userId: String, loginType: String) {
        putString(key(LOGIN_TYPE, instanceId, userId), loginType)
    }

    /** True when a restore mark and an opt that allows tracking are stored for the pair. */
    fun restoreConsent(instanceId: String, userId: String): Boolean {
        if (!Prefs.getBoolean(key(RESTORE, instanceId, userId), false)) return false
        val opt = ConsentState.values().getOrNull(getOptIndex(instanceId, userId)) ?: return false
        return opt != ConsentState.NO_OPT && opt != ConsentState.DISABLED
    }

    fun clearCredentials(instanceId: String, userId: String) {
        remove(key(RESTORE, instanceId, userId))
    }

    /** Unreadable JSON counts as nothing stored. */
    fun getRequirements(instanceId: String, userId: String): AppseeConsentRequirements? {
        val json = Prefs.getString(key(REQUIREMENTS, instanceId, userId), null) ?: return null
        return try {
            gson.fromJson(json, AppseeConsentRequirements::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun setRequirements(instanceId: String, userId: String, requirements: AppseeConsentRequirements) {
        putString(key(REQUIREMENTS, instanceId, userId), gson.toJson(requirements))
    }

    fun clearRequirements(instanceId: String, userId: String) {
        remove(key(REQUIREMENTS, instanceId, userId))
    }

    /** Drops the opt, its source and its restore mark; the login type stays. */
    fun clearOpt(instanceId: String, userId: String) {
        remove(key(OPT, instanceId, userId))
        remove(key(OPT_FROM_SERVER, instanceId, userId))
        remove(key(RESTORE, instanceId, userId))
    }

    private fun key(name: String, instanceId: String, userId: String) = "${name}_${instanceId}_$userId"

    private companion object {
        const val OPT = "opt"
        const val OPT_FROM_SERVER = "opt_from_server"
        const val LOGIN_TYPE = "login_type"
        const val RESTORE = "restore"
        const val REQUIREMENTS = "requirements"
    }
}
