package app.push

import app.network2.PushNotificationApi
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody
import kotlinx.coroutines.rx3.await
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Registers the Firebase token with the push installation endpoints of the active instance.
 * Without an active instance both calls do nothing.
 *
 * Deregistration with an auth token (no shared session) goes through [PushNotificationApi], which
 * sends the token in the Authorization header itself; with a shared session (no token) it goes
 * through the instance's own authenticated API.
 */
class InstancePushRegistration(
    private val restClient: RestClient,
    private val retrofitBuilder: Provider<Retrofit.Builder>,
) : PushRegistration {

    override suspend fun registerToken(firebaseToken: String, pushAppName: String) {
        val session = restClient.environment ?: return
        session.serviceGraphApi
            .registerPushNotification(pushAppName, PostPushNotificationRegistrationBody(firebaseToken))
            .await()
    }

    override suspend fun deregisterToken(firebaseToken: String, pushAppName: String, authToken: String?) {
        val session = restClient.environment ?: return
        val body = PostPushNotificationDeactivateBody(firebaseToken)
        if (authToken == null) {
            session.serviceGraphApi.deactivatePushNotification(pushAppName, body).await()
        } else {
            retrofitBuilder.get()
                .baseUrl(session.instanceUrl)
                .build()
                .create(PushNotificationApi::class.java)
                .deactivatePush("Bearer $authToken", pushAppName, body)
                .await()
        }
    }
}
