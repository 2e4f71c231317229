/*
 * Manages the image attachments of one form input and exposes them through a state flow and an
 * event flow. Each entry point builds a cache key from the record id, parameter document id and
 * input id. It then passes new or existing images to InputActionAttachmentCache and publishes the
 * returned list as a Ready state. Validation and cache failures go out as one-shot events. The
 * camera, failure-center and gallery flows differ only in how they turn an activity result into
 * Uris. After each add or delete, the shared processing flag is set.
 */
package com.zennetec.mobilesky.parameter.input.inputActions

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.velvirex.AttachmentItem
import com.zennetec.lang.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.UrlModel
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

public class InputActionAttachmentViewModel @Inject constructor(application: Application, inputActionAttachmentCache: InputActionAttachmentCache) : AttachmentUploadViewModel(application) {
    /**
     * Shared flag read through isProcessing. The coroutines below only ever set it to true, once
     * the cache call has finished and whether it succeeded or failed, so clearing it is left to
     * callers of setProcessing.
     */
    private final var processing: Boolean = false

    private final val attachmentCache: InputActionAttachmentCache

    /**
     * Built with MutableSharedFlow() defaults, so it has no replay and no buffer. An event emitted
     * while nothing is collecting is dropped rather than delivered later.
     */
    private final val _events: MutableSharedFlow<InputAction.InputActionEvent>

    /**
     * Starts as Initial and is replaced by Ready, which carries the cache result and a flag. The
     * flag is true after camera, failure-center or gallery additions, and false after a delete or
     * an initialize load.
     */
    private final val _uiState: MutableStateFlow<InputAction.InputActionState> = MutableStateFlow(
        InputAction.InputActionState.Initial
    )

    public val uiState: StateFlow<InputAction.InputActionState>
        get() = _uiState

    public val events: SharedFlow<InputAction.InputActionEvent>
        get() = _events

    init{
        this.attachmentCache = inputActionAttachmentCache
        this._events = MutableSharedFlow()
    }

    /**
     * Multi-selection results in ClipData take precedence over getData. For example, three picked
     * items give three Uris in clip order, and a single pick gives a one-element list. A null
     * intent, or one with neither ClipData nor data, gives an empty list. A clip item without a
     * Uri stays in the list as null.
     */
    private final fun extractIntentUris(data: Intent?): List<Uri?> {
        if (data == null) {
            return emptyList()
        }
        val clipData: ClipData? = data.getClipData()
        return if (clipData != null) {
            val n: Int = clipData.getItemCount()
            var i: Int = 0
            val result: MutableList<Uri?> = ArrayList<Uri?>(n)
            while (i < n) {
                result.add(clipData.getItemAt(i).getUri())
                i++
            }
            result
        } else {
            if (data.getData() != null) listOf(data.getData()) else emptyList()
        }
    }

    /**
     * Each inner string list from the failure center is spread as varargs into
     * decryptFileToTempFolder. Entries whose decryption throws FileNotFoundException are skipped
     * without notice, so three entries with one missing file yield two Uris. A null extraction
     * result yields an empty list.
     */
    private final fun collectFailureCenterUris(data: Intent): List<Uri> {
        val result: MutableList<Uri> = ArrayList()
        val results: List<List<String>>? = AttachmentFailureCenterActivity.extractFiles(data)
        if (results != null) {
            for (res in results) {
                try {
                    val file: File = decryptFileToTempFolder(*res.toTypedArray())
                    result.add(Uri.fromFile(file))
                } catch (ex: FileNotFoundException) {
                }
            }
        }
        return result
    }

    public fun showPreviewFromPath(context: Context, path: String) {
        PreviewMediaActivity.startWithPath(context, path, PreviewMediaActivity.MediaItem.IMAGE)
    }

