/*
 * Distinguishes adding new text, editing existing text, and no text editing.
 */
package imageannotation

enum class TextEditMode {
    ADD, EDIT, NONE
}
