/*
 * Rejects an edit when the resulting text would not parse as a long.
 */
package com.zennetec.mobilesky.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class LongInputFilter implements InputFilter {
    public LongInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. A value past the long range, such as
        // 9223372036854775808, fails to parse just like a letter, and returning "" drops the new
        // characters.
        String input = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();

        try {
            // Deletions and a lone "-" pass unchecked.
            if (!TextUtils.isEmpty(source) && !source.equals("-")) {
                Long.valueOf(input);
            }
        } catch (NumberFormatException nfe) {
            return "";
        }

        return null;
    }
}
