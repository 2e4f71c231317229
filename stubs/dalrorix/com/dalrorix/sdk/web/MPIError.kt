// Stand-in for the indoor-map SDK's error (outside code not available here): an error the map
// reports; callers read its message and resume coroutines with it.
package com.dalrorix.sdk.web

class MPIError(override val message: String?) : Exception(message)
