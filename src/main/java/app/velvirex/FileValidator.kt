package app.velvirex

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.attachment.AttachmentCoordinator
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import timber.log.Timber
import javax.inject.Inject
import kotlin.Pair
import java.io.File

/**
 * Checks picked files for size, emptiness, readability and content type. It returns a result code
 * with a localized message.
 */
class FileValidator @Inject constructor(private val fileChooserHelper: AttachmentCoordinator,
                                        private var maxFileSizeInMB: Int,
                                        private val context: Context,
                                        private var attachmentsDir: File
) {

    fun validateFileSize(filePath: String, context: Context?): Pair<Int, String> {
        val currentContext = context ?: this.context

        val validResponse = Pair(Activity.RESULT_OK, "")
        val attachment = File(filePath)

        // Uses a decimal megabyte, so 10 MB allows 10,000,000 bytes rather than 10,485,760.
        val allowedFileSize = maxFileSizeInMB * 1000000L
        Timber.d("#validateUploadFileSize#allowedFileSize = $allowedFileSize")

        // A file exactly at the limit is accepted.
        if (attachment.length() > allowedFileSize) {
            return Pair(-2, LocaleStringFormatter.getStringFromContext(currentContext, R.string.upload_manager_err_max_file_size_exceeded, maxFileSizeInMB))
        }

        return validResponse
    }

    companion object


    /**
     * Validates the result of a file picking operation.
     *
     * @param resultCode      The result code of the activity.
     * @param requestCode     The request code of the activity.
     * @param contentType     The content type of the selected file.
     * @param uri             The URI of the selected file.
     * @param fileName        The name of the selected file.
     * @param context         The context to use for validation purposes.
     *
     * @return The validated result code and an error message, empty when valid.
     */
    fun validateResult(resultCode : Int, requestCode: Int, contentType: String?, uri: Uri?, fileName: String?,
                       context: Context?): Pair<Int, String> {

        var response: String
        val currentContext = context ?: this.context
        var validatedResultCode = resultCode

        if (validatedResultCode != Activity.RESULT_OK) {
            response = currentContext.getString(R.string.parameter_screen_err_reading_file)
            validatedResultCode = -2
        } else {
            response = ""
        }

        // With no file name there is nothing to delete, so this returns right away.
        if (fileName == null) {
            return Pair(-2, currentContext.getString(R.string.upload_manager_err_empty_file))
        }
        // Check if the file has content or is empty
        val selectedFile = File(fileName)

        // A missing or zero-length file counts as empty.
        if (!selectedFile.exists() || selectedFile.length() == 0L) {
            response = currentContext.getString(R.string.upload_manager_err_empty_file)
            validatedResultCode = -2
        }

        // Collector requests skip the content readability check on the URI.
        if (!fileChooserHelper.isSingleSourceCollector(requestCode) && !fileChooserHelper.isMultiSourceCollector(
                requestCode
            ) &&
            !fileChooserHelper.hasReadableContent(currentContext, uri)
        ) {
            response = currentContext.getString(R.string.velvirex_err_content_is_not_a_file)
            validatedResultCode = -2
        }

        // Later checks overwrite the message, so only the last failure's message is returned.
        if (contentType == null) {
            response = currentContext.getString(R.string.parameter_screen_err_reading_file)
            validatedResultCode = -2
        }

        // Any failure deletes the selected file.
        if (validatedResultCode != Activity.RESULT_OK) {
            selectedFile.delete()
        }

        return Pair(validatedResultCode, response)
    }
}
