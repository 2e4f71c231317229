/*
 * Turns an encoded image string into a Bitmap.
 */
package app.image.decode

import android.graphics.Bitmap

interface ImageDecoder {
    fun decodeImage(imageString: String): Bitmap
}
