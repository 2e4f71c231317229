/*
 * Turns on Android StrictMode with every detection the builders offer and logging for both thread
 * and VM violations, adding a screen flash for thread violations.
 */
package com.zennetec.analytics.internal.utils;

import android.annotation.TargetApi;
import android.os.StrictMode;

public final class StrictModeHelper {
    private StrictModeHelper() { }

    @TargetApi(11)
    public static void enableStrictMode() {
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder =
                new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog();

        StrictMode.VmPolicy.Builder vmPolicyBuilder =
                new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog();
        // The later detectNonSdkApiUsage call sets the flag that permitNonSdkApiUsage cleared, so
        // non-SDK API use ends up detected.
        vmPolicyBuilder.permitNonSdkApiUsage();
        vmPolicyBuilder.detectNonSdkApiUsage();
        vmPolicyBuilder.penaltyLog();
        threadPolicyBuilder.penaltyFlashScreen();

        // The thread policy affects only the calling thread, while the VM policy applies to the
        // whole process.
        StrictMode.setThreadPolicy(threadPolicyBuilder.build());
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
    }
}
