/*
 * Contract to bind an optional item, show or hide, and move an edit-text selection.
 */
package app.gesture

interface SelectionCallback<T> {
    val editTextSelectionEnd: Int

    fun setEditTextSelection(index: Int)
    fun bind(item: T?)
    fun show()
    fun hide()
}
