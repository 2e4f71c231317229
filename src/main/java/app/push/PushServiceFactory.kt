/*
 * Creates a PushService around a PushRegistration that the caller supplies.
 */
package app.push

interface PushServiceFactory {
    fun createPushService(
        nowPushRegistration: PushRegistration
    ): PushService
}
