/*
 * Suspending contract to register or deregister a Firebase token under a push app name.
 */
package app.push

interface PushRegistration {
    suspend fun registerToken(firebaseToken: String, pushAppName: String)
    suspend fun deregisterToken(firebaseToken: String, pushAppName: String, authToken: String?)
}