    /**
     * Validation runs in a fixed order: input, then a non-empty id, then a non-empty name. Each
     * check emits its own camera-specific event and stops before the cache or the processing flag
     * is touched.
     */
    public fun saveCameraCaptureToCache(parameterDocumentId: String, recordId: String, input: Input?, hiddenAttachmentSources: String?, breadcrumbs: List<String>) {
        viewModelScope.launch(block = block@{
            input ?: return@block _events.emit(InputAction.InputActionEvent.MissingInputForCameraCapture)
            val id: String? = input.getId()
            if (id == null || id.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputIdForCameraCapture)
            }
            val name: CharSequence? = input.getName()
            if (name == null || name.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputNameForCameraCapture)
            }
            val inputCacheKey: String = attachmentCache.buildCacheKey(recordId, parameterDocumentId, id)
            // The capture location comes from the base class's current attachment id, stored as a
            // Uri string. If it is empty, the capture is reported as unobtainable.
            val uri: String? = getCurrentAttachmentId()
            if (uri == null || uri.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.ShowCouldNotGetCameraCapture)
            }
            // The capture is copied into the attachments folder first, and the cache receives a
            // file Uri to that copy rather than the original capture Uri.
            val file = copyToAttachmentsFolder(Uri.parse(uri))
            val result = attachmentCache.addCameraCapture(inputCacheKey, input, Uri.fromFile(file!!), hiddenAttachmentSources, breadcrumbs)
            // A Result is either success or failure, so exactly one of these two branches emits.
            if (result.isSuccess) {
                _uiState.emit(InputAction.InputActionState.Ready(result.getOrThrow(), true))
            }
            if (result.isFailure) {
                _events.emit(InputAction.InputActionEvent.ShowCouldNotGetCameraCapture)
            }
            // Reached on both cache success and failure, but not on any of the early validation
            // returns above.
            setProcessing(true)
        })
    }

    /**
     * Follows the same validation sequence as the camera path, with failure-center-specific
     * events. The images come from decrypted temporary files rather than a capture.
     */
    public fun saveFailureCenterImagesToCache(parameterDocumentId: String, recordId: String, input: Input?, data: Intent, hiddenAttachmentSources: String?, breadcrumbs: List<String>) {
        viewModelScope.launch(block = block@{
            input ?: return@block _events.emit(InputAction.InputActionEvent.MissingInputForFailureCenter)
            val id: String? = input.getId()
            if (id == null || id.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputIdForFailureCenter)
            }
            val name: CharSequence? = input.getName()
            if (name == null || name.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputNameForFailureCenter)
            }
            val inputCacheKey: String = attachmentCache.buildCacheKey(recordId, parameterDocumentId, id)
            // Can be empty when the result holds no files or none could be decrypted. The empty
            // list is still passed to the cache, which decides the outcome.
            val uriList: List<Uri> = collectFailureCenterUris(data)
            val result = attachmentCache.addFailureCenterImages(inputCacheKey, input, uriList, hiddenAttachmentSources, breadcrumbs)
            if (result.isSuccess) {
                _uiState.emit(InputAction.InputActionState.Ready(result.getOrThrow(), true))
            }
            if (result.isFailure) {
                _events.emit(InputAction.InputActionEvent.ShowCouldNotGetFailureCenterImages)
            }
            setProcessing(true)
        })
    }

    /**
     * Follows the same validation sequence with gallery-specific events. Uris from the picker
     * intent are forwarded unchanged, including any null entries.
     */
    public fun saveGalleryImageToCache(parameterDocumentId: String, recordId: String, input: Input?, data: Intent, hiddenAttachmentSources: String?, breadcrumbs: List<String>) {
        viewModelScope.launch(block = block@{
            input ?: return@block _events.emit(InputAction.InputActionEvent.MissingInputForGalleryImagePicker)
            val id: String? = input.getId()
            if (id == null || id.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputIdForGalleryImagePicker)
            }
            val name: CharSequence? = input.getName()
            if (name == null || name.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputNameForGalleryImagePicker)
            }
            val inputCacheKey: String = attachmentCache.buildCacheKey(recordId, parameterDocumentId, id)
            val intentUris: List<Uri?> = extractIntentUris(data)
            val result = attachmentCache.addGalleryImage(inputCacheKey, input, intentUris, hiddenAttachmentSources, breadcrumbs)
            if (result.isSuccess) {
                _uiState.emit(InputAction.InputActionState.Ready(result.getOrThrow(), true))
            }
            if (result.isFailure) {
                _events.emit(InputAction.InputActionEvent.ShowCouldNotGetGalleryImage)
            }
            setProcessing(true)
        })
    }

    public fun setProcessing(isProcessing: Boolean) {
        processing = isProcessing
    }

    public fun isProcessing(): Boolean {
        return processing
    }

    /**
     * Opens the attachment selector with a fixed list of source ids. The finish button label is
     * passed in a Bundle under the FINISH_SELECTION_BUTTON_TEXT_RES_ID key. The remaining
     * constructor arguments are positional.
     */
    public fun openAttachmentSelector(fragment: Fragment) {
        val attachmentSources: List<Int> = listOf(102, 108)
        val finishSelectionButtonConfig: Bundle = Bundle()
        finishSelectionButtonConfig.putInt("FINISH_SELECTION_BUTTON_TEXT_RES_ID", R.string.common_done)
        val attachmentSelectionProperties: AttachmentSelectionProperties = AttachmentSelectionProperties(
            null,
            true,
            attachmentSources,
            true,
            finishSelectionButtonConfig
        )
        AttachmentSelectionLauncher.launch(fragment, attachmentSelectionProperties)
    }

    /**
     * Unlike the add paths, a missing input or empty id returns silently with no event, and the
     * input name is not checked. On success the state is emitted with the flag set to false.
     */
    public fun deleteAttachment(parameterDocumentId: String, recordId: String, input: Input?, item: AttachmentItem) {
        viewModelScope.launch(block = block@{
            input ?: return@block Unit
            val id: String? = input.getId()
            if (id == null || id.length == 0) {
                return@block Unit
            }
            val inputCacheKey: String = attachmentCache.buildCacheKey(recordId, parameterDocumentId, id)
            val result = attachmentCache.removeAttachmentAndReload(inputCacheKey, input, item)
            if (result.isSuccess) {
                _uiState.emit(InputAction.InputActionState.Ready(result.getOrThrow(), false))
            }
            if (result.isFailure) {
                _events.emit(InputAction.InputActionEvent.ShowCouldNotDeleteAttachment)
            }
            setProcessing(true)
        })
    }

    /**
     * Returns the same key the coroutines build internally, so callers can refer to the same cache
     * entry for a given record, document and input.
     */
    public fun resolveCacheKey(recordId: String, parameterDocumentId: String, inputId: String): String {
        return attachmentCache.buildCacheKey(recordId, parameterDocumentId, inputId)
    }

    /**
     * Returns false whenever the preferences provider has nothing to offer, not only when image
     * annotation is switched off.
     */
    public fun isPropertyEnabled(): Boolean {
        val preferences: ServerPropertiesPreferences? = PropertiesProvider.getPreferences()
        return preferences != null && preferences.isImageAnnotationEnabled
    }

    /**
     * The result depends only on whether the cache returns a non-null value for this input, not on
     * what that value contains.
     */
    public fun hasAttachment(input: Input?): Boolean {
        return attachmentCache.getImageAttachments(input) != null
    }

    public fun showPreviewFromUrl(context: Context, urlModel: UrlModel) {
        PreviewMediaActivity.startWithUrl(context, urlModel, PreviewMediaActivity.MediaItem.IMAGE)
    }

    /**
     * Loads the attachments already stored on the backend into the cache for this input and
     * publishes them with the flag set to false. This path performs the same three validation
     * checks with initialize-specific events. It never sets the processing flag.
     */
    public fun initialize(recordId: String, parameterDocumentId: String, input: Input?) {
        viewModelScope.launch(block = block@{
            input ?: return@block _events.emit(InputAction.InputActionEvent.MissingInputForInitialize)
            val id: String? = input.getId()
            if (id == null || id.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputIdForInitialize)
            }
            val name: CharSequence? = input.getName()
            if (name == null || name.length == 0) {
                return@block _events.emit(InputAction.InputActionEvent.MissingInputNameForInitialize)
            }
            val inputCacheKey: String = attachmentCache.buildCacheKey(recordId, parameterDocumentId, id)
            val result = attachmentCache.addAttachmentsFromBackend(inputCacheKey, input)
            if (result.isSuccess) {
                _uiState.emit(InputAction.InputActionState.Ready(result.getOrThrow(), false))
            }
            val exception: Throwable? = result.exceptionOrNull()
            if (exception != null) {
                // Load failures are not reported to the UI
                val isMissingParameterAction: Boolean = exception is InputAction.InputActionError.MissingAttachmentParameterAction
            }
        })
    }
}
