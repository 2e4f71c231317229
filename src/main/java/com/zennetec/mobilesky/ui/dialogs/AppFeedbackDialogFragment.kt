/*
 * Asks the user a yes/no rating question through the shared AlertDialogFragment setup: create()
 * passes a null title, the question, the two button labels and the default style to showDialog. A
 * positive answer hands the host activity to feedbackManager.onPositiveFeedback, a negative one to
 * showNegativeFeedbackError, and both then close the dialog.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.FeedbackManager
import javax.inject.Inject
import app.resources2.StyleIds

class AppFeedbackDialogFragment : AlertDialogFragment() {

    companion object {

        fun create(context: Context): AppFeedbackDialogFragment {
            return AppFeedbackDialogFragment().apply {
                showDialog(
                    null,
                    context.getString(R.string.settings_rating_question),
                    context.getString(com.zennetec.lang.R.string.common_yes),
                    context.getString(R.string.settings_app_feedback_popup_negative_btn_text),
                    StyleIds.DIALOG_DEFAULT
                )
            }
        }
    }

    @Inject
    internal lateinit var feedbackManager: FeedbackManager

    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        // With no attached activity the feedback call is skipped, but the dialog is still
        // dismissed.
        activity?.let { activity ->
            feedbackManager.onPositiveFeedback(activity)
        }

        dismiss()
    }

    override fun onNegativeButtonClick(dialog: DialogInterface?, which: Int) {
        activity?.let { activity ->
            feedbackManager.showNegativeFeedbackError(activity)
        }

        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Allowing state loss lets the dialog be added even after the host saved its state, but
        // then it may not come back when that state is restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
