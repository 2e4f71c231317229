package flowcallbacks

/**
 * Callbacks of an update flow: the online write-back message, a refresh request and the end of
 * the flow.
 */
interface FlowCallbacks {
    fun requestRefresh()
    fun onWriteBack(updateMessage: String?)
    fun endFlow()
}
