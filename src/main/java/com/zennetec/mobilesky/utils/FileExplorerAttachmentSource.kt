/*
 * Lets the user attach a file from the system file chooser as one option of the attachment
 * coordinator. accepts decides whether the option is offered, startSelection launches the chooser,
 * and the picked file returns through the fragment's activity result under request code optionId.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.net.Uri
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import app.attachment.AttachmentCoordinator
import app.resources2.ResourceIdTableTwo
import app.upload.UploadSource2
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.sdk.utils.UploadSource
import javax.inject.Inject

class FileExplorerAttachmentSource @Inject constructor(
    private val context: Context,
    private val intentFactory: IntentFactory,
) : AttachmentCoordinator.AttachmentCollector {
    override fun getUploadSource(): UploadSource =
        UploadSource.FILE_EXPLORER

    override fun getFileName(uri: Uri?): String? {
        if (uri == null) return null
        ContentUriUtils.getDisplayName(context, uri)
        return ContentUriUtils.getMimeType(context, uri) ?: "*/*"
    }

    /**
     * Serves as both the request code passed to startActivityForResult and the code checked by
     * isRequestCodeAllowed, so the two must stay the same value.
     */
    override val optionId: Int get() = 105

    override fun accepts(properties: AttachmentSelectionProperties): Boolean {
        // A hidden FILES source wins over an allowed request code.
        if (properties.isHiddenSource(UploadSource2.FILES)) return false
        return properties.isRequestCodeAllowed(optionId)
    }

    override val iconRes: Int get() = ResourceIdTableTwo.attachFileIcon

    override fun startSelection(
        fragment: Fragment,
        properties: AttachmentSelectionProperties,
        failureHandler: Consumer<Int>,
    ): String? {
        // A fragment that is detached from its activity cannot start the chooser, so nothing
        // happens.
        val activity = fragment.activity ?: return null

        val intent =
            try {
                intentFactory.fileChooserIntent(fragment, properties)
            } catch (e: IntentFactory.MAMBlockedException) {
                failureHandler.accept(R.string.alerts_action_blocked_policy)
                return null
            }

        // Starting an intent that no installed app can handle would throw, so this checks for a
        // handler first and reports an error otherwise.
        if (intent.resolveActivity(activity.packageManager) != null) {
            fragment.startActivityForResult(intent, optionId)
        } else {
            failureHandler.accept(com.zennetec.lang.R.string.common_err_no_app_for_action)
        }

        // The result is always null, because the chosen file comes back asynchronously through the
        // activity result.
        return null
    }

    override val singleLabelRes: Int get() = com.zennetec.lang.R.string.common_action_attach_file

    override val multipleLabelRes: Int get() = R.string.alerts_action_attach_files

    companion object
}
