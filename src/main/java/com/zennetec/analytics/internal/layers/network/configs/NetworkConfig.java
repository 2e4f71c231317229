/*
 * Holds one process-wide set of configuration settings read from JSON, exposed through getters,
 * plus a per-page table of typed values. applyConfig checks and stores the JSON, derives a working
 * mergedJson from it with JsonUtils.copyWithout, groups prefixed array keys by page into keyMap,
 * reads the entry list, then runs applyDefaults. applyDefaults pulls every setting from the JSON
 * with a fallback and mirrors several of them into NetworkSettings. refreshKey later switches the
 * active page: it points pageCache at that page's table, rolls back the previous page's key
 * overrides in mergedJson, copies in keys suffixed for the new page and reruns applyDefaults on
 * the result. applyConfig and refreshKey share one lock, while the getters read fields without it;
 * getInstance hands out a lazily built instance that starts with fallback values only.
 */
package com.zennetec.analytics.internal.layers.network.configs;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.network.ConfigEntry;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ElapsedTimer2;
import com.zennetec.analytics.internal.utils.ResponseFlags;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.MetricRegistry;
import com.zennetec.analytics.internal.utils.UploadMode;
import com.zennetec.analytics.internal.utils.concurrency.VolatileValueHolder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkConfig {

    private static final int DEFAULT_MAX_BREADCRUMBS = 1000;
    /**
     * Lazily created by getInstance and cleared by resetInstance; both are synchronized on the
     * class, so two threads cannot each build their own instance.
     */
    private static NetworkConfig instance;
    private static final long DEFAULT_MAX_FILE_SIZE_BYTES = 1048576L;
    private static final long DEFAULT_UPLOAD_INTERVAL_MS = 1000L;
    private static final long DEFAULT_MAX_FILE_COUNT = 10L;
    private static final int DEFAULT_MAX_ATTRIBUTE_LENGTH = 10000;
    public static final String CONFIG_KEY = "";
    public static final String PAGE_CONFIG_KEY = "";
    static final String CLASS_TYPE = "";
    static final String ACTIVITY_TYPE = "";
    private static final String DEFAULT_PAGE_KEY = "";

    private boolean errorTrackingEnabled;
    private boolean screenTrackingEnabled;
    private boolean deepLinkTrackingEnabled;
    private boolean trackingEnabled;
    /**
     * Type-to-values table of the currently selected page, swapped in by a single assignment in
     * rebuildKeyMap and selectKey; volatile so getKeyValues, which takes no lock, sees the latest
     * table. Null until applyConfig runs, and also null when no default page was built.
     */
    private volatile HashMap<String, List<Object>> pageCache;
    /**
     * The configuration last passed to applyConfig, kept as the base that refreshKey restores
     * overridden keys from; while it is null, refreshKey does nothing.
     */
    private volatile JSONObject json;
    private int connectTimeoutMs;
    private boolean heatmapEnabled;
    private int maxCustomEvents;
    private int logLevel;
    private int maxStorageBytes;
    private boolean anonymousMode;
    private boolean orientationTrackingEnabled;
    /**
     * Working copy of json that refreshKey edits with page-specific overrides and then feeds to
     * applyDefaults; replaced on every applyConfig.
     */
    private volatile JSONObject mergedJson;
    private boolean lifecycleTrackingEnabled;
    private long maxFileCount;
    private boolean memoryTrackingEnabled;
    private long maxPayloadBytes;
    private boolean clickTrackingEnabled;
    private boolean gestureTrackingEnabled;
    private boolean privacyModeEnabled;
    private boolean userIdentificationEnabled;
    private double sampleRate;
    private int maxBreadcrumbs;
    private boolean cacheWhenOffline;
    private boolean webViewTrackingEnabled;
    private boolean backgroundUploadEnabled;
    private boolean keyboardTrackingEnabled;
    private boolean anrDetectionEnabled;
    private boolean loggingEnabled;
    private boolean crashReportingEnabled;
    private boolean throttleEnabled;
    private int maxAttributeLength;
    private boolean uploadEnabled;
    private boolean compressionEnabled;
    private boolean cpuTrackingEnabled;
    private int maxRetries;
    private boolean wifiOnly;
    private boolean textMaskingEnabled;
    private boolean offlineEnabled;
    private boolean batchingEnabled;
    private int maxEventsPerSession;
    private int maxPendingUploads;
    private boolean networkTrackingEnabled;
    private boolean imageMaskingEnabled;
    private boolean deviceInfoEnabled;
    private boolean paused;
    private int maxScreensPerSession;
    private long maxFileSizeBytes;
    private boolean rageClickDetectionEnabled;
    private boolean appStartTrackingEnabled;
    private long uploadIntervalMs;
    private boolean pushTrackingEnabled;
    private int maxBatchEvents;
    private boolean performanceTrackingEnabled;
    private boolean serverModeEnabled;
    private boolean batteryCheckEnabled;
    private boolean locationEnabled;
    private String sessionId;
    private int readTimeoutMs;
    private boolean retryEnabled;
    private int minBatteryLevel;
    private boolean frameMetricsEnabled;
    private boolean scrollTrackingEnabled;
    private boolean activityTrackingEnabled;
    private int flushDelayMs;
    private boolean verboseLogging;
    private boolean sessionReplayEnabled;
    private String userId;
    private int sessionTimeoutMs;
    private boolean inputMaskingEnabled;
    private boolean headlessMode;
    /**
     * ConfigEntry list built by loadEntries; null until the first applyConfig, because the
     * constructor only applies defaults.
     */
    private List<ConfigEntry> entries;
    private int maxQueueSize;
    private UploadMode uploadMode;
    private boolean sessionTrackingEnabled;
    private boolean fragmentTrackingEnabled;
    private boolean consoleLogCaptureEnabled;
    private EnumSet<ResponseFlags> responseFlags;
    /**
     * Stored exactly as read from JSON; getColor sets the top byte on the way out.
     */
    private int color;
    private double thresholdRatio;
    /**
     * Fixed at 50 * 2048 = 102400 and never touched by applyDefaults.
     */
    private final int bufferLimit = 50 * 2048;
    private boolean running;
    private boolean saveAppIcon;
    private int sampleCount;
    private int maxArraySize;
    private boolean alwaysOn;
    private long batchSize;
    private int retryCount;
    private boolean boundsCaptureEnabled;
    private boolean cleanupDone;
    private boolean ack;
    private boolean flagged;
    private boolean deviceEnabled;
    private double ratio;
    /**
     * Stays 200, because no setter or applyDefaults key assigns it.
     */
    private int maxStringLength = 200;
    /**
     * Guards json, mergedJson, overriddenKeys and keyMap during applyConfig and refreshKey, so a
     * config swap and a page switch never interleave.
     */
    private final Object lock = new Object();
    /**
     * Base keys whose values in mergedJson currently come from the selected page's suffixed keys;
     * refreshKey uses it to undo those overrides before it applies the next page's.
     */
    private final ArrayList<String> overriddenKeys = new ArrayList<>();
    /**
     * Maps a page key to a table of type to values, built by rebuildKeyMap; the existing comment
     * there describes how the default page's types are merged into the other pages.
     */
    private final HashMap<String, HashMap<String, List<Object>>> keyMap = new HashMap<>();
    /**
     * Timer taken from MetricRegistry; refreshKey wraps each page switch in start and stop, and
     * applyConfig logs and then resets it.
     */
    private final ElapsedTimer2 configTimer;

    /**
     * Starts from an empty JSONObject so every optX call in applyDefaults takes its fallback,
     * giving each setting a defined value before any config arrives.
     */
    public NetworkConfig() {
        configTimer = MetricRegistry.getInstance().getOrCreate(Constants.decodeString(""));
        applyDefaults(new JSONObject());
    }

    /**
     * Adds one parsed value to the list for its page and type. For the type names tested below,
     * the text is loaded as a Class with Class.forName, which also initializes that class.
     */
    private void addKeyEntry(String configKey, String type, String value) {
        Object entry = value;
        if (type.equals("") || type.equals("") || type.equals("")) {
            try {
                entry = Class.forName(value);
            } catch (ClassNotFoundException e) {
                Logger.log(1, VolatileValueHolder.decodeString(""), value, type, configKey);
            }
        }
        // keyList returns the live list inside keyMap, creating any missing levels, so this add
        // updates the table directly.
        keyList(configKey, type).add(entry);
    }

    private void setFragmentTrackingEnabled(boolean fragmentTrackingEnabled) {
        this.fragmentTrackingEnabled = fragmentTrackingEnabled;
    }

    private void setColor(int color) {
        this.color = color;
    }

    private void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    private void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    private void setWebViewTrackingEnabled(boolean webViewTrackingEnabled) {
        this.webViewTrackingEnabled = webViewTrackingEnabled;
    }

    /**
     * Rebuilds keyMap from the current json. Every key with the tested prefix must hold an array
     * of strings, and each string is split into a type and a value. It reads the field, not a
     * parameter, so json must be assigned before the call, as applyConfig does.
     */
    private void rebuildKeyMap() {
        Logger.trace(0, VolatileValueHolder.decodeString(""));
        // Starting empty means pages or types dropped from a new config do not linger from the
        // previous one.
        keyMap.clear();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.startsWith(Constants.decodeString(""))) {
                try {
                    // Items are cast to String. A non-array value, a non-string item or an item
                    // without the separator (parts[1] out of range) throws; the catch below then
                    // logs the key and abandons the rest of that key's array, while items already
                    // added stay.
                    for (Iterator iterator = JsonUtils.toList(json.getJSONArray(key)).iterator(); iterator.hasNext();) {
                        String item = (String) iterator.next();
                        String[] parts = item.split(VolatileValueHolder.decodeString(""));
                        // parts[0] names the type and parts[1] the value; any segments after
                        // parts[1] are ignored.
                        addKeyEntry(key, parts[0], parts[1]);
                    }
                } catch (Exception e) {
                    AnalyticsLogger.logFormatted(e, Constants.decodeString(""), key);
                }
            }
        }
        // Selects the default page right after a rebuild. This is null when no key mapped to the
        // default page, and getKeyValues then returns null for every type.
        pageCache = keyMap.get("");
        // Entries of the default page are inherited by every other page that does not define them
        if (keyMap.containsKey("")) {
            for (String pageKey : keyMap.keySet()) {
                if (!pageKey.equalsIgnoreCase("")) {
                    // The inherited lists are the same List objects the default page holds, not
                    // copies, so the default page and every page that inherits a type share one
                    // list.
                    for (Map.Entry<String, List<Object>> entry : keyMap.get("").entrySet()) {
                        if (!keyMap.get(pageKey).containsKey(entry.getKey())) {
                            keyMap.get(pageKey).put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }
        Logger.trace(0, VolatileValueHolder.decodeString(""));
    }

    private void setKeyboardTrackingEnabled(boolean keyboardTrackingEnabled) {
        this.keyboardTrackingEnabled = keyboardTrackingEnabled;
    }

    private void setUploadIntervalMs(long uploadIntervalMs) {
        this.uploadIntervalMs = uploadIntervalMs;
    }

    private void setMaxCustomEvents(int maxCustomEvents) {
        this.maxCustomEvents = maxCustomEvents;
    }

    private void setConnectTimeoutMs(int connectTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
    }

    private void setOrientationTrackingEnabled(boolean orientationTrackingEnabled) {
        this.orientationTrackingEnabled = orientationTrackingEnabled;
    }

    private void setSessionTimeoutMs(int sessionTimeoutMs) {
        this.sessionTimeoutMs = sessionTimeoutMs;
    }

    private void setBatteryCheckEnabled(boolean batteryCheckEnabled) {
        this.batteryCheckEnabled = batteryCheckEnabled;
    }

    private void setMemoryTrackingEnabled(boolean memoryTrackingEnabled) {
        this.memoryTrackingEnabled = memoryTrackingEnabled;
    }

    private void setMaxStorageBytes(int maxStorageBytes) {
        this.maxStorageBytes = maxStorageBytes;
    }

    /**
     * Reads every setting from the given JSON, using the second argument of each optX call when a
     * key is missing or not convertible. A key absent here therefore resets its field to the
     * fallback, including values set earlier through public setters such as setWifiOnly or
     * setUserId. applyConfig calls it with the raw json and refreshKey with mergedJson.
     */
    private void applyDefaults(JSONObject json) {
        setConnectTimeoutMs(json.optInt(Constants.decodeString(""), 5000));
        setReadTimeoutMs(json.optInt(VolatileValueHolder.decodeString(""), 2000));
        setOfflineEnabled(json.optBoolean(Constants.decodeString(""), false));
        // The stored number indexes ConfigMode.values(). An index outside the enum throws
        // ArrayIndexOutOfBoundsException, and the setters after this line do not run for that
        // call, leaving them with their earlier values.
        setConfigMode(ConfigMode.values()[json.optInt(VolatileValueHolder.decodeString(""), 0)]);
        setMaxPayloadBytes(json.optLong(Constants.decodeString(""), 102400L));
        // Same index rule as the line above, but over UploadMode.values() and with index 1 as the
        // fallback.
        setUploadMode(UploadMode.values()[json.optInt(VolatileValueHolder.decodeString(""),
                1)]);
        // The long is handed to ResponseFlags.fromBits, and the responseFlags field is replaced by
        // the result rather than merged with the previous set.
        setResponseFlags(json.optLong(Constants.decodeString(""), 0L));
        setLoggingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setPaused(json.optBoolean(Constants.decodeString(""), false));
        setBatchingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setTrackingEnabled(json.optBoolean(Constants.decodeString(""), true));
        setCrashReportingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), true));
        setEncryptionEnabled(json.optBoolean(Constants.decodeString(""), false));
        setScreenTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                false));
        setWebViewTrackingEnabled(json.optBoolean(Constants.decodeString(""), false));
        setGestureTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                false));
        setAnrDetectionEnabled(json.optBoolean(Constants.decodeString(""), false));
        setLifecycleTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                false));
        setLocationEnabled(json.optBoolean(Constants.decodeString(""), false));
        setDeviceInfoEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setNetworkTrackingEnabled(json.optBoolean(Constants.decodeString(""), false));
        setAnonymousMode(json.optBoolean(VolatileValueHolder.decodeString(""),
                false));
        setCompressionEnabled(json.optBoolean(Constants.decodeString(""), true));
        setUploadEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                true));
        setThrottleEnabled(json.optBoolean(Constants.decodeString(""), true));
        // The fallback 52428800 equals 50 * 1024 * 1024 bytes.
        setMaxStorageBytes(json.optInt("", 52428800));
        setMaxEventsPerSession(json.optInt(VolatileValueHolder.decodeString(""), 0));
        setMaxScreensPerSession(json.optInt(Constants.decodeString(""), 0));
        setMaxCustomEvents(json.optInt(VolatileValueHolder.decodeString(""), 0));
        setMaxQueueSize(json.optInt(Constants.decodeString(""), 1000));
        setMaxBatchEvents(json.optInt(VolatileValueHolder.decodeString(""), 1000));
        setSampleRate(json.optDouble(Constants.decodeString(""), 0.25));
        setHeatmapEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setFlushDelayMs(json.optInt(Constants.decodeString(""), 2000));
        // The fallback 60000 ms is one minute; getSessionTimeoutMs also reports a stored 0 as
        // 60000.
        setSessionTimeoutMs(json.optInt(VolatileValueHolder.decodeString(""), 60000));
        setWifiOnly(json.optBoolean(Constants.decodeString(""), false));
        setSessionReplayEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                false));
        setUserId(json.optString(Constants.decodeString(""), ""));
        setTextMaskingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                false));
        setImageMaskingEnabled(json.optBoolean(Constants.decodeString(""), false));
        setInputMaskingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                true));
        setConsoleLogCaptureEnabled(json.optBoolean(Constants.decodeString(""), false));
        setPerformanceTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                false));
        setAppStartTrackingEnabled(json.optBoolean(Constants.decodeString(""), true));
        setFrameMetricsEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                true));
        setPushTrackingEnabled(json.optBoolean(Constants.decodeString(""), false));
        setDeepLinkTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setActivityTrackingEnabled(json.optBoolean(Constants.decodeString(""), true));
        setFragmentTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setBatteryCheckEnabled(json.optBoolean(Constants.decodeString(""), true));
        setMaxRetries(json.optInt("", 3));
        setLogLevel(json.optInt(VolatileValueHolder.decodeString(""), 0));
        setHeadlessMode(json.optBoolean(Constants.decodeString(""), false));
        setPrivacyModeEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setCacheWhenOffline(json.optBoolean(Constants.decodeString(""), true));
        setMemoryTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setCpuTrackingEnabled(json.optBoolean(Constants.decodeString(""), false));
        setErrorTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""),
                true));
        setUserIdentificationEnabled(json.optBoolean(Constants.decodeString(""), false));
        setThresholdRatio(json.optDouble(VolatileValueHolder.decodeString(""),
                0.7));
        setRageClickDetectionEnabled(json.optBoolean(Constants.decodeString(""), false));
        setMaxPendingUploads(json.optInt(VolatileValueHolder.decodeString(""),
                5));
        setMinBatteryLevel(json.optInt(Constants.decodeString(""), 0));
        setColor(json.optInt(VolatileValueHolder.decodeString(""), 1644825));
        setRetryEnabled(json.optBoolean(Constants.decodeString(""), true));
        setKeyboardTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), false));
        setOrientationTrackingEnabled(json.optBoolean(Constants.decodeString(""), false));
        setBackgroundUploadEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), true));
        setSessionTrackingEnabled(json.optBoolean(Constants.decodeString(""), true));
        setClickTrackingEnabled(json.optBoolean(VolatileValueHolder.decodeString(""), true));
        setScrollTrackingEnabled(json.optBoolean(Constants.decodeString(""), true));
        setMaxBreadcrumbs(json.optInt(VolatileValueHolder.decodeString(""), DEFAULT_MAX_BREADCRUMBS));
        setMaxAttributeLength(json.optInt(Constants.decodeString(""), DEFAULT_MAX_ATTRIBUTE_LENGTH));
        // The fallback 1048576 bytes equals 1024 * 1024.
        setMaxFileSizeBytes(json.optLong(VolatileValueHolder.decodeString(""), DEFAULT_MAX_FILE_SIZE_BYTES));
        setMaxFileCount(json.optLong(Constants.decodeString(""), DEFAULT_MAX_FILE_COUNT));
        setUploadIntervalMs(json.optLong(VolatileValueHolder.decodeString(""), DEFAULT_UPLOAD_INTERVAL_MS));
        setVerboseLogging(json.optBoolean(Constants.decodeString(""), false));
        setServerModeEnabled(json.optBoolean("", false));
        // From here on, fields are assigned directly rather than through setters, so none of them
        // is mirrored into NetworkSettings.
        running = json.optBoolean(VolatileValueHolder.decodeString(""), true);
        saveAppIcon = json.optBoolean(Constants.decodeString(""), false);
        sampleCount = json.optInt(VolatileValueHolder.decodeString(""), 0);
        maxArraySize = json.optInt(Constants.decodeString(""), 0);
        alwaysOn = json.optBoolean(VolatileValueHolder.decodeString(""), true);
        batchSize = json.optLong(Constants.decodeString(""), 1000L);
        retryCount = json.optInt(VolatileValueHolder.decodeString(""), 5000);
        boundsCaptureEnabled = json.optBoolean(Constants.decodeString(""), false);
        cleanupDone = json.optBoolean(VolatileValueHolder.decodeString(""), false);
        ack = json.optBoolean(Constants.decodeString(""), false);
        flagged = json.optBoolean(VolatileValueHolder.decodeString(""), false);
        deviceEnabled = json.optBoolean(Constants.decodeString(""), false);
        ratio = json.optDouble(VolatileValueHolder.decodeString(""), 0.15);
    }

    /**
     * Maps a config key to its page. When the key contains the separator, the second segment of
     * the split (index 1) is the page; otherwise the default page is used. For a key shaped as
     * prefix, separator, page, the result is that page. Missing page and type levels are created,
     * so the returned list is never null.
     */
    private List<Object> keyList(String configKey, String type) {
        String pageKey;
        if (configKey.contains(VolatileValueHolder.decodeString(""))) {
            pageKey = configKey.split(Constants.decodeString(""))[1];
        } else {
            pageKey = "";
        }
        if (!keyMap.containsKey(pageKey)) {
            keyMap.put(pageKey, new HashMap<>());
        }
        if (!keyMap.get(pageKey).containsKey(type)) {
            keyMap.get(pageKey).put(type, new ArrayList<>());
        }
        return keyMap.get(pageKey).get(type);
    }

    private void setFlushDelayMs(int flushDelayMs) {
        this.flushDelayMs = flushDelayMs;
    }

    private void setErrorTrackingEnabled(boolean errorTrackingEnabled) {
        this.errorTrackingEnabled = errorTrackingEnabled;
    }

    private void setMaxScreensPerSession(int maxScreensPerSession) {
        this.maxScreensPerSession = maxScreensPerSession;
    }

    private void setCompressionEnabled(boolean compressionEnabled) {
        this.compressionEnabled = compressionEnabled;
    }

    private void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    private void setInputMaskingEnabled(boolean inputMaskingEnabled) {
        this.inputMaskingEnabled = inputMaskingEnabled;
    }

    private void setMaxBreadcrumbs(int maxBreadcrumbs) {
        this.maxBreadcrumbs = maxBreadcrumbs;
    }

    /**
     * Drops the shared instance, so the next getInstance builds a fresh one with fallback values
     * only; code still holding the old object keeps using it.
     */
    public static synchronized void resetInstance() {
        instance = null;
    }

    /**
     * Points pageCache at the table for selectedKey. It falls back to the default page when the
     * key is blank or was not built by rebuildKeyMap; if the default page is absent as well,
     * pageCache becomes null.
     */
    private void selectKey(String selectedKey) {
        if (StringUtils.isBlank(selectedKey) || !keyMap.containsKey(selectedKey)) {
            selectedKey = "";
        }
        pageCache = keyMap.get(selectedKey);
        Logger.log(1, Constants.decodeString(""), selectedKey);
    }

    private void setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    private void setActivityTrackingEnabled(boolean activityTrackingEnabled) {
        this.activityTrackingEnabled = activityTrackingEnabled;
    }

    private void setNetworkTrackingEnabled(boolean networkTrackingEnabled) {
        this.networkTrackingEnabled = networkTrackingEnabled;
    }

    private void setClickTrackingEnabled(boolean clickTrackingEnabled) {
        this.clickTrackingEnabled = clickTrackingEnabled;
    }

    /**
     * Encryption has no field here; the value lives only in NetworkSettings, and isEncrypted reads
     * it back from there.
     */
    private void setEncryptionEnabled(boolean encryptionEnabled) {
        NetworkSettings.encryptionEnabled.setValue(encryptionEnabled);
    }

    private void setMaxAttributeLength(int maxAttributeLength) {
        this.maxAttributeLength = maxAttributeLength;
    }

    private void setBackgroundUploadEnabled(boolean backgroundUploadEnabled) {
        this.backgroundUploadEnabled = backgroundUploadEnabled;
    }

    /**
     * Replaces entries with a fresh list built from the configured array of objects. A missing
     * array gives an empty list, and elements that are not JSON objects are skipped. Each
     * ConfigEntry gets two strings read with optString defaults and an array that optJSONArray
     * returns as null when absent.
     */
    private void loadEntries() {
        JSONArray array = json.optJSONArray(Constants.decodeString(""));
        entries = new ArrayList<>();
        Logger.logArgs(VolatileValueHolder.decodeString(""),
                Constants.decodeString(""), new Object[]{array});
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    entries.add(new ConfigEntry(object.optString(VolatileValueHolder.decodeString("")),
                            object.optString(Constants.decodeString("")),
                            object.optJSONArray(VolatileValueHolder.decodeString(""))));
                }
            }
        }
    }

    private void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    /**
     * Besides the field, the value is pushed into NetworkSettings, so that shared setting changes
     * in the same call. The crash reporting, upload, pause, tracking, throttle, logging and
     * offline setters follow the same pattern.
     */
    private void setBatchingEnabled(boolean batchingEnabled) {
        this.batchingEnabled = batchingEnabled;
        NetworkSettings.batchingEnabled.setValue(batchingEnabled);
    }

    private void setResponseFlags(long bits) {
        responseFlags = ResponseFlags.fromBits(bits);
    }

    private void setScrollTrackingEnabled(boolean scrollTrackingEnabled) {
        this.scrollTrackingEnabled = scrollTrackingEnabled;
    }

    private void setHeatmapEnabled(boolean heatmapEnabled) {
        this.heatmapEnabled = heatmapEnabled;
    }

    private void setMaxEventsPerSession(int maxEventsPerSession) {
        this.maxEventsPerSession = maxEventsPerSession;
    }

    private void setImageMaskingEnabled(boolean imageMaskingEnabled) {
        this.imageMaskingEnabled = imageMaskingEnabled;
    }

    private void setConsoleLogCaptureEnabled(boolean consoleLogCaptureEnabled) {
        this.consoleLogCaptureEnabled = consoleLogCaptureEnabled;
    }

    private void setAppStartTrackingEnabled(boolean appStartTrackingEnabled) {
        this.appStartTrackingEnabled = appStartTrackingEnabled;
    }

    private void setCrashReportingEnabled(boolean crashReportingEnabled) {
        this.crashReportingEnabled = crashReportingEnabled;
        NetworkSettings.crashReportingEnabled.setValue(crashReportingEnabled);
    }

    private void setPrivacyModeEnabled(boolean privacyModeEnabled) {
        this.privacyModeEnabled = privacyModeEnabled;
    }

    /**
     * Stored only in NetworkSettings.uploadMode; this class keeps no ConfigMode field, and
     * getUploadMode returns the separate UploadMode field.
     */
    private void setConfigMode(ConfigMode configMode) {
        NetworkSettings.uploadMode.setValue(configMode);
    }

    private void setTextMaskingEnabled(boolean textMaskingEnabled) {
        this.textMaskingEnabled = textMaskingEnabled;
    }

    /**
     * Lazy singleton, synchronized on the class like resetInstance.
     */
    public static synchronized NetworkConfig getInstance() {
        if (instance == null) {
            instance = new NetworkConfig();
        }
        return instance;
    }

    private void setHeadlessMode(boolean headlessMode) {
        this.headlessMode = headlessMode;
    }

    private void setMaxBatchEvents(int maxBatchEvents) {
        this.maxBatchEvents = maxBatchEvents;
    }

    private void setUploadMode(UploadMode uploadMode) {
        this.uploadMode = uploadMode;
    }

    private void setGestureTrackingEnabled(boolean gestureTrackingEnabled) {
        this.gestureTrackingEnabled = gestureTrackingEnabled;
    }

    private void setThresholdRatio(double thresholdRatio) {
        this.thresholdRatio = thresholdRatio;
    }

    private void setSessionTrackingEnabled(boolean sessionTrackingEnabled) {
        this.sessionTrackingEnabled = sessionTrackingEnabled;
    }

    private void setDeepLinkTrackingEnabled(boolean deepLinkTrackingEnabled) {
        this.deepLinkTrackingEnabled = deepLinkTrackingEnabled;
    }

    private void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
        NetworkSettings.uploadEnabled.setValue(uploadEnabled);
    }

    private void setPaused(boolean paused) {
        this.paused = paused;
        NetworkSettings.paused.setValue(paused);
    }

    private void setMaxFileCount(long maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    private void setSessionReplayEnabled(boolean sessionReplayEnabled) {
        this.sessionReplayEnabled = sessionReplayEnabled;
    }

    private void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    private void setMinBatteryLevel(int minBatteryLevel) {
        this.minBatteryLevel = minBatteryLevel;
    }

    private void setCacheWhenOffline(boolean cacheWhenOffline) {
        this.cacheWhenOffline = cacheWhenOffline;
    }

    private void setMaxPendingUploads(int maxPendingUploads) {
        this.maxPendingUploads = maxPendingUploads;
    }

    private void setRageClickDetectionEnabled(boolean rageClickDetectionEnabled) {
        this.rageClickDetectionEnabled = rageClickDetectionEnabled;
    }

    private void setPerformanceTrackingEnabled(boolean performanceTrackingEnabled) {
        this.performanceTrackingEnabled = performanceTrackingEnabled;
    }

    private void setServerModeEnabled(boolean serverModeEnabled) {
        this.serverModeEnabled = serverModeEnabled;
    }

    private void setScreenTrackingEnabled(boolean screenTrackingEnabled) {
        this.screenTrackingEnabled = screenTrackingEnabled;
    }

    private void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
        NetworkSettings.trackingEnabled.setValue(trackingEnabled);
    }

    /**
     * Builds an identifier from a random UUID with the given text removed, logs it and returns it.
     * It is static and does not touch the sessionId field.
     */
    public static String newSessionId() {
        String sessionId = UUID.randomUUID().toString().replace(Constants.decodeString(""), "");
        Logger.log(2, VolatileValueHolder.decodeString(""), sessionId);
        return sessionId;
    }

    private void setPushTrackingEnabled(boolean pushTrackingEnabled) {
        this.pushTrackingEnabled = pushTrackingEnabled;
    }

    private void setMaxFileSizeBytes(long maxFileSizeBytes) {
        this.maxFileSizeBytes = maxFileSizeBytes;
    }

    private void setCpuTrackingEnabled(boolean cpuTrackingEnabled) {
        this.cpuTrackingEnabled = cpuTrackingEnabled;
    }

    private void setThrottleEnabled(boolean throttleEnabled) {
        this.throttleEnabled = throttleEnabled;
        NetworkSettings.throttleEnabled.setValue(throttleEnabled);
    }

    private void setDeviceInfoEnabled(boolean deviceInfoEnabled) {
        this.deviceInfoEnabled = deviceInfoEnabled;
    }

    private void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    private void setUserIdentificationEnabled(boolean userIdentificationEnabled) {
        this.userIdentificationEnabled = userIdentificationEnabled;
    }

    private void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        NetworkSettings.loggingEnabled.setValue(loggingEnabled);
    }

    private void setFrameMetricsEnabled(boolean frameMetricsEnabled) {
        this.frameMetricsEnabled = frameMetricsEnabled;
    }

    private void setLifecycleTrackingEnabled(boolean lifecycleTrackingEnabled) {
        this.lifecycleTrackingEnabled = lifecycleTrackingEnabled;
    }

    private void setAnrDetectionEnabled(boolean anrDetectionEnabled) {
        this.anrDetectionEnabled = anrDetectionEnabled;
    }

    private void setMaxPayloadBytes(long maxPayloadBytes) {
        this.maxPayloadBytes = maxPayloadBytes;
    }

    private void setReadTimeoutMs(int readTimeoutMs) {
        this.readTimeoutMs = readTimeoutMs;
    }

    private void setOfflineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
        NetworkSettings.offlineEnabled.setValue(offlineEnabled);
    }

    private void setAnonymousMode(boolean anonymousMode) {
        this.anonymousMode = anonymousMode;
    }

    public String getUserId() {
        return userId;
    }

    int getMaxBreadcrumbs() {
        return maxBreadcrumbs;
    }

    boolean isLifecycleTrackingEnabled() {
        return lifecycleTrackingEnabled;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    boolean isPerformanceTrackingEnabled() {
        return performanceTrackingEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    boolean isAnrDetectionEnabled() {
        return anrDetectionEnabled;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * Switches the active page and rebuilds the settings for it, and does nothing when no config
     * has been applied. The steps run in this order: select the page table, undo the previous
     * page's overrides, collect the new page's overrides, then reapply settings only if something
     * was or is now overridden.
     */
    public void refreshKey(String selectedKey) throws JSONException {
        synchronized (lock) {
            if (json != null) {
                Logger.log(1, Constants.decodeString(""), selectedKey);
                configTimer.start();
                selectKey(selectedKey);
                // Captured before the restore loop and the clear below. It records whether the
                // previous selection overrode anything, which still requires a reapply even when
                // the new page overrides nothing.
                boolean noPreviousOverrides = overriddenKeys.isEmpty();
                // Restore the base values of keys overridden for the previous selection
                for (String key : overriddenKeys) {
                    // A key with a base value gets that value back, while a key that existed only
                    // as a page override is removed, so mergedJson matches the base config for
                    // every previously overridden key.
                    if (json.has(key)) {
                        mergedJson.put(key, json.get(key));
                        continue;
                    }
                    mergedJson.remove(key);
                }
                overriddenKeys.clear();
                // Keys that belong to this page end with this suffix, which is formatted from
                // selectedKey.
                String suffix = String.format(VolatileValueHolder.decodeString(""), selectedKey);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.endsWith(suffix)) {
                        // The text before the first separator names the setting being overridden.
                        // The override replaces that setting in mergedJson and is recorded so the
                        // next call can undo it.
                        String baseKey = key.split(Constants.decodeString(""))[0];
                        Logger.log(1,
                                VolatileValueHolder.decodeString(""),
                                baseKey, selectedKey);
                        overriddenKeys.add(baseKey);
                        mergedJson.put(baseKey, json.get(key));
                    }
                }
                // Trace: page A overrode one key and page B overrides none. noPreviousOverrides is
                // false, so applyDefaults still runs and the restored base value takes effect. If
                // neither page overrides anything, the reapply is skipped and the settings stay as
                // they are.
                if (!noPreviousOverrides || !overriddenKeys.isEmpty()) {
                    applyDefaults(mergedJson);
                }
                // The interval between start and stop covers the page lookup, rollback, merge and
                // reapply.
                configTimer.stop();
                return;
            }
        }
    }

    public boolean isPrivacyModeEnabled() {
        return privacyModeEnabled;
    }

    public int getMaxScreensPerSession() {
        return maxScreensPerSession;
    }

    public int getMaxEventsPerSession() {
        return maxEventsPerSession;
    }

    boolean isFrameMetricsEnabled() {
        return frameMetricsEnabled;
    }

    boolean isErrorTrackingEnabled() {
        return errorTrackingEnabled;
    }

    public boolean isUserIdentificationEnabled() {
        return userIdentificationEnabled;
    }

    public long getMaxPayloadBytes() {
        return maxPayloadBytes;
    }

    public boolean isTextMaskingEnabled() {
        return textMaskingEnabled;
    }

    public boolean isKeyboardTrackingEnabled() {
        return keyboardTrackingEnabled;
    }

    /**
     * Returns the internal list itself, not a copy; null before the first applyConfig.
     */
    public List<ConfigEntry> getEntries() {
        return entries;
    }

    public boolean isScrollTrackingEnabled() {
        return scrollTrackingEnabled;
    }

    boolean isImageMaskingEnabled() {
        return imageMaskingEnabled;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    /**
     * applyConfig sets this from the checked session field of each new config.
     */
    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public boolean isPushTrackingEnabled() {
        return pushTrackingEnabled;
    }

    public int getMaxCustomEvents() {
        return maxCustomEvents;
    }

    public boolean isBatteryCheckEnabled() {
        return batteryCheckEnabled;
    }

    /**
     * A value set here lasts only until the next applyDefaults, which rereads it from JSON with a
     * fallback of false.
     */
    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    boolean isCompressionEnabled() {
        return compressionEnabled;
    }

    boolean isActivityTrackingEnabled() {
        return activityTrackingEnabled;
    }

    boolean isOrientationTrackingEnabled() {
        return orientationTrackingEnabled;
    }

    boolean isClickTrackingEnabled() {
        return clickTrackingEnabled;
    }

    /**
     * A zero timeout, from JSON or from a stored zero, is reported as 60000 ms; negative values
     * pass through unchanged.
     */
    public int getSessionTimeoutMs() {
        int sessionTimeoutMs = this.sessionTimeoutMs;
        return sessionTimeoutMs == 0 ? 60000 : sessionTimeoutMs;
    }

    public boolean isScreenTrackingEnabled() {
        return screenTrackingEnabled;
    }

    int getMaxPendingUploads() {
        return maxPendingUploads;
    }

    public long getMaxFileCount() {
        return maxFileCount;
    }

    public boolean isDeepLinkTrackingEnabled() {
        return deepLinkTrackingEnabled;
    }

    public UploadMode getUploadMode() {
        return uploadMode;
    }

    /**
     * Forces the top byte to 0xff. For example, the fallback 1644825 (0x191919) comes out as
     * 0xff191919, which is a negative int.
     */
    int getColor() {
        return color | 0xff000000;
    }

    public long getUploadIntervalMs() {
        return uploadIntervalMs;
    }

    public boolean isFragmentTrackingEnabled() {
        return fragmentTrackingEnabled;
    }

    public int getMaxBatchEvents() {
        return maxBatchEvents;
    }

    public boolean isBackgroundUploadEnabled() {
        return backgroundUploadEnabled;
    }

    /**
     * Reads the selected page's table without locking. Returns null when no page table is selected
     * or the type is absent; otherwise it returns the live list, which may be shared with the
     * default page.
     */
    public List<Object> getKeyValues(String key) {
        if (pageCache != null) {
            return pageCache.get(key);
        }
        return null;
    }

    public int getMaxAttributeLength() {
        return maxAttributeLength;
    }

    public double getThresholdRatio() {
        return thresholdRatio;
    }

    public long getMaxFileSizeBytes() {
        return maxFileSizeBytes;
    }

    boolean isNetworkTrackingEnabled() {
        return networkTrackingEnabled;
    }

    boolean isPaused() {
        return paused;
    }

    /**
     * Returns the stored set itself, so changes a caller makes to it also change this config.
     */
    public EnumSet<ResponseFlags> getResponseFlags() {
        return responseFlags;
    }

    boolean isAppStartTrackingEnabled() {
        return appStartTrackingEnabled;
    }

    int getMinBatteryLevel() {
        return minBatteryLevel;
    }

    public boolean isInputMaskingEnabled() {
        return inputMaskingEnabled;
    }

    public boolean isDeviceInfoEnabled() {
        return deviceInfoEnabled;
    }

    boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public int getMaxStringLength() {
        return maxStringLength;
    }

    /**
     * Boxed from the primitive field, so it is never null.
     */
    public Boolean getCacheWhenOffline() {
        return cacheWhenOffline;
    }

    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    boolean isThrottleEnabled() {
        return throttleEnabled;
    }

    boolean isConsoleLogCaptureEnabled() {
        return consoleLogCaptureEnabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    boolean isMemoryTrackingEnabled() {
        return memoryTrackingEnabled;
    }

    int getFlushDelayMs() {
        return flushDelayMs;
    }

    public boolean isHeatmapEnabled() {
        return heatmapEnabled;
    }

    /**
     * Accepts a new configuration. The session field must be present, not JSON null and not equal
     * to the tested constant, or the failure path runs instead of setSessionId. The rest runs
     * under the lock so refreshKey never sees a half-built state.
     */
    public void applyConfig(JSONObject json) throws Exception {
        if (json.has(Constants.decodeString(""))
                && !json.isNull(VolatileValueHolder.decodeString(""))
                && !Constants.decodeString("")
                .equals(json.getString(VolatileValueHolder.decodeString("")))) {
            setSessionId(json.getString(VolatileValueHolder.decodeString("")));
        } else {
            // If this call returns normally, the config below is still applied and sessionId keeps
            // its previous value.
            AnalyticsLogger.failWithException(Constants.decodeString(""));
        }
        synchronized (lock) {
            // json must be assigned first, because rebuildKeyMap and loadEntries read the field
            // rather than the parameter.
            this.json = json;
            mergedJson = JsonUtils.copyWithout(json);
            // Overrides recorded against the previous mergedJson do not apply to the new copy, so
            // the list restarts empty and the next refreshKey has nothing to restore.
            overriddenKeys.clear();
            rebuildKeyMap();
            loadEntries();
            // Settings come from the raw json here, not from mergedJson, so page overrides from an
            // earlier refreshKey are dropped until refreshKey runs again; rebuildKeyMap has also
            // reset pageCache to the default page.
            applyDefaults(this.json);
        }
        configTimer.log();
        configTimer.reset();
    }

    public boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    boolean isWebViewTrackingEnabled() {
        return webViewTrackingEnabled;
    }

    public boolean isServerModeEnabled() {
        return serverModeEnabled;
    }

    public boolean isHeadlessMode() {
        return headlessMode;
    }

    int getReadTimeoutMs() {
        return readTimeoutMs;
    }

    public int getMaxStorageBytes() {
        return maxStorageBytes;
    }

    public boolean isSessionTrackingEnabled() {
        return sessionTrackingEnabled;
    }

    public boolean isAnonymousMode() {
        return anonymousMode;
    }

    public boolean isCrashReportingEnabled() {
        return crashReportingEnabled;
    }

    boolean isGestureTrackingEnabled() {
        return gestureTrackingEnabled;
    }

    /**
     * Public, but applyDefaults overwrites it from JSON on every applyConfig and on every
     * refreshKey that reapplies settings.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    boolean isCpuTrackingEnabled() {
        return cpuTrackingEnabled;
    }

    public boolean isBatchingEnabled() {
        return batchingEnabled;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isSessionReplayEnabled() {
        return sessionReplayEnabled;
    }

    boolean isRageClickDetectionEnabled() {
        return rageClickDetectionEnabled;
    }

    /**
     * Always 102400, since the field is final and set once at declaration.
     */
    public int getBufferLimit() {
        return bufferLimit;
    }

    /**
     * Boolean.TRUE.equals treats a null value in NetworkSettings as false.
     */
    public boolean isEncrypted() {
        return Boolean.TRUE.equals(NetworkSettings.encryptionEnabled.getValue());
    }

    /**
     * Set straight from JSON in applyDefaults with a fallback of true and no setter, so only a new
     * applyConfig or a reapplying refreshKey changes it.
     */
    public boolean isRunning() {
        return running;
    }

    public boolean shouldSaveAppIcon() {
        return saveAppIcon;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public int getMaxArraySize() {
        return maxArraySize;
    }

    public boolean isAlwaysOn() {
        return alwaysOn;
    }

    public long getBatchSize() {
        return batchSize;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isBoundsCaptureEnabled() {
        return boundsCaptureEnabled;
    }

    public boolean isCleanupDone() {
        return cleanupDone;
    }

    public boolean isAck() {
        return ack;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isDeviceEnabled() {
        return deviceEnabled;
    }

    public double getRatio() {
        return ratio;
    }
}
