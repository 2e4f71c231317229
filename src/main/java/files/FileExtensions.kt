package files

/**
 * File type of an upload for the analytics events: the lowercased extension of its path, or ""
 * when the file name has none.
 */
object FileExtensions {

    @JvmStatic
    fun getFileType(path: String): String =
        path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
}
