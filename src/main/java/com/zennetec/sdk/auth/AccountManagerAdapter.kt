/*
 * Implements AccountManagerApi on top of AccountDao instead of the system account service, so
 * accounts and their string user data live in the database table. Reads fetch the whole entity and
 * pick from it. User-data writes read the stored map, change one key and write the whole map back.
 * Adding ignores the password, and removal deletes at once without a future.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler
import javax.inject.Inject
import timber.log.Timber

internal class AccountManagerAdapter @Inject constructor(private val accountManagerDao: AccountDao) :
    AccountManagerApi {

    /**
     * Keeps only String values. For example, a Bundle of {"a": "x", "n": 5} becomes {"a": "x"}.
     */
    private fun toStringMap(bundle: Bundle): Map<String, String> {
        val map = mutableMapOf<String, String>()
        for (key in bundle.keySet()) {
            val value = bundle[key]
            if (value is String) {
                map[key] = value
            }
        }
        return map
    }

    override fun getUserDataValue(account: Account, key: String): String? {
        val entity = accountManagerDao.findAccount(account)
        // Null when the account has no row or the key is absent.
        return entity?.userData?.get(key)
    }

    /**
     * A null value removes the key instead of storing null; an unknown account is logged and left
     * unchanged.
     */
    override fun setUserDataValue(currentAccount: Account, key: String, value: String?) {

        val entity: AccountEntity? = accountManagerDao.findAccount(currentAccount)
        if (entity == null) {
            Timber.e("Unable to find account %s", currentAccount)
            return
        }

        // The stored map is copied into a mutable map because the entity exposes it as a read-only
        // Map.
        val newMap = entity.userData.toMutableMap()

        if (value != null) {
            newMap[key] = value
        } else {
            newMap.remove(key)
        }
        // The update uses the account from the stored row, matching on its JSON form.
        accountManagerDao.updateUserData(entity.account, newMap)
    }

    /**
     * Loads every stored account and filters in memory on an exact type match.
     */
    override fun getAccountsByType(type: String): Array<Account> =
        accountManagerDao.getAllAccounts().filter { it.type == type }.toTypedArray()

    override fun addAccountExplicitly(
        currentAccount: Account,
        password: String,
        userData: Bundle,
    ): Boolean {
        // The password is not stored, and true is returned whatever happens in the insert.
        accountManagerDao.insertAccount(AccountEntity(currentAccount, toStringMap(userData)))
        return true
    }


    override fun removeAccount(
        account: Account,
        accountManagerCallback: AccountManagerCallback<Boolean>?,
        handler: Handler?,
    ): AccountManagerFuture<Boolean>? {
        // The callback and handler are not used; the row is already deleted when this returns, and
        // the returned future is null.
        accountManagerDao.deleteAccount(account)
        return null
    }


}
