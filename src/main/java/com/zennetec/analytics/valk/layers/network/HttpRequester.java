/*
 * Performs blocking GET and POST calls through one OkHttp client whose connect, read and write
 * timeouts all take the constructor's millisecond value. The client's cookie jar is a
 * SessionCookieJar, which stores response cookies in the static fields here and adds them back to
 * later requests, so that cookie state is shared by every HttpRequester instance. fetchString
 * returns the response body text and postStatusCode the HTTP status; both turn an unsuccessful
 * response into an IOException.
 */
package com.zennetec.analytics.valk.layers.network;

import com.zennetec.analytics.constants.Constants;
import android.util.Log;

import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.valk.AuthTokenHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpRequester {
    /**
     * Replaced as a whole by SessionCookieJar.saveFromResponse with the cookies of the latest
     * response that set any; being static, it is shared by all instances.
     */
    static List<Cookie> cookies = new ArrayList<>();
    /**
     * Last cookie named UX-Token seen in a response; it stays set until a later response carries a
     * newer one.
     */
    static Cookie tokenCookie = null;
    private final OkHttpClient client;

    /**
     * Each of the three timeouts gets the full value, so 5000 allows up to five seconds for
     * connecting, five for each read and five for each write.
     */
    public HttpRequester(long timeoutMs) {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .cookieJar(new SessionCookieJar(this))
                .build();
    }

    /**
     * Helper method to add headers to the request builder
     */
    private void addHeaders(Request.Builder builder, Map<String, String> headers) {
        // A null map adds no headers; the request still goes out.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends, so a name given twice keeps both values instead of the later
                // one replacing the first.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Public method for GET request with headers to return String.
     */
    public String fetchString(String url, Map<String, String> headers) throws IOException {
        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        addHeaders(requestBuilder, headers);
        Request request = requestBuilder.build();
        String jsonData = null;
        // Try-with-resources closes the response and its body even when the success check throws.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException(Constants.decodeString("") + response);
            // Null is returned when the response has no body.
            jsonData = response.body() != null ? response.body().string() : null;
        }
        return jsonData;
    }

    /**
     * Public method for POST request with String body and headers, plus a header carrying the body length.
     * Returns status code.
     */
    public int postStatusCode(String jsonData, String url, Map<String, String> headers) {
        RequestBody body = RequestBody.create(jsonData, MediaType.parse(AuthTokenHolder.decodeString("")));
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        addHeaders(requestBuilder, headers);
        try {
            // The length is read from the body built above; if reading it fails the error is only
            // logged and the request is sent without this header.
            requestBuilder.addHeader("", String.valueOf(body.contentLength()));
        } catch (IOException e) {
            Logger.log(Log.DEBUG, Constants.decodeString(""), e.getMessage());
        }
        Request request = requestBuilder.build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException(AuthTokenHolder.decodeString("") + response);
            return response.code();
        } catch (IOException e) {
            // Network errors and unsuccessful statuses leave this method as an unchecked
            // RuntimeException wrapping the IOException, so callers need no catch clause.
            throw new RuntimeException(e);
        }
    }
}
