/*
 * Shows the image at imageUri in a PhotoEditorView hosted by Compose, with undo and redo buttons
 * laid over its top start corner. The factory builds the PhotoEditor once, keeps it in
 * photoEditor, and keeps its PhotoEditorTextHandler in handlerRef. The update step decodes the
 * image and applies the brush settings from the passed states. Text entry, text color changes,
 * tool changes and the save request all reach the editor or handler through those two holders, so
 * each does nothing until the factory has run. textState is shared by the handler, the dialog and
 * TextAddEffect, and every dialog outcome empties it.
 */
package imageannotation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.ImageUtils
import imageannotation.ComposableContainer
import imageannotation.StateChangeEffect
import ja.burhanrashid52.photoeditor.PhotoEditorView
import kotlin.jvm.internal.Ref
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import imageannotation.ImageAnnotationIcons as IconResources
import imageannotation.DrawingTool as Tool
import imageannotation.TextEditMode as TextDialogAction

@Composable
fun ComposePhotoEditorView(
    imageUri: String,
    brushColorState: State<Int?>,
    brushSizeState: State<BrushSize?>,
    textColorState: State<Int?>,
    onPostImage: State<Any?>,
    selectedTool: State<Tool?>,
    undoAvailable: State<Boolean?>,
    redoAvailable: State<Boolean?>,
    textColorChanged: State<Boolean?>,
    textDialogAction: State<TextDialogAction?>,
    onSaveBitmap: (Bitmap) -> Unit,
    onTextLongClick: () -> Unit,
    onAddTextClick: () -> Unit,
    onTextDone: () -> Unit,
    onAddView: () -> Unit,
    onEditTextChange: () -> Unit,
    onUndoClicked: (Boolean) -> Unit,
    onRedoClicked: (Boolean) -> Unit,
    onTextColorUpdated: () -> Unit,
    onTextColorClick: (ColorItem) -> Unit,
    onError: () -> Unit
) {
    // Stays null until the factory runs; every caller uses ?. so clicks or effects that fire
    // earlier do nothing.
    val photoEditor = remember { mutableStateOf<PhotoEditor?>(null) }
    // A single text buffer shared with the handler, the dialog and the color effect.
    val textState = remember { mutableStateOf("") }
    // Remembered across recompositions, so every lambda reads the handler stored by the factory.
    val handlerRef = remember { Ref.ObjectRef<PhotoEditorTextHandler?>() }

    // The strings are resolved here in composable scope because stringResource can't be called
    // inside the non-composable semantics blocks below.
    val undoContentDescription =
        stringResource(R.string.common_undo_button)
    val redoContentDescription =
        stringResource(R.string.common_redo_button)
    val imageCanvasContentDescription =
        stringResource(com.zennetec.mobilesky.R.string.image_annotation_image_canvas_content_description)

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // mergeDescendants turns the whole box into one accessibility node described as
                // the image canvas.
                contentDescription = imageCanvasContentDescription
            },
        contentAlignment = Alignment.TopStart
    ) {
        ComposableContainer {
            // The style is rebuilt on each recomposition of this block, so new text picks up the
            // current textColorState value, or red when it is null, at a fixed size of 44.
            val textStyle = TextStyleBuilder()
            textStyle.withTextColor(textColorState.value ?: Color.Red.toArgb())
            textStyle.withTextSize(44f)

            // --- PhotoEditorView ---
            AndroidView(
                factory = { context ->

                    PhotoEditorView(context).apply {
                        // The editor is built inside the factory because its builder needs this
                        // view instance, and the factory runs only once per view.
                        val editor = PhotoEditor.Builder(context, this)
                            .setPinchTextScalable(true)
                            .setClipSourceImage(true)
                            .build()

                        // The handler gets the same textState instance that the dialog and
                        // TextAddEffect read.
                        val handler = PhotoEditorTextHandler(
                            photoEditor = editor,
                            photoEditorView = this,
                            onAddView = onAddView,
                            onTextLongClick = onTextLongClick,
                            textState,
                        )

                        handlerRef.element = handler
                        // Registering the handler as the editor's listener routes editor events to
                        // it.
                        handler.let { editor.setOnPhotoEditorListener(it) }

                        // This is assigned last, after the listener is set; the update step and
                        // the buttons read this value.
                        photoEditor.value = editor
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.Center),
                update = { view ->
                    val bitmap = ImageUtils.decodeOriented(imageUri)

                    if (bitmap != null) {
                        // The width is converted to Float before dividing, so a 4000x3000 bitmap
                        // gives about 1.333 and not the integer 1.
                        val desiredRatio = bitmap.width.toFloat() / bitmap.height
                        val scaled = ImageUtils.scaleToRatio(bitmap, desiredRatio)
                        view.source.setImageBitmap(scaled)

                        // AndroidView reruns update whenever a State read inside it changes, so a
                        // change to brush color or size also decodes and sets the image again.
                        // Brush mode is switched on at every run.
                        photoEditor.value?.apply {
                            setBrushDrawingMode(true)
                            setShape(
                                ja.burhanrashid52.photoeditor.shape.ShapeBuilder()
                                    .withShapeColor(brushColorState.value ?: Color.Red.toArgb())
                                    .withShapeSize(brushSizeState.value?.size ?: 12f)
                            )
                        }
                    } else {
                        // A failed decode only calls onError and leaves the view's current image
                        // and brush as they were.
                        onError()
                    }
                },
            )

            // --- Diálogo de edição de texto ---
            TextInputDialog(
                { text ->
                    photoEditor.value?.addText(text, textStyle)
                    // First callback: adds a new text with the style built above, notifies both
                    // callbacks, then empties the buffer.
                    onTextDone()
                    onEditTextChange()
                    textState.value = ""
                },
                { text ->
                    handlerRef.element?.updateText(text, textColorState.value ?: Color.Red.toArgb())
                    // Second callback: changes the text held by the handler instead of adding a
                    // new one, using the current color or red.
                    onTextDone()
                    onEditTextChange()
                    textState.value = ""
                },
                {
                    // Third callback leaves the editor alone and skips onEditTextChange; it only
                    // notifies onTextDone and empties the buffer.
                    onTextDone()
                    textState.value = ""
                },
                textDialogAction,
                textColorState,
                textState,
                onTextColorClick
            )

            // --- Atualização da cor do texto ---
            StateChangeEffect(textColorChanged) {
                // Runs on a change of textColorChanged; TextAddEffect does something only while
                // the TEXT tool is selected.
                TextAddEffect(
                    selectedTool = selectedTool,
                    handlerRef = handlerRef,
                    textState = textState,
                    colorState = textColorState,
                    onTextColorUpdated = onTextColorUpdated
                ).invoke()
            }

            // --- Atualização da ferramenta ---
            StateChangeEffect(selectedTool) {
                // Tool changes are passed to ToolChangeEffect together with the editor holder and
                // the add-text callback.
                ToolChangeEffect(selectedTool, onAddTextClick, photoEditor).invoke()

            }
        }


        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(20.dp)
                .semantics {
                    // Marks the button column as a traversal group so screen readers move through
                    // both buttons together.
                    isTraversalGroup = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposableContainer {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(enabled = undoAvailable.value == true) {
                            // Clicking works only when undoAvailable is exactly true, and null
                            // counts as unavailable. The callback gets the result of undo(), or
                            // false when there is no editor yet.
                            onUndoClicked.invoke(photoEditor.value?.undo() ?: false)
                        }
                        .semantics {
                            contentDescription = undoContentDescription
                            role = Role.Button
                            // Both buttons use 0.5f, so they keep their layout order relative to
                            // each other.
                            traversalIndex = 0.5f
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The icon uses the same true-only check as the click enabling, so its look
                    // matches whether the button works.
                    val undoIcon =
                        if (undoAvailable.value == true) IconResources.undoEnabled else IconResources.undoDisabled
                    Image(
                        painter = painterResource(undoIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize(),
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            ComposableContainer {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(enabled = redoAvailable.value == true) {
                            // Redo follows the undo rules: the callback gets the result of redo(),
                            // or false when there is no editor.
                            onRedoClicked.invoke(photoEditor.value?.redo() ?: false)
                        }
                        .semantics {
                            contentDescription = redoContentDescription
                            role = Role.Button
                            traversalIndex = 0.5f
                        },
                    contentAlignment = Alignment.Center
                ) {
                    val redoIcon =
                        if (redoAvailable.value == true) IconResources.redoEnabled else IconResources.redoDisabled
                    Image(
                        painter = painterResource(redoIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize(),
                    )
                }
            }
        }
    }

    StateChangeEffect(onPostImage) {
        // A null value is ignored. Any non-null value requests a JPEG save at quality 80,
        // delivered to onSaveBitmap through BitmapSaveCallback; without an editor no callback ever
        // fires.
        if (onPostImage.value != null) {
            val saveSettings = SaveSettings.Builder()
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setCompressQuality(80)
                .build()

            photoEditor.value?.saveAsBitmap(
                saveSettings,
                BitmapSaveCallback(onSaveBitmap)
            )
        }
    }

    // --- Liberar recursos do editor ao sair ---
    DisposableEffect(Unit) {
        onDispose {
            // The Unit key makes this run once, when the composable leaves composition; reset is
            // skipped if the factory never stored a handler.
            handlerRef.element?.reset()
        }
    }
}
