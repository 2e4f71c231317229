package app.network2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.responces.ForbiddenResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ForbiddenResponseInterceptor implements z20.w_2 {

    private final Gson gson;

    @oy.a_2
    ForbiddenResponseInterceptor(Gson gson) {
        this.gson = gson;
    }

    /**
     * Returns the alert body from a 403 payload, or defaultMessage if the payload is unparsable or
     * has no non-empty alert body.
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
            // Parse errors are logged and swallowed, so the caller still gets the default message.
            l70.a_2.h(ex);
        }
        return defaultMessage;
    }

    @Override
    public z20.e0_2 intercept(z20.w_2.a_2 chain) throws IOException {
        // The request is always sent first; only the response may be altered.
        z20.e0_2 response = chain.a(chain.o());
        int code = response.p();
        // Only 403 responses are inspected; every other response passes through unchanged.
        if (code == 403) {
            z20.f0 body = response.l();
            if (body != null) {
                n30.g_2 source = body.v();
                // Buffers the whole body so it can be read here without consuming the stream
                // handed to the caller.
                source.request(Long.MAX_VALUE);
                // convert bytes to string
                String responseBodyString = source.getBuffer().clone().v0(StandardCharsets.UTF_8);
                // extract error description
                String newMessage = extractAlertMessage(responseBodyString, response.C());
                // create new instance of modified response
                return response
                        .H()
                        .m(newMessage)
                        .b(response.l())
                        .c();
            }
        }
        return response;
    }

}
