/*
 * Shows queued popups from a PopupHost as PopupFragments, tagging each fragment with its popup id.
 * observePopups must be called first, and the observer is bound to the host's lifecycle owner.
 */
package documents.templates.actions

import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupFragment
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.sdk.utils.AccessibilityUtils
import popup.PopupHost

class PopupController(private val activity: PopupHost) {
    fun observePopups() {
        // Only the first popup of each emission is shown; later entries wait until a new list is
        // emitted.
        activity.popupItems.observe(activity.lifecycleOwner, { popups ->
            val popup = popups.firstOrNull()
            if (popup != null) {
                showPopup(popup, activity.fragmentManager)
            }
        })
    }

    fun showPopup(popupUiModel: PopupUiModel, fragmentManager: FragmentManager) {

        val tag = popupUiModel.id
        // A fragment already attached under this tag means the popup is showing, so a repeated
        // emission doesn't stack a duplicate.
        if (fragmentManager.findFragmentByTag(tag) == null) {

            val fragment = PopupFragment.newInstance(popupUiModel)
            val context = activity.context

            // When accessibility is on, the popup is announced and made non-cancelable, so back or
            // outside taps can't close it.
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                AccessibilityUtils.prepareAnnouncement(context)
                AccessibilityUtils.announce(context, context.resources.getString(R.string.documents_popup_opened))
                fragment.isCancelable = false
            }

            fragment.show(fragmentManager, tag)
        }
    }
}
