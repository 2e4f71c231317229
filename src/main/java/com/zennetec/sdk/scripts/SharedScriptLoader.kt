package com.zennetec.sdk.scripts

import com.zennetec.sdk.RestClient
import com.zennetec.storage.FileStore
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import lx.i
import lx.x

internal class SharedScriptLoader @javax.inject.Inject constructor(
    private val filesUtils: com.zennetec.sdk.utils.FileUtils2,
    private val restClient: RestClient,
    private val fileVault: FileStore,
    private val downloadManager: ScriptDownloader
) {

    private fun loadScript(filename: String?): x<String> {
        // A null or empty name yields an empty script rather than an error, so it adds nothing to
        // the joined result.
        return if (filename.isNullOrEmpty()) {
            x.E("")
        } else {
            filesUtils.tempFileName("shared_scripts_").run {
                // If no temporary file name is available, this emits an error instead of
                // downloading.
                if (this == null) {
                    x.u(RuntimeException("Unable to create temporary file"))
                } else {
                    downloadManager.download(filename, this).x(::readScriptFromVault)
                }
            }
        }
    }

    private fun readScriptFromVault(temporaryFile: String): x<String> = x.h { emitter ->
        try {
            // The file is read with the platform default charset, and use closes the reader even
            // on failure.
            val script = BufferedReader(InputStreamReader(fileVault.openReader("script", temporaryFile), Charset.defaultCharset()), BUFFER_SIZE).use { reader -> reader.readText() }
            fileVault.exists("script", temporaryFile)
            emitter.onSuccess(script)
        } catch (error: IOException) {
            emitter.a(error)
        } catch (error: SecurityException) {
            emitter.a(error)
        }
    }

    /**
     * Scripts are joined with no separator, so each script must end cleanly. For example, "a();"
     * and "b();" become "a();b();". The result keeps the order of the input names.
     */
    fun loadSharedScripts(sharedScriptFilenames: List<String>): x<String> {
        return i
            .W(sharedScriptFilenames)
            .T(::loadScript)
            .D0()
            .F { results -> ScriptConcatenator(results) }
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
