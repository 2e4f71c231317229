/*
 * Replaces a menu item's icon with a two-layer drawable: the original icon, with a circular count
 * badge pinned to its top-end corner and sized from the badge's dp size and the screen density.
 * Without an activity, or for a count of zero or less, the plain icon is set instead, which also
 * clears any earlier badge.
 */
package menubadge

import android.app.Activity
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.MenuItem
import cartbadge.CartBadge

/** Puts a count badge over the icon of a toolbar menu item. */
object BadgeDrawer {

    private const val MAX_SHOWN = 99

    @JvmStatic
    fun apply(activity: Activity?, item: MenuItem, icon: Drawable, badge: CartBadge, count: Int) {
        if (activity == null || count <= 0) {
            item.icon = icon
            return
        }
        val density = activity.resources.displayMetrics.density
        // The badge side in pixels is 60% of its dp size, e.g. 20 dp at density 2.0 gives
        // round(24.0) = 24.
        val size = Math.round(badge.sizeDp * density * 0.6f)
        // Counts above 99 read "99+".
        val text = if (count > MAX_SHOWN) "$MAX_SHOWN+" else count.toString()
        val layers = LayerDrawable(arrayOf(icon, CountDrawable(badge, text, size)))
        // Sizes layer 1, the badge, and pins it to the top-end corner instead of stretching it
        // over the icon.
        layers.setLayerSize(1, size, size)
        layers.setLayerGravity(1, Gravity.TOP or Gravity.END)
        item.icon = layers
    }

    /** A filled circle with a border and the count in its middle. */
    private class CountDrawable(badge: CartBadge, private val text: String, private val size: Int) : Drawable() {
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = badge.backgroundColor; style = Paint.Style.FILL }
        private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = badge.borderColor; style = Paint.Style.STROKE; strokeWidth = size / 12f
        }
        private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = badge.textColor; typeface = Typeface.DEFAULT_BOLD; textAlign = Paint.Align.CENTER
            // Three-character text such as "99+" gets a smaller font so it fits the circle.
            textSize = size * if (text.length > 2) 0.45f else 0.6f
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val radius = Math.min(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, fill)
            // A stroke straddles its path, so the radius shrinks by half the stroke width to keep
            // the border inside the bounds.
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius - border.strokeWidth / 2, border)
            // Moving the baseline by half of ascent plus descent centres the text vertically.
            val y = b.exactCenterY() - (label.descent() + label.ascent()) / 2
            canvas.drawText(text, b.exactCenterX(), y, label)
        }

        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
        override fun setAlpha(alpha: Int) { fill.alpha = alpha; border.alpha = alpha; label.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { label.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
