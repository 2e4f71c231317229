package app.screen.rotation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment
import app.orientation.OrientationLocker
import javax.inject.Inject
import app.velvirex.EmptyMarker

/**
 * Keeps the activity's orientation lock and the favorites flow of form screens in step with the
 * current navigation destination.
 */
class FormRotationController @Inject constructor(
    private val rotationManager: OrientationLocker
) {

    /**
     * Applies the orientation lock policy to the current activity.
     *
     * The orientation is locked (disabled) when either:
     * - the current destination is an [EmptyMarker], or
     * - there is a hideable fragment present in the back stack.
     *
     * When locked, [rotationManager.lockOrientation] is called and this function returns `true`.
     * In all other cases, rotation is unlocked via [rotationManager.unlockOrientation] and `false`
     * is returned.
     *
     * @param destinationFragment The fragment currently being navigated to.
     * @param hideableFragmentPresentInStack Whether any hideable fragment currently exists in the back stack.
     * @param fragmentActivity The activity that hosts the fragment, used to apply the lock/unlock.
     * @return `true` if rotation is now disabled, `false` if it was enabled.
     */
    private fun applyRotationPolicy(
        destinationFragment: Fragment?,
        hideableFragmentPresentInStack: Boolean,
        fragmentActivity: FragmentActivity
    ): Boolean {
        // A null destination is not an EmptyMarker, so with no hideable fragment in the stack
        // rotation is unlocked.
        val isRotationDisabled =
            destinationFragment is EmptyMarker || hideableFragmentPresentInStack
        if (isRotationDisabled) {
            rotationManager.lockOrientation(fragmentActivity)
        } else {
            rotationManager.unlockOrientation(fragmentActivity)
        }
        return isRotationDisabled
    }

    /**
     * Updates the favorites flow state on all relevant [FormScreenFragment] instances
     * based on the rotation lock state.
     *
     * @param rotationDisabled True if rotation is disabled, otherwise false.
     * @param offscreenSnapshot Snapshot of offscreen fragment to get the off-screen fragments from the back-stack.
     * @param destinationFragment The fragment currently being navigated to, used to update its favorites flow state.
     */
    private fun updateFormScreensRotation(
        rotationDisabled: Boolean,
        offscreenSnapshot: OffscreenSnapshot,
        destinationFragment: Fragment?
    ) {
        // Off-screen form screens always lose favorites flow, whatever the lock state, so only the
        // visible destination can have it enabled.
        offscreenSnapshot.offScreenFormScreens.forEach { formScreen ->
            formScreen.setFavoritesFlowEnabled(false)
        }
        if (destinationFragment is FormScreenFragment) {
            // Favorites flow is enabled exactly when rotation is unlocked, so a locked screen
            // never runs it.
            destinationFragment.setFavoritesFlowEnabled(!rotationDisabled)
        }
    }

    /**
     * Call on every destination change; the lock is applied first because its result decides the
     * favorites flow state.
     */
    fun onDestinationChanged(
        destinationFragment: Fragment?,
        offscreenSnapshot: OffscreenSnapshot,
        fragmentActivity: FragmentActivity
    ) {
        val isRotationDisabled = applyRotationPolicy(
            destinationFragment = destinationFragment,
            hideableFragmentPresentInStack = offscreenSnapshot.hideableFragmentPresentInStack,
            fragmentActivity = fragmentActivity
        )
        updateFormScreensRotation(
            rotationDisabled = isRotationDisabled,
            offscreenSnapshot = offscreenSnapshot,
            destinationFragment = destinationFragment
        )
    }

}
