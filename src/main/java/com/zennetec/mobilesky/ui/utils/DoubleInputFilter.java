/*
 * Rejects an edit to a text field when the text it would produce does not parse as a double.
 */
package com.zennetec.mobilesky.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DoubleInputFilter implements InputFilter {

    public DoubleInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the full text after the edit. If dest is "1.5" and "a" is typed at the end,
        // input is "1.5a", which fails to parse, so returning "" drops the typed text. Returning
        // null keeps the edit as typed.
        String input = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();

        try {
            // Deletions and a lone "-" skip the check, which lets "-" begin a negative number.
            if (!TextUtils.isEmpty(source) && !source.equals("-")) {
                Double.valueOf(input);
            }
        } catch (NumberFormatException nfe) {
            return "";
        }

        return null;
    }
}
