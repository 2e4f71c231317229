/*
 * Adapts TextWatcher to a one-method listener that receives the full current text after each edit,
 * while the before and during callbacks are ignored.
 */
package com.zennetec.mobilesky.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Notifies on {@link TextWatcher} events.
 */
public class TextChangeWatcher implements TextWatcher {

    /**
     * Listens for {@link TextWatcher} events.
     */
    public interface TextChangeListener {

        void onTextUpdated(String newText);
    }

    private final TextChangeListener listener;

    public TextChangeWatcher(TextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * This callback is final, like the other two, so subclasses cannot change which events reach
     * the listener. A null listener passed to the constructor fails here with a
     * NullPointerException.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        listener.onTextUpdated(s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // no op
    }
}
