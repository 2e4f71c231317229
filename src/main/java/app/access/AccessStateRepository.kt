package app.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import com.zennetec.sdk.zeroTrust.AccessStateDeserializer
import com.zennetec.sdk.zeroTrust.AccessStateSerializer
import com.google.gson.GsonBuilder
import javax.inject.Inject

/**
 * The zero-trust access state of one instance: the current state (kept in the instance's
 * preferences, as JSON through [AccessStateSerializer] / [AccessStateDeserializer]), the state
 * recorded before the last change, and a live value for observers.
 */
class AccessStateRepository @Inject constructor(
    preferenceProvider: PreferenceProvider,
    environmentUrl: String,
) : NamedPreferences(preferenceProvider, TAG, environmentUrl) {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(AccessState::class.java, AccessStateSerializer())
        .registerTypeAdapter(AccessState::class.java, AccessStateDeserializer())
        .create()

    private val liveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MutableLiveData(read(CURRENT_KEY)) }

    /** The stored state of the instance; no access until a token says otherwise. */
    fun currentAccessState(): AccessState = read(CURRENT_KEY) ?: AccessState.NoAccess

    /** Stores the new state of the instance and posts it to observers. */
    fun updateAccessState(accessState: AccessState) {
        write(CURRENT_KEY, accessState)
        liveData.postValue(accessState)
    }

    fun accessStateLiveData(): LiveData<AccessState?> = liveData

    /** The state recorded by the last [storeAccessState]; null before the first. */
    fun previousAccessState(): AccessState? = read(PREVIOUS_KEY)

    /** Remembers the state the last banner was chosen for (null forgets it). */
    fun storeAccessState(accessState: AccessState?) {
        if (accessState == null) remove(PREVIOUS_KEY) else write(PREVIOUS_KEY, accessState)
    }

    /** Records a newly received state as the instance's current one. */
    fun recordAccessState(accessState: AccessState) = updateAccessState(accessState)

    private fun read(key: String): AccessState? =
        Prefs.getString(key, null)?.let { runCatching { gson.fromJson(it, AccessState::class.java) }.getOrNull() }

    private fun write(key: String, accessState: AccessState) = putString(key, gson.toJson(accessState, AccessState::class.java))

    private companion object {
        const val TAG = "access_state_repository"
        const val CURRENT_KEY = "current_access_state"
        const val PREVIOUS_KEY = "previous_access_state"
    }
}
