package cartbadge

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

/**
 * Look of the count badge drawn over a toolbar button icon (a shopping cart, for example): its
 * colors, the layout it comes from, and its size in dp once scaled for an icon.
 */
class CartBadge @JvmOverloads constructor(
    val style: Style,
    @LayoutRes val layoutRes: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val borderColor: Int,
    @ColorInt val textColor: Int,
    val sizeDp: Int = DEFAULT_SIZE_DP
) {

    enum class Style { DEFAULT }

    /** The same badge drawn at the given size (dp). */
    fun scaled(sizeDp: Int): CartBadge =
        CartBadge(style, layoutRes, backgroundColor, borderColor, textColor, sizeDp)

    companion object {
        const val DEFAULT_SIZE_DP = 16
    }
}
