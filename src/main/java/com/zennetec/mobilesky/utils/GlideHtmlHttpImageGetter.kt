/*
 * Supplies Html.ImageGetter drawables that fetch remote images with Glide without blocking
 * parsing. getDrawable returns an empty placeholder at once. A coroutine then waits for the bitmap
 * on an IO thread, switches to Main to scale it to the TextView's width, and plugs it into the
 * placeholder. It then reassigns the text so the layout measures the new bounds. Without a
 * lifecycle scope, a standalone IO scope is used, and that scope is not tied to any lifecycle.
 */
package com.zennetec.mobilesky.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.RequestManager
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlideHtmlHttpImageGetter(
    private val lifeCycleScope: LifecycleCoroutineScope?,
    private val res: Resources,
    private val glide: RequestManager,
    private val textView: TextView
) :
    Html.ImageGetter {

    /**
     * Draws only the delegate set later. Until then it draws nothing and has empty bounds.
     */
    class PlaceholderDrawable(res: Resources, bitmap: Bitmap?) :
        BitmapDrawable(res, bitmap) {
        private var drawable: Drawable? = null
        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }

    override fun getDrawable(source: String): Drawable {
        val drawable = PlaceholderDrawable(res, null)
        val lifecycleCoroutineScope =
            lifeCycleScope ?: CoroutineScope(Dispatchers.IO)
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            runCatching {
                // submit().get() blocks this IO thread until Glide finishes. runCatching swallows
                // any load failure, so the placeholder stays empty.
                val bitmap = glide.asBitmap().load(source).submit().get() as Bitmap
                val ret = BitmapDrawable(res, bitmap)
                withContext(Dispatchers.Main) {
                    // Images are only scaled down, never up. With a view 540 wide, a 1080x720
                    // image gives factor 0.5 and bounds 540x360, while a 300-wide image keeps
                    // factor 1.
                    val scaleFactor = min(
                        1f,
                        (textView.width / ret.intrinsicWidth.toFloat())
                    )
                    val width = (ret.intrinsicWidth * scaleFactor).roundToInt()
                    val height = (ret.intrinsicHeight * scaleFactor).roundToInt()
                    ret.setBounds(0, 0, width, height)

                    drawable.setDrawable(ret)
                    // The placeholder's bounds must match, since its bounds are what the image
                    // span reserves in the layout.
                    drawable.setBounds(0, 0, width, height)
                    textView.invalidate()
                    // Setting the text again makes the TextView lay out its spans anew, so the
                    // placeholder's new size is used. invalidate alone only redraws.
                    textView.text = textView.text
                }
            }
        }

        return drawable
    }
}
