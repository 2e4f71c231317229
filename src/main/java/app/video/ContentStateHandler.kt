/*
 * Contract for content that can be refreshed, cleared and told about connectivity.
 */
package app.video

interface ContentStateHandler {
    fun refresh()
    fun clear()
    fun setOnline(isAvailable: Boolean)
}
