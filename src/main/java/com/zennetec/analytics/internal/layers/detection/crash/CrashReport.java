package com.zennetec.analytics.internal.layers.detection.crash;

import android.util.Log;

import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An uncaught exception as the crash detector saw it: when, on which thread, the exception's class, message and
 * stack trace. The session it ended keeps it and sends it with the session's data.
 */
public final class CrashReport implements JsonConvertible2 {

    private final long timestamp;
    private final String threadName;
    private final String exceptionClass;
    private final String message;
    private final String stackTrace;

    public CrashReport(Thread thread, Throwable throwable, long timestamp) {
        this.timestamp = timestamp;
        this.threadName = thread == null ? null : thread.getName();
        this.exceptionClass = throwable.getClass().getName();
        this.message = throwable.getMessage();
        this.stackTrace = Log.getStackTraceString(throwable);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getExceptionClass() {
        return exceptionClass;
    }

    public String getMessage() {
        return message;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JsonUtils.decode(""), timestamp);
        json.put(JsonUtils.decode(""), threadName);
        json.put(JsonUtils.decode(""), exceptionClass);
        json.put(JsonUtils.decode(""), message);
        json.put(JsonUtils.decode(""), stackTrace);
        return json;
    }
}
