package com.zennetec.sdk;

import android.content.Context;
import android.net.Uri;

/**
 * Decides whether a URI belongs to this handler before anything acts on it.
 */
public interface UriHandler {
    /**
     * Checks if the given URI can be handled.
     *
     * @param uri The URI to check.
     * @param context The context to use for any necessary checks.
     * @return True if the URI can be handled, false otherwise.
     */
    boolean canHandle(Uri uri, Context context);
}
