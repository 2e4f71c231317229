package com.zennetec.analytics.internal.layers.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.legacy.AnalyticsFacade;
import com.zennetec.analytics.valk.layers.network.HttpRequester;

import org.json.JSONObject;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The legacy pipeline's network access: uploads the stored session files of an SDK session to the server endpoint
 * (one upload job at a time on its executor) and fetches the remote configuration. Registered as a receiver so
 * that a crash upload can end the process once it is done.
 */
public final class Networker extends BroadcastReceiver {

    private static final long TIMEOUT_MS = 30000L;

    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Set<UploadJob> jobs = new HashSet<>();

    private final HttpRequester requester = new HttpRequester(TIMEOUT_MS);
    private volatile String activeSessionId;
    private volatile Runnable onCrash;

    /** The default upload policy of a logger, when the preferences hold none for it. */
    public static PolicyState getPolicy(String loggerName) {
        return PolicyState.OFF;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // registered under its class name; nothing in the app sends that intent
    }

    /** Runs once an upload made for a crash has finished. */
    public void setOnCrash(Runnable onCrash) {
        this.onCrash = onCrash;
    }

    /** Queues the upload of the request's stored sessions; the session {@code sessionId} is still recorded and stays. */
    public synchronized void upload(LifecycleSession request, boolean forceSend, String sessionId) {
        UploadJob job = new UploadJob(this, request, sessionId, forceSend);
        jobs.add(job);
    }

    /** Uploads everything stored for the request now, for the given user. */
    public void upload(LifecycleSession request, String userId) {
        if (userId != null) {
            request.getSettings().setUserId(userId);
        }
        upload(request, true, null);
    }

    void storeSession(String sessionId, CacheStore store) {
        activeSessionId = sessionId;
    }

    void finishUpload(boolean forceSend, LifecycleSession request) {
        try {
            String url = AnalyticsFacade.serverEndpoint;
            if (!StringUtils.isBlank(url)) {
                for (File file : request.getStore().listFilesByExtension()) {
                    String sessionId = activeSessionId;
                    if (!forceSend && sessionId != null && file.getName().contains(sessionId)) {
                        continue;
                    }
                    int code = requester.postStatusCode(CacheStore.readString(file), url, null);
                    if (code >= 200 && code < 300 && !file.delete()) {
                        Logger.log(1, JsonUtils.decode(""), file.getName());
                    }
                }
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        } finally {
            if (onCrash != null) {
                onCrash.run();
            }
        }
    }

    /** The configuration kept for offline use by the request's SDK session, or null. */
    public NetworkConfig loadConfig(LifecycleSession request) {
        try {
            JSONObject json = request.getSettings().getOfflineConfig();
            if (json == null) {
                return null;
            }
            NetworkConfig config = new NetworkConfig();
            config.applyConfig(json);
            return config;
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
            return null;
        }
    }

    /** Fetches the remote configuration (kept for offline use too), or null when it cannot be had. */
    public NetworkConfig findConfig(LifecycleSession request) {
        try {
            String url = AnalyticsFacade.serverEndpoint;
            if (StringUtils.isBlank(url)) {
                return loadConfig(request);
            }
            String body = requester.fetchString(url, null);
            if (StringUtils.isBlank(body)) {
                return null;
            }
            JSONObject json = new JSONObject(body);
            NetworkConfig config = new NetworkConfig();
            config.applyConfig(json);
            request.getSettings().setOfflineConfig(json);
            return config;
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
            return null;
        }
    }
}
