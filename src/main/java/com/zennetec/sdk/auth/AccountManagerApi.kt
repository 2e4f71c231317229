/*
 * Mirrors the shape of a subset of the platform AccountManager methods, so callers can work with a
 * database-backed implementation such as AccountManagerAdapter.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler
import kotlin.Deprecated

// Emulate the android AccountManager interface.
interface AccountManagerApi {
    // Get the user data string associated with the requested key

    fun getUserDataValue(account: Account, key: String): String?

    fun setUserDataValue(currentAccount: Account, key: String, value: String?)
    /**
     * Returns the accounts whose type equals the argument exactly, as an array.
     */
    fun getAccountsByType(type: String): Array<Account>

    /**
     * The Boolean result reports whether the account was added.
     */
    fun addAccountExplicitly(
        currentAccount: Account,
        password: String,
        userData: Bundle,
    ): Boolean

    /**
     * Marked deprecated with an empty message, so each call compiles with a warning.
     */
    @Deprecated("")
    fun removeAccount(
        account: Account,
        accountManagerCallback: AccountManagerCallback<Boolean>?,
        handler: Handler?,
    ): AccountManagerFuture<Boolean>?

}
