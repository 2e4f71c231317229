package lifecycle

/**
 * Told by [BackgroundLifecycleObserver] when the app process comes to the foreground or goes to
 * the background. Every callback does nothing unless a listener overrides it, so each listener
 * picks the events it needs.
 */
interface BackgroundListener {
    /** The process was created: called once, when the listener is added after that. */
    fun onFirstActivityCreated() {}

    /** Any foreground or background change. */
    fun onLifecycleEvent() {}

    fun onForegrounded() {}

    fun onBackgrounded() {}

    fun onForeground() {}

    fun onBackground() {}

    fun onAppResume() {}

    fun onAppPause() {}

    /** The app went to the background: temporary files may go. */
    fun clearTempFiles() {}
}
