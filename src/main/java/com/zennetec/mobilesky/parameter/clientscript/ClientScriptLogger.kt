/*
 * Writes timestamped lines to one log file, publishes whether logging is on, and hands the file to
 * a share activity. Every suspend method runs on one single-thread dispatcher, so opening,
 * writing, closing and sharing never overlap. The open stream sits in an AtomicReference, and null
 * there means logging is off. start opens the stream and publishes true; forceStop, also called
 * when the session listener fires, closes it, publishes false and deletes the file.
 */
package com.zennetec.mobilesky.parameter.clientscript

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.storage.FileStore
import app.resources2.AppDispatchers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Handles the data writing and sharing of Client Script log files.
 */
class ClientScriptLogger @javax.inject.Inject constructor(
    private val fileVault: FileStore,
    private val context: Context,
    private val intentFactory: IntentFactory,
    private val dispatchers: AppDispatchers,
    serviceNow: RestClient,
) {

    private val scope: CoroutineDispatcher

    init {
        // One thread for all stream work keeps log lines from interleaving and keeps share from
        // copying while a write is in progress.
        scope = dispatchers.createSingleThreadContext()

        serviceNow.addListener(object : SessionCallbacks {
            override fun onBravoTecCompleted(
                environment: ChatSession,
                bravoTecReason: BravoTecReason
            ) {
                // Blocks the callback's thread until the stream is closed and the file removed.
                runBlocking { forceStop() }
            }
        })
    }

    private val loggingState = BehaviorSubject.createDefault(false)
    val logStream = AtomicReference<FileOutputStream?>()

    val loggingStateChanges: Observable<Boolean> = loggingState.hide()

    suspend fun start() = withContext(scope) {
        openLogStream()
        log("Client script logging started")
        updateLoggingState()
    }

    private fun openLogStream() {
        logStream.set(fileVault.openOutputStream(LOG_FILE_NAME))
    }

    suspend fun restart() = withContext(scope) {
        closeLog()
        openLogStream()
    }

    /**
     * Reads the published state, not the stream, so it reflects only the last updateLoggingState
     * call; restart publishes nothing.
     */
    val isLogging: Boolean
        get() = loggingState.getValue() ?: false


    fun closeLog() {
        // getAndSet(null) hands the stream to just one caller to close, so a second call finds
        // null and does nothing.
        logStream.getAndSet(null)?.close()
    }

    suspend fun forceStop() = withContext(scope) {
        closeLog()
        updateLoggingState()

        // The existence check keeps a stop without any log file from calling delete.
        if (fileVault.exists(LOG_FILE_NAME)) {
            fileVault.delete(LOG_FILE_NAME)
        }
    }

    /** Writes a timestamped line to the open log stream; returns false when no stream is open. */
    suspend fun log(message: String, tag: String = ""): Boolean = withContext(scope) {
        val stream = logStream.get()
        if (stream != null) {
            // With tag "net" and message "ok" the line is "<timestamp>, [net]: ok"; a blank tag
            // gives "<timestamp>: ok".
            val tagText = if (!tag.isBlank()) ", [$tag]" else ""
            val formattedMessage =
                "${DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").format(LocalDateTime.now())}$tagText: $message"
            stream.write(formattedMessage.toByteArray(Charsets.UTF_8))
            stream.write("\n".toByteArray(Charsets.UTF_8))
            return@withContext true
        }
        return@withContext false
    }

    /**
     * Emits only when the value changes, so subscribers never see the same state twice in a row.
     */
    fun updateLoggingState() {
        val currentState = loggingState.getValue()
        if (logStream.get() == null) {
            if (currentState != false) {
                loggingState.onNext(false)
            }
        } else if (currentState != true) {
            loggingState.onNext(true)
        }
    }

    /**
     * Send the log file to the user by starting a share intent. If logging was
     * running up till now, it will be stopped to ensure the user receives a complete file.
     * Logging is then started again and the previous log content is appended to the new stream.
     */
    suspend fun share() = withContext(scope) {
        val isRecording = logStream.get() != null
        // The stream is closed so the file is complete before it is read and shared.
        if (isRecording) {
            closeLog()
        }
        val tempFile = fileVault.getFile(LOG_FILE_NAME)
        if (isRecording) {
            openLogStream()
            // Copies the file's earlier content into the newly opened stream so logging carries on
            // from it.
            appendTempFile(tempFile)
        }
        val logFileUri = getLogFileUri(tempFile)
        startShareActivityForUri(logFileUri)
    }

    /**
     * Starting an activity is done on the main dispatcher; NEW_TASK lets it start from a context
     * that is not an Activity.
     */
    internal suspend fun startShareActivityForUri(uri: Uri?) = withContext(dispatchers.mainContext) {
        context.startActivity(
            intentFactory
                .shareStreamIntent("text/plain", uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    internal fun getLogFileUri(logFile: File): Uri? {
        return try {
            // The authority is the package name plus ".fileprovider" and must match the provider
            // the app declares.
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                logFile,
            )
        } catch (e: IllegalArgumentException) {
            // FileProvider throws this when the file lies outside its configured paths; the null
            // URI is still passed to the share intent.
            Timber.e(e, "Failed to create URI for file")
            null
        }
    }

    internal fun appendTempFile(tempFile: File) {
        // Does nothing when no stream is open, so the copy happens only while recording.
        logStream.get()?.let { stream ->
            FileInputStream(tempFile).use { input ->
                org.apache.commons.io.IOUtils.copy(input, stream)
            }
        }
    }

    companion object {
        private const val LOG_FILE_NAME = "client_script_log.txt"
    }
}
