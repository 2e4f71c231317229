package com.zennetec.sdk.utils

import android.content.Context
import android.text.format.Formatter
import javax.inject.Inject

/**
 * Formats a byte count as a readable size ("1.2 MB") in the units of the device locale.
 */
class ByteSizeFormatter @Inject constructor() {

    fun format(context: Context, bytes: Long): String = Formatter.formatFileSize(context, bytes)
}
