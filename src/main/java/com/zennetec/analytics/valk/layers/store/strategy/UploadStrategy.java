/*
 * Collects events, session states and performance records in a MemoryLayerStore per session and
 * turns them into stored upload files. submit adds an event and, for a layer with a session id,
 * posts the layer to sendScheduler. scheduleSend then builds a JSON payload and posts finishUpload
 * to workerHandler, which writes the payload to the session's CacheStore, renames it, and posts
 * the layer to uploadScheduler so requestUpload can dispatch a SessionBroadcast. The layer's three
 * lists are cleared only after a successful rename. lastLayer is shared by all layers this
 * strategy serves and drives the duplicate checks in recordEvent.
 */
package com.zennetec.analytics.valk.layers.store.strategy;

import com.zennetec.analytics.constants.Constants;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.zennetec.analytics.DefaultPerformanceTrace;
import com.zennetec.analytics.Dimension;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.DetectionFactory;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.store.CacheStore;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.AsyncQueue;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.SessionState;
import com.zennetec.analytics.valk.layers.TrackingEvent;
import com.zennetec.analytics.valk.layers.TrackingMode;
import com.zennetec.analytics.valk.layers.api.broadcasts.ApiRequestBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;
import com.zennetec.analytics.valk.layers.network.broadcasts.SessionBroadcast;
import com.zennetec.analytics.valk.layers.store.MemoryLayerStore;
import com.zennetec.analytics.valk.layers.store.TrackingLayer;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes application layer data as upload payloads and schedules their upload. */
public final class UploadStrategy implements StoreStrategy<MemoryLayerStore> {

    private static final String EMPTY_TAG = "";
    private final Handler handler;
    private final Handler workerHandler;
    private final EventBus broadcaster;
    final Supplier<Long> clock;

    public static final int DEFAULT_DELAY = 5 * 1000;
    private final AsyncQueue<MemoryLayerStore> uploadScheduler;
    private final AsyncQueue<MemoryLayerStore> sendScheduler;
    /**
     * The newest session state by timestamp seen by recordEvent, across every layer; it is null
     * until the first state arrives.
     */
    private SessionState lastLayer;

    @Override
    public MemoryLayerStore create(Session snapshot) {
        return new MemoryLayerStore(snapshot);
    }

    public UploadStrategy(Handler handler, Handler workerHandler, Supplier<Long> clock, EventBus broadcaster)  {
        this.handler = handler;
        this.workerHandler = workerHandler;
        this.clock = clock;
        this.broadcaster = broadcaster;

        // Both queues are built by HandlerUtils on handler and feed a posted layer to one method:
        // uploadScheduler to requestUpload, sendScheduler to scheduleSend.
        this.uploadScheduler = HandlerUtils.createLimitedValue(store -> requestUpload(store), handler, true, 30000);
        this.sendScheduler = HandlerUtils.createLimitedValue(store -> scheduleSend(store), handler, true, DEFAULT_DELAY);
    }

    private int movementLevel(double width, double height){
        double widthInInch = width/Clock.getDensity();
        double heightInInch = height/Clock.getDensity();
        // Uses the diagonal in density-scaled units. For example, 1080 by 1920 at density 160
        // gives 6.75 and 12, a diagonal of about 13.8, which is above 8, so FAST's ordinal is
        // returned. 480 by 800 gives 3 and 5, about 5.8, so SLOW's ordinal is returned.
        return Math.sqrt(Math.pow(widthInInch,2)+Math.pow(heightInInch,2)) > 8.0 ? MovementLevel.FAST.ordinal():MovementLevel.SLOW.ordinal();
    }

    private String baseName(String str){
        if(str == null || str.isEmpty()) { return ""; }
        // Keeps the text after the last slash: "a/b/app" gives "app". With no slash, lastIndexOf
        // returns -1, so the whole string is kept.
        return str.substring(str.lastIndexOf('/')+1);
    }

    private Long currentTime(){
        return this.clock.get();
    }

    private boolean isTrackingEnabled(TrackingMode mode){
        // Any other mode, including null, counts as not tracking.
        return mode == TrackingMode.ACTIVE || mode == TrackingMode.PASSIVE;
    }

