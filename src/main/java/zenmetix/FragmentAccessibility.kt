package zenmetix

import android.view.View
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resources2.ViewIds

/**
 * Recomputes accessibility visibility after every back stack change, so the topmost fragment with
 * a view is the only one announced.
 */
internal fun FragmentManager.installBackStackListener() = addOnBackStackChangedListener {
    updateAccessibilityVisibility(this)
}

/**
 * Marks the topmost fragment that has a view as important for accessibility and
 * hides the views of all other fragments from accessibility services.
 */
private fun updateAccessibilityVisibility(fm: FragmentManager) {
    // Nothing is updated when no fragment has a view, including when the list is
    // empty.
    val fragmentWithFocus = fm.fragments.lastOrNull { it.view != null } ?: return
    for (fragment in fm.fragments) {
        // Fragments without a view are skipped; fragments are compared by equality, so only the
        // chosen one gets YES.
        fragment.view?.importantForAccessibility = if (fragment == fragmentWithFocus) {
            IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}

/**
 * Hides the main container from accessibility services while [disable] is `true`.
 *
 * This method can be called as many times as needed and it will keep track of
 * how many times it has been disabled, so the container becomes accessible
 * again only after `false` has been passed as many times as `true`.
 */
internal fun Fragment.setBlockedForAccessibility(disable: Boolean) {
    // Does nothing, and counts nothing, when the fragment has no activity or the container is
    // absent.
    val view = activity?.findViewById<View>(ViewIds.mainContainer) ?: return

    if (disable) {
        val numberOfBlocks = (view.getTag(ViewIds.accessibilityBlockCount) as? Int) ?: 0

        // Block the main container and save the current important for accessibility
        // value to restore it later.
        if (numberOfBlocks == 0) {
            view.setTag(ViewIds.savedImportantForAccessibility, view.importantForAccessibility)
            view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }

        // The count lives in a view tag, so every fragment in the activity shares the same
        // counter.
        view.setTag(ViewIds.accessibilityBlockCount, numberOfBlocks + 1)
    } else {
        val numberOfBlocks = (view.getTag(ViewIds.accessibilityBlockCount) as? Int) ?: 0
        // Clamped at zero, so an unmatched false behaves like the last release instead of going
        // negative.
        when (
            val nextNumberOfBlocks = (numberOfBlocks - 1).coerceAtLeast(0)
        ) {
            0 -> {
                // Restore the important for accessibility value.
                val originalImportantForAccessibility =
                    view.getTag(ViewIds.savedImportantForAccessibility) as? Int
                // With no saved value, such as a false without a prior true, the container falls
                // back to AUTO.
                if (originalImportantForAccessibility != null) {
                    view.importantForAccessibility = originalImportantForAccessibility
                    view.setTag(ViewIds.savedImportantForAccessibility, null)
                } else {
                    view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }
                // Clearing the tag makes the next true start over from zero and save the value
                // again.
                view.setTag(ViewIds.accessibilityBlockCount, null)
            }
            else -> view.setTag(ViewIds.accessibilityBlockCount, nextNumberOfBlocks)
        }
    }
}
