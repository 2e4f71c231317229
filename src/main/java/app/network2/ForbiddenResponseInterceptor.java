/*
 * Rewrites the status message of HTTP 403 responses. intercept proceeds with the request and
 * buffers a copy of the body; extractAlertMessage then parses it with Gson into a
 * ForbiddenResponse and takes the alert body text when there is one. Other responses, and 403
 * responses with no body, are returned unchanged.
 */
package app.network2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.responces.ForbiddenResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import timber.log.Timber;

public class ForbiddenResponseInterceptor implements okhttp3.Interceptor {

    private final Gson gson;

    @javax.inject.Inject
    ForbiddenResponseInterceptor(Gson gson) {
        this.gson = gson;
    }

    /**
     * Returns defaultMessage, the response's own status message, unless parsing succeeds and
     * yields a non-empty alert body. A JsonParseException is logged and also falls back to the
     * default.
     */
    private String extractAlertMessage(String body, String defaultMessage) {
        // create temporary string to satisfy JSON syntax
        String alertBodyString = "{"+body+"}";
        // deserialize JSON to the forbidden response with its alert
        try {
            ForbiddenResponse response = gson.fromJson(alertBodyString, ForbiddenResponse.class);
            if (response != null) {
                AlertModel alert = response.getAlert();
                if (alert != null) {
                    String responseBody = alert.getBody();
                    if (!TextUtils.isEmpty(responseBody))
                        defaultMessage = responseBody;
                }
            }
        } catch (JsonParseException ex) {
            Timber.e(ex);
        }
        return defaultMessage;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        int code = response.code();
        if (code == 403) {
            okhttp3.ResponseBody body = response.body();
            if (body != null) {
                okio.BufferedSource source = body.source();
                // Requesting Long.MAX_VALUE pulls the whole body into the source buffer. Reading
                // from a clone leaves that buffer intact, so the same body passed to the rebuilt
                // response can still be read downstream.
                source.request(Long.MAX_VALUE);
                // convert bytes to string
                String responseBodyString = source.getBuffer().clone().readString(StandardCharsets.UTF_8);
                // extract error description
                String newMessage = extractAlertMessage(responseBodyString, response.message());
                // create new instance of modified response
                return response
                        .newBuilder()
                        .message(newMessage)
                        .body(response.body())
                        .build();
            }
        }
        return response;
    }

}
