package spinner

/** Loading state changes of a web screen, for the host that shows a spinner over all its screens. */
sealed class SpinnerEvent {
    object Show : SpinnerEvent()
    object Hide : SpinnerEvent()
    /** A page started loading; the title is the page's global title, if it has one. */
    data class PageLoad(val title: String?) : SpinnerEvent()
}
