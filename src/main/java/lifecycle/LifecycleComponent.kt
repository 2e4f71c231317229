package lifecycle

/**
 * The process lifecycle graph: the one [BackgroundLifecycleObserver] of the app, which the storage
 * component and the SDK take from here. DaggerLifecycleComponent builds it.
 */
interface LifecycleComponent {
    fun backgroundLifecycleObserver(): BackgroundLifecycleObserver

    companion object {
        /**
         * Assigned by AppInitializer.initialize before the storage component is built; reading it
         * earlier throws UninitializedPropertyAccessException.
         */
        lateinit var component: LifecycleComponent
    }
}
