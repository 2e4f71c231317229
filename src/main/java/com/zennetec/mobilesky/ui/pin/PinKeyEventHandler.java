package com.zennetec.mobilesky.ui.pin;

import android.view.KeyEvent;

import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;

import javax.inject.Inject;

/**
 * Routes hardware keyboard keys of the PIN screens to the same listener the on-screen keypad
 * (PinKeyboardView) reports to: digits 0-9 enter a digit, DEL removes the last one.
 */
public class PinKeyEventHandler {

    @Inject
    public PinKeyEventHandler() {
    }

    /** True when the key was a digit or DEL and was handed to the listener. */
    public boolean handleKeyEvent(KeyEvent event, PinKeyboardView.KeyListener listener) {
        if (event == null || listener == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int keyCode = event.getKeyCode();
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            listener.onDigitPressed((char) ('0' + (keyCode - KeyEvent.KEYCODE_0)));
            return true;
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            listener.onDigitPressed((char) ('0' + (keyCode - KeyEvent.KEYCODE_NUMPAD_0)));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            listener.onBackspacePressed();
            return true;
        }
        return false;
    }
}
