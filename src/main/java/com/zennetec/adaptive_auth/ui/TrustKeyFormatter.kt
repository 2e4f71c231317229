package com.zennetec.adaptive_auth.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import logging.Logger

internal object TrustKeyFormatter {

    /**
     * Only the 32 base32 symbols A-Z and 2-7 are kept, in either case; everything else, spaces
     * included, is stripped.
     */
    private val NON_BASE32_PATTERN = Regex("[^ABCDEFGHIJKLMNOPQRSTUVWXYZ234567]", RegexOption.IGNORE_CASE)

    // Format a base32 string by removing invalid characters, converting to uppercase,
    // and adding spaces every 6 characters if includeSpaceSeparators is true
    fun String.format(includeSpaceSeparators: Boolean = true): String {
        val cleanedKey = NON_BASE32_PATTERN.replace(this, "").uppercase()
        if (includeSpaceSeparators) {
            // Example: "abcdefghij" becomes "ABCDEF GHIJ".
            return cleanedKey.chunked(6).joinToString(separator = " ")
        }
        return cleanedKey
    }

    // Monitors trust key text edits and adds spaces between characters (every 6th character)
    internal class TrustKeyTextWatcher : TextWatcher {

        private var editText: EditText? = null

        fun attach(editText: EditText) {
            this.editText?.removeTextChangedListener(this)
            this.editText = editText
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}

        /**
         * Every 6 key characters take 7 displayed positions once a space follows them, which is
         * why mod 7 and mod 6 checks are mixed below.
         */
        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
            Logger.log("onTextChanged start $start before $before count $count")
            if (input == null) {
                return
            }

            // The listener is removed while this method runs its own setText, which would
            // otherwise call onTextChanged again without end.
            editText?.removeTextChangedListener(this)

            var cursorPosition = start + count

            // allow the user to delete a space
            val newString = if (before == 1 && count == 0 && input.length.mod(7) == 6) {
                // a space has been deleted
                // remove last digit also
                val string = input.subSequence(0, input.length - 1).toString()
                string
            } else {
                input
            }

            Logger.log("newString length ${input.length}")

            var string = newString.toString().format()
            val unspacedString = newString.toString().format(false)

            // if a character has been deleted, do not try to add spaces back in
            if (newString == input && unspacedString.isNotEmpty() && unspacedString.length.mod(6) == 0 && unspacedString.length < 24) {

                // include the space in the result string
                string += " "
                // move the cursor past a space that lands directly after the typed text
                if (cursorPosition == input.length || cursorPosition.mod(7) == 0) cursorPosition++

                Logger.log("Appending a space; cursorPosition now $cursorPosition")
            } else if (count > before) {
                // Because of the asymmetry of the input and output length of this formatting logic,
                // the cursor may sometimes need to be adjusted as you enter characters.
                if (cursorPosition.mod(7) == 0) cursorPosition++
            }

            // the base32 string cannot be more than 24 characters, and we append a space
            // every 6 characters, so the max length is 27
            if (string.length > 27) {
                Logger.log("string size ${string.length} greater than 27")
                string = string.substring(0, 27)
            }

            // There's a rare case where a deleted character will trigger the app to reformulate
            // the formatted string to be the same, so only update the edit field's text if it's
            // actually changed
            if (editText?.text.toString() != string) {
                Logger.log("Updating text, length ${string.length}")
                editText?.setText(string)
            }

            Logger.log("position $cursorPosition")

            // The cursor is clamped to the new text so setSelection cannot get an out-of-range
            // index.
            cursorPosition = when {
                cursorPosition > string.length -> string.length
                cursorPosition < 0 -> 0
                else -> cursorPosition
            }

            Logger.log("Moving cursor to position $cursorPosition")
            if (editText?.selectionEnd != cursorPosition) {
                editText?.setSelection(cursorPosition)
            }

            // Reattached last, so only edits made by the user reach this method.
            editText?.addTextChangedListener(this)
        }
    }
}
