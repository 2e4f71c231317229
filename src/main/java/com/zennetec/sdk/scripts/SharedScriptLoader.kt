/*
 * Downloads a list of shared script files one at a time, reads each into a string and joins them
 * in list order into one script. ScriptDownloader saves each file under a fresh temporary name,
 * which is read from the FileStore under "script" and then deleted. Any failure along the way
 * fails the whole result.
 */
package com.zennetec.sdk.scripts

import com.zennetec.sdk.RestClient
import com.zennetec.storage.FileStore
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class SharedScriptLoader @javax.inject.Inject constructor(
    private val filesUtils: com.zennetec.sdk.utils.FileUtils2,
    private val restClient: RestClient,
    private val fileVault: FileStore,
    private val downloadManager: ScriptDownloader
) {

    /**
     * A null or empty name yields an empty string, so it adds nothing to the joined output.
     */
    private fun loadScript(filename: String?): Single<String> {
        return if (filename.isNullOrEmpty()) {
            Single.just("")
        } else {
            filesUtils.tempFileName("shared_scripts_").run {
                if (this == null) {
                    Single.error(RuntimeException("Unable to create temporary file"))
                } else {
                    downloadManager.download(filename, this).flatMap(::readScriptFromVault)
                }
            }
        }
    }

    private fun readScriptFromVault(temporaryFile: String): Single<String> = Single.create { emitter ->
        try {
            // The delete in finally runs whether or not opening and reading succeed, so the
            // temporary file is removed in both cases. Only IOException and SecurityException are
            // caught and sent to onError here.
            val script = try {
                BufferedReader(InputStreamReader(fileVault.openReader("script", temporaryFile), Charset.defaultCharset()), BUFFER_SIZE).use { reader -> reader.readText() }
            } finally {
                fileVault.delete("script", temporaryFile)
            }
            emitter.onSuccess(script)
        } catch (error: IOException) {
            emitter.onError(error)
        } catch (error: SecurityException) {
            emitter.onError(error)
        }
    }

    /**
     * concatMapSingle subscribes to one download at a time and keeps list order. For ["a", "",
     * "b"] the result is a's text followed directly by b's text, and an empty list gives "".
     */
    fun loadSharedScripts(sharedScriptFilenames: List<String>): Single<String> {
        return Flowable
            .fromIterable(sharedScriptFilenames)
            .concatMapSingle(::loadScript)
            .toList()
            .map { results -> ScriptConcatenator(results) }
    }

    companion object {
        // Buffer size used when reading a downloaded script.
        private const val BUFFER_SIZE = 8192
    }

    private object ScriptConcatenator : (List<String>) -> String {

        override fun invoke(results: List<String>): String {
            return results.joinToString("")
        }
    }
}
