package app.map.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Builds the bitmaps the map style shows as icons: direction arrows drawn from a drawable, and the
 * server's base64 encoded icons.
 */
object IconRenderer {

    /**
     * Draws the drawable [iconResId] tinted with [mainColor] and turned by [rotation] degrees
     * (clockwise) around its centre.
     */
    fun renderDirection(
        context: Context,
        @DrawableRes iconResId: Int,
        rotation: Float,
        mainColor: Color,
    ): Bitmap {
        val drawable = requireNotNull(ContextCompat.getDrawable(context, iconResId)) {
            "No drawable for resource $iconResId"
        }.mutate()
        drawable.setTint(mainColor.toArgb())
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.rotate(rotation, width / 2f, height / 2f)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Decodes a base64 image (optionally given as a "data:" URL); null when there is no image or it
     * cannot be decoded.
     */
    fun decodeIcon(image: String?): Bitmap? {
        if (image.isNullOrBlank()) return null
        val data = image.substringAfter("base64,", image)
        return try {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
