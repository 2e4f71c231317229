package app.di.services

/**
 * Where a title came from, used to decide which title takes priority
 */
public sealed class TitleState {
    abstract val title: String

    data class FromHtmlDocument(override val title: String) : TitleState()
    data class FromVelvirex(override val title: String) : TitleState()
    data class FromIntent(override val title: String) : TitleState()

    /**
     * TitleTracker never lets Empty replace another state; it yields to any incoming state.
     */
    object Empty : TitleState() {
        private const val EMPTY_TITLE = ""

        override val title: String = EMPTY_TITLE
    }
}
