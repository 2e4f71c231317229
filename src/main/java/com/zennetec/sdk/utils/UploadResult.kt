package com.zennetec.sdk.utils

import androidx.core.util.Pair

/**
 * Pair of an upload id and the server response for that upload.
 */
class UploadResult<T, W>(val uploadId: T, val response: W) : Pair<T, W>(uploadId, response)
