/*
 * Launches the camera app to take a photo or record a video into a timestamped file under
 * attachmentsDir. The two nested subclasses supply the MIME type, capture intent, request code,
 * label and icon. startSelection creates the destination file, asks for camera permissions if
 * needed, and returns that path so the caller can match it to the later activity result. Once
 * permission is granted, onPermissionResult calls startSelection again, which reuses the file kept
 * in cachedFile, so both calls report the same path.
 */
package com.zennetec.mobilesky.utils

import android.content.Intent
import android.net.Uri
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.attachment.AttachmentCoordinator.AttachmentCollector
import app.permissions.PermissionDelegate
import app.permissions.cameraPermissions
import app.resources2.ResourceIds
import app.upload.UploadSource2
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.sdk.utils.UploadSource
import javax.inject.Inject
import java.io.File

abstract class CaptureMediaAction(
  private val permissionHelper: PermissionDelegate,
  private val attachmentsDir: File,
  protected val intentFactory: IntentFactory
):
  AttachmentCollector {

  private val permissions = cameraPermissions()
  /**
   * Destination of the pending capture. It is kept across a permission request and cleared once
   * the intent has been launched or found to have no handler.
   */
  private var cachedFile: File? = null

  class TakePhotoAction @Inject constructor(
    permissionHelper: PermissionDelegate,
    attachmentsDir: File,
    intentFactory: IntentFactory
  ): CaptureMediaAction(permissionHelper, attachmentsDir, intentFactory) {
    override val mimeType: String
      get() = "image/jpeg"
    @Throws(IntentFactory.MAMBlockedException::class)
    override fun createCaptureIntent(activity: FragmentActivity, destination: File?): Intent {
      return intentFactory.photoCaptureIntent(activity, destination)
    }
    override val optionId: Int
      get() = CAPTURE_PHOTO_ACTION
    override val singleLabelRes: Int
      get() = com.zennetec.lang.R.string.common_take_photo

    override val iconRes: Int
      get() = ResourceIds.DRP_CAMERA_24PX

    override fun accepts(properties: AttachmentSelectionProperties): Boolean {
      if (properties.isHiddenSource(UploadSource2.CAMERA)) return false
      return properties.isRequestCodeAllowed(optionId)
    }
  }

  class RecordVideoAction @Inject constructor(
    permissionHelper: PermissionDelegate,
    attachmentsDir: File,
    intentFactory: IntentFactory
  ): CaptureMediaAction(permissionHelper, attachmentsDir, intentFactory) {
    override val mimeType: String
      get() = "video/mp4"

    @Throws(IntentFactory.MAMBlockedException::class)
    public override fun createCaptureIntent(activity: FragmentActivity, destination: File?): Intent {
      return intentFactory.videoCaptureIntent(activity, destination)
    }

    override val optionId: Int
      get() = CAPTURE_VIDEO_ACTION
    override val singleLabelRes: Int
      get() = R.string.file_attachments_action_record_video

    override val iconRes: Int
      get() = ResourceIds.DRP_VIDEO_24PX

    override fun accepts(properties: AttachmentSelectionProperties): Boolean {
      if (properties.isHiddenSource(UploadSource2.CAMERA)) return false
      // Unlike the photo action, recording is hidden whenever the properties explicitly disallow
      // videos.
      if (properties.isVideoSelectionDisallowed == true) return false
      return properties.isRequestCodeAllowed(optionId)
    }
  }

  protected abstract val mimeType: String
  @Throws(IntentFactory.MAMBlockedException::class)
  protected abstract fun createCaptureIntent(activity: FragmentActivity, destination: File?): Intent

  /**
   * Starts the capture with default properties if the camera permissions are granted.
   */
  fun onPermissionResult(fragment: Fragment, failureHandler: Consumer<Int>) {
    if (permissionHelper.hasPermissions(permissions)) {
      // Default properties are used because the properties from the first call are not stored
      // across the permission round trip.
      startSelection(fragment, AttachmentSelectionProperties.DEFAULT, failureHandler)
    }
  }

  override fun getUploadSource(): UploadSource {
    return UploadSource.CAMERA
  }

  override fun getFileName(uri: Uri?): String {
    return mimeType
  }

  /**
   * @return absolute path of the capture destination file, if any
   */
  override fun startSelection(fragment: Fragment, properties: AttachmentSelectionProperties, failureHandler: Consumer<Int>): String? {
    val activity = fragment.activity ?: return null
    // The file is created only once per capture, so a call made after a permission request reuses
    // it. When fromMimeType yields MP4 the name ends in .mp4, for JPEG it ends in .jpg, and
    // otherwise no extension is chosen here.
    if (cachedFile == null) {
      val type = com.zennetec.sdk.utils.FileType.fromMimeType(mimeType)
      cachedFile = when (type) {
        com.zennetec.sdk.utils.FileType.MP4 -> FileUtils.createTimestampedFileWithExtension(attachmentsDir, "mp4")
        com.zennetec.sdk.utils.FileType.JPEG -> FileUtils.createTimestampedFileWithExtension(attachmentsDir, "jpg")
        else -> FileUtils.createTimestampedFile(attachmentsDir)
      }
    }
    if (!permissionHelper.hasPermissions(permissions)) {
      val rationale = fragment.getString(R.string.data_visualization_permission_rationale_camera)
      permissionHelper.requestPermissionsFromFragment(fragment, rationale, permissions, optionId)
      // The path is returned without resetting cachedFile, so the retry after the grant writes to
      // this same file.
      return cachedFile?.absolutePath
    }
    val intent = try {
      createCaptureIntent(activity, cachedFile)
    } catch (e: IntentFactory.MAMBlockedException) {
      // cachedFile stays set here, so the next attempt reuses the same file.
      failureHandler.accept(R.string.alerts_action_blocked_policy)
      return null
    }
    // The intent is launched only when some activity resolves it; otherwise the failure handler
    // receives the no-app message.
    val startActivity = intent.resolveActivity(activity.packageManager) != null
    if (startActivity) {
      fragment.startActivityForResult(intent, optionId)
    } else {
      failureHandler.accept(com.zennetec.lang.R.string.common_err_no_app_for_action)
    }
    // The path is returned and cachedFile is reset, so the next capture gets a fresh timestamped
    // file.
    return cachedFile?.absolutePath.also {
      cachedFile = null
    }
  }

  override val multipleLabelRes: Int
    get() = singleLabelRes

  override val isAvailable: Boolean
    get() = super.isAvailable

  companion object {
    /**
     * These values serve both as the request code for the capture activity and for the camera
     * permission request.
     */
    private const val CAPTURE_PHOTO_ACTION = 102
    private const val CAPTURE_VIDEO_ACTION = 103
  }
}
