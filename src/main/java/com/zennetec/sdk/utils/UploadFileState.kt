/*
 * Holds the state of one file upload: its content and source, progress, error and business-rule
 * notifications, exposed as an UploadItem keyed by fileUploadId. The status property combines the
 * stored status with error and businessRules, so setting either of them turns the status into
 * Failed without any call to the setter.
 */
package com.zennetec.sdk.utils

import android.net.Uri
import com.zennetec.sdk.rest.models.SessionNotification
import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * Being a data class, equals, hashCode and copy use only these constructor properties, so ordinal
 * and status never affect equality.
 */
data class UploadFileState @JvmOverloads constructor(
    val fileName: String,
    val contentType: String,
    var error: UploadFileError?,
    var businessRules: List<SessionNotification>? = null,
    var progress: Int = 0,
    val fileUploadId: String = "",
    val uri: Uri? = null,
    val fileSize: Long? = null,
    val inputActionAttachmentUrlModel: UrlModel? = null,
    val source: UploadSource,
    var isUploadRetriedOrReplaced: Boolean = false,
    val uiComponents: UploadUiComponents? = null,
    var hiddenAttachmentSources: String? = null,
    var hasOnlyImageSelection: Boolean = false,
    val analyticsProperties: Map<String, String> = HashMap<String,String>()
): UploadItem {

    // override the id for the Identifiable Interface
    override fun getId(): String {
        return fileUploadId
    }

    /**
     * Stays -1 until set from outside; copyBlank resets it to -1.
     */
    var ordinal: Int = -1

    /**
     * Holds the last value given to the status setter; only the getter reads it, and only when
     * there is no error message and no business rule.
     */
    private var statusValue : UploadFileStatus = UploadFileStatus.Idle

    // Copies the constructor properties; ordinal and status are not carried over
    fun copyBlank(): UploadFileState{
        return copy()
    }

    var status : UploadFileStatus
        get(){
            // Example: error = UploadFileError("", 500) with businessRules empty returns the
            // stored status, because the empty message counts as no error; a single
            // SessionNotification in businessRules returns Failed.
            return if(error?.errorMessage.isNullOrEmpty() && businessRules.isNullOrEmpty()){
                statusValue
            } else {
                UploadFileStatus.Failed
            }
        }
        set(value){
            statusValue = value
        }

    override fun toString(): String {
        // Replaces the data-class toString, adds ordinal and the computed status, and leaves out
        // uiComponents, hiddenAttachmentSources, hasOnlyImageSelection and analyticsProperties.
        return "UploadFile(ordinal=$ordinal, status ='$status' fileName='$fileName', contentType='$contentType', isUploadRetriedOrReplaced=$isUploadRetriedOrReplaced, error=$error, businessRules=$businessRules, progress=$progress, fileUploadId='$fileUploadId', uri=$uri, fileSize=$fileSize, inputActionAttachmentUrlModel=$inputActionAttachmentUrlModel, source=$source)"
    }
}
