package com.zennetec.sdk.utils

import android.content.Context
import java.io.IOException
import javax.inject.Inject

/**
 * Lists and reads files bundled in the app's assets (the local script directories).
 */
class AssetManagerHelper @Inject constructor(context: Context) {

    private val assets = context.applicationContext.assets

    /** The file names in the asset directory [dir], or null when it cannot be listed. */
    fun listFiles(dir: String): Array<String>? =
        try {
            assets.list(dir)
        } catch (e: IOException) {
            null
        }

    /** The text (UTF-8) of the asset [file] in the directory [dir]. */
    fun readFile(dir: String, file: String): String =
        assets.open("$dir/$file").bufferedReader(Charsets.UTF_8).use { it.readText() }
}
