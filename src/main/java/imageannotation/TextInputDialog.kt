/*
 * The dialog keeps no state of its own. Typing writes straight to textState and the colour comes
 * from textColorState, so the caller owns both. Done does not close the dialog: it disappears only
 * when the caller's callbacks change textDialogAction to a mode other than ADD or EDIT.
 */
package imageannotation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.zennetec.lang.R

/**
 * Text entry for the annotation's text tool, shown while [textDialogAction] is ADD or EDIT: a
 * field bound to [textState], the colour picker for the text and done / cancel. Done hands the
 * text to [onAddText] in ADD mode and to [onEditText] in EDIT mode; cancel and dismissal call
 * [onDismiss].
 */
@Composable
fun TextInputDialog(
    onAddText: (String) -> Unit,
    onEditText: (String) -> Unit,
    onDismiss: () -> Unit,
    textDialogAction: State<TextEditMode?>,
    textColorState: State<Int?>,
    textState: MutableState<String>,
    onTextColorClick: (ColorItem) -> Unit
) {
    // Read on each composition; the Done handler captures this value, so a mode change takes
    // effect on the next recomposition.
    val action = textDialogAction.value
    // Any other mode, null included, renders nothing, which is how the dialog is hidden.
    if (action != TextEditMode.ADD && action != TextEditMode.EDIT) return

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .padding(16.dp)
        ) {
            // With no colour chosen, the text falls back to a fixed default colour; the ARGB int
            // from the state is wrapped as a Compose Color.
            val textColor = Color(textColorState.value ?: android.graphics.Color.parseColor("#FE3838"))
            // Each keystroke writes to the caller's state, which recomposes the field with the new
            // value.
            TextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier.fillMaxWidth(),
                colors = TextFieldDefaults.textFieldColors(textColor = textColor)
            )
            // Always visible inside the dialog and bound to the same state as the text colour, so
            // a pick recolours the field once the caller updates that state.
            ImageAnnotationColorPickerView(
                selectedColor = textColorState,
                visible = true,
                onColorClick = onTextColorClick
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.common_cancel), color = Color.White)
                }
                // Only ADD goes to onAddText; EDIT is the only other mode that gets this far, so
                // the else branch is the edit case.
                TextButton(
                    onClick = {
                        if (action == TextEditMode.ADD) onAddText(textState.value) else onEditText(textState.value)
                    }
                ) {
                    Text(text = stringResource(R.string.common_done), color = Color.White)
                }
            }
        }
    }
}
