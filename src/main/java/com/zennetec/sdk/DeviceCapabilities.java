package com.zennetec.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * What the device can do and what the instance's security properties allow on it: the screen
 * policy every activity applies to its window (the instance hides the app's content from the
 * recent-apps view and screenshots when it asks to blur in the background), attachment sharing,
 * biometrics and the tablet layout.
 */
public class DeviceCapabilities {

    private static final int TABLET_MIN_WIDTH_DP = 600;

    private final dagger.Lazy<ServerPropertiesPreferences> serverProperties;
    private final Context context;

    public DeviceCapabilities(dagger.Lazy<ServerPropertiesPreferences> serverProperties, Context context) {
        this.serverProperties = serverProperties;
        this.context = context.getApplicationContext();
    }

    private ServerPropertiesPreferences properties() {
        return serverProperties != null ? serverProperties.get() : null;
    }

    /** Shows or hides the window's content outside the app, as the instance's security properties ask. */
    public void applyToWindow(Window window) {
        if (window == null) {
            return;
        }
        ServerPropertiesPreferences properties = properties();
        if (properties != null && properties.isSecurityBlurredInBackground()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void applyTo(Window window) {
        applyToWindow(window);
    }

    public void configureWindow(Window window) {
        applyToWindow(window);
    }

    public void applyWindowPolicy(Window window) {
        applyToWindow(window);
    }

    public void setupWindow(Window window) {
        applyToWindow(window);
    }

    public void setupStatusBar(Window window) {
        applyToWindow(window);
    }

    public boolean isAttachmentSharingBlocked() {
        ServerPropertiesPreferences properties = properties();
        return properties != null && properties.isSecurityBlockingAttachmentSharing();
    }

    public boolean isTablet() {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /** True when a biometric (fingerprint, face) is enrolled and usable. */
    public boolean isBiometricAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager != null
                && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
