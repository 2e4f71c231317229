/*
 * Defines the messages an input-attachment flow can carry. InputActionState holds screen state,
 * InputActionEvent holds one-shot notices, and InputActionError holds failures that can be thrown.
 */
package com.zennetec.mobilesky.parameter.input.inputActions

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputAttachment

sealed class InputAction {

    sealed class InputActionState : InputAction() {
        data object Initial : InputActionState()
        /**
         * Maps each key to its input and that input's attachments. shouldScrollToTopOfList
         * defaults to false.
         */
        data class Ready(val keyToInputAttachmentsMap: HashMap<String, Pair<Input, List<InputAttachment>>>,
                         val shouldScrollToTopOfList: Boolean = false
        ) : InputActionState() {
            // Compared by identity, not by content.
            override fun equals(other: Any?): Boolean {
                // Delegating to Any makes every new Ready unequal to any earlier one, even when
                // both hold the same map.
                return super.equals(other)
            }

            override fun hashCode(): Int {
                return super.hashCode()
            }
        }
    }

    sealed class InputActionEvent : InputAction() {
        /**
         * Each missing-data case has three variants (input, id and name) for each of four actions:
         * initialize, gallery pick, camera capture and failure center.
         */
        data object MissingInputForInitialize : InputActionEvent()
        data object MissingInputIdForInitialize : InputActionEvent()
        data object MissingInputNameForInitialize : InputActionEvent()
        data object MissingInputForGalleryImagePicker : InputActionEvent()
        data object MissingInputIdForGalleryImagePicker : InputActionEvent()
        data object MissingInputNameForGalleryImagePicker : InputActionEvent()
        data object MissingInputForCameraCapture : InputActionEvent()
        data object MissingInputIdForCameraCapture : InputActionEvent()
        data object MissingInputNameForCameraCapture : InputActionEvent()
        data object MissingInputForFailureCenter : InputActionEvent()
        data object MissingInputIdForFailureCenter : InputActionEvent()
        data object MissingInputNameForFailureCenter : InputActionEvent()
        /**
         * Failures to show the user after an attachment delete or an image fetch.
         */
        data object ShowCouldNotDeleteAttachment : InputActionEvent()
        data object ShowCouldNotGetGalleryImage : InputActionEvent()
        data object ShowCouldNotGetCameraCapture : InputActionEvent()
        data object ShowCouldNotGetFailureCenterImages : InputActionEvent()
    }

    /**
     * Extending Throwable lets these be thrown or passed as failure causes. Each is a single
     * object, so its stack trace is filled in once, when the object is first created.
     */
    sealed class InputActionError : Throwable() {
        data object MissingInputNamePositions : InputActionError()
        data object MissingAttachmentParameterAction : InputActionError()
        data object MissingContext : InputActionError()
        data object CouldNotCopyFile : InputActionError()
    }

}
