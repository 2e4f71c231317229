package app.chart

class ColorPalette(
    private val defaultColors: List<String>,
) {
    fun colorAt(index: Int): String {
        // The modulo cycles through every entry; an empty list yields the fallback color below.
        return defaultColors.getOrNull(index % defaultColors.size.coerceAtLeast(1))
            ?: "#00000000" //in case of error, return transparent color
    }
}
