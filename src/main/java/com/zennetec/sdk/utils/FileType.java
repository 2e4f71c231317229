package com.zennetec.sdk.utils;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a file type. It also holds a map of the known mime types
 * and their file types.
 */
public enum FileType {
    /**
     * Represents a Microsoft Word file type.
     */
    WORD,
    /**
     * Represents a Microsoft Excel file type.
     */
    EXCEL,
    /**
     * Represents a Microsoft Power Point file type.
     */
    POWER_POINT,
    /**
     * Represents a Portable Document Format (PDF) file type.
     */
    PDF,
    /**
     * Represents an MP4 file type.
     */
    MP4,
    /**
     * Represents a JPEG file type.
     */
    JPEG,
    /**
     * Represents a PNG file type.
     */
    PNG,
    /**
     * Represents any other mime type.
     */
    OTHER;

    /**
     * Lookup from exact, case-sensitive mime strings; parameters such as "; charset=" prevent a
     * match.
     */
    private static final Map<String, FileType> mimeTypes;

    static {
        mimeTypes = new HashMap<>();

        // Microsoft Word
        mimeTypes.put("application/msword", WORD);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", WORD);
        mimeTypes.put("application/vnd.ms-word.document.macroEnabled.12", WORD);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", WORD);
        mimeTypes.put("application/vnd.ms-word.template.macroEnabled.12", WORD);

        // Microsoft Excel
        mimeTypes.put("application/vnd.ms-excel", EXCEL);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", EXCEL);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.sheet.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.template.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.addin.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.sheet.binary.macroEnabled.12", EXCEL);

        // Microsoft PowerPoint
        mimeTypes.put("application/vnd.ms-powerpoint", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.template", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.addin.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.presentation.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.template.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.slideshow.macroEnabled.12", POWER_POINT);

        // Portable Document Format
        mimeTypes.put("application/pdf", PDF);

        // MP4
        mimeTypes.put("video/mp4", MP4);
        // QuickTime video is grouped with MP4.
        mimeTypes.put("video/quicktime", MP4);

        // Images
        mimeTypes.put("image/jpeg", JPEG);
        mimeTypes.put("image/png", PNG);
    }

    /**
     * Gets the file type from the mime type.

     * @param mimeType an attachment mime type.
     * @return The file type, or OTHER for unknown mime types.
     */
    public static FileType fromMimeType(String mimeType) {
        // A null mime type is allowed and yields OTHER, since HashMap accepts null keys.
        FileType fileType = mimeTypes.get(mimeType);
        return fileType != null ? fileType : OTHER;
    }

    public static String getMimeType(ContentResolver contentResolver, Uri uri) {
        // Returns null when either argument is null or when the resolver does not know the type.
        return (contentResolver != null && uri != null) ? contentResolver.getType(uri) : null;
    }

    /**
     * Determines if a file is an image.
     *
     * @return true if the file format is JPEG or PNG.
     */
    public boolean isImage() {
        // Only JPEG and PNG count; other image mime types map to OTHER and are not images here.
        return this == JPEG || this == PNG;
    }
}
