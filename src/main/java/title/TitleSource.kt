package title

/**
 * Where a screen title offered to the web screen comes from: the screen's launch argument, the
 * page's own document title as the web view reports it, or a title the page sets through the bridge.
 */
sealed class TitleSource(open val title: String?) {
    data class Argument(override val title: String?) : TitleSource(title)
    data class Changed(override val title: String?) : TitleSource(title)
    data class Page(override val title: String?) : TitleSource(title)
}
