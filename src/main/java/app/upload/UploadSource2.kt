/*
 * Lists the upload sources; typeNames rebuilds ["files", "gallery", "camera"] in declaration order
 * on every access.
 */
package app.upload

enum class UploadSource2(val type: String) {
    FILES("files"),
    GALLERY("gallery"),
    CAMERA("camera");

    companion object {
        val typeNames: List<String>
            get() = entries.map(UploadSource2::type)
    }
}
