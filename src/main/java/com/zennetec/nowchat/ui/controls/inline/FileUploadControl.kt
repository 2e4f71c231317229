/*
 * Shows camera, photo-library and file-picker options as an inline single-select list, and turns a
 * choice into a FileUploadActionType posted to fileUploadActionRepo, whose consumer launches the
 * intent and later reports back through handlePermissionResult with the request code, result code
 * and data. Each path first asks nowChatOperationRepo whether the operation is allowed and shows a
 * snackbar instead when it is blocked. Taking a photo without camera permission runs in two
 * rounds: a permission-request intent is posted first, and a granted result then posts the real
 * capture intent. requestor, uri, currentPhotoPath and viewModel are written before an intent is
 * posted and read when its result arrives, so each result is handled with whatever the latest
 * dispatch stored.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View

import androidx.compose.ui.platform.ComposeView

import com.zennetec.nowchat.NowChatDataOperationContract.Dispensation
import com.zennetec.nowchat.NowChatDataOperationContract.Operation
import com.zennetec.nowchat.NowChatDataOperationContract.Operation.CaptureAndUploadPhoto
import com.zennetec.nowchat.NowChatDataOperationContract.Operation.CollectAndUploadFile
import com.zennetec.nowchat.NowChatDataOperationContract.Operation.CollectAndUploadImage
import com.zennetec.nowchat.NowChatFeatureState
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.network.PermissionHelper
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.NowChatOperationRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.ControlRequestCodes
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration

import java.io.IOException

import javax.inject.Inject

/**
 * The public capture and choose methods can be called directly with any ImageRequestor; the inline
 * list always uses INLINE_IMAGE_INPUT.
 */
