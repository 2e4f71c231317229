/*
 * Checks an entered PIN or a fingerprint against PinLockManager and publishes the outcome as an
 * AuthState stream. A submission either succeeds, fails with the digits cleared, or blocks once
 * the failed count reaches the maximum. On success the session is reset and fingerprint listening
 * stops. START is set at construction, so the screen can show the attempts left from the start.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.livedata.SingleEventLiveData2;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.pin.PinLockManager;

import javax.inject.Inject;

public class AuthPinViewModel extends PinViewModel {
    private SingleEventLiveData2<AuthState> stateLiveData = new SingleEventLiveData2<>();

    public enum AuthState {
        START, FAILED, SUCCESS, BLOCKED
    }

    @Inject
    AuthPinViewModel(Application application, PinLockManager pinStore) {
        super(application, pinStore);
        stateLiveData.setValue(AuthState.START);
    }

    /**
     * Lets a caller supply its own fingerprint callback and state stream; the supplied stream also
     * receives START.
     */
    AuthPinViewModel(Application application, PinLockManager pinStore,
                     PinFingerprintCallback fingerprintCallback,
                     SingleEventLiveData2<AuthState> stateLiveData) {
        super(application, pinStore, fingerprintCallback);
        this.stateLiveData = stateLiveData;
        stateLiveData.setValue(AuthState.START);
    }

    private void setState(AuthState state) {
        stateLiveData.setValue(state);
    }

    private void onFailure() {
        // Uses the failed attempt count; e.g. max 5, the fifth failure blocks instead of clearing.
        if (getPinManager().getFailedAttemptCount() >= getPinManager().getMaxAttempts()) {
            setState(AuthState.BLOCKED);
            stopFingerprint();
        } else {
            clearPin();
            setState(AuthState.FAILED);
        }
    }

    private void onSuccess() {
        setState(AuthState.SUCCESS);
        getPinManager().resetPinSession();
        stopFingerprint();
    }

    @Override
    protected void onFingerprintSuccess() {
        onSuccess();
    }

    @Override
    protected void onPinSubmitted(String pin) {
        // notifyPinChanged runs before onSuccess, so the manager is told before the session reset
        // and the SUCCESS state.
        if (getPinManager().verifyPin(pin)) {
            getPinManager().notifyPinChanged();
            onSuccess();
        } else {
            onFailure();
        }
    }

    public LiveData<AuthState> getState() {
        return stateLiveData;
    }

    public int getRemainingAttempts() {
        // Uses the failed count, like onFailure; e.g. max 5 with 2 failed gives 3.
        return this.getMaxAttempts() - this.getPinManager().getFailedAttemptCount();
    }

    public int getMaxAttempts() {
        return this.getPinManager().getMaxAttempts();
    }

    @Override
    protected void onFingerprintFailed() {
        this.showError(this.getApplication().getString(R.string.login_fingerprint_failed));
        // The error text is shown before the base class handles the failure.
        super.onFingerprintFailed();
    }
}
