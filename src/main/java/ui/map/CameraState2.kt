package ui.map

/**
 * What the map camera is doing: the style has loaded, the camera moves (by animation or by a
 * gesture), or it came to rest.
 */
enum class CameraState2 {
    Loaded,
    Moving,
    Gesture,
    Idle,
    Settled,
}
