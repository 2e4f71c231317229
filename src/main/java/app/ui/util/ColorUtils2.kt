package app.ui.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

/**
 * Color helpers shared by views, bindings and fragments: alpha changes, hex strings, parsing with a
 * fallback and tinted drawables. Alphas are fractions from 0 to 1.
 */
object ColorUtils2 {

    /** The color with its alpha set to [alpha] (0..1) of full opacity; the RGB part is kept. */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int =
        (color and 0x00FFFFFF) or ((alpha.coerceIn(0f, 1f) * 255).roundToInt() shl 24)

    /** Same as [withAlpha]. */
    @JvmStatic
    @ColorInt
    fun applyAlpha(@ColorInt color: Int, alpha: Float): Int = withAlpha(color, alpha)

    /** The color with its own alpha scaled by [factor]. */
    @JvmStatic
    @ColorInt
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int =
        withAlpha(color, Color.alpha(color) / 255f * factor)

    /** "#RRGGBB" for an opaque color, "#AARRGGBB" otherwise. */
    @JvmStatic
    fun toHexString(@ColorInt color: Int): String =
        if (Color.alpha(color) == 0xFF) String.format("#%06X", color and 0xFFFFFF)
        else String.format("#%08X", color)

    @JvmStatic
    fun toHex(@ColorInt color: Int): String = toHexString(color)

    @JvmStatic
    fun toHexColor(@ColorInt color: Int): String = toHexString(color)

    @JvmStatic
    fun colorToHex(@ColorInt color: Int): String = toHexString(color)

    /** A string that Color.parseColor accepts. */
    @JvmStatic
    fun toColorString(@ColorInt color: Int): String = toHexString(color)

    /** A color string with a leading '#', or null for a blank one. */
    @JvmStatic
    fun formatColor(color: String?): String? {
        val trimmed = color?.trim()
        if (trimmed.isNullOrEmpty()) return null
        return if (trimmed.startsWith("#")) trimmed else "#$trimmed"
    }

    /** The parsed color, or [default] when [color] is null or not a color. */
    @JvmStatic
    @ColorInt
    fun parseColorOrDefault(color: String?, @ColorInt default: Int): Int {
        val formatted = formatColor(color) ?: return default
        return try {
            Color.parseColor(formatted)
        } catch (e: IllegalArgumentException) {
            default
        }
    }

    @JvmStatic
    @ColorInt
    fun colorOrDefault(color: String?, @ColorInt default: Int): Int = parseColorOrDefault(color, default)

    @JvmStatic
    @ColorInt
    fun resolveColor(color: String?, @ColorInt default: Int): Int = parseColorOrDefault(color, default)

    @JvmStatic
    @ColorInt
    fun getColorOrDefault(color: String?, @ColorInt default: Int): Int = parseColorOrDefault(color, default)

    /** The color of the color resource [resId]. */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    /** A mutated copy of [drawable] tinted with [color], so other users of the drawable keep theirs. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable {
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    /** The drawable resource tinted with [color], or null without a context or drawable. */
    @JvmStatic
    fun getTintedDrawable(context: Context?, @DrawableRes resId: Int, @ColorInt color: Int): Drawable? {
        val drawable = context?.let { ContextCompat.getDrawable(it, resId) } ?: return null
        return tintDrawable(drawable, color)
    }

    @JvmStatic
    fun tintedDrawable(context: Context?, @DrawableRes resId: Int, @ColorInt color: Int): Drawable? =
        getTintedDrawable(context, resId, color)

    @JvmStatic
    fun createTintedDrawable(context: Context?, @DrawableRes resId: Int, @ColorInt color: Int): Drawable? =
        getTintedDrawable(context, resId, color)

    @JvmStatic
    fun getThemedDrawable(context: Context?, @DrawableRes resId: Int, @ColorInt color: Int): Drawable? =
        getTintedDrawable(context, resId, color)
}
