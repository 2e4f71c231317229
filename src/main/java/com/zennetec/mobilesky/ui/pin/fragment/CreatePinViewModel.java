/*
 * Two-step PIN creation: the first submission is held in memory and the second is compared with
 * it. A match stores the PIN in PinLockManager, and a mismatch drops the first entry. Progress is
 * exposed as a CreatePinState stream that starts at FIRST_PIN, and resetIfMismatch lets the screen
 * step back from the second entry.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import app.livedata.SingleEventLiveData2;

import com.zennetec.mobilesky.ui.pin.PinLockManager;

import javax.inject.Inject;

public class CreatePinViewModel extends PinViewModel {

    public enum CreatePinState {
        FIRST_PIN,
        SECOND_PIN,
        PIN_CREATED,
        PIN_NOT_EQUALS
    }

    private final SingleEventLiveData2<CreatePinState> state = new SingleEventLiveData2<>();
    /**
     * A null or empty value means the next submission is treated as the first entry.
     */
    private String firstPin;

    @Inject
    CreatePinViewModel(Application application, PinLockManager pinStore) {
        super(application, pinStore);
        postCanClose(false);
        updateDismissed(false);
        state.setValue(CreatePinState.FIRST_PIN);
    }

    private void setState(CreatePinState state) {
        this.state.setValue(state);
    }

    private void completePin(String pin) {
        getPinManager().storePin(pin);
        setState(CreatePinState.PIN_CREATED);
    }

    @Override
    protected void onPinSubmitted(String pin) {
        if (TextUtils.isEmpty(this.firstPin)) {
            this.firstPin = pin;
            setState(CreatePinState.SECOND_PIN);
            clearPin();
            return;
        }
        // For example, 1234 then 1234 stores the PIN; 1234 then 1243 gives PIN_NOT_EQUALS, and the
        // next entry starts over as a first PIN.
        if (TextUtils.equals(firstPin, pin)) {
            completePin(pin);
        } else {
            firstPin = null;
            clearPin();
            setState(CreatePinState.PIN_NOT_EQUALS);
        }
    }

    LiveData<CreatePinState> getStateLiveData() {
        return this.state;
    }

    private CreatePinState getCurrentState() {
        return this.state.getValue();
    }

    public boolean resetIfMismatch() {
        boolean shouldReset = this.getCurrentState() == CreatePinState.SECOND_PIN ||
                this.getCurrentState() == CreatePinState.PIN_NOT_EQUALS;
        if (shouldReset) {
            firstPin = null;
            clearPin();
            setState(CreatePinState.FIRST_PIN);
        }
        // Returns whether a reset happened; from FIRST_PIN or PIN_CREATED nothing changes.
        return shouldReset;
    }
}
