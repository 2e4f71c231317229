package indoormap.marker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

// Loads preset marker images, paired with their image name.
interface ImageLoader2 {
    /**
     * The returned name is the asset's imageName, so callers can key the image by that string.
     */
    fun loadBitmap(
        indoorMapRawAsset: MarkerImage.PresetMarkerImage
    ): Result<Pair<Bitmap, String>>
    fun loadDrawable(
        indoorMapRawAsset: MarkerImage.PresetMarkerImage
    ): Result<Pair<Drawable, String>>
}
