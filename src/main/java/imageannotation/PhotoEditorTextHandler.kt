/*
 * Connects PhotoEditor callbacks to the surrounding UI. An edit-text event stores the tapped text
 * view, copies its text into selectedTextValue and calls onTextLongClick; updateText then rewrites
 * that same view. Adding a view calls onAddView, and for text it also sets up the new view's
 * delete icon and accessibility labels. reset clears the editor and forgets the stored view.
 */
package imageannotation

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import com.zennetec.mobilesky.R
import ja.burhanrashid52.photoeditor.PhotoEditorView
import java.lang.ref.WeakReference
import ja.burhanrashid52.photoeditor.ViewType
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import app.resources2.ResourceIdTableTwo

/**
 * Listens to photo editor events and remembers the text view that is being edited.
 */
open class PhotoEditorTextHandler(
    private val photoEditor: PhotoEditor,
    private val photoEditorView: PhotoEditorView,
    private val onAddView: () -> Unit,
    private val onTextLongClick: () -> Unit,
    private val selectedTextValue: MutableState<String>
) : OnPhotoEditorListener {

    /**
     * Held weakly so a removed text view can be garbage collected; updateText does nothing once
     * this is null or its view has been collected.
     */
    var viewRef: WeakReference<View>? = null

    override fun onStartViewChangeListener(viewType: ViewType) {}

    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        viewRef = WeakReference(rootView)
        selectedTextValue.value = text
        onTextLongClick()
    }

    override fun onTouchSourceImage(event: MotionEvent) {}

    override fun onStopViewChangeListener(viewType: ViewType) {}

    /**
     * When there are no children, index -1 makes getChildAt return null, and the let block is
     * skipped.
     */
    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        onAddView()
        if (viewType == ViewType.TEXT) {
            // The newly added text view is the last child; make it and its delete button accessible.
            val textView = photoEditorView.getChildAt(photoEditorView.childCount - 1)
            textView?.let { textRootView ->
                textRootView.findViewById<ImageView>(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorClose).apply {
                    setImageResource(ResourceIdTableTwo.deleteIcon)
                    contentDescription = textRootView.context.resources.getString(
                        R.string.documents_accessibility_delete_description
                    )
                }
                textRootView.contentDescription = textRootView.context.resources
                    .getString(R.string.documents_accessibility_photo_editor_text_description)
                textRootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                textRootView.isLongClickable = true
            }
        }
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {}

    /**
     * Views are cleared first and the reference is then dropped, so a later updateText has no
     * stale target.
     */
    fun reset() {
        photoEditor.clearAllViews()
        viewRef = null
    }

    fun updateText(text: String, color: Int) {
        viewRef?.get()?.let { v ->
            photoEditor.editText(v, text, color)
        }
    }
}
