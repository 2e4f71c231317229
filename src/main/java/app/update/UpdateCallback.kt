/*
 * Callback that receives an update message, which may be null.
 */
package app.update

interface UpdateCallback {
    fun handleUpdate(updateMessage: String?)
}
