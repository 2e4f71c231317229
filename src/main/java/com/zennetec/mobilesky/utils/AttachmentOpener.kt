package com.zennetec.mobilesky.utils

import android.content.Context
import app.support.CollectionPolicy
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.sdk.DeviceCapabilities
import com.zennetec.sdk.utils.FileType
import timber.log.Timber
import javax.inject.Inject

class AttachmentOpener @Inject constructor(
  private val securityPolicy: DeviceCapabilities,
  private val mamPolicies: CollectionPolicy,
  private val intentFactory: IntentFactory) {

  /**
   * Open attachments in the internal media preview
   *
   *
   * If any of the resolved files is not an image, the item at `selectedUriStringIndex` decides:
   * an image shows only the images in the preview, a PDF opens in [PdfViewActivity] when
   * attachment sharing or file viewers are blocked, anything else opens in an external viewer.
   *
   *
   * Otherwise all given items are shown in the preview.
   *
   * @param context
   * @param uriStrings    List of uri String having path of media.
   * @param selectedUriStringIndex Index of current item
   */
  fun openAttachments(context: Context, uriStrings: List<String>?, selectedUriStringIndex: Int): Boolean {
    if (uriStrings == null || uriStrings.isEmpty()) return false
    val blockFileViewers = mamPolicies.isCollectionBlocked()
    val blockAttachmentSharing = securityPolicy.isAttachmentSharingBlocked()
    val mediaFiles: MutableList<FileUtils.UriDetail> = ArrayList()
    var selectedMediaIndex = -1
    for ((uriIndex, uriString) in uriStrings.withIndex()) {
      val mediaFile = FileUtils.getUriDetail(uriString, context)
      if (mediaFile != null) {
        if (uriIndex == selectedUriStringIndex) selectedMediaIndex = mediaFiles.size
        mediaFiles.add(mediaFile)
      }
    }

    if (mediaFiles.isNotEmpty() && selectedMediaIndex >= 0) {
      if (mediaFiles.any { !it.contentType.isImage() }) { // If the file set contains any non-image file
        // If current file is an Image then show only the images in the media preview
        val current = mediaFiles[selectedMediaIndex]
        if (current.contentType.isImage()) {
          val images = mediaFiles.filter { it.contentType.isImage() }.map { it.uriString }
          PreviewMediaActivity.start(context, images.toTypedArray(), images.indexOf(current.uriString))
          return true
        }
        // If current file is PDF and any MAM restrictions exists then open it in PDF Viewer
        val item = mediaFiles[selectedMediaIndex]
        if (item.contentType === FileType.PDF && (blockAttachmentSharing || blockFileViewers)) {
          PdfViewActivity.start(context, item.uriString)
          return true
        }
        try { // Else open current document in some document viewer/browser
          val uri = item.uri
          context.startActivity(intentFactory.openFileIntent(item.mimeType, uri, context.packageManager))
          return true
        } catch (e: IntentFactory.MAMBlockedException) {
          Timber.e(e)
          return false
        }
      }
    }
    // Show all given items in the media preview
    PreviewMediaActivity.start(context, uriStrings.toTypedArray(), selectedUriStringIndex)
    return true
  }
}
