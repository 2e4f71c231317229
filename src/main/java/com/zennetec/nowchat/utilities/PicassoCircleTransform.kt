/*
 * Follows Picasso's Transformation contract: it consumes the source bitmap, returns a new circular
 * one, and recycles the intermediates.
 */
package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Crops an image to the largest centred circle, for avatars. */
class PicassoCircleTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Takes the centre square. For example, a 300x200 source gives size 200 and an x offset of
        // 50.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // When the source is already square, createBitmap may return it unchanged; the recycle
        // below then frees it.
        if (squared != source) source.recycle()
        // A null config falls back to ARGB_8888.
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    /**
     * The key is fixed because every instance transforms the same way.
     */
    override fun key(): String = "circle"
}