    /**
     * This method is used to concat multiple arrays
     */
    private JSONArray concatArrays(JSONArray array1, JSONArray array2, JSONArray array3) throws JSONException {
        // Copies elements in argument order and skips null arrays; with all three null the result
        // is an empty array.
        JSONArray mergedArray = new JSONArray();
        if(array1 != null)
            for(int i = 0; i < array1.length(); i++)
                mergedArray.put(array1.get(i));
        if(array2 != null)
            for(int i = 0; i < array2.length(); i++)
                mergedArray.put(array2.get(i));
        if(array3 != null)
            for(int i = 0; i < array3.length(); i++)
                mergedArray.put(array3.get(i));
        return mergedArray;
    }

    private void finishUpload(final MemoryLayerStore layer, final String payload) {
        // Locks the same monitor that MemoryLayerStore's add methods use, so no add can interleave
        // with the write, rename and clearing.
        synchronized (layer) {
            // The data is cleared only when the file was written and renamed; on any failure the
            // lists keep their contents for the next send.
            if (renameStored(layer, payload)) {
                layer.clearEvents();
                layer.clearRecords();
                layer.clearStates();
            }
        }
    }

    public static String sessionKey(SdkSession sdkSession) {
        // The resulting key selects the CacheStore that renameStored writes into.
        return String.format(Constants.decodeString(""), EMPTY_TAG, sdkSession.getInstanceId(), sdkSession.getAppKey());
    }

    private void scheduleSend(final MemoryLayerStore layer) {
        try {
            // Any exception here, including a missing or non-numeric config value read while
            // building, is logged and finishUpload is not posted, so the layer keeps its data.
            final String payload = buildPayload(layer);
            Logger.debugLog(DetectionFactory.decodeString(""), Constants.decodeString(""), Thread.currentThread());
            HandlerUtils.postSafely(workerHandler, () -> finishUpload(layer, payload));
        } catch (final Exception e) {
            AnalyticsLogger.logFormatted(e, DetectionFactory.decodeString(""), Thread.currentThread());
        }
    }

