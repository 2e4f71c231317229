package com.talreren.internal;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the barcode vendor SDK class FileLogHandler (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Appends to a log file in the the app files directory.
 */
public final class FileLogHandler implements LogHandler {
    private final File file;

    public FileLogHandler(Context context) {
        this.file = new File(context.getFilesDir(), "talreren-sdk.log");
    }

    @Override
    public synchronized void log(int level, String tag, String message) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + level + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            // A log line that cannot be written is dropped.
        }
    }
}
