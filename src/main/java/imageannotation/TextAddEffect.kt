/*
 * Reapplies the current text color to the handler's text, then calls onTextColorUpdated, but only
 * while the TEXT tool is selected.
 */
package imageannotation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.jvm.internal.Ref
import imageannotation.DrawingTool as Tool

class TextAddEffect(
    private val selectedTool: State<Tool?>,
    private val handlerRef: Ref.ObjectRef<PhotoEditorTextHandler?>,
    private val textState: MutableState<String>,
    private val colorState: State<Int?>,
    private val onTextColorUpdated: () -> Unit
) {
    operator fun invoke() {
        if (selectedTool.value == Tool.TEXT) {
            // A null color falls back to red, and the callback still fires when no handler is
            // stored.
            handlerRef.element?.updateText(
                textState.value,
                colorState.value ?: Color.Red.toArgb()
            )
            onTextColorUpdated()
        }
    }
}
