// Stand-in for the indoor-map SDK's bridge payload (outside code not available here): the JSON
// text sent with an event; empty for events that carry nothing.
package com.dalrorix.sdk.web

data class MPIPayload(val payload: String = "")
