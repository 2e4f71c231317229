package app.iconfont

/**
 * An icon glyph within an icon font.
 */
interface IconGlyph {
    /**
     * The font this glyph belongs to; its codepoint only draws with that font's typeface.
     */
    val font: IconFont
    val codepoint: Char
}
