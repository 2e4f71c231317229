package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.DeviceCapabilities;


/**
 * Static setters that assign the stack-trace activity's injected fields.
 */
public final class StackTraceActivity_MembersInjector {

    public static void injectState(StackTraceActivity instance, LiveData<ThemeColors> state) {
        instance.state = state;
    }

    public static void injectIntentFactory(StackTraceActivity instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    /**
     * The setter name says session but the value stored is a ThemedActivityHelper.
     */
    public static void injectSession(StackTraceActivity instance, ThemedActivityHelper session) {
        instance.session = session;
    }

    /**
     * The setter name says preferences but the value stored is the device capabilities.
     */
    public static void injectPreferences(StackTraceActivity instance, DeviceCapabilities deviceCapabilities) {
        instance.deviceCapabilities = deviceCapabilities;
    }
}
