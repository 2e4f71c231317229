/*
 * Turns a file-upload conversation item into the inline view models the chat shows, in three
 * states: collapsed (answered), expanded (waiting for input) and skipped. A stored response is
 * JSON read with Moshi. It is first parsed as an Option wrapping a list of FileMetadata, and if
 * that throws JsonDataException it is parsed again as an Option wrapping a single string.
 * isFileUploadControlDisplayMessage and transformCollapsed both use this same fallback order. In
 * either shape, the option's selected flag decides whether files render as image bubbles or as
 * attachment rows.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import app.resources.StringIds
import com.zennetec.nowchat.NowChatFeatureState
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.FileMetadata
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.controls.inline.ImageInputOptions
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.AttachmentViewModel
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus
import com.zennetec.nowchat.utilities.fromData
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Resources is passed on to InputItemTransformer as well as used here, and the injected Moshi
 * instance builds a fresh adapter each time a response is read.
 */
class FileUploadTransformer @Inject constructor(
    val resources: Resources,
    val moshi: Moshi,
    private val nowChatFeatureState: NowChatFeatureState
) : InputItemTransformer(resources) {

    /**
     * Both strings are resolved once, when the transformer is constructed. defaultPrompt stands in
     * for the server prompt whenever the label passed in is null.
     */
    private val defaultPrompt = resources.getString(R.string.snowchat_please_upload_item)
    private val skipThisQuestionMessage = resources.getString(R.string.snowchat_skip_question)

    /**
     * Reads richControl.additionalText from the item's data. If it is present, returns a completed
     * client bubble whose Id carries only the message id; otherwise returns null, so callers add
     * it only when it exists.
     */
    private fun createAdditionalTextViewModel(conversationItem: ConversationItem): InlineViewModel? {
        val richControlFileUpload =
            conversationItem.fromData<String>("richControl", "additionalText")
        return if (richControlFileUpload != null) {
            ClientMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                richControlFileUpload,
                SyncStatus.COMPLETE
            )
        } else {
            null
        }
    }

    /**
     * The response's selected flag picks an image bubble, using value as its URI. Anything else,
     * including a null response, becomes an attachment with no size and an empty URI when value is
     * null.
     */
    private fun createSingleFileViewModel(
        conversationItem: ConversationItem,
        syncStatus: SyncStatus,
        response: Option<String>?
    ): InlineViewModel {
        // For example, a response with displayValue null but value set still gets the localized
        // generic attachment label as its file name.
        val value = response?.displayValue ?: resources.getString(R.string.snowchat_attachment)
        return if (response?.selected == true) {
            ImageResponseClientMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId, "client"),
                response.value ?: "",
                resources.getString(StringIds.fileTypeImage),
                syncStatus
            )
        } else {
            AttachmentViewModel(
                InlineViewModel.Id(conversationItem.messageId, "client"),
                conversationItem.name,
                conversationItem.avatarUrl,
                response?.value ?: "",
                value,
                null,
                resources.getString(StringIds.fileUploadConfirmation),
                false
            )
        }
    }

    /**
     * Makes one view model per FileMetadata entry. The single selected flag applies to every file,
     * so a list is either all image bubbles or all attachments. A null response or a null value
     * yields an empty list. Every entry shares the Id (messageId, "client").
     */
    private fun createMultiFileViewModels(
        conversationItem: ConversationItem,
        syncStatus: SyncStatus,
        response: Option<List<FileMetadata>>?
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        val isImage = response?.selected == true
        response?.value.orEmpty().forEach {
            val fileName = it.fileName
            val fileUri = it.fileUri
            val fileSize = it.fileSize

            val viewModel = if (isImage) {
                ImageResponseClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    fileUri,
                    resources.getString(StringIds.fileTypeImage),
                    syncStatus
                )
            } else {
                AttachmentViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    conversationItem.name,
                    conversationItem.avatarUrl,
                    fileUri,
                    fileName,
                    fileSize,
                    resources.getString(StringIds.fileUploadConfirmation),
                    false
                )
            }
            result.add(viewModel)
        }
        return result
    }

    /**
     * A null input returns null without parsing. When the JSON value is not an array, fromJson
     * throws JsonDataException, and callers catch it to fall back to readSingleFileResponse.
     */
    private fun readMultiFileResponse(response: String?): Option<List<FileMetadata>>? {
        return if (response != null) {
            val type = Types.newParameterizedType(
                Option::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    FileMetadata::class.java
                )
            )
            val jsonAdapter = moshi.adapter<Option<List<FileMetadata>>>(type)
            jsonAdapter.fromJson(response)
        } else {
            null
        }
    }

    /**
     * This fallback does not catch anything itself, so a JsonDataException here propagates out of
     * the calling method.
     */
    private fun readSingleFileResponse(response: String?): Option<String>? {
        return if (response != null) {
            val type = Types.newParameterizedType(
                Option::class.java,
                String::class.java
            )
            val jsonAdapter = moshi.adapter<Option<String>>(type)
            jsonAdapter.fromJson(response)
        } else {
            null
        }
    }

    /**
     * Returns true only for a FILE_UPLOAD_CONTROL_MESSAGE whose responseData parses to a non-empty
     * list or a non-empty string. For example, a value of [] or of "" both give false, as does a
     * missing responseData.
     */
    fun isFileUploadControlDisplayMessage(conversationItem: ConversationItem?): Boolean {
        if (conversationItem == null) return false
        if (conversationItem.type != MessageType.FILE_UPLOAD_CONTROL_MESSAGE) return false
        val responseData = conversationItem.responseData ?: return false
        // The list shape must be tried first: a string value makes that parse throw, which then
        // routes to the single-file reading.
        try {
            val response = readMultiFileResponse(responseData)
            return !response?.value.isNullOrEmpty()
        } catch (e: JsonDataException) {
            // single file
            val response = readSingleFileResponse(responseData)
            return !response?.value.isNullOrEmpty()
        }
    }

    /**
     * Adds the server prompt unless the item comes from a live agent. For an answered rich
     * file-upload control, it then appends the additional text followed by the file bubbles.
     */
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        if (conversationItem.isLiveAgentItem.not()) {
            result += ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId, "server"),
                label ?: defaultPrompt,
                conversationItem.name,
                conversationItem.avatarUrl
            )
        }

        // All three conditions must hold. Otherwise the result holds just the prompt, or is empty
        // for a live-agent item.
        if (response != null && conversationItem.type.controlType is RichControl && conversationItem.type == MessageType.FILE_UPLOAD_CONTROL_MESSAGE) {
            createAdditionalTextViewModel(conversationItem)?.let { result += it }
            // createMultiFileViewModels runs only after readMultiFileResponse returns, so when
            // parsing throws, no list entries have been added before the single-file fallback.
            try {
                // Multi-file
                val multiFileResponse = readMultiFileResponse(response)
                result += createMultiFileViewModels(conversationItem, syncStatus, multiFileResponse)
            } catch (e: JsonDataException) {
                // Single-file
                val singleFileResponse = readSingleFileResponse(response)
                result += createSingleFileViewModel(conversationItem, syncStatus, singleFileResponse)
            }
        }

        return result
    }

    /**
     * Either shows files already attached to the control, or offers a picker whose choices depend
     * on the uiMetadata item type. In both cases the additional-text bubble comes first when it
     * exists.
     */
    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        createAdditionalTextViewModel(conversationItem)?.let { result += it }

        // Each map from richControl.files becomes a FileMetadata. Absent keys default to an empty
        // string, and empty maps are dropped by filterNotNull.
        val richControlFiles = conversationItem.fromData<List<Map<String, Any?>>>(
            "richControl",
            "files"
        )?.map {
            if (it.isEmpty()) null else FileMetadata(
                it.getOrDefault("externalName", "") as String,
                it.getOrDefault("externalContentType", "") as String,
                it.getOrDefault("fileSize", "") as String,
                it.getOrDefault("value", "") as String,
                it.getOrDefault("mediaId", "") as String,
                it.getOrDefault("fileUploadMode", "") as String
            )
        }?.filterNotNull()

        // Once any files exist, the method returns here and no picker is offered. If
        // displayAsAttachment is false, the result then holds only the additional text, if any.
        if (!richControlFiles.isNullOrEmpty()) {
            // For example, two files with modes paper_clip and an empty string and no itemType
            // give false, so nothing is listed; an itemType of file would list both.
            val itemType = conversationItem.fromData<String>("richControl", "uiMetadata", "itemType")
            // Files already uploaded are listed as attachments only for paper clip uploads or a known item type
            val displayAsAttachment = richControlFiles.all { it.fileUploadMode == "paper_clip" } ||
                itemType == "file" || itemType == "image"

            if (displayAsAttachment) {
                richControlFiles.forEach {
                    val fileName = it.fileName
                    val fileUri = it.fileUri
                    val fileSize = it.fileSize
                    result += AttachmentViewModel(
                        InlineViewModel.Id(conversationItem.messageId, "client"),
                        conversationItem.name,
                        conversationItem.avatarUrl,
                        fileUri,
                        fileName,
                        fileSize,
                        resources.getString(StringIds.fileUploadConfirmation),
                        false
                    )
                }
            }
            return result
        }

        // A missing itemType is treated as image, which offers gallery and camera.
        val type =
            conversationItem.fromData<String>("richControl", "uiMetadata", "itemType") ?: "image"

        // Typed Option<Any> so it can carry ImageInputOptions values. Any type other than image or
        // file leaves it empty, yet the select control below is still added.
        var options = mutableListOf<Option<Any>>()
        /* for image selection :
        Choose image from Gallery
        Take a picture
         */
        if (type == "image") {
            options.addAll(
                listOf(
                    Option(
                        resources.getString(R.string.snowchat_choose_image),
                        ImageInputOptions.IMAGE_FROM_STORAGE
                    ),
                    Option(
                        resources.getString(R.string.snowchat_take_a_picture),
                        ImageInputOptions.IMAGE_FROM_CAMERA
                    )
                )
            )
        } else if (type == "file") {
            /* for file selection :
            Choose image from Gallery
            Take a picture
            Upload file
             */
            options.addAll(
                listOf(
                    Option(
                        resources.getString(R.string.snowchat_choose_image),
                        ImageInputOptions.IMAGE_FROM_STORAGE
                    ),
                    Option(
                        resources.getString(R.string.snowchat_take_a_picture),
                        ImageInputOptions.IMAGE_FROM_CAMERA
                    ),
                    Option(
                        resources.getString(R.string.snowchat_upload_file),
                        ImageInputOptions.FILE_FROM_STORAGE
                    )
                )
            )
        }
        // The anonymous subclass overrides getControlClass so this option list is rendered by
        // FileUploadControl. It uses the server-side Id suffix, like the prompts.
        result += object : SelectOptionViewModel(
            InlineViewModel.Id(conversationItem.messageId, "server"),
            conversationItem.name,
            Alignment.START,
            conversationItem.avatarUrl,
            label ?: defaultPrompt,
            options
        ) {
            override fun getControlClass() = FileUploadControl::class
        }

        return result
    }

    /**
     * Unlike transformCollapsed, the prompt is added even for live-agent items.
     */
    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        result += ServerMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId, "server"),
            label ?: defaultPrompt,
            conversationItem.name,
            conversationItem.avatarUrl
        )

        // Without stored response data there is nothing to mark as skipped, so only the prompt is
        // shown.
        if (conversationItem.responseData == null) {
            return result
        }

        // The skip bubble uses the bare message id, the same Id form as the additional-text
        // bubble.
        result += ClientMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            skipThisQuestionMessage,
            syncStatus
        )

        return result
    }
}
