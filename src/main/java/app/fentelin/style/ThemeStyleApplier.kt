/*
 * Colours a ThemeFooterBinding from one ThemeColors instance. Container and footer get background
 * colours, the title and icon use dialogTitleColor, and the body, subtitle and divider share
 * negativeButtonTextColor.
 */
package app.fentelin.style

import app.binding2.ThemeFooterBinding
import app.model.ThemeColors

class ThemeStyleApplier(private val themeColors: ThemeColors) : StyleApplier {

    override fun applyStyle(binding: ThemeFooterBinding) {
        binding.containerView.setBackgroundColor(themeColors.dialogBackgroundColor)
        binding.titleView.setTextColor(themeColors.dialogTitleColor)
        binding.bodyView.setTextColor(themeColors.negativeButtonTextColor)
        binding.subtitleView.setTextColor(themeColors.negativeButtonTextColor)
        binding.dividerView.setBackgroundColor(themeColors.negativeButtonTextColor)
        binding.iconView.setColorFilter(themeColors.dialogTitleColor)
        binding.footerView.setBackgroundColor(themeColors.footerBackgroundColor)
    }
}
