package com.zennetec.sdk.auth

import android.accounts.Account

/**
 * The stored accounts (table AccountEntity), each keyed by its serialized [Account], with the
 * account's user data as a string map. Implemented by [AccountEntityDaoImpl].
 */
interface AccountDao {

    fun getAllAccounts(): List<Account>

    fun insertAccount(accountEntity: AccountEntity)

    /**
     * Deleting or updating an account that is not stored changes nothing.
     */
    fun deleteAccount(account: Account)

    fun updateUserData(account: Account, userData: Map<String, String>)

    /**
     * The stored entity of [account], or null when it is not stored.
     */
    fun findAccount(account: Account): AccountEntity?
}
