package com.zennetec.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import javax.inject.Inject;

/**
 * Helper class for clipboard operations.
 */
public class ClipboardHelper {

    @Inject
    public ClipboardHelper() {}

    /**
     * Copies a given clip data into the clipboard.
     *
     * @param context The context
     * @param clipData The clip data
     */
    public static void copyClip(Context context, ClipData clipData) {
        // getSystemService may return null, for example on a restricted context; both methods then
        // do nothing.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null){
            return;
        }
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * Clears the clipboard.
     *
     * @param context The context
     */
    public void clearClipboard(Context context){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null)
            return;
        // Clears by replacing the primary clip with an empty plain-text clip rather than removing
        // it, which works on all API levels.
        ClipData clipData = ClipData.newPlainText(null,null);
        clipboard.setPrimaryClip(clipData);
    }
}
