/*
 * Gates screen and background protections on a SecurityProperties snapshot fetched from the
 * provider on every call, so later changes to the settings apply without rebuilding this object. A
 * null snapshot turns everything off: both queries return false and both actions do nothing. As a
 * lifecycle observer it runs the clipboard helper on each ON_PAUSE while background protection is
 * enabled, while the host must call applySecureFlag itself with its window.
 */
package com.zennetec.sdk;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zennetec.sdk.properties.ServerProperties.SecurityProperties;

import javax.inject.Provider;

import com.zennetec.sdk.utils.ClipboardHelper;

public class SecurityPolicy implements LifecycleObserver {
    private final Provider<SecurityProperties> settingsProvider;
    /**
     * Kept because the pause callback takes no arguments and needs a context to hand to the
     * helper.
     */
    private Context context;
    private final ClipboardHelper securityHelper;

    public SecurityPolicy(Provider<SecurityProperties> settingsProvider, Context context, ClipboardHelper securityHelper) {
        this.settingsProvider = settingsProvider;
        this.context = context;
        this.securityHelper = securityHelper;
    }

    private void applyBackgroundPolicy(Context context) {
        SecurityProperties storageProperties = settingsProvider.get();
        if (storageProperties == null) {
            return;
        }
        if (storageProperties.isBackgroundProtectionEnabled()) {
            securityHelper.handle(context);
        }
    }

    public boolean isPolicyEnabled() {
        SecurityProperties storageProperties = settingsProvider.get();
        if (storageProperties == null) {
            return false;
        }
        return storageProperties.isPolicyEnabled();
    }

    public boolean isSecureModeEnabled() {
        SecurityProperties storageProperties = settingsProvider.get();
        if (storageProperties == null) {
            return false;
        }
        return storageProperties.isSecureModeEnabled();
    }

    public void applySecureFlag(Window window) {
        SecurityProperties storageProperties = settingsProvider.get();
        if (storageProperties == null) {
            return;
        }
        if (storageProperties.isScreenCaptureBlocked()) {
            // Passing FLAG_SECURE as both value and mask sets only that bit; nothing here clears
            // it, so a window that got the flag keeps it even if the setting is later turned off.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppGoesToBackground() {
        applyBackgroundPolicy(context);
    }
}
