package app.iconfont

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.zennetec.analytics.internal.utils.AppContextHolder

/**
 * An icon font asset backed by a font resource.
 */
interface IconFont {
    /**
     * The prefix used for the icon mappings of this font.
     */
    val mappingPrefix: String

    /**
     * The resource ID of the font
     */
    val fontRes: Int

    /**
     * The typeface of the font, or [Typeface.DEFAULT] if it cannot be loaded
     */
    val rawTypeface: Typeface
        get() = runCatching {
            // Any failure to load the font, or a null result, falls back to the default typeface,
            // so callers always get a non-null value.
            ResourcesCompat.getFont(applicationContext(), fontRes)
        }.getOrNull() ?: Typeface.DEFAULT

    /**
     * Returns the glyph for a mapping key within this font.
     */
    fun getIcon(key: String): IconGlyph
}

/** The application context, as held for the app by [AppContextHolder]. */
private fun applicationContext(): Context = AppContextHolder.getApplication()
