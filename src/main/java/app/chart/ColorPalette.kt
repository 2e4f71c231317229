package app.chart

class ColorPalette(
    private val defaultColors: List<String>,
) {
    fun colorAt(index: Int): String {
        // The modulo uses size minus one, so the last entry is never returned and a one-entry list
        // divides by zero.
        return defaultColors.getOrNull(index % (defaultColors.size - 1))
            ?: "#00000000" //in case of error, return transparent color
    }
}
