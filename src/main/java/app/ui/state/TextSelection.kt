package app.ui.state

/** Text a Now Assist action works on: a whole text, or a range of a longer source text. */
sealed class TextSelection {
    /** The whole [text] is selected. */
    data class Plain(val text: String) : TextSelection()

    /** The characters of [source] from [start] (inclusive) to [end] (exclusive) are selected. */
    data class Range(val source: String, val start: Int, val end: Int) : TextSelection()
}
