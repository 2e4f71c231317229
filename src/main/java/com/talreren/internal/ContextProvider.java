/*
 * Captures the application context when the platform creates this provider and keeps it in the
 * public static appContext for code that has no Context of its own, such as license setup. Every
 * data method is a stub that returns null or 0, so the provider serves no data.
 */
package com.talreren.internal;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

public class ContextProvider extends ContentProvider {
    public static Application appContext;

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        Objects.requireNonNull(context);
        // Storing the application context rather than the provider's own context keeps the
        // reference valid for the life of the process.
        appContext = (Application) context.getApplicationContext();
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
