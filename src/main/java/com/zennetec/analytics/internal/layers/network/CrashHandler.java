/*
 * Receives an intent and sends one forced upload built from the intent's extras, then ends the
 * process. onReceive stores the context, starts the logger thread, sets the server endpoint, and
 * builds a ConfigKey and DefaultLifecycleSession from the extras. A Networker is then registered
 * as a receiver for its own class-name action and uploads the session. Its crash callback
 * unregisters it and exits.
 */
package com.zennetec.analytics.internal.layers.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.DefaultLifecycleSession;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.legacy.AnalyticsFacade;

public final class CrashHandler extends BroadcastReceiver {
    /**
     * Unregisters first so the application no longer holds the receiver, then System.exit(0) ends
     * the whole process with a zero status.
     */
    private static void unregisterAndExit(Networker networker) {
        AppContextHolder.getApplication().unregisterReceiver(networker);
        System.exit(0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(ConfigKey.decodeString(""),
                Constants.decodeString(""));
        // Stored before the uploader is registered through AppContextHolder.getApplication below.
        AppContextHolder.setAppContext(context);
        Logger.startThread(HandlerUtils.createHandlerThread(ConfigKey.decodeString("")));
        AnalyticsFacade.setServerEndpoint(intent.getStringExtra(Constants.decodeString("")));
        ConfigKey configKey = new ConfigKey(intent.getStringExtra(ConfigKey.decodeString("")), intent.getStringExtra(Constants.decodeString("")));
        DefaultLifecycleSession payload = new DefaultLifecycleSession(configKey);

        try {
            Networker uploader = new Networker();

            // Register the uploader as a receiver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the RECEIVER_NOT_EXPORTED flag limits the receiver to broadcasts
                // from within the app. Older versions take the call without a flag.
                AppContextHolder.getApplication()
                        .registerReceiver(uploader,
                                new IntentFilter(Networker.class.getName()),
                                Context.RECEIVER_NOT_EXPORTED);
            } else {
                AppContextHolder.getApplication()
                        .registerReceiver(uploader, new IntentFilter(Networker.class.getName()));
            }

            // Forced upload with no session id; the null is passed straight to Networker.upload.
            uploader.upload(payload, true, null);
            uploader.setOnCrash(() -> unregisterAndExit(uploader));

        } catch (Exception e) {
            // Any failure while registering or uploading is logged and swallowed. If it happens
            // before setOnCrash, no exit callback is set.
            AnalyticsLogger.logError(e, ConfigKey.decodeString(""));
        }
    }
}
