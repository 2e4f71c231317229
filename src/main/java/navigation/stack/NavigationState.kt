package navigation.stack

import io.reactivex.rxjava3.core.Flowable

/**
 * What the navigation currently shows, keyed by [title]: a screen outside the tabs, or a tab
 * together with the stream of its screen changes.
 */
sealed class NavigationState(val title: String) {

    /** A screen shown on its own, outside any tab's stack. */
    class ScreenState(title: String) : NavigationState(title)

    /** The tab [title], whose stack reports its changes through [screenEvents]. */
    class TabState(
        title: String,
        private val screenEvents: Flowable<ScreenChangeEvent>,
    ) : NavigationState(title) {

        fun screenEvents(): Flowable<ScreenChangeEvent> = screenEvents

        /** The same tab, reporting [events] instead of its current stream. */
        fun withScreenEvents(events: Flowable<ScreenChangeEvent>): TabState = TabState(title, events)
    }
}
