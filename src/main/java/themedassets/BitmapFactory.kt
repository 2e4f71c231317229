package themedassets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Makes theme-coloured copies of marker images.
 */
class BitmapFactory {

    /**
     * A copy of [source] with every opaque pixel painted in [color]; [source] is left unchanged.
     */
    fun tint(source: Bitmap, color: Int): Bitmap {
        val tinted = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        Canvas(tinted).drawBitmap(source, 0f, 0f, paint)
        return tinted
    }
}
