/*
 * Resolves preset marker images from app drawable resources through AppCompatResources and pairs
 * each result with the preset's imageName. A bitmap is built by first loading the drawable and
 * then converting it, and a failure at any step is returned, not thrown.
 */
package indoormap.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

class ResourceImageLoader(private val context: Context) : ImageLoader2 {

    private fun loadBitmapResource(res: Int): Result<Bitmap> {
        val drawableResult = loadDrawableResource(res)
        return if (drawableResult.isSuccess)
            // toBitmap uses the drawable's own size, and any exception it throws becomes a failure
            // here.
            runCatching { drawableResult.getOrThrow().toBitmap() }
        else {
            // The failure is passed on with its original exception, for example the
            // IllegalStateException for an unresolvable id.
            Result.failure(drawableResult.exceptionOrNull()!!)
        }
    }

    private fun loadDrawableResource(res: Int): Result<Drawable> {
        // A null drawable, as for an id with no drawable, is turned into a failure that names the
        // id.
        return AppCompatResources.getDrawable(context, res)?.let {
            Result.success(it)
        } ?: run {
            Result.failure(IllegalStateException("Could not retrieve drawable for res: $res"))
        }
    }

    override fun loadBitmap(
        indoorMapRawAsset: MarkerImage.PresetMarkerImage
    ): Result<Pair<Bitmap, String>> {
        val bitmapResult = loadBitmapResource(indoorMapRawAsset.imageRes)
        return if (bitmapResult.isSuccess)
            runCatching { bitmapResult.getOrThrow() to indoorMapRawAsset.imageName }
        else {
            Result.failure(bitmapResult.exceptionOrNull()!!)
        }
    }

    override fun loadDrawable(
        indoorMapRawAsset: MarkerImage.PresetMarkerImage
    ): Result<Pair<Drawable, String>> {
        val drawableResult = loadDrawableResource(indoorMapRawAsset.imageRes)
        return if (drawableResult.isSuccess) {
            runCatching { drawableResult.getOrThrow() to indoorMapRawAsset.imageName }
        } else {
            Result.failure(drawableResult.exceptionOrNull()!!)
        }
    }
}
