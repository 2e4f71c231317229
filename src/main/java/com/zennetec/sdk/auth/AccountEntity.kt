package com.zennetec.sdk.auth

import android.accounts.Account

// Entity to store Account and its user data
class AccountEntity(
    val account: Account,
    val userData: Map<String, String>
)
