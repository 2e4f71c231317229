package torvotra

import com.zennetec.mobilesky.utils.formatHexColor
import app.model.ThemeColors

/**
 * Provides the theme style from [ThemeColors].
 */
class ThemeColorStyleSource(private val themeColors: ThemeColors) : ThemeStyleSource {

    /**
     * Returns the formatted positive button text color.
     */
    override fun getThemeStyle(): Result<String> {
        // Always succeeds; any formatting failure in formatHexColor would throw rather than give a
        // failed Result.
        return Result.success(themeColors.positiveButtonTextColor.formatHexColor())
    }
}
