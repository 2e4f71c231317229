package app.network2;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;

/**
 * Push notification API requests
 */
public interface PushNotificationApi {

    /**
     * Removes the push installation for the given app
     *
     * @param authorization value of the Authorization header
     * @param appName       app name in the request path
     * @param body          deactivation request body
     */
    @k70.o("/api/now/v1/push/{appName}/removeInstallation")
    lx.b deactivatePush(@k70.i("Authorization") String authorization, @k70.s("appName") String appName,
                        @k70.a_2 PostPushNotificationDeactivateBody body);
}
