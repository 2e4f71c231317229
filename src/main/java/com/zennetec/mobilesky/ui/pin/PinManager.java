/*
 * Decides when the app must show a PIN screen, and stores, checks and expires the PIN.
 * enforcePinPolicy combines login state, the secure-mode policy and the stored PIN flag, then
 * starts the create, lock or auth screen. lockIfExpired measures the time since the last stop,
 * which onAppGoesToBackground records, against a five-minute timeout. savePin encrypts the PIN
 * under one keystore alias and verifyPin decrypts it. A random per-instance session ID is stored,
 * so an ID left by another instance makes lockIfExpired prompt whatever the time.
 */
package com.zennetec.mobilesky.ui.pin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.beautycoder.pflockscreen.security.PFSecurityException;
import com.beautycoder.pflockscreen.security.PFSecurityUtils;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.properties.UserProperties;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.zennetec.sdk.RestClient;

import environment.EnvironmentProvider;

import timber.log.Timber;

public class PinManager implements LifecycleObserver {
    /**
     * 300 seconds, that is 300000 ms, compared against SystemClock elapsed time.
     */
    private static final long pinTimeoutMillis = TimeUnit.SECONDS.toMillis(300);
    public final PinStore pinStore;

    private final Context appContext;
    private final RestClient session;
    private final SecurityPolicy securityPolicy;
    private final FingerprintManagerCompat fingerprintManager;
    private final BiometricKeyManager keyStore;
    private final EnvironmentProvider environments;
    private final PFSecurityUtils secureStorage;

    /**
     * While true, enforcePinPolicy launches nothing and returns false.
     */
    private boolean suspended;
    /**
     * Set when lockIfExpired launches the auth screen. While set, going to the background records
     * no stop time. endSession clears it.
     */
    private boolean pinShown;
    public final String sessionId = UUID.randomUUID().toString();

    PinManager(Context context,
               RestClient sessionManager,
               PinStore pinStore,
               SecurityPolicy securityPolicy,
               BiometricKeyManager keyStore,
               EnvironmentProvider environmentProvider,
               PFSecurityUtils secureStorage) {
        super();
        this.appContext = context;
        this.session = sessionManager;
        this.pinStore = pinStore;
        this.securityPolicy = securityPolicy;
        this.fingerprintManager = FingerprintManagerCompat.from(context);
        this.keyStore = keyStore;
        this.environments = environmentProvider;
        this.secureStorage = secureStorage;
    }

    private void clearSession() {
        pinStore.wipe();
    }

    private void resetPinShown() {
        pinShown = false;
    }

    private void saveSessionId() {
        pinStore.putSessionId(sessionId);
    }

    private void launchLockScreen() {
        LockScreenActivity.start(appContext);
    }

    private boolean isKeyStoreReady() {
        return keyStore.isReady();
    }

