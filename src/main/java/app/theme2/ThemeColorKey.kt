/*
 * Names nine theme colour keys and renders a ThemeColors value as an ordered map from each key's
 * string to a hex colour.
 */
package app.theme2

import app.model.ThemeColors
import javax.inject.Provider

enum class ThemeColorKey (val value: String) {
    BRAND("Brand"), PRIMARY("Primary"), SECONDARY("Secondary"), DESTRUCTIVE("Destructive"), POSITIVE("Positive"), TERTIARY("Tertiary"),
    BACKGROUND_PRIMARY("Background_primary"), TEXT_PRIMARY("Text_primary"), BORDER("Border");

    companion object {
        /**
         * get() is called once per call, so the map reflects the colours current at that moment.
         */
        fun toHexMapFromProvider(themeColors: Provider<ThemeColors>): Map<String, String> {
            return toHexMap(themeColors.get())
        }

        fun toHexMap(themeColors: ThemeColors): Map<String, String> {
            // Keys iterate in this insertion order. %X prints the Int as unpadded upper-case hex,
            // treating negatives as unsigned 32-bit, so 0xFFFF0000 gives #FFFF0000 but 0x00FF0000
            // gives #FF0000.
            return linkedMapOf(
                BRAND.value to String.format("#%X", (themeColors.statusBarColor)),
                PRIMARY.value to String.format("#%X", themeColors.positiveButtonTextColor),
                SECONDARY.value to String.format("#%X", (themeColors.secondaryColor)),
                DESTRUCTIVE.value to   String.format("#%X", (themeColors.destructiveColor)),
                POSITIVE.value to String.format("#%X", (themeColors.positiveColor)),
                TERTIARY.value to String.format("#%X", (themeColors.tertiaryColor)),
                BACKGROUND_PRIMARY.value to String.format("#%X", themeColors.dialogBackgroundColor),
                TEXT_PRIMARY.value to String.format("#%X", themeColors.dialogTitleColor),
                BORDER.value to  String.format("#%X", (themeColors.borderColor))

            )

        }
    }
}
