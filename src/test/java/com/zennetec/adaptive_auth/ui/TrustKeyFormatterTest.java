package com.zennetec.adaptive_auth.ui;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A trust key typed by hand: only base32 characters are kept, upper-cased, grouped by six, and the
 * field stops at the key's 24 characters.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TrustKeyFormatterTest {

    @Test
    public void typedKeyIsCleanedGroupedAndCapped() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        new TrustKeyFormatter.TrustKeyTextWatcher().attach(field);

        for (char c : "abc1def-ghijklmnopqrstuvwxyz234567".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }

        assertEquals("ABCDEF GHIJKL MNOPQR STUVWX", field.getText().toString());
    }

    /** A letter typed mid-key leaves the cursor after it; deleting the key empties the field. */
    @Test
    public void typingInsideKeyKeepsOrderAndDeletedKeyLeavesEmptyField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        new TrustKeyFormatter.TrustKeyTextWatcher().attach(field);

        for (char c : "abcde".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        field.setSelection(2);
        for (char c : "xy".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        assertEquals("ABXYCD E", field.getText().toString());

        field.getText().delete(0, field.length());
        assertEquals("", field.getText().toString());
    }
}
