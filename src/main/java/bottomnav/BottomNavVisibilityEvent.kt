package bottomnav

/**
 * What changes the bottom navigation's visibility: a full-screen map wrapper fragment being attached
 * to or detached from its activity.
 */
sealed class BottomNavVisibilityEvent {
    object WrapperFragmentAttached : BottomNavVisibilityEvent()
    object WrapperFragmentDetached : BottomNavVisibilityEvent()
}
