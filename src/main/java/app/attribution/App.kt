package app.attribution

import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider

/**
 * Holds the adaptive-auth registration graph for the activities that inject themselves from it
 * (ScanQrActivity, DeviceRegistrationActivity). The host sets [component] once the registration
 * graph is built, before either activity starts.
 */
object App {
    lateinit var component: Component

    /** The part of the registration graph the activities use. */
    interface Component {
        /** Injector for the registration activities, keyed by activity class. */
        fun activityInjector(): Provider<DispatchingAndroidInjector<Any>>
    }
}