    /**
     * Builds one JSON object of device, app and session metadata, plus a single array holding
     * events, then states, then performance records.
     */
    private String buildPayload(MemoryLayerStore layer) throws JSONException {
        JSONObject meta = new JSONObject();

        // Takes the second entry of the dimensions array, which feeds both the size fields and
        // movementLevel.
        Dimension dimension = Clock.getInstance().getDimensions(true)[1];
        String jSessionId = AnalyticsSdk.getJSessionId();
        String domainId = AnalyticsSdk.getDomainId();
        String appSysId = AnalyticsSdk.getAppSysId();
        final String sessionId = layer.getSession().getId();
        PreferenceStore preferenceStore = layer.getSession().getSdkSession().getPreferenceStore();


        // Adding preference store tracking level or default value to payload
        if (preferenceStore != null && preferenceStore.getTrackingLevel() != null) {
            String trackingLevel = preferenceStore.getTrackingLevel().name();
            // EssentialTracking is sent as EMPTY_TAG; with no preference store or no level, Basic
            // is sent instead.
            trackingLevel = trackingLevel.equals(SNAnalyticsTrackingLevel.EssentialTracking.name()) ? EMPTY_TAG : trackingLevel;
            meta.put(DetectionFactory.decodeString(""), trackingLevel);
        } else {
            meta.put(Constants.decodeString(""), SNAnalyticsTrackingLevel.Basic.name());
        }

        meta.put(DetectionFactory.decodeString(""), dimension.getHeight());
        meta.put(Constants.decodeString(""), dimension.getWidth());

        meta.put(DetectionFactory.decodeString(""), jSessionId);
        meta.put(Constants.decodeString(""), StringUtils.formatDate(new Date()));
        // Raw offset in minutes, without daylight saving: UTC+5:30 gives 19800000 / 60000 = 330.
        meta.put(DetectionFactory.decodeString(""), TimeZone.getDefault().getRawOffset() / (60 * 1000));
        meta.put(Constants.decodeString(""), Clock.getOsVersion());
        meta.put(DetectionFactory.decodeString(""), sessionId);
        meta.put(Constants.decodeString(""),appSysId);
        // Integer.valueOf throws NumberFormatException when this config value is absent or not
        // numeric, which aborts the build.
        meta.put(DetectionFactory.decodeString(""),Integer.valueOf((String) AnalyticsSdk.getNetworkConfigs().get("")));
        meta.put(Constants.decodeString(""),baseName(domainId));
        meta.put(EMPTY_TAG,Clock.getNetworkType().ordinal());
        meta.put(DetectionFactory.decodeString(""),movementLevel(dimension.getWidth(), dimension.getHeight()));
        meta.put(Constants.decodeString(""),1);
        meta.put(DetectionFactory.decodeString(""),Clock.getDeviceModel());
        meta.put(Constants.decodeString(""),Clock.getManufacturer());
        meta.put(DetectionFactory.decodeString(""),TimeZone.getDefault().getID());
        try {
            // If the package lookup fails, the app version key is left out and building continues.
            meta.put(Constants.decodeString(""),Clock.getAppVersion());
        } catch (PackageManager.NameNotFoundException pe) {
            Logger.debugLog(EMPTY_TAG, DetectionFactory.decodeString(""));
        }

        boolean performanceMute = Boolean.parseBoolean((String) AnalyticsSdk.getNetworkConfigs().get(""));
        JSONArray jsonReadonlyStream = null;
        // A missing value parses as false. When the flag is true, records are left out of the
        // payload but stay in the layer until it is cleared.
        if(performanceMute) {
            Logger.debugLog(Constants.decodeString(""), DetectionFactory.decodeString(""));
        } else {
            // An empty record list leaves the array null, which concatArrays skips.
            if(!layer.getRecords().isEmpty())
                jsonReadonlyStream = JsonUtils.toJsonArrayWith(layer.getRecords(), DefaultPerformanceTrace::toPayloadJson);
        }

        meta.put(Constants.decodeString(""), concatArrays(JsonUtils.toJsonArray(layer.getEvents()), JsonUtils.toJsonArray(layer.getStates()), jsonReadonlyStream));

        final String payload = meta.toString();
        Logger.log(0, DetectionFactory.decodeString(""), payload);
        return payload;
    }

    private void requestUpload(MemoryLayerStore layer) {
        // Without a session, nothing is dispatched and only a log line is written.
        if(layer.getSession() != null) {
            Session session = layer.getSession();
            broadcaster.dispatchNow(new SessionBroadcast(session));
        } else {
            Logger.logSimple(1, Constants.decodeString(""));
        }
    }

    private boolean renameStored(MemoryLayerStore layer, String payload) {
        final  String tmpName;
        Session session = layer.getSession();
        CacheStore cache = session.getSdkSession().cacheStore(sessionKey(session.getSdkSession()));
        // The temporary name is formatted from the session id and the clock's current time.
        tmpName = String.format(Locale.ENGLISH, Constants.decodeString(""), session.getId(), currentTime());
        try {
            final boolean wasStored = cache.writeText(payload, tmpName);
            Logger.debugLog(DetectionFactory.decodeString(""), Constants.decodeString(""), Thread.currentThread(), wasStored);
            if (wasStored) {
                final File outputFile = cache.getFile(tmpName);
                // The final name is the temporary name with one substring replaced.
                File fileName = cache.getFile(tmpName.replace(DetectionFactory.decodeString(""), Constants.decodeString("")));

                Long delayFlush = Long.parseLong((String) AnalyticsSdk.getNetworkConfigs().get(""));
                // A missing or non-numeric config value makes Long.parseLong throw before the
                // post, and the catch below turns that into false. Otherwise the layer is posted
                // to uploadScheduler before the rename is tried, whatever the rename's outcome.
                uploadScheduler.post(delayFlush, layer);
                return outputFile.renameTo(fileName);
            }
        } catch (Exception e) {
            AnalyticsLogger.logFormatted(e, DetectionFactory.decodeString(""), session.getId());
        }
        return false;
    }

