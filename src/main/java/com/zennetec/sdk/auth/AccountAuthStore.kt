package com.zennetec.sdk.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.zennetec.sdk.AppConstants
import net.openid.appauth.AuthState
import org.json.JSONException
import timber.log.Timber

/**
 * Keeps per-environment auth data as user data on platform accounts of one account type, with the
 * environment URL as the account name.
 */
class AccountAuthStore
@javax.inject.Inject
constructor(
    private val accountManager: AccountManager,
    private val constants: AppConstants
) {

    // All fields are nullable; a null field is simply not stored by storeUserData and is cleared
    // by updateUserData.
    data class UserData(
        val authState: AuthState?,
        val loginDate: Long?,
        val sessionContext: String?,
        val csrfToken: String?,
    )

    /**
     * Associates an OAuth security state with the given account name.
     *
     * @param environmentUrl
     * Environment URL used as the account name.
     */
    fun storeUserData(environmentUrl: String, userData: UserData) {
        /**
         * The account is created with an empty password; only the extras carry the session data.
         */
        val account = Account(environmentUrl, constants.accountType)
        val extras = Bundle()
        userData.authState?.jsonSerializeString()?.let { extras.putString(KEY_OAUTH_STATE, it) }
        /**
         * The login date is stored as a decimal string because account user data only holds
         * strings, and getUserData parses it back with toLong.
         */
        userData.loginDate?.let { extras.putString(KEY_LOGIN_DATE, it.toString()) }
        userData.sessionContext?.let { extras.putString(KEY_SESSION_CONTEXT, it) }
        /**
         * The CSRF token is written like the other fields, so a newly stored account reads back
         * a null csrfToken only when none was given.
         */
        userData.csrfToken?.let { extras.putString(KEY_CSRF_TOKEN, it) }
        accountManager.addAccountExplicitly(account, "", extras)
    }

    /**
     * Retrieve an [Account] using its [environmentUrl].
     *
     * @param environmentUrl
     * Environment URL to be used to search for an [Account]
     */
    fun findAccount(environmentUrl: String): Account? {
        // Matches the name exactly, so URLs that differ only by a trailing slash or case are
        // different accounts.
        return getAccounts().firstOrNull { it.name == environmentUrl }
    }

    fun getAccounts(): Array<Account> {
        return accountManager.getAccountsByType(constants.accountType)
    }

    /**
     * Returns the [UserData] stored for the provided account.
     *
     * @param account
     * Account associated with the user data
     * @return UserData
     */
    fun getUserData(account: Account): UserData {
        val loginDateString = accountManager.getUserData(account, KEY_LOGIN_DATE)
        var loginDate: Long? = null
        if (loginDateString != null) {
            // A stored value that is not a valid number throws NumberFormatException here; it is
            // not caught.
            loginDate = loginDateString.toLong()
        }

        var authState: AuthState? = null
        val stateJson = accountManager.getUserData(account, KEY_OAUTH_STATE)
        if (stateJson != null) {
            try {
                // A corrupt state JSON is logged and read back as a null authState rather than
                // failing the whole read.
                authState = AuthState.jsonDeserialize(stateJson)
            } catch (ex: JSONException) {
                Timber.e(ex)
            }
        }

        val sessionContext = accountManager.getUserData(account, KEY_SESSION_CONTEXT)

        val csrfToken = accountManager.getUserData(account, KEY_CSRF_TOKEN)

        return UserData(authState, loginDate, sessionContext, csrfToken)
    }

    /**
     * Removes the [Account] associated to the given [environmentUrl].
     *
     * @param environmentUrl
     * environment URL associated with the [Account]
     */
    fun removeAccount(environmentUrl: String) {
        // Does nothing when no account of this type has the given name.
        val account = getAccounts().find { environmentUrl == it.name }
        if (account != null) {
            accountManager.removeAccount(account, null, null)
        }
    }

    fun removeAllAccounts() {
        for (account in getAccounts()) {
            accountManager.removeAccount(account, null, null)
        }
    }

    // Every key is written, including nulls, so this replaces all four values rather than merging
    // them.
    fun updateUserData(account: Account, userData: UserData) {
        accountManager.setUserData(account, KEY_OAUTH_STATE, userData.authState?.jsonSerializeString())
        accountManager.setUserData(account, KEY_LOGIN_DATE, userData.loginDate?.toString())
        accountManager.setUserData(account, KEY_SESSION_CONTEXT, userData.sessionContext)
        accountManager.setUserData(account, KEY_CSRF_TOKEN, userData.csrfToken)
    }

    companion object {
        private const val KEY_LOGIN_DATE = "loginDate"

        private const val KEY_OAUTH_STATE = "authState"
        private const val KEY_SESSION_CONTEXT = "sessionContext"
        private const val KEY_CSRF_TOKEN = "csrfToken"
    }
}
