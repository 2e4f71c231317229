/*
 * Listener notified through onUpdate with a message that may be null.
 */
package app.update

interface UpdateListener {
    fun onUpdate(updateMessage: String?)
}
