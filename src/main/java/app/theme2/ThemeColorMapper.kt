/*
 * Contract for turning a theme variable map into ThemeColors.
 */
package app.theme2

import app.model.ThemeColors
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap

interface ThemeColorMapper {
    fun mapColors(variableMap: ThemesVariableMap): ThemeColors
}
