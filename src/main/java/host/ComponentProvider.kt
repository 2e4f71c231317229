package host

import app.di5.AppComponent

/** A host (activity or context) that hands out the application's Dagger component. */
interface ComponentProvider {
    fun component(): AppComponent
}
