/*
 * Static setters that each write one injected dependency into a StackTraceActivity field: the
 * theme-color LiveData, the intent factory, the themed activity helper and the device
 * capabilities. The class implements no MembersInjector, so whoever injects the activity calls
 * each setter itself. Each setter only assigns its own field, so the order of the calls does not
 * matter.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.DeviceCapabilities;


public final class StackTraceActivity_MembersInjector {

    public static void injectThemeColorsLiveData(StackTraceActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectIntentFactory(StackTraceActivity instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectThemedActivityHelper(StackTraceActivity instance, ThemedActivityHelper themedActivityHelper) {
        instance.themedActivityHelper = themedActivityHelper;
    }

    public static void injectDeviceCapabilities(StackTraceActivity instance, DeviceCapabilities deviceCapabilities) {
        instance.deviceCapabilities = deviceCapabilities;
    }
}
