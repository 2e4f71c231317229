/*
 * Sorts attachments into a small set of kinds, from either a MIME type or a file name's extension,
 * and maps each kind to a drawable for its icon. Both lookups are exact, case-sensitive map reads
 * that fall back to OTHER when nothing matches. Video and image kinds get an "unavailable"
 * drawable in place of a file icon.
 */
package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.R

/**
 * Class to distinguish between file attachments of a variety of types
 */
enum class ContentType {
    WORD, EXCEL, POWER_POINT, PDF, MP4, JPEG, PNG, OTHER;

    /**
     * The when covers every constant without else, so adding a constant to the enum needs a new
     * branch here before it compiles.
     */
    fun getIconResource(): Int {
        return when (this) {
            WORD -> R.drawable.ic_word_file
            EXCEL -> R.drawable.ic_excel_file
            POWER_POINT -> R.drawable.ic_power_point_file
            PDF -> R.drawable.ic_pdf_file
            MP4 -> R.drawable.video_unavailable
            JPEG -> R.drawable.image_unavailable
            PNG -> R.drawable.image_unavailable
            ContentType.OTHER -> R.drawable.ic_general_file
        }
    }

    companion object {
        /**
         * Keys must match the whole string exactly, so a MIME type with extra parameters or in
         * other case resolves to OTHER; quicktime video is also grouped under MP4.
         */
        private val mimeTypes = mapOf(
            "application/msword" to WORD,
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to WORD,
            "application/vnd.ms-word.document.macroEnabled.12" to WORD,
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template" to WORD,
            "application/vnd.ms-word.template.macroEnabled.12" to WORD,
            "application/vnd.ms-excel" to EXCEL,
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to EXCEL,
            "application/vnd.openxmlformats-officedocument.spreadsheetml.template" to EXCEL,
            "application/vnd.ms-excel.sheet.macroEnabled.12" to EXCEL,
            "application/vnd.ms-excel.template.macroEnabled.12" to EXCEL,
            "application/vnd.ms-excel.addin.macroEnabled.12" to EXCEL,
            "application/vnd.ms-excel.sheet.binary.macroEnabled.12" to EXCEL,
            "application/vnd.ms-powerpoint" to POWER_POINT,
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" to POWER_POINT,
            "application/vnd.openxmlformats-officedocument.presentationml.template" to POWER_POINT,
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow" to POWER_POINT,
            "application/vnd.ms-powerpoint.addin.macroEnabled.12" to POWER_POINT,
            "application/vnd.ms-powerpoint.presentation.macroEnabled.12" to POWER_POINT,
            "application/vnd.ms-powerpoint.template.macroEnabled.12" to POWER_POINT,
            "application/vnd.ms-powerpoint.slideshow.macroEnabled.12" to POWER_POINT,
            "application/pdf" to PDF,
            "video/mp4" to MP4,
            "video/quicktime" to MP4,
            "image/jpeg" to JPEG,
            "image/png" to PNG,
        )


        /**
         * This table is smaller than the MIME table: for example "report.xlsm" finds no key and
         * gives OTHER, although its MIME type maps to EXCEL.
         */
        private val extToMimeTypes = mapOf(
            "doc" to WORD,
            "docx" to WORD,
            "xls" to EXCEL,
            "xlsx" to EXCEL,
            "ppt" to POWER_POINT,
            "pptx" to POWER_POINT,
            "pdf" to PDF,
            "mp4" to MP4,
            "jpg" to JPEG,
            "jpeg" to JPEG,
            "png" to PNG
        )

        fun fromFileName(filename: String): ContentType {
            // A name with no dot returns early, so substring always has a dot to cut after.
            if (!filename.contains("."))
                return OTHER
            // Takes the text after the last dot: "a.tar.pdf" gives "pdf" and so PDF, "photo.JPG"
            // gives "JPG" and so OTHER, and "notes." gives an empty extension and so OTHER.
            val ext = filename.substring(filename.lastIndexOf(".") + 1)
            return extToMimeTypes[ext] ?: OTHER
        }

        fun fromMimeType(mimeType: String): ContentType {
            return mimeTypes[mimeType] ?: OTHER
        }
    }

    /**
     * Only JPEG and PNG count; MP4 is not an image kind, even though it also uses an "unavailable"
     * drawable.
     */
    fun isImageType(): Boolean {
        return (this == JPEG) || (this == PNG)
    }

}
