package mentions

import javax.inject.Inject

class AtMentionFinder @Inject constructor() {
    // Returns the index of the nearest '@' before the cursor, or -1 if there is none.
    fun findMentionStart(text: CharSequence, cursor: Int): Int {
        if (text.isEmpty() || text.length < cursor) {
            return -1
        }

        var atPosition = cursor - 1

        val toSearch = text.subSequence(0, cursor).toString()
        while (atPosition > 0 && toSearch[atPosition] != '@') {
            atPosition--
        }

        // The loop stops at index 0 without testing it, so that character is checked here; cursor
        // 0 returns -1 too.
        if (atPosition < 1 && toSearch.isNotEmpty() && toSearch[atPosition] != '@') {
            return -1
        }

        return atPosition
    }
}
