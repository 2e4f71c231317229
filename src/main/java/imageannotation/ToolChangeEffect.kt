package imageannotation

import androidx.compose.runtime.State
import ja.burhanrashid52.photoeditor.PhotoEditor

/**
 * Applies the selected tool to the editor: the pencil turns brush drawing on; the text tool
 * turns it off and asks for a text to add.
 */
class ToolChangeEffect(
    private val selectedTool: State<DrawingTool?>,
    private val onAddTextClick: () -> Unit,
    private val photoEditor: State<PhotoEditor?>
) {
    operator fun invoke() {
        when (selectedTool.value) {
            DrawingTool.PENCIL -> photoEditor.value?.setBrushDrawingMode(true)
            DrawingTool.TEXT -> {
                photoEditor.value?.setBrushDrawingMode(false)
                onAddTextClick()
            }
            else -> Unit
        }
    }
}
