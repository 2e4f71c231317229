/*
 * Fetches the remote configuration when a ConfigRetryBroadcast arrives and copies its entries into
 * the SDK's network config map, retrying with growing delays. onRetryBroadcast counts the attempt,
 * runs fetchConfig on a single-thread executor and waits for it, so the calling thread blocks for
 * as long as the request takes. A failed fetch with a count below three is rescheduled on the
 * component's handler. retryFetch then re-enters onRetryBroadcast with the same broadcast object,
 * so the count carries over. putDefaults is a static helper that resets a given map to built-in
 * values.
 */
package com.zennetec.analytics.valk.layers.network.configs;

import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.concurrency.VolatileValueHolder;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.AuthTokenHolder;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.valk.layers.network.HttpRequester;
import com.zennetec.analytics.valk.layers.network.broadcasts.ConfigFetchFailedBroadcast;
import com.zennetec.analytics.valk.layers.network.broadcasts.ConfigRetryBroadcast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class RemoteConfigManager extends Component {

    /**
     * Per-request timeout handed to HttpRequester: 60 000 ms.
     */
    private static final int TIMEOUT_MS = 60 * 1000;
    private static final String TAG = "ConfigManager";
    /**
     * A single thread, so fetches submitted here run one at a time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public RemoteConfigManager(EventBus eventBus, Handler handler) {
        super(eventBus, handler);
        subscribe(ConfigRetryBroadcast.class, this::onRetryBroadcast);
    }

    // Schedules a method to be automatically fired later using exponential retry backoff
    private void scheduleRetry(ConfigRetryBroadcast broadcast) {
        // 2 << n equals 2 to the power n+1, so a count of 1 gives 4000 ms and a count of 2 gives
        // 8000 ms. When this is reached from onRetryBroadcast, the count has already been
        // incremented.
        int delay = (2 << broadcast.getRetryCount()) * 1000;
        Logger.debug(VolatileValueHolder.decodeString(""), CollectionUtils.decodeXor(""), delay / 1000);
        // The same broadcast object is passed on, so its retry count survives between attempts.
        getHandler().postDelayed(() -> retryFetch(broadcast), delay);
    }

    /**
     * Iterates over a JSON configuration and updates the agent configuration fields to new values.
     */
    private void applyRemoteConfig(String configuration) {
        // The body must parse as a JSON object; anything else throws into fetchConfig's outer
        // catch.
        JsonObject root = JsonParser.parseString(configuration).getAsJsonObject();
        if (root.has(VolatileValueHolder.decodeString(""))) {
            // The configuration sits under one key as a string that itself holds a JSON object, so
            // it is parsed a second time.
            JsonObject config = JsonParser.parseString(root.get(CollectionUtils.decodeXor("")).getAsString()).getAsJsonObject();
            for (String key : config.keySet()) {
                try {
                    // Each value is stored as a string. A value that is not a primitive makes
                    // getAsString throw, and only that key is logged and skipped.
                    AnalyticsSdk.getNetworkConfigs().put(key, config.get(key).getAsString());
                } catch (Exception e) {
                    Logger.log(Log.DEBUG, VolatileValueHolder.decodeString(""), key, config.get(key));
                }
            }
        }
    }

    public static void putDefaults(Map<String, String> map) {
        // Clearing first leaves the map with exactly these nine entries and drops any fetched
        // values.
        map.clear();
        map.put("IgnorePerformanceData", CollectionUtils.decodeXor(""));
        map.put("IdleTimeout", VolatileValueHolder.decodeString(""));
        map.put("UploadDebounceDuration", CollectionUtils.decodeXor(""));
        map.put("FileSaveDebounceDuration", VolatileValueHolder.decodeString(""));
        map.put("MaxDirectorySize", CollectionUtils.decodeXor(""));
        map.put("UploadRetryAttempts", VolatileValueHolder.decodeString(""));
        map.put("SessionTimeout", CollectionUtils.decodeXor(""));
        map.put("AnalyticsChannelType", VolatileValueHolder.decodeString(""));
        map.put("AnalyticsChannelNumber", CollectionUtils.decodeXor(""));
    }

    /**
     * Runs a config fetch request on the executor's thread, waits for its completion, and returns.
     */
    private Boolean fetchConfigOnExecutor(SdkSession sdk) {
        // future.get() returns only after fetchConfig has finished. An exception from the task or
        // an interrupted wait is logged and reads as false.
        Future<Boolean> future = executor.submit(this::fetchConfig);
        try {
            return future.get();
        } catch (Exception e) {
            AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
            return false;
        }
    }

    /**
     * Requests a config string from the Analytics server and applies it to the agent map.
     */
    private Boolean fetchConfig() throws Exception {
        try {
            // Fetch remote configs and apply them to the agent configuration map
            HttpRequester httpRequester = new HttpRequester(TIMEOUT_MS);
            Map<String, String> headers = new HashMap<>();
            headers.put("AppsysId", AnalyticsSdk.getAppSysId());
            // The token follows a fixed prefix, and the three headers together name the app, the
            // caller and the platform.
            headers.put("Authorization", CollectionUtils.decodeXor("") + AuthTokenHolder.getAuthToken());
            headers.put("Platform", "android");
            String json = null;
            try {
                Logger.info(TAG, VolatileValueHolder.decodeString(""));
                json = httpRequester.fetchString(String.format(CollectionUtils.decodeXor(""), AnalyticsSdk.instanceUrl), headers);
                Logger.log(Log.DEBUG, VolatileValueHolder.decodeString(""), json);
            }
            catch (IOException e) {
                // Request failures are only logged here: json stays null and applyRemoteConfig
                // still runs, so the result is decided by what happens there.
                AnalyticsLogger.logErrorDetailed(e, CollectionUtils.decodeXor(""), false);
            }
            catch (IllegalArgumentException e) {
                AnalyticsLogger.logError(e, VolatileValueHolder.decodeString(""));
            }
            applyRemoteConfig(json);
        } catch (Exception e) {
            // Any exception that reaches this catch, from setup, parsing or applying, makes the
            // result false. Entries put into the map before the failure stay there.
            AnalyticsLogger.logError(e, CollectionUtils.decodeXor(""));
            return false;
        }
        return true;
    }

    /**
     * Tries to fetch remote config after exponential delay. Handles any exceptions.
     */
    private void retryFetch(ConfigRetryBroadcast broadcast) {
        try {
            // The catch keeps an exception from this handler-posted task from escaping into the
            // handler's looper.
            onRetryBroadcast(broadcast);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches configs from Analytics, scheduling another attempt if the fetch fails and attempts remain.
     */
    public void onRetryBroadcast(ConfigRetryBroadcast broadcast) {
        broadcast.incrementRetryCount();
        // The attempt runs before the count is checked: a failed attempt at count 1 or 2 is
        // rescheduled and one at count 3 is not. Every other outcome, a successful fetch included,
        // takes the else branch.
        if (!fetchConfigOnExecutor(broadcast.getSdk()) && broadcast.getRetryCount() < 3) {
            scheduleRetry(broadcast);
        } else {
            postBroadcast(new ConfigFetchFailedBroadcast());
        }
    }
}
