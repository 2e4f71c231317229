/*
 * Holds whether the keyboard is showing and its height, as a value compared on both fields. Only
 * the showing flag is exposed.
 */
package app.input

class KeyboardState(
    private val isKeyboardShowing: Boolean,
    private val height: Int
) {
    fun isKeyboardShowing(): Boolean = isKeyboardShowing

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardState) return false
        if (isKeyboardShowing != other.isKeyboardShowing) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over the same two fields that equals compares, so
        // equal states hash alike.
        var result = isKeyboardShowing.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyBoardState(isKeyboardShowing=$isKeyboardShowing, height=$height)"
    }
}