class FileUploadControl @Inject constructor(
    interactionHandler: UIInteractionHandler,
    private val permissionHelper: PermissionHelper,
    private val fileUploadActionRepo: FileUploadActionRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val fileRepo: FileOperationRepo,
    private val nowChatOperationRepo: NowChatOperationRepo,
    private val fileUploadControlFileHandler: FileUploadControlFileHandler,
    private val nowChatFeatures: NowChatFeatureState
) : ListSelectInlineControl(interactionHandler) {

    /**
     * Set by dispatchTakePictureIntent to the URI the camera app is told to write into; the
     * capture result reads it before anything in the returned intent.
     */
    private var uri: Uri? = null
    /**
     * Stored by getViewConfig and handed to the file handler with every result; stays null if
     * results arrive before any view config was built.
     */
    private var viewModel: SelectOptionViewModel? = null
    /**
     * Absolute path of the file created for the last capture; empty until a capture has been
     * prepared.
     */
    private var currentPhotoPath: String = ""
    // default value, used in handlePermissionResult() until a request sets it
    private var requestor: ImageRequestor = ImageRequestor.INLINE_IMAGE_INPUT

    /**
     * Row layout passed to SelectionConfiguration for every option cell.
     */
    private val itemViewType: Int = R.layout.inline_control_single_select_item_cell

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ListSelectViewHolder {
        return ListSelectViewHolder(inlineControlContainerBinding, composeView, this)
    }

    /**
     * Besides building the config, this records the view model that later result handling passes
     * on.
     */
    override fun getViewConfig(viewModel: SelectOptionViewModel): ImageInputSelectionConfig {
        this.viewModel = viewModel
        return ImageInputSelectionConfig(viewModel)
    }

    inner class ImageInputSelectionConfig(viewModel: SelectOptionViewModel) :
        SelectionConfiguration(
            SelectionConfiguration.SelectionType.SINGLE,
            viewModel.message,
            viewModel.initialOptions as MutableList<Option<*>>,
            itemViewType
        ) {

        /**
         * Maps the tapped option's value to one of the three flows; a value outside
         * ImageInputOptions throws instead of being ignored.
         */
        override fun itemSelected(view: View, item: Option<*>) {
            when (item.value) {
                ImageInputOptions.IMAGE_FROM_CAMERA -> {
                    captureImageFromCamera(ImageRequestor.INLINE_IMAGE_INPUT)
                }
                ImageInputOptions.IMAGE_FROM_STORAGE -> {
                    chooseImageFromStorage(ImageRequestor.INLINE_IMAGE_INPUT)
                }
                ImageInputOptions.FILE_FROM_STORAGE -> {
                    chooseFileFromStorage(ImageRequestor.INLINE_IMAGE_INPUT)
                }
                else -> throw Exception("Unknown image input option: ${item.value}")
            }
        }
    }

    /**
     * With permission, the policy check runs here and the capture intent is posted at once.
     * Without it, dispatchFileUploadAction runs its own policy check and posts a permission
     * request, so the operation is checked exactly once on either branch.
     */
    fun captureImageFromCamera(requestor: ImageRequestor) {
        val operation = CaptureAndUploadPhoto
        if (permissionHelper.isPermissionGranted(Manifest.permission.CAMERA)) {
            if (checkIfOperationIsBlocked(operation)) {
                return
            }
            dispatchTakePictureIntent(requestor)
        } else {
            dispatchFileUploadAction(operation, requestor)
        }
    }

    fun chooseImageFromStorage(requestor: ImageRequestor) {
        dispatchFileUploadAction(CollectAndUploadImage, requestor)
    }

    fun chooseFileFromStorage(requestor: ImageRequestor) {
        dispatchFileUploadAction(CollectAndUploadFile, requestor)
    }

    /**
     * The policy check comes before requestor is stored, so a blocked request leaves the previous
     * requestor in place. Multi-select is allowed only for DOC_QNA_CHAT, and every action routes
     * its result back to handlePermissionResult.
     */
    private fun dispatchFileUploadAction(
        uploadOperation: Operation,
        requestor: ImageRequestor
    ) {
        if (checkIfOperationIsBlocked(uploadOperation)) {
            return
        }
        this.requestor = requestor
        val action: FileUploadActionType = when (uploadOperation) {
            CollectAndUploadImage -> {
                FileUploadActionType.OpenLibrary(
                    intent =
                    selectImageIntent(allowMultiple = (requestor == ImageRequestor.DOC_QNA_CHAT)),
                    requestCode = ControlRequestCodes.REQUEST_IMAGE_SELECTION.value,
                    onFileSelected = ::handlePermissionResult
                )
            }
            CollectAndUploadFile -> {
                FileUploadActionType.AttachFile(
                    intent =
                    selectFileIntent(allowMultiple = (requestor == ImageRequestor.DOC_QNA_CHAT)),
                    requestCode = ControlRequestCodes.REQUEST_FILE_SELECTION.value,
                    onFileSelected = ::handlePermissionResult
                )
            }
            // Reached from captureImageFromCamera only when camera permission is missing, so this
            // posts a permission-request intent, not a capture; its result arrives under
            // PERMISSIONS_REQUEST_CAMERA.
            CaptureAndUploadPhoto -> {
                val requestPermissionsIntent = permissionHelper.getPermissionRequestIntent(
                    permissionsToRequest = listOf(Manifest.permission.CAMERA),
                    newTask = false,
                )
                FileUploadActionType.OpenCamera(
                    intent = requestPermissionsIntent,
                    requestCode = ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value,
                    onFileSelected = ::handlePermissionResult
                )
            }
        }

        fileUploadActionRepo.setAction(action)
    }

    /**
     * Only Dispensation.Blocked stops the operation; every other dispensation lets it proceed
     * without a snackbar.
     */
    private fun checkIfOperationIsBlocked(operation: Operation): Boolean {
        val dispensation = nowChatOperationRepo.requestNowChatOperation(operation)
        if (dispensation == Dispensation.Blocked) {
            fileUploadUIActionRepo.showActionBlockedByPolicySnackBar()
            return true
        }
        return false
    }

    /**
     * If the image file cannot be created, the IOException is logged and no action is posted, so
     * no camera is launched; path and uri are stored first because a capture with EXTRA_OUTPUT
     * writes to that URI and the result data may not carry it.
     */
    private fun dispatchTakePictureIntent(requestor: ImageRequestor) {
        this.requestor = requestor

        val imgFile = try {
            fileRepo.requestImageFile()
        } catch (ex: IOException) {
            NowChatLog.e("IMAGE: Can't create image file: ${ex.message}")
            return
        }

        currentPhotoPath = imgFile.absolutePath

        uri = fileRepo.requestFileUri(imgFile)

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

        fileUploadActionRepo.setAction(
            FileUploadActionType.OpenCamera(
                intent = takePictureIntent,
                requestCode = ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value,
                onFileSelected = ::handlePermissionResult
            )
        )
    }

    /**
     * Cancellation is tested before any request code, so a cancelled result of any kind is only
     * logged and never reaches the file handler.
     */
    @Suppress("deprecation", "DEPRECATION")
    private fun handlePermissionResult(requestCode: Int, resultCode: Int, data: Intent?) {
        nowChatFeatures.docQnaEnabled

        when {
            resultCode == Activity.RESULT_CANCELED -> {
                NowChatLog.e("Unknown Action: cancelled")
            }
            requestCode == ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value -> {
                // URI fallback order: the stored uri, then EXTRA_OUTPUT from the result extras
                // (typed getter on API 33 and later, the deprecated one below), then Uri.EMPTY if
                // both are missing.
                val uriForActivityResult: Uri = uri ?: data?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
                    } else {
                        extras?.getParcelable<Uri>(MediaStore.EXTRA_OUTPUT)
                    }
                } ?: Uri.EMPTY
                fileUploadControlFileHandler.handleImageCaptureFile(
                    uriForActivityResult,
                    requestor,
                    checkInternal = false,
                    currentPhotoPath = currentPhotoPath,
                    interactionHandler = interactionHandler,
                    viewModel = viewModel
                )

            }

            // Both picker codes share one path. A multi-select result puts its items in clipData,
            // which wins over data.data; a result with neither gives an empty list, which
            // handleFiles still receives.
            requestCode == ControlRequestCodes.REQUEST_IMAGE_SELECTION.value ||
                    requestCode == ControlRequestCodes.REQUEST_FILE_SELECTION.value -> {
                val uris: MutableList<Uri> = mutableListOf()
                val clipData: ClipData? = data?.clipData
                val uriData: Uri? = data?.data
                when {
                    clipData != null -> {
                        for (i in 0..<clipData.itemCount) {
                            val fileUri = clipData.getItemAt(i).uri
                            uris.add(fileUri)
                        }
                    }
                    uriData != null -> {
                        uris.add(uriData)
                    }
                }
                fileUploadControlFileHandler.handleFiles(uris, requestor, checkInternal = true,
                    interactionHandler = interactionHandler,
                    viewModel = viewModel
                )
            }

            requestCode == ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value -> {
                // Granted only if the result is OK and grantResults holds exactly one entry equal
                // to PERMISSION_GRANTED: [0] grants; [-1], [0, 0] or a missing extra deny.
                val permissionGranted =
                    resultCode == Activity.RESULT_OK &&
                            data?.getIntArrayExtra("grantResults")
                                ?.let {
                                    it.size == 1 && it[0] == PackageManager.PERMISSION_GRANTED
                                } == true
                if (permissionGranted) {
                    // Uses the requestor stored when the permission request was posted, so the
                    // capture goes back to the same caller.
                    dispatchTakePictureIntent(requestor)
                } else {
                    NowChatLog.e("IMAGE: Permission to take photo denied on cancelled!")
                }
            }
            else -> {
                NowChatLog.e(
                    "Unknown request code: $requestCode for Unknown Action: cancelled"
                )
            }
        }
    }

    private fun selectImageIntent(allowMultiple: Boolean): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            type = "image/*"
        }
    }

    private fun selectFileIntent(allowMultiple: Boolean): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

            type = "*/*"
        }
    }

    private companion object {
        @Deprecated("Tag constant is deprecated")
        const val IMAGE_TAG = "IMAGE"

        @Deprecated("Tag constant is deprecated")
        const val FILE_TAG = "FILE"
    }
}
