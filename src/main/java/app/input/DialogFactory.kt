/*
 * Builds AlertDialogs for the input screens through the injected AlertDialogFactory without
 * showing them; each call returns a new dialog and the caller decides when to show it. The three
 * delete confirmations follow one sequence: create a dialog from a builder styled with
 * ThemedDialogStyleOptions(true), set a title and message from resources, add a Cancel negative
 * button and a Delete positive button that pass the clicked DialogInterface to the caller's
 * callbacks, then apply addRtlSupport. The learn-more and settings dialogs use the builder's
 * default style and handle their own buttons. The factory keeps no state between calls.
 */
package app.input

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.resources2.AlertDialogFactory
import app.resources2.ThemedDialogStyleOptions
import com.zennetec.nowchat.utilities.addRtlSupport
import javax.inject.Inject

class DialogFactory @Inject constructor(
    private val themedAlertDialog: AlertDialogFactory
) {

    /**
     * Confirmation for deleting everything. The button lambdas only forward the DialogInterface,
     * so any closing or follow-up work belongs to onCancelClicked and onDeleteClicked.
     */
    fun deleteAllDialog(
        context: Context,
        onCancelClicked: (dialog: DialogInterface) -> Unit,
        onDeleteClicked: (dialog: DialogInterface) -> Unit
    ): AlertDialog {
        // create() is called right away, so the title, message and buttons are set on the
        // AlertDialog itself rather than on the builder.
        val deleteAllDialog = themedAlertDialog.newBuilder(context, ThemedDialogStyleOptions(true)).create()
        deleteAllDialog.setTitle(
            context.getString(
                com.zennetec.mobilesky.R.string.alerts_delete_all_text
            )
        )
        deleteAllDialog.setMessage(
            context.getString(
                com.zennetec.mobilesky.R.string.alerts_delete_all_text_message
            )
        )
        deleteAllDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, context.getString(
                com.zennetec.lang.R.string.common_cancel
            )
        ) { dialogInterface: DialogInterface, _: Int ->
            onCancelClicked.invoke(dialogInterface)
        }
        deleteAllDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(
                com.zennetec.lang.R.string.common_delete
            )
        ) { dialogInterface: DialogInterface, _ ->
            onDeleteClicked.invoke(dialogInterface)
        }
        deleteAllDialog.addRtlSupport()
        return deleteAllDialog
    }

    /**
     * Same sequence as deleteAllDialog; only the title and message strings differ, worded for
     * deleting images.
     */
    fun deleteImagesDialog(
        context: Context,
        onCancelClicked: (dialog: DialogInterface) -> Unit,
        onDeleteClicked: (dialog: DialogInterface) -> Unit
    ): AlertDialog{
        val deleteImagesDialog = themedAlertDialog.newBuilder(context, ThemedDialogStyleOptions(true)).create()
        deleteImagesDialog.setTitle(
            context.getString(
                com.zennetec.mobilesky.R.string.parameter_screen_delete_images
            )
        )
        deleteImagesDialog.setMessage(
            context.getString(
                com.zennetec.mobilesky.R.string.parameter_screen_delete_image_message
            )
        )
        deleteImagesDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, context.getString(
                com.zennetec.lang.R.string.common_cancel
            )
        ) { dialogInterface: DialogInterface, _: Int ->
            onCancelClicked.invoke(dialogInterface)
        }
        deleteImagesDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(
                com.zennetec.lang.R.string.common_delete
            )
        ) { dialogInterface: DialogInterface, _ ->
            onDeleteClicked.invoke(dialogInterface)
        }
        deleteImagesDialog.addRtlSupport()
        return deleteImagesDialog
    }

    /**
     * Same sequence again, worded for deleting a comment, with the same callback contract.
     */
    fun deleteCommentDialog(
        context: Context,
        onCancelClicked: (dialog: DialogInterface) -> Unit,
        onDeleteClicked: (dialog: DialogInterface) -> Unit
    ): AlertDialog{
        val deleteCommentDialog = themedAlertDialog.newBuilder(context, ThemedDialogStyleOptions(true)).create()
        deleteCommentDialog.setTitle(
            context.getString(
                com.zennetec.mobilesky.R.string.parameter_screen_delete_comment
            )
        )
        deleteCommentDialog.setMessage(
            context.getString(
                com.zennetec.mobilesky.R.string.parameter_screen_delete_comment_message
            )
        )
        deleteCommentDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, context.getString(
                com.zennetec.lang.R.string.common_cancel
            )
        ) { dialogInterface: DialogInterface, _: Int ->
            onCancelClicked.invoke(dialogInterface)
        }
        deleteCommentDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(
                com.zennetec.lang.R.string.common_delete
            )
        ) { dialogInterface: DialogInterface, _ ->
            onDeleteClicked.invoke(dialogInterface)
        }
        deleteCommentDialog.addRtlSupport()
        return deleteCommentDialog
    }

    /**
     * Informational dialog with a single positive button that only dismisses it, so it takes no
     * callbacks and adds no Cancel button.
     */
    fun genAiDialog(
        context: Context
    ): AlertDialog {
        val learnMoreDialog = themedAlertDialog.newBuilder(context).create()
        learnMoreDialog.setTitle(
            context.getString(
                com.zennetec.lang.R.string.common_gen_ai_now_assist_title
            )
        )
        learnMoreDialog.setMessage(
            context.getString(
                com.zennetec.mobilesky.R.string.alerts_gen_ai_learn_more
            )
        )
        learnMoreDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(
                com.zennetec.mobilesky.R.string.alerts_dialog_action
            )
        ) { dialogInterface: DialogInterface, _ ->
            dialogInterface.dismiss()
        }
        learnMoreDialog.addRtlSupport()
        return learnMoreDialog
    }

    /**
     * Offers to open this app's page in the system settings. The message arrives already resolved,
     * no title is set, and Cancel just dismisses.
     */
    fun settingsDialog(
        fragment: Fragment, context: Context, message: String
    ): AlertDialog {
        val settingsDialog = themedAlertDialog.newBuilder(context).create()
        settingsDialog.setMessage(message)
        settingsDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, context.getString(
                com.zennetec.lang.R.string.common_cancel
            )
        ) { dialogInterface: DialogInterface, _ ->
            dialogInterface.dismiss()
        }
        // The positive button dismisses the dialog first and then leaves the app for the settings
        // screen.
        settingsDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(
                com.zennetec.lang.R.string.common_settings
            )
        ) { dialogInterface: DialogInterface, _ ->
            dialogInterface.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // ACTION_APPLICATION_DETAILS_SETTINGS needs a URI naming the app, built here as
                // package:<packageName> with no fragment part.
                data = Uri.fromParts("package", context.packageName, null)
            }
            // The result comes back to this fragment's onActivityResult with request code 5925.
            // The fragment must still be attached to its host when the button is pressed.
            fragment.startActivityForResult(intent, 5925)
        }
        settingsDialog.addRtlSupport()
        return settingsDialog
    }
}
