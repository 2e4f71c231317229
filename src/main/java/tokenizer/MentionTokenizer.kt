package tokenizer

import javax.inject.Inject

/**
 * Finds where the mention being typed starts: the '@' before the cursor, with no space, tab or
 * line break between it and the cursor.
 */
class MentionTokenizer @Inject constructor() {

    /** The index of that '@' in [text], or -1 when the cursor is not inside a mention. */
    fun findMentionStart(text: CharSequence, cursor: Int): Int {
        var index = minOf(cursor, text.length) - 1
        while (index >= 0) {
            when (text[index]) {
                '@' -> return index
                ' ', '\n', '\t' -> return -1
            }
            index--
        }
        return -1
    }
}
