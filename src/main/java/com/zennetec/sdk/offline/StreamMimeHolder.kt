package com.zennetec.sdk.offline

import java.io.FileInputStream

/**
 * Holder that encapsulates a stream, the stream's content type string, and parsed mime type
 */
internal class StreamMimeHolder(
    val stream: FileInputStream,
    private val mimeString: String
) {

    /**
     * This method parses out a charset value given a mime type string
     *
     * @return charset value if one is found or null
     */
    fun parseCharset(): String? {
        // The pattern needs at least one character before "charset=" and stops at the next ";", so
        // "text/html; charset=UTF-8; x=1" yields "UTF-8".
        return Regex(".+charset=([^;]+)", RegexOption.IGNORE_CASE).find(mimeString)?.groupValues?.get(1)
    }

    /**
     * Drops any parameters, so "text/html; charset=UTF-8" gives "text/html"; a string without ";"
     * is returned whole.
     */
    fun getMimeType(): String {
        return mimeString.split(";")[0]
    }
}
