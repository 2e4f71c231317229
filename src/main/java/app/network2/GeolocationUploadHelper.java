/*
 * Uploads a list of location fixes as one batch call. uploadLocations derives a device id from the
 * FCM token through DeviceInfo and builds one JSON POST element per usable fix. Each body is
 * Base64-encoded, and the elements are sent together through ServiceGraphApi.postBatch. The work
 * is wrapped in Single.defer, so nothing runs until subscription and each subscription repeats it.
 */
package app.network2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.data.DeviceInfo;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.bodies.BatchHeader;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchRequestElement;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.BatchResponseElement;
import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import logging.RxErrorLogger;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Single;

/**
 * Geolocation Upload Helper posts geolocation data to the server
 */
public class GeolocationUploadHelper {

    private DeviceInfo tokenService;
    private ServiceGraphApi apiService;
    private Context context;

    @javax.inject.Inject
    public GeolocationUploadHelper(DeviceInfo tokenService, ServiceGraphApi apiService, Context context) {
        Timber.d("Creating GeolocationUploadHelper");

        this.tokenService = tokenService;
        this.apiService = apiService;
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public Single<List<BatchResponseElement>> uploadLocations(final List<GeoLocationData> geoLocationDataList, String fcmToken) {
        // This log runs at call time, outside defer, so a null list throws here rather than inside
        // the Single.
        Timber.d("uploadLocation#geoLocationDataList = %s", geoLocationDataList.size());

        return Single.defer(() -> {
            String deviceId = null;

            // A null token is only logged: deviceId stays null and requests are still built with
            // it.
            if (null != fcmToken) {
                try {
                    deviceId = tokenService.sha256(fcmToken);
                } catch (Exception e) {
                    Timber.e(e);
                    // If hashing fails, a token of 40 or more characters falls back to its first
                    // 40 characters; a 50-character token, for example, keeps characters 0 to 39.
                    // A shorter token ends the upload with an error.
                    if (fcmToken.length() < 40) {
                        Timber.e("Unable to determine device ID, not posting geolocation");
                        return Single.error(new Throwable("Unable to determine device ID, not posting geolocation"));
                    }

                    deviceId = fcmToken.substring(0, 40);
                }
            } else {
                Timber.e("Unable to retrieve a FCM token");
            }

            List<BatchRequestElement> requests = new ArrayList<>();

            List<BatchHeader> headerRequest = Arrays.asList(new BatchHeader("Content-Type", "application/json"),
                    new BatchHeader("Accept", "application/json"));

            for (GeoLocationData geoLocationData : geoLocationDataList) {
                // Builds one request per location; entries whose request comes back null or that
                // have no timestamp are skipped silently.
                MobileDeviceInfoRequest request = tokenService.createRequest(context, deviceId);
                if (request != null && geoLocationData.getTimestamp() != null) {
                    request.setLocation(
                            geoLocationData.getLatitude(),
                            geoLocationData.getLongitude(),
                            new Date(geoLocationData.getTimestamp())
                    );

                    // A new Gson serializes each element, and getBytes uses the platform default
                    // charset before Base64 encoding.
                    final String toJson = new Gson().toJson(request);
                    Timber.d("uploading geolocation");

                    // The fix's timestamp doubles as the element id, and every element shares the
                    // same headers list.
                    BatchRequestElement batchRequest = new BatchRequestElement(
                            geoLocationData.getTimestamp().toString(),
                            true,
                            headerRequest,
                            "api/now/v1/mobileapp/devices",
                            "POST",
                            Base64.getEncoder().encodeToString(toJson.getBytes()));

                    requests.add(batchRequest);
                }
            }

            // For example, three fixes where one lacks a timestamp yield two elements. If no
            // element survives, the Single fails instead of sending an empty batch.
            if (requests.isEmpty()) {
                return Single.error(new Exception("Unable to create location upload request"));
            }

            BatchRequestBody batchRequestBody = new BatchRequestBody(UUID.randomUUID().toString(), false, requests);

            // Errors from the batch call are logged and still reach the subscriber.
            return apiService.postBatch(
                            batchRequestBody)
                    .map(BatchResponse::getServicesRequests)
                    .doOnError(RxErrorLogger::logError);
        });
    }
}
