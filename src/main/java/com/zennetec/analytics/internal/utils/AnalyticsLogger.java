/*
 * Routes log messages to Logger and, unless the network config's upload mode is DISABLED, appends
 * a formatted copy to the store of the LifecycleSession held in sdk. Error paths combine an
 * optional message with the throwable's stack trace; logInfo and logErrorDetailed with isAnalytics
 * true are the only paths that reach the store.
 */
package com.zennetec.analytics.internal.utils;

import android.util.Log;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

/**
 * For analytics logging
 */
public final class AnalyticsLogger {
    /**
     * Must be set before uploads are enabled: if it is null, sendLog throws inside its try, so the
     * line is dropped and the failure is logged instead.
     */
    public static LifecycleSession sdk;

    public static void logInfo(String msg) {
        Logger.log(2, msg);
        sendLog(msg, MetricRegistry.decode(""));
    }

    public static void logError(Throwable thrw, String optionalMsg) {
        logErrorDetailed(thrw, optionalMsg, false);
    }

    public static void logErrorDetailed(Throwable thrw, String optionalMsg, boolean isAnalytics) {
        // Throwable thrw may be NULL
        String outMsg = optionalMsg;
        if(outMsg==null)
        {
            // A supplied message takes precedence over the throwable's own message, and a null
            // throwable message becomes an empty string.
            outMsg=thrw.getMessage()==null?"":thrw.getMessage();
        }
        if (thrw != null) {
            outMsg = String.format(MetricRegistry.decode(""), outMsg, Log.getStackTraceString(thrw));
        }

        Logger.print(2, outMsg);
        if(isAnalytics)
        {
            sendLog(outMsg,JsonUtils.decode(""));
        }
    }

    private static void sendLog(String formattedMsg, String tapFormat) {
        try {
            if (NetworkConfig.getInstance().getUploadMode() != UploadMode.DISABLED) {
                sdk.getStore().appendLog(String.format(tapFormat, formattedMsg));
            }
        } catch (Exception e) {
                Logger.logFormatted(3, JsonUtils.decode(""), Log.getStackTraceString(e));
        }

    }

   public static void logFormatted(Throwable thrw, String format, Object... args) {
        logErrorDetailed(thrw, String.format(format, args), false);
    }

    public static void failWithException(String msg) throws Exception {
        logError(null, msg);
        throw new Exception(String.format(JsonUtils.decode(""), msg));
    }


}
