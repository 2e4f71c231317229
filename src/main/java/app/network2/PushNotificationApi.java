package app.network2;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;
import io.reactivex.rxjava3.core.Completable;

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
    @retrofit2.http.POST("/api/now/v1/push/{appName}/removeInstallation")
    Completable deactivatePush(@retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Path("appName") String appName,
                        @retrofit2.http.Body PostPushNotificationDeactivateBody body);
}
