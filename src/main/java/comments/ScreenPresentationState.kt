package comments

/**
 * Enum for keeping track of the current state of the Parameter Screen.
 *
 * - [Shown] : the screen is currently being shown.
 * - [InBackStack] :the screen is currently in the back stack but not being shown.
 * - [ClosedResumable] : the screen is currently not on stack and is resumable (is dirty) later.
 */
enum class ScreenPresentationState {
    /**
     * Only Shown and InBackStack count as active in FragmentStateRegistry, while ClosedResumable
     * entries are kept but ignored by the tab and open-fragment checks.
     */
    Shown,
    InBackStack,
    ClosedResumable,
}
