/*
 * Turns a Base64 image string, optionally carrying a PNG or JPEG data-URI prefix, into a Bitmap.
 * The prefix is stripped, the remainder is decoded with Android's Base64 default flags, and
 * BitmapFactory builds the image from the bytes.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

class Base64ImageDecoder : ImageDecoder {

    override fun decodeImage(imageString: String): Bitmap {
        // Only these two prefixes are removed, wherever they occur in the string; any other
        // data-URI prefix stays in the text passed to Base64.decode.
        val imageCleanedString =
            imageString
                .replace("data:image/png;base64,", "")
                .replace("data:image/jpeg;base64,", "")
        // Base64.decode throws IllegalArgumentException on input that is not valid Base64.
        val imageByte = Base64.decode(imageCleanedString, Base64.DEFAULT)
        // BitmapFactory returns null when the bytes do not form an image it can decode.
        return BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
    }

    companion object {

    }

}
