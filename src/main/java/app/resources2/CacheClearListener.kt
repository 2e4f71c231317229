package app.resources2

/**
 * Fired once, on the main lifecycle callback, before the background cache clear is queued.
 */
interface CacheClearListener {
    /* Called when the first activity is created, before the app start cache clearing is scheduled
     */
    fun onFirstActivityCreated()
}
