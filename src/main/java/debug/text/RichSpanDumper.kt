package debug.text

import com.mohamedrejeb.richeditor.model.RichSpan

// Appends one line per span; each nesting level adds a '-' to the prefix.
fun dump(stringBuilder: StringBuilder, index: Int, richSpan: RichSpan, startText: String) {
    // The index is the position among siblings, so it restarts at zero under each parent.
    stringBuilder.append(
        "${startText}Text $index `$richSpan`: " +
        "${richSpan.children.size} children\n"
    )
    for ((childIndex, child) in richSpan.children.withIndex()) {
        // Recursion depth follows span nesting, so deeply nested spans grow the call stack.
        dump(stringBuilder, childIndex, child, "$startText-")
    }
}
