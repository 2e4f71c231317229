/*
 * Colors a card binding from ThemeColors. The card background takes the positive button text
 * color, and the title, subtitle and icon share the card content color. It returns success once
 * the colors are applied.
 */
package ui.themebinding

import app.binding2.CardItemBinding
import app.model.ThemeColors
import app.result.successUnit

class ThemeBinderImpl(
    private val themeColors: ThemeColors
) : ThemeBinder {
    override suspend fun applyTheme(binding: CardItemBinding): Result<Unit> {
        binding.apply {
            cardView.setBackgroundColor(themeColors.positiveButtonTextColor)
            titleView.setTextColor(themeColors.cardContentColor)
            subtitleView.setTextColor(themeColors.cardContentColor)
            iconView.setColorFilter(themeColors.cardContentColor)
        }
        return Result.successUnit()
    }
}
