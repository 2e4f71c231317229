package com.zennetec.mobilesky.ui.pin;

import android.app.KeyguardManager;
import android.content.res.Resources;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.RestClient;

import java.security.GeneralSecurityException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Checks that the device is protected by a screen lock (PIN, pattern or password), which the
 * instance can require before its data is kept on the device.
 */
public class PinSecurityChecker {
    private final KeyguardManager keyguardManager;
    private final RestClient sessionManager;
    private final Resources resources;

    @Inject
    public PinSecurityChecker(KeyguardManager keyguardManager, RestClient sessionManager, Resources resources) {
        this.keyguardManager = keyguardManager;
        this.sessionManager = sessionManager;
        this.resources = resources;
    }

    /** True when the device has a secure lock screen. */
    public boolean isPinSecure() {
        return keyguardManager.isDeviceSecure();
    }

    /**
     * Logs the user out and throws when the device has no secure lock screen, as
     * RootDetectionGuard does for a rooted device.
     */
    public void ensurePinSecure() throws GeneralSecurityException {
        if (!isPinSecure()) {
            Timber.e("Device without a screen lock detected, logging the user out.");
            sessionManager.logout(resources.getString(R.string.security_utils_a_device_without_pin_is_not_allowed));
            throw new GeneralSecurityException("Device without a screen lock detected, logging the user out");
        }
    }
}
