/*
 * Carries an upload failure's message and numeric code.
 */
package com.zennetec.sdk.utils

data class UploadFileError(
    val errorMessage: String?,
    val errorCode: Int
)
