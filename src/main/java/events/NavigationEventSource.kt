package events

import io.reactivex.rxjava3.core.Flowable

/** Something whose screens change, such as a screen stack of the dynamic menu. */
interface NavigationEventSource {
    fun getNavigationEvents(): Flowable<NavigationEvent>
}
