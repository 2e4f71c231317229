package title

/** What the title resolver decided: a title to show, or keep the current one. */
sealed class TitleResult {
    data class Resolved(val title: String) : TitleResult()
    object Unresolved : TitleResult()
}
