/*
 * Reads a content URI's display name, MIME type and size through the content resolver and packs
 * them into an immutable FileInfo. queryFileInfo performs the lookup, while getDisplayName and
 * getMimeType each call it again rather than sharing a result, so using both means two queries.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import logging.RxErrorLogger;

public class ContentUriUtils {

    public static class FileInfo {
        public final String displayName;
        public final String mimeType;
        public final long size;

        public FileInfo(String displayName, String mimeType, long size) {
            this.displayName = displayName;
            this.mimeType = mimeType;
            this.size = size;
        }

    }

    /**
     * Returns null when the cursor is null, has no first row, or the query throws
     * SecurityException or IllegalArgumentException; otherwise it builds a FileInfo from the first
     * row only.
     */
    public static FileInfo queryFileInfo(Context context, Uri uri) {
        // The MIME type comes from getType, not from the cursor, and is returned only if the query
        // below yields a row.
        String mimeType = context.getContentResolver().getType(uri);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String displayName = "";
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    displayName = cursor.getString(nameIndex);
                }
                String sizeStr = null;
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // A missing SIZE column and a NULL value both leave sizeStr null, which the next
                // line turns into size 0.
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    sizeStr = cursor.getString(sizeIndex);
                }
                long size = (sizeStr != null)? Long.valueOf(sizeStr) : 0;
                return new FileInfo(displayName, mimeType, size);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // logged; falls through to return null below.
            RxErrorLogger.logError(e);
        }
        return null;
    }

    public static String getDisplayName(Context context, Uri uri) {
        String result = uri.getLastPathSegment();
        FileInfo info = queryFileInfo(context, uri);
        // Falls back to the URI's last path segment only when the query gave no FileInfo or the
        // name column held null; a missing DISPLAY_NAME column leaves the non-null default in
        // place, so that case does not fall back.
        if (info !=  null && info.displayName != null) {
            result = info.displayName;
        }
        return result;
    }

    public static String getMimeType(Context context, Uri uri) {
        FileInfo info = queryFileInfo(context, uri);
        return (info == null)? null : info.mimeType;
    }
}
