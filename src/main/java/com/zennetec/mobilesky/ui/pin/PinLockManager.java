package com.zennetec.mobilesky.ui.pin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.beautycoder.pflockscreen.security.PFSecurityException;
import com.beautycoder.pflockscreen.security.PFSecurityUtils;
import com.zennetec.sdk.RestClient;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Keeps the app PIN: whether it is enabled and stored (encrypted under a key store alias), the
 * failed attempts, and when the lock screen must be shown again. The app process observes it
 * (AppBootstrap adds it to the process lifecycle), so the time spent in the background is known.
 */
@Singleton
public class PinLockManager implements DefaultLifecycleObserver {
    private static final String KEY_ALIAS = "fp_pin_lock_screen_key_store";
    private static final String PREFS = "pin_lock";
    private static final String PIN = "encrypted_pin";
    private static final String ENABLED = "pin_enabled";
    private static final String FAILED = "failed_attempts";
    private static final String USER = "user_name";
    private static final String ENVIRONMENT = "environment";
    private static final String LAST_STOP = "last_stop";
    /** The PIN is asked for again after 5 minutes in the background. */
    private static final long PIN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(300);
    private static final int MAX_ATTEMPTS = 3;
    private static final int PIN_LENGTH = 6;

    private final Context context;
    private final Provider<RestClient> sessionManager;
    private final SharedPreferences preferences;
    private final FingerprintManagerCompat fingerprintManager;
    private boolean promptingActive;
    private boolean unlockedThisSession;

    @Inject
    public PinLockManager(Context context, Provider<RestClient> sessionManager) {
        this.context = context.getApplicationContext();
        this.sessionManager = sessionManager;
        this.preferences = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.fingerprintManager = FingerprintManagerCompat.from(this.context);
    }

    /**
     * A PIN is stored and enabled and the session is not unlocked (or its unlock timed out in the
     * background), so the lock screen comes before the start screen.
     */
    public boolean isPinLockRequired() {
        return isPinPresent() && (!unlockedThisSession || isExpired());
    }

    public boolean hasStoredPin() {
        return !TextUtils.isEmpty(preferences.getString(PIN, null));
    }

    public boolean isPinPresent() {
        return hasStoredPin() && preferences.getBoolean(ENABLED, false);
    }

    /** Locked out: all attempts were used; only a new sign-in unlocks. */
    public boolean isPinLocked() {
        return getFailedAttemptCount() >= MAX_ATTEMPTS;
    }

    public boolean isPinStoreValid() {
        return !isPinLocked();
    }

    public boolean canUnlockWithPin() {
        return isPinPresent() && !isPinLocked();
    }

    public void setPinEnabled(boolean enabled) {
        preferences.edit().putBoolean(ENABLED, enabled).apply();
    }

    /**
     * The security settings' switch (PinSettingsViewModel.pinSetupState, the biometric row): keeps the user's choice
     * under "fingerprint_enabled" (null, before any choice, is not stored).
     */
    public void applyPinChange(Boolean enabled) {
        if (enabled != null) {
            preferences.edit().putBoolean("fingerprint_enabled", enabled).apply();
        }
    }

    /** Encrypts and keeps the PIN with the signed-in user and instance; the session counts as unlocked. */
    public void storePin(String pin) {
        try {
            String encoded = PFSecurityUtils.getInstance().encode(context, KEY_ALIAS, pin, false);
            RestClient session = sessionManager.get();
            preferences.edit()
                    .putString(PIN, encoded)
                    .putBoolean(ENABLED, true)
                    .putInt(FAILED, 0)
                    .putString(USER, session != null ? session.getUserName() : null)
                    .putString(ENVIRONMENT, session != null ? session.getInstanceUrl() : null)
                    .apply();
            unlockedThisSession = true;
        } catch (PFSecurityException e) {
            Timber.e(e);
        }
    }

    /** A wrong PIN (or one that can't be decrypted) counts as a failed attempt. */
    public boolean verifyPin(String pin) {
        try {
            String stored = preferences.getString(PIN, null);
            if (stored != null && PFSecurityUtils.getInstance().decode(KEY_ALIAS, stored).equals(pin)) {
                return true;
            }
        } catch (PFSecurityException e) {
            Timber.e(e);
        }
        preferences.edit().putInt(FAILED, getFailedAttemptCount() + 1).apply();
        return false;
    }

    /** After a correct PIN: the attempts start over and the session is unlocked. */
    public void notifyPinChanged() {
        clearPinAttempts();
        unlockedThisSession = true;
    }

    public void clearPinAttempts() {
        preferences.edit().putInt(FAILED, 0).apply();
    }

    public void resetAttemptsIfNeeded() {
        if (!isPinLocked()) {
            clearPinAttempts();
        }
    }

    /** Forgets the PIN and its attempts (sign-out or a new user). */
    public void lockPinStore() {
        preferences.edit().clear().apply();
        unlockedThisSession = false;
    }

    public void clearPinSession() {
        preferences.edit().remove(LAST_STOP).apply();
    }

    /** After an unlock (PIN or fingerprint): the session is unlocked and its timeout starts over. */
    public void resetPinSession() {
        unlockedThisSession = true;
        clearPinSession();
    }

    public int getAttemptCount() {
        return getFailedAttemptCount();
    }

    public int getFailedAttemptCount() {
        return preferences.getInt(FAILED, 0);
    }

    public int getMaxAttempts() {
        return MAX_ATTEMPTS;
    }

    /** The number of digits the PIN keypad takes. */
    public int getLockoutAttempts() {
        return PIN_LENGTH;
    }

    public boolean hasAttemptsLeft() {
        return getFailedAttemptCount() < MAX_ATTEMPTS;
    }

    /** The instance the PIN was set for. */
    public String getEnvironment() {
        return preferences.getString(ENVIRONMENT, null);
    }

    public String getCurrentUsername() {
        return preferences.getString(USER, "");
    }

    public boolean isPromptingActive() {
        return promptingActive;
    }

    public void setPromptingActive(boolean active) {
        promptingActive = active;
    }

    public FingerprintManagerCompat getFingerprintManager() {
        return fingerprintManager;
    }

    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean getCanUseFingerprint() {
        return isFingerprintAvailable() && isPinPresent();
    }

    /**
     * Shows the PIN screen when a PIN is set and the app stayed in the background longer than the
     * timeout (or the session was never unlocked); returns whether it did.
     */
    public boolean checkLock() {
        if (!isPinPresent() || promptingActive) {
            return false;
        }
        if (isPinLockRequired()) {
            unlockedThisSession = false;
            promptForPin();
            return true;
        }
        return false;
    }

    /** The PIN entry (which the user can't leave without it), or the lock screen once locked out. */
    public void promptForPin() {
        if (canUnlockWithPin()) {
            com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity.startNewTask(context, true);
        } else {
            com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity.startNewTask(context);
        }
    }

    private boolean isExpired() {
        long stoppedAt = preferences.getLong(LAST_STOP, 0L);
        long now = SystemClock.elapsedRealtime();
        return stoppedAt > 0 && (now < stoppedAt || now - stoppedAt > PIN_TIMEOUT_MILLIS);
    }

    /** Back in the foreground: a timed-out unlock ends, and the time in the background is forgotten. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (isExpired()) {
            unlockedThisSession = false;
        }
        clearPinSession();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // The time is not recorded while the PIN screen shows, so the timeout counts from before it.
        if (!promptingActive) {
            preferences.edit().putLong(LAST_STOP, SystemClock.elapsedRealtime()).apply();
        }
    }
}
