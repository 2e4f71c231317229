/*
 * Uploads a session's stored payload files when a SessionBroadcast asks for it, with one HTTP POST
 * per file to a path under the instance URL and an auth header when a token is available. Files
 * the instance answers with a 2xx status are deleted; any other status leaves the file in the
 * cache for a later upload. The public static disabledFlag stays raised for the whole upload, so
 * code on other threads can see that one is running.
 */
package com.zennetec.analytics.valk.layers.network;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.AuthTokenHolder;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;
import com.zennetec.analytics.valk.layers.network.broadcasts.SessionBroadcast;
import com.zennetec.analytics.valk.layers.store.strategy.UploadStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The current pipeline's uploads: when the store asks for a session's upload, posts the session's stored payload
 * files to the instance and deletes each one the instance took. While an upload runs, {@link #disabledFlag} keeps the
 * cache trimming off the files.
 */
public final class NetworkFlags extends Component {

    private static final long TIMEOUT_MS = 60 * 1000;

    public static final AtomicBoolean disabledFlag = new AtomicBoolean(false);

    /**
     * One requester with a 60 000 ms timeout, reused for every file this component posts.
     */
    private final HttpRequester requester = new HttpRequester(TIMEOUT_MS);

    public NetworkFlags(EventBus bus, Handler handler) {
        super(bus, handler);
        subscribe(SessionBroadcast.class, this::onUploadRequested);
    }

    private void onUploadRequested(SessionBroadcast broadcast) {
        Session session = broadcast.getSession();
        // With no session, no SDK session or a blank instance URL there is nothing to send or
        // nowhere to send it, and the flag is left untouched.
        if (session == null || session.getSdkSession() == null || StringUtils.isBlank(AnalyticsSdk.instanceUrl)) {
            Logger.log(1, JsonUtils.decode(""));
            return;
        }
        disabledFlag.set(true);
        try {
            CacheStore cache = session.getSdkSession().cacheStore(UploadStrategy.sessionKey(session.getSdkSession()));
            // An exception on any file ends the loop and the remaining files stay cached; for
            // codes 200 then 500 the first file is deleted and the second kept.
            for (File file : cache.listFilesByExtension()) {
                int code = requester.postStatusCode(CacheStore.readString(file),
                        AnalyticsSdk.instanceUrl + JsonUtils.decode(""), headers());
                // A failed delete is only logged, and the file stays in the cache, where a later
                // upload can post it again.
                if (code >= 200 && code < 300 && !file.delete()) {
                    Logger.log(1, JsonUtils.decode(""), file.getName());
                }
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        } finally {
            // This sits in finally, so the flag drops even when reading or posting a file throws.
            disabledFlag.set(false);
        }
    }

    private static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        // With no provider or a blank token the map stays empty and the request is sent without
        // that header.
        if (AuthTokenHolder.authTokenProvider != null) {
            String token = AuthTokenHolder.getAuthToken();
            if (!StringUtils.isBlank(token)) {
                headers.put(JsonUtils.decode(""), token);
            }
        }
        return headers;
    }
}
