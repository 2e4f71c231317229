/*
 * Offers the failure-center backup library as an attachment source. accepts decides whether the
 * option is shown, based on the retry manager's state and the selection properties. startSelection
 * launches the picker intent with request code 108, so the result comes back to the fragment's
 * onActivityResult.
 */
package com.zennetec.mobilesky.utils

import android.net.Uri
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import app.attachment.AttachmentCoordinator.AttachmentCollector
import app.attachments.failure.AttachmentRetryManager
import app.resources2.ResourceIds
import com.zennetec.lang.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.sdk.utils.UploadSource
import javax.inject.Inject

class BackupLibraryAction @Inject constructor(
  private val intentFactory: IntentFactory,
  private val repository: AttachmentRetryManager
): AttachmentCollector {
  override fun getUploadSource(): UploadSource {
    return UploadSource.FAILURE_CENTER
  }

  override fun getFileName(uri: Uri?): String {
    // When there is no URI, or it has no last path segment, the value falls back to image/jpeg.
    if (uri == null) return "image/jpeg"
    return uri.lastPathSegment?.let { com.zennetec.sdk.utils.FileUtils.getMimeType(it, true) } ?: "image/jpeg"
  }

  override val isAvailable: Boolean
    get() = super.isAvailable

  override val optionId: Int
    get() = BACKUP_LIBRARY_OPTION

  override fun accepts(properties: AttachmentSelectionProperties): Boolean {
    // Because && short-circuits, purgeAndCheck runs only when shouldRetryFailures is true, and
    // both must hold for the option to appear.
    if (repository.shouldRetryFailures() && repository.purgeAndCheck()) {
      if (properties.isVideoSelectionDisallowed == true && repository.hasFailureMetadata()) {
        return false
      }
      return properties.isRequestCodeAllowed(optionId)
    }
    return false
  }

  override val singleLabelRes: Int
    get() = R.string.common_add_backup_library

  override val multipleLabelRes: Int
    get() = singleLabelRes

  override val iconRes: Int
    get() = ResourceIds.DRP_LIBRARY_24PX

  override fun startSelection(fragment: Fragment, properties: AttachmentSelectionProperties, failureHandler: Consumer<Int>): String? {
    // A null multiple-selection flag means multiple selection is allowed, and videos stay allowed
    // unless the disallow flag is explicitly true.
    val multiple = properties.isMultipleSelectionAllowed ?: true
    val allowVideoFiles = properties.isVideoSelectionDisallowed != true
    val buttonTextResId = properties.extras?.getInt(
      "FINISH_SELECTION_BUTTON_TEXT_RES_ID", R.string.common_upload_button) ?: R.string.common_upload_button

    val intent = intentFactory.failureCenterIntent(fragment, multiple, allowVideoFiles, buttonTextResId)
      ?: return null
    fragment.startActivityForResult(intent, optionId)
    // No destination file is created by this source, so there is no path to hand back, whether or
    // not the intent was built.
    return null
  }

  companion object {
    private const val BACKUP_LIBRARY_OPTION = 108
  }
}
