package app.di.services

/**
 * What the title area shows: embedded content or a title
 */
public sealed class TitleDisplay {
    /**
     * Returned whenever embedded is true, so no title text is carried in that case.
     */
    public data object Embedded : TitleDisplay()
    public data class Title(val title: String) : TitleDisplay()
}
