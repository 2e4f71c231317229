package imageannotation

import android.graphics.Bitmap
import ja.burhanrashid52.photoeditor.OnSaveBitmap

/**
 * Usage:
 * photoEditor.i(settings, BitmapSaveCallback(onSaveBitmap))
 *
 * Description:
 * Callback to capture the bitmap saved from the photo editor.
 * Invokes [onSaveBitmap] with the generated Bitmap for further processing.
 *
 * @param onSaveBitmap Function to handle the saved Bitmap.
 */
class BitmapSaveCallback(
    private val onSaveBitmap: (Bitmap) -> Unit
) : OnSaveBitmap {
    /**
     * Passes the saved bitmap straight to onSaveBitmap. Threading is whatever the editor uses to
     * call back.
     */
    override fun onBitmapReady(saveBitmap: Bitmap) {
        onSaveBitmap.invoke(saveBitmap)
    }
}
