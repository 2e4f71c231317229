package com.zennetec.sdk.ui.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.media.FaceDetector
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import timber.log.Timber
import java.security.MessageDigest
import kotlin.math.max

/**
 * Crops the image to the requested size like a center crop, but centred on the first face the
 * platform face detector finds; without a face (or when detection fails) it is a plain center crop.
 */
internal class FaceCropTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val face = findFaceCenter(toTransform)
            ?: return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Scaled so the image covers the requested size, then cut around the face, kept inside the image.
        val scale = max(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val left = (face.x * scale - outWidth / 2f).coerceIn(0f, max(0f, toTransform.width * scale - outWidth))
        val top = (face.y * scale - outHeight / 2f).coerceIn(0f, max(0f, toTransform.height * scale - outHeight))
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-left, -top)
        }
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /** The midpoint between the eyes of the first face found, in the bitmap's pixels. */
    private fun findFaceCenter(bitmap: Bitmap): PointF? {
        // The detector needs an RGB_565 bitmap of even width.
        val width = bitmap.width and 1.inv()
        if (width < 2 || bitmap.height < 2) return null
        return try {
            val detectable = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
            val faces = arrayOfNulls<FaceDetector.Face>(1)
            val found = FaceDetector(width, bitmap.height, 1).findFaces(detectable, faces)
            detectable.recycle()
            if (found > 0) PointF().also { faces[0]?.getMidPoint(it) } else null
        } catch (e: Throwable) {
            Timber.w(e, "Face detection failed, using a center crop")
            null
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is FaceCropTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.zennetec.sdk.ui.views.FaceCropTransformation"
        val ID_BYTES: ByteArray = ID.toByteArray(Charsets.UTF_8)
    }
}
