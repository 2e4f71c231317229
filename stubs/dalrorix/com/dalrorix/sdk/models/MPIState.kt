// Stand-in for the indoor-map SDK's blue-dot state (outside code not available here): the map
// starts exploring; FOLLOW keeps the camera on the user's position.
package com.dalrorix.sdk.models

enum class MPIState {
    EXPLORE,
    FOLLOW,
}
