package com.zennetec.sdk

import android.content.Context
import android.os.Build

/**
 * Fixed values the app sends to or registers with an instance: its OAuth client (id and redirect
 * URI of the authorization-code flow, see SessionIdProvider), the Android account type of its
 * stored accounts, and the client description of its request headers.
 */
class AppConstants(context: Context) {

    private val packageName: String = context.packageName
    private val versionName: String = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The OAuth client id the app signs in with. */
    val clientId: String = packageName

    /** Where the instance sends the browser back after sign-in; the manifest routes this scheme to AppAuth. */
    val redirectUri: String = "$packageName:/oauth2redirect"

    /** Account type of the accounts kept in the AccountManager. */
    val accountType: String = packageName

    /** The host that has no subdomain of its own, and the subdomain used for it. */
    val defaultHost: String = "localhost"
    val defaultSubdomain: String = "localhost"

    /** "Interface-Type" header of the transaction headers. */
    val transactionSourceInterfaceType: String = "Native"

    /** "SN-Client-Type" header and the client type of the client info. */
    val clientType: String = "android"

    val userAgent: String = "$packageName/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
}
