package ui.map

/**
 * How the screen holding a map is laid out; each value maps to one ContainerType.
 */
enum class CameraState {
    Standard,
    FullScreen,
    Scrollable,
    SingleTab,
    DynamicMenu,
}
