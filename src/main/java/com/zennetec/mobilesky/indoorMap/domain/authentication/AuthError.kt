/*
 * Sealed Throwable for auth errors; its one case marks a missing device token.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

internal sealed class AuthError : Throwable() {

    object DeviceTokenMissing : AuthError()
}