    private void scheduleFlush(MemoryLayerStore layer) {
        Session session = layer.getSession();
        if(session.getId() != null && session.getSdkSession() != null){
            // Integer.parseInt throws on a missing or non-numeric config value; nothing catches it
            // here, so it leaves submit after the event was already added.
            int delay = Integer.parseInt((String) AnalyticsSdk.getNetworkConfigs().get(""));
            // A configured 0 falls back to DEFAULT_DELAY, which is 5000.
            if(delay == 0)
                delay = DEFAULT_DELAY;
            sendScheduler.post(delay, layer);
        }
    }

    @Override
    public void attach(TrackingLayer tracker) {

    }

    @Override
    public void submit(TrackingEvent event,
                       MemoryLayerStore layer) {
        // The event is stored first, so it stays in the layer even if scheduling below fails.
        layer.addEvent(event);
        scheduleFlush(layer);
    }

    public void recordEvent(MemoryLayerStore layer, ApiRequestBroadcast broadcast) {
        try {
            String sessionIdentifier = broadcast.getSessionId();
            boolean isIgnored = broadcast.isIgnored();
            TrackingMode mode = broadcast.getMode();
            SessionState previousLayer = this.lastLayer;

            // If the last added SessionLayer has the same sessionId, Skip adding it.
            if (previousLayer != null &&
                    StringUtils.equalsIgnoreCaseTrimmed(previousLayer.getSessionId(), sessionIdentifier))
            {
                // The match is trimmed and case-insensitive, so " abc" arriving after "ABC" is
                // skipped without adding a state.
                Logger.log(1, Constants.decodeString(""), sessionIdentifier);
                return;
            }

            SessionState parsedLayer = new SessionState(sessionIdentifier,
                    new Date().getTime(), isIgnored,
                    mode);

            // lastLayer only moves forward in time: a state stamped in the same millisecond as
            // lastLayer does not replace it.
            if (this.lastLayer == null || parsedLayer.getTimestamp() > this.lastLayer.getTimestamp()) {
                this.lastLayer = parsedLayer;
            }

            // Example: the previous state is at 1000 ms with a mode that is neither ACTIVE nor
            // PASSIVE, and the new state is also at 1000 ms. The previous state is then removed
            // from this layer before the new one is added.
            if (previousLayer != null && previousLayer.getTimestamp() == parsedLayer.getTimestamp() &&
                    previousLayer.getTimestamp() != 0 &&
                    !isTrackingEnabled(previousLayer.getMode())) {
                Logger.logSimple(1, DetectionFactory.decodeString(""));
                layer.removeState(previousLayer);
            }

            Logger.log(1, Constants.decodeString(""), sessionIdentifier, mode.toString(), parsedLayer.getTimestamp());
            layer.addState(parsedLayer);

        } catch (Exception ex) {
            // Any failure, such as a null mode reaching the log call, lands here: it is logged and
            // the new state is not added.
            AnalyticsLogger.logError(ex, DetectionFactory.decodeString(""));
        }
    }

    @Override
    public void onDetection(BaseBroadcast detection, MemoryLayerStore layer) {
        if(detection instanceof PerformanceBroadcast) {
            // Performance records are dropped while this config flag is present and true.
            if(AnalyticsSdk.getNetworkConfigs().get("") != null
                    && Boolean.valueOf((String) AnalyticsSdk.getNetworkConfigs().get(""))) {
                Logger.debugLog(Constants.decodeString(""), DetectionFactory.decodeString(""));
                return;
            }
            PerformanceBroadcast performanceInfo = (PerformanceBroadcast) detection;
            layer.addRecord(performanceInfo.payload);
        } else if(detection instanceof ApiRequestBroadcast ){
            // Ignored requests never reach recordEvent, so its isIgnored value is always false
            // when called from here.
            ApiRequestBroadcast apiRequestBroadcast = (ApiRequestBroadcast)detection;
            if(!apiRequestBroadcast.isIgnored())
                recordEvent(layer, apiRequestBroadcast);
        }
    }

    @Override
    public void schedule(MemoryLayerStore layer, Runnable actions) {

    }

    @Override
    public void release(MemoryLayerStore layer) {

    }
}
