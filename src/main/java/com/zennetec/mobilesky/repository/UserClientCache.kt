/*
 * Stores one UserClientModel per environment in an AsyncParcelCache, wrapped as a Parcelable with
 * Parceler. The key is a fixed prefix plus a URL-safe Base64 SHA-256 of the lowercased environment
 * URL, so URLs that differ only in case share one entry. Save and observe use the provider's
 * current URL, while removal takes a URL as an argument.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.mobilesky.utils.AsyncParcelCache
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.utils.HashUtils
import io.reactivex.rxjava3.core.Maybe
import org.parceler.Parcels
import javax.inject.Inject
import javax.inject.Provider

class UserClientCache @Inject constructor(
    private val environmentUrl: Provider<String>,
    private val hashUtils: HashUtils,
    private val parcelBox: AsyncParcelCache
) {

    private fun getUserClientKey(): String? = environmentUrl.get()
        ?.let { envUrl ->
            buildUserClientKey(envUrl)
        }

    /**
     * An empty URL gives no key, so saving returns false and loading yields nothing.
     */
    private fun buildUserClientKey(environmentUrl: String): String? =
        if (environmentUrl.isNotEmpty()) {
            "$KEY_USER_CLIENT_PREFIX${hashUtils.sha256Base64UrlSafe(environmentUrl.lowercase())}"
        } else {
            null
        }

    fun removeUserClient(environmentUrl: String) {
        // An empty URL makes the key null; there is then no entry to evict (evict takes a non-null
        // key).
        buildUserClientKey(environmentUrl)?.let { parcelBox.evict(it) }
    }

    fun observeUserClient(): Maybe<UserClientModel> {
        // Loading waits until subscription. A missing key or cache entry completes the Maybe
        // empty, because fromCallable treats a null result as empty.
        return Maybe.fromCallable { loadUserClient(this) }
    }

    fun saveUserClient(userClientModel: UserClientModel): Boolean {
        val key = getUserClientKey() ?: return false
        Parcels.wrap(userClientModel)?.let { parcelable ->
            parcelBox.put(key, parcelable)
            return true
        }
        return false
    }

    companion object {
        private const val KEY_USER_CLIENT_PREFIX = "user_client_"
        private fun loadUserClient(userClientCache: UserClientCache): UserClientModel? {
            val key = userClientCache.getUserClientKey() ?: return null
            userClientCache.parcelBox.get(key)
                ?.let { parcelable -> return Parcels.unwrap(parcelable) }
            return null
        }
    }
}
