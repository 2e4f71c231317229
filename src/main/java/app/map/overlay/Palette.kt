package app.map.overlay

/**
 * The fallback styling values of the marker symbol layers, used when a feature carries none of its
 * own: the icon sits centred on the point, the title to its upper right (as the selected place's
 * title), with a soft white halo.
 */
object Palette {
    val colorPalette = SymbolDefaults()

    class SymbolDefaults {
        fun iconOffset(): Array<Float> = arrayOf(0f, 0f)

        fun textOffset(): Array<Float> = arrayOf(1.0f, -1.0f)

        fun haloBlur(): Float = 0.5f
    }
}
