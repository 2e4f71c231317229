package inputs

import android.text.TextWatcher

/**
 * A [TextWatcher] for callers that only react once the text has changed: the two other callbacks
 * do nothing, and subclasses implement afterTextChanged.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
