/*
 * Converts Accounts and user-data maps to and from JSON strings with one Gson instance; the DAO
 * stores these strings and matches rows on them. An account is written as a two-key object holding
 * its name and type, so accounts with equal name and type give identical strings. Decoding reads
 * those two keys back into a new Account.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class AccountJsonConverter() {

    private val gson: Gson = GsonBuilder().create()

    /**
     * These TypeToken subclasses keep the generic Map<String, String> type at runtime so fromJson
     * can build a typed map; the two classes have the same shape.
     */
    private class AccountMapTypeToken : TypeToken<Map<String, String>>()

    private class UserDataMapTypeToken : TypeToken<Map<String, String>>()

    // Serialize an Account to JSON string
    fun serializeAccount(account: Account): String {
        val accountMap = mapOf(
            KEY_ACCOUNT_NAME to account.name,
            KEY_ACCOUNT_TYPE to account.type
        )
        return gson.toJson(accountMap)
    }

    // Serialize user data to JSON string
    fun serializeUserData(userData: Map<String, String>): String {
        return gson.toJson(userData)
    }

    // Deserialize JSON string back to an Account
    fun deserializeAccount(serializedAccount: String): Account {
        val type = AccountMapTypeToken().type
        val accountMap: Map<String, String> = gson.fromJson(serializedAccount, type)

        // A missing key becomes an empty string, which the platform Account constructor rejects
        // with an exception.
        return Account(
            accountMap[KEY_ACCOUNT_NAME] ?: "",
            accountMap[KEY_ACCOUNT_TYPE] ?: ""
        )
    }

    // Deserialize user data JSON string back to Map
    fun deserializeUserData(serializedUserData: String): Map<String, String> {
        val type = UserDataMapTypeToken().type
        return gson.fromJson(serializedUserData, type)
    }

    companion object {
        /**
         * These key names are part of the stored format; renaming them would leave existing rows
         * unreadable and unmatched.
         */
        private const val KEY_ACCOUNT_NAME = "accountName"
        private const val KEY_ACCOUNT_TYPE = "accountType"
    }
}
