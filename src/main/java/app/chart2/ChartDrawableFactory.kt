/*
 * Turns numbered chart series indexes into Android resource ids and renders those resources into
 * bitmaps, returned as plain or tiled drawables or as repeating shaders. Two constructor flags are
 * fixed per instance: isFilterPattern picks the pattern tables over the color tables, and
 * isDarkTheme picks dark over light. Each public create method first folds the index with
 * wrapIndex, then loadBitmap resolves the id through resolveRes and rasterises it with
 * renderDrawable. createChartDrawable skips the index tables: it renders the theme background,
 * optionally tints it, and returns a shader or a tiled drawable depending on the report type.
 */
package app.chart2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import app.resources2.ResourceIdTableTwo
import app.model.ThemeColors

/**
 * Factory for creating Drawable/BitmapShader for charts with filter pattern or theme color.
 *
 * @param context The context to access resources
 * @param isFilterPattern Use filter patterns instead of color backgrounds
 * @param isDarkTheme Use dark theme patterns (vs light theme)
 */
class ChartDrawableFactory(
    private val context: Context,
    private val isFilterPattern: Boolean = false,
    private val isDarkTheme: Boolean = false
) {

    /**
     * Expects an index that is already wrapped; a new bitmap is rendered on every call and nothing
     * is cached.
     */
    private fun loadBitmap(index: Int): Bitmap {
        val resId = resolveRes(index)
        return renderDrawable(context, resId)
    }

    /**
     * The bitmap takes the drawable's intrinsic pixel size, and the bounds cover the whole canvas,
     * so the drawable is drawn into it exactly once.
     */
    private fun renderDrawable(context: Context, resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId) as Drawable
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * As in the other three tables, only 1 to 10 have their own entry; zero and negative indexes
     * fall back to entry 1.
     */
    private fun getDarkPatternRes(index: Int): Int = when (index) {
        1 -> ResourceIdTableTwo.darkPattern1
        2 -> ResourceIdTableTwo.darkPattern2
        3 -> ResourceIdTableTwo.darkPattern3
        4 -> ResourceIdTableTwo.darkPattern4
        5 -> ResourceIdTableTwo.darkPattern5
        6 -> ResourceIdTableTwo.darkPattern6
        7 -> ResourceIdTableTwo.darkPattern7
        8 -> ResourceIdTableTwo.darkPattern8
        9 -> ResourceIdTableTwo.darkPattern9
        10 -> ResourceIdTableTwo.darkPattern10
        else -> ResourceIdTableTwo.darkPattern1
    }

    private fun getDarkColorRes(index: Int): Int = when (index) {
        1 -> ResourceIdTableTwo.darkColor1
        2 -> ResourceIdTableTwo.darkColor2
        3 -> ResourceIdTableTwo.darkColor3
        4 -> ResourceIdTableTwo.darkColor4
        5 -> ResourceIdTableTwo.darkColor5
        6 -> ResourceIdTableTwo.darkColor6
        7 -> ResourceIdTableTwo.darkColor7
        8 -> ResourceIdTableTwo.darkColor8
        9 -> ResourceIdTableTwo.darkColor9
        10 -> ResourceIdTableTwo.darkColor10
        else -> ResourceIdTableTwo.darkColor1
    }

    private fun selectPatternRes(index: Int): Int =
        if (isDarkTheme) getDarkPatternRes(index) else getLightPatternRes(index)

    private fun getLightPatternRes(index: Int): Int = when (index) {
        1 -> ResourceIdTableTwo.lightPattern1
        2 -> ResourceIdTableTwo.lightPattern2
        3 -> ResourceIdTableTwo.lightPattern3
        4 -> ResourceIdTableTwo.lightPattern4
        5 -> ResourceIdTableTwo.lightPattern5
        6 -> ResourceIdTableTwo.lightPattern6
        7 -> ResourceIdTableTwo.lightPattern7
        8 -> ResourceIdTableTwo.lightPattern8
        9 -> ResourceIdTableTwo.lightPattern9
        10 -> ResourceIdTableTwo.lightPattern10
        else -> ResourceIdTableTwo.lightPattern1
    }

    private fun getLightColorRes(index: Int): Int = when (index) {
        1 -> ResourceIdTableTwo.lightColor1
        2 -> ResourceIdTableTwo.lightColor2
        3 -> ResourceIdTableTwo.lightColor3
        4 -> ResourceIdTableTwo.lightColor4
        5 -> ResourceIdTableTwo.lightColor5
        6 -> ResourceIdTableTwo.lightColor6
        7 -> ResourceIdTableTwo.lightColor7
        8 -> ResourceIdTableTwo.lightColor8
        9 -> ResourceIdTableTwo.lightColor9
        10 -> ResourceIdTableTwo.lightColor10
        else -> ResourceIdTableTwo.lightColor1
    }

    private fun selectColorRes(index: Int): Int =
        if (isDarkTheme) getDarkColorRes(index) else getLightColorRes(index)


    // Indices above 10 wrap around modulo 10
    private fun wrapIndex(index: Int): Int {
        // Only values above 10 are reduced: 13 becomes 3, and 20 becomes 10.
        return if (index > 10) (index - 1) % 10 + 1 else index
    }

    /**
     * Example: with isFilterPattern false and isDarkTheme true, index 4 resolves to darkColor4.
     */
    private fun resolveRes(index: Int): Int =
        if (isFilterPattern) selectPatternRes(index) else selectColorRes(index)

    private fun getBackgroundRes(): Int {
        return if (isDarkTheme) ResourceIdTableTwo.darkBackground else ResourceIdTableTwo.lightBackground
    }

    /**
     * REPEAT on both axes repeats the bitmap across the bounds instead of stretching it; index 13
     * tiles the resource for index 3.
     */
    fun createTiledDrawable(index: Int): BitmapDrawable {
        val bitmap = loadBitmap(wrapIndex(index))
        return BitmapDrawable(context.resources, bitmap).apply {
            setTileModeX(Shader.TileMode.REPEAT)
            setTileModeY(Shader.TileMode.REPEAT)
        }
    }

    /**
     * Builds the same bitmap as createTiledDrawable, wrapped as a shader for painting filled
     * shapes.
     */
    fun createTiledShader(index: Int): BitmapShader {
        val bitmap = loadBitmap(wrapIndex(index))
        return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    /**
     * Returns only the id, without rendering, and always reads a pattern table, even when
     * isFilterPattern is false.
     */
    fun getPatternRes(index: Int): Int {
        val wrappedIndex = wrapIndex(index)
        return selectPatternRes(wrappedIndex)
    }

    /**
     * No tile mode is set, so the drawable shows the bitmap once within its bounds.
     */
    fun createDrawable(index: Int): BitmapDrawable {
        val bitmap = loadBitmap(wrapIndex(index))
        return BitmapDrawable(context.resources, bitmap)
    }

    companion object

    /**
     * Only isDarkTheme affects the background. Pie yields a BitmapShader and every other report
     * type a tiled BitmapDrawable, so T must match that type for the given chartType.
     */
    fun <T> createChartDrawable(chartType: ReportType, themeColors: ThemeColors?): T {
        // Chart backgrounds use the dark or light background resource
        var baseBitmap = renderDrawable(context, getBackgroundRes())

        // Tint a drawable wrapping the background with the theme color
        themeColors?.let {
            // The tinted drawable is rendered into a new bitmap, which the returned value is
            // built from.
            val tintedDrawable = BitmapDrawable(context.resources, baseBitmap)
            // With the default SRC_IN tint mode, the color replaces the background's colors and
            // keeps its alpha.
            DrawableCompat.setTint(tintedDrawable, it.patternTintColor)
            // A same-sized bitmap receives the tinted rendering, because setTint alone leaves the
            // pixels of baseBitmap unchanged.
            val tintedBitmap = Bitmap.createBitmap(
                baseBitmap.width,
                baseBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            tintedDrawable.setBounds(0, 0, tintedBitmap.width, tintedBitmap.height)
            tintedDrawable.draw(Canvas(tintedBitmap))
            // When themeColors is null, the untinted background is used.
            baseBitmap = tintedBitmap
        }

        return when (chartType) {
            ReportType.Pie -> BitmapShader(baseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) as T
            else -> BitmapDrawable(context.resources, baseBitmap).apply {
                setTileModeX(Shader.TileMode.REPEAT)
                setTileModeY(Shader.TileMode.REPEAT)
            } as T
        }
    }
}
