/*
 * Holds a view and draws it onto a fresh transparent bitmap, either at a size the caller gives or
 * at the view's own measured size.
 */
package app.cards.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import android.view.ViewGroup
import app.model.ThemeColorsProvider

/**
 * ViewBitmapRenderer draws its view into a bitmap of the requested or measured size.
 */
abstract class ViewBitmapRenderer<T : ViewGroup>(
    val context: Context,
    val themeColors: ThemeColorsProvider) {
    var view: T? = null

    open fun renderBitmap(requestedWidth: Int?, requestedHeight: Int?): Bitmap {
        // Null or non-positive sizes throw, so the base renderMeasured also throws when the view
        // is unset or measures to zero.
        if (requestedWidth == null || requestedWidth <= 0 || requestedHeight == null || requestedHeight <= 0) {
            throw IllegalArgumentException("The bitmap marker must declare a size.")
        }
        view?.layout(0, 0, requestedWidth, requestedHeight)
        val bitmap = Bitmap.createBitmap(requestedWidth, requestedHeight,
                Bitmap.Config.ARGB_8888)
        // The bitmap starts transparent, so areas the view does not paint stay clear, and with no
        // view set the result is a blank bitmap.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        view?.draw(canvas)
        return bitmap
    }

    open fun renderMeasured(): Bitmap? {
        val widthSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED)
        val heightSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED)
        view?.measure(widthSpec, heightSpec)
        return renderBitmap(view?.measuredWidth, view?.measuredHeight)
    }
}
