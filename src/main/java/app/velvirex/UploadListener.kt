/*
 * Two no-argument callbacks, one for a confirmation and one for a cancellation.
 */
package app.velvirex

interface UploadListener {
    fun onConfirm()
    fun onCancel2()
}