    /**
     * Returns true when it started a screen. Trace: signed in, not suspended, secure mode on, PIN
     * configured and 3 failed attempts opens the lock screen. With 1 failed attempt and a matching
     * user it goes on to the timeout check instead. With no PIN configured it starts PIN creation.
     */
    private boolean enforcePinPolicy() {
        final boolean signedIn = session.isLoggedIn();
        final boolean forcePin = securityPolicy.isSecureModeEnabled();
        final boolean pinRequired = pinStore.isPinEnabled();

        if (signedIn && !suspended && (forcePin || pinRequired)) {
            if (hasPinConfigured()) {
                if (getFailedAttempts() >= 3 || !isUserMatched()) {
                    launchLockScreen();
                    return true;
                }
                return lockIfExpired();
            } else {
                CreatePinActivity.start(appContext, CreatePinActivity.Mode.CREATE_NEW);
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both the encrypted PIN in the store and the keystore alias. A keystore error is logged
     * and counts as no key.
     */
    private boolean hasPinConfigured() {
        boolean hasKeys = false;
        try {
            hasKeys = secureStorage.isKeystoreContainAlias("fp_pin_lock_screen_key_store");
        } catch (PFSecurityException e) {
            Timber.e(e);
        }
        return !TextUtils.isEmpty(pinStore.getEncryptedPin()) && hasKeys;
    }

    /**
     * Unlike enforcePinPolicy, this ignores login state and suspension.
     */
    public boolean isPinRequired() {
        final boolean forcePin = securityPolicy.isSecureModeEnabled();
        final boolean pinRequired = pinStore.isPinEnabled();
        return hasPinConfigured() && (forcePin || pinRequired);
    }

    public boolean isSuspended() {
        return suspended;
    }

    public boolean isBiometricEnabled() {
        return pinStore.isBiometricEnabled();
    }

    public void promptIfNeeded() {
        enforcePinPolicy();
    }

    /**
     * notifyPaused runs first because it reads the store through isUserMatched before wipe. The
     * current session ID is then written back, so lockIfExpired in this instance does not treat
     * the session as foreign.
     */
    public void endSession() {
        notifyPaused();
        clearSession();
        resetPinShown();
        saveSessionId();
        pinStore.clearSessionData();
    }

    public void notifyResumed() {
        if (isUserMatched()) {
            pinStore.onResumed();
        }
    }

    public void notifyPaused() {
        if (isUserMatched()) {
            pinStore.onPaused();
        }
    }

    public void refreshState() {
        pinStore.refresh();
    }

    void setBiometricPrompt(boolean enabled) {
        pinStore.setBiometricPrompt(enabled);
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }


    void setPinRequired(boolean required) {
        clearKeyStore();
        pinStore.setPinRequired(required);
    }

    public void launchAuthPin() {
        AuthPinActivity.start(appContext, true);
    }

    public void clearKeyStore() {
        keyStore.clear();
    }

    public void resetStore() {
        pinStore.reset();
    }

    public int getAttemptCount() {
        return pinStore.getAttemptCount();
    }

    /**
     * Needs hardware with enrolled fingerprints, the user's biometric setting and a ready key
     * store, all three.
     */
    public boolean canUseFingerprint() {
        return isFingerprintAvailable() && isBiometricEnabled() && isKeyStoreReady();
    }

    /**
     * Decrypts the stored PIN and compares it with the entered code. A keystore failure is logged
     * and counts as a mismatch.
     */
    public boolean verifyPin(String code) {
        final String encodedText = pinStore.getEncryptedPin();
        try {
            String decryptedText = secureStorage.decode("fp_pin_lock_screen_key_store", encodedText);
            return decryptedText.equals(code);
        } catch (PFSecurityException e) {
            Timber.e(e);
        }
        return false;
    }

    public boolean lockIfExpired() {
        // The session ID is generated once per instance and stored by saveSessionId().
        final long currentTime = getElapsedRealtime();
        final long savedUnlockTime = pinStore.getLastUnlockTime();
        final String lastSessionId = pinStore.getStoredSessionId();

        // A saved time of 0 or less means no stop was recorded, so expiry cannot be measured.
        final boolean currentTimeAvailable = savedUnlockTime > 0;
        // Prompts whatever the elapsed time when the clock reads less than the saved value, as
        // after a reboot resets elapsed time. It also prompts when the stored session ID differs
        // from this instance's.
        final boolean ignoreTimeout = currentTime < savedUnlockTime || !TextUtils.equals(sessionId, lastSessionId);
        // Example: saved 1,000,000 ms and now 1,300,001 ms gives 300,001 > 300,000, so the PIN has
        // expired. At exactly 1,300,000 it has not.
        final boolean expired = currentTimeAvailable && currentTime - savedUnlockTime > pinTimeoutMillis;

        if (ignoreTimeout || expired) {
            pinShown = true;
            launchAuthPin();
            return true;
        }
        return false;
    }

    /**
     * Stores the encrypted PIN with the instance name, user name and device ID, then the session
     * ID, so the next timeout check in this instance is not forced. If encoding fails, the error
     * is logged and none of these are stored.
     */
    public void savePin(String pin) {
        try {
            String encodedPin = secureStorage.encode(appContext, "fp_pin_lock_screen_key_store", pin, false);
            String instanceUrl = session.getUserProperties().getInstanceName();
            String userName = session.getUserProperties().getUserName();
            String deviceId = session.getDeviceId();
            pinStore.storeCredentials(encodedPin, instanceUrl, userName, deviceId);
            saveSessionId();
            pinStore.clearSessionData();
        } catch (PFSecurityException e) {
            Timber.e(e);
        }
    }

    public boolean hasAttemptsLeft() {
        return pinStore.getRemainingAttempts() >= 2;
    }

    public EnvironmentModel getEnvironment() {
        String envId = pinStore.getEnvironmentId();
        return environments.findEnvironment(envId);
    }

    public String getUserName() {
        return session.getUserProperties().getUserName();
    }

    public FingerprintManagerCompat getFingerprintManager() {
        return fingerprintManager;
    }

    /**
     * Runs as a lifecycle observer on ON_STOP and records the stop time that lockIfExpired
     * measures from. While pinShown is set, the earlier stop time is kept.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppGoesToBackground() {
        if (!pinShown) {
            pinStore.onStopped(getElapsedRealtime());
        }
    }

    public int getFailedAttempts() {
        return pinStore.getFailedAttempts();
    }

    /**
     * The same 3 that enforcePinPolicy uses as its lock threshold.
     */
    public int getMaxPinAttempts() {
        return 3;
    }

    public int getMaxPinLength() {
        return 6;
    }

    /**
     * Time since boot, sleep included, so changes to the wall clock do not affect it.
     */
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public boolean needsPin() {
        return enforcePinPolicy();
    }

    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected() &&
                fingerprintManager.hasEnrolledFingerprints();
    }

    boolean isSecurityRequired() {
        return pinStore.isPinEnabled();
    }

    /**
     * Only the secure-mode policy counts here, not the user's own PIN setting.
     */
    public boolean needsPinSetup() {
        final boolean forcePin = securityPolicy.isSecureModeEnabled();
        return forcePin && !hasPinConfigured();
    }

    public boolean isUserMatched() {
        // Matches when no user ID is known, when the stored user name equals the user ID,
        // or when no user name is stored and the user ID equals the instance name.

        final String savedUsername = pinStore.getStoredUserName();
        // A null user leaves the user ID empty, which counts as a match.
        UserProperties user = session.getUserProperties();
        String instanceName = "";
        String userId = "";
        if (user != null) {
            instanceName = user.getInstanceName();
            userId = user.getUserId();
        }

        final boolean userIdOnly = TextUtils.equals(userId, savedUsername);
        final boolean userIdEmpty = TextUtils.isEmpty(userId);
        // Example: stored name empty, user ID "x" and instance name "x" gives a match.
        final boolean oldUpgrade =
                TextUtils.isEmpty(savedUsername)
                        && TextUtils.equals(userId, instanceName);
        return userIdEmpty || userIdOnly || oldUpgrade;
    }
}
