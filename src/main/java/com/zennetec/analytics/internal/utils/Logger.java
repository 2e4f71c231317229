/*
 * Filters, formats and routes the module's log lines. Every public entry point goes through write,
 * which drops lines below the set level, formats the message on the calling thread, then posts
 * emission to the handler or emits at once. emit sends the line to the external logger or to
 * android.util.Log by level. The level, handler and external logger are volatile statics shared by
 * all threads, so a change is seen by the next line written anywhere.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;
import android.util.Log;

import com.zennetec.analytics.ExternalLogger;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The analytics module's own log. Levels run from 0 (verbose) to 4 (critical), as in
 * SNAnalyticsLogLevel; a line is written when its level is at least the set level (4 by default, as
 * AnalyticsFacade.logLevel). The int-first methods take the level, the String-first ones a tag and
 * log at the level their name says (debug when it says none). Messages are format strings when
 * arguments follow. Lines go to the external logger when one is set, else to the platform log, on
 * the module's log thread once a handler is given.
 */
public final class Logger {
    /**
     * Used for every int-first method and whenever a given tag is null or empty.
     */
    private static final String TAG = "SNAnalytics";
    private static final int VERBOSE = 0;
    private static final int DEBUG = 1;
    private static final int INFO = 2;
    private static final int WARNING = 3;
    private static final int CRITICAL = 4;

    /**
     * Starts at CRITICAL, so only level 4 and above get through; a DEBUG (1) line is dropped until
     * the level is set to 1 or lower.
     */
    private static volatile int level = CRITICAL;
    private static volatile Handler handler;
    private static volatile ExternalLogger externalLogger;

    private Logger() {
    }

    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    /**
     * Writes the same field as setLevel.
     */
    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void setHandler(Handler logHandler) {
        handler = logHandler;
    }

    /**
     * Stores the handler exactly as setHandler does; no thread is created here, lines run on
     * whatever thread the given handler is bound to.
     */
    public static void startThread(Handler logHandler) {
        handler = logHandler;
    }

    /**
     * emit reads this field when it runs, so a logger set now also receives lines already posted
     * but not yet emitted.
     */
    public static void setExternalLogger(ExternalLogger logger) {
        externalLogger = logger;
    }

    /**
     * Inclusive: with the level at 3, warn (3) and critical (4) lines pass and info (2) is
     * dropped.
     */
    public static boolean isLoggable(int logLevel) {
        return logLevel >= level;
    }

    /**
     * Int-first methods pass the level through unchanged under TAG, whatever the method name says;
     * info(3, ...) logs at warning.
     */
    public static void log(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    /**
     * Tag-first methods fix the level by name; this one logs at DEBUG.
     */
    public static void log(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void debug(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void info(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void info(String tag, String message, Object... args) {
        write(INFO, tag, message, args);
    }

    public static void infoFormat(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void warn(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void warn(String tag, String message, Object... args) {
        write(WARNING, tag, message, args);
    }

    public static void verbose(String tag, String message, Object... args) {
        write(VERBOSE, tag, message, args);
    }

    public static void trace(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void print(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logAt(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logArgs(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logArgs(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void logValues(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logEvent(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logEventWithArgs(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logFormat(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logFormatted(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logFormatted(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void logf(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logSimple(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logMessage(int logLevel, String message, Object... args) {
        write(logLevel, TAG, message, args);
    }

    public static void logMessage(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void debugLog(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void logDebug(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void logTiming(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    public static void logWithTag(String tag, String message, Object... args) {
        write(DEBUG, tag, message, args);
    }

    /**
     * CRITICAL, so these lines pass at the default level.
     */
    public static void logError(String tag, String message, Object... args) {
        write(CRITICAL, tag, message, args);
    }

    private static void write(final int logLevel, String tag, String message, Object... args) {
        if (!isLoggable(logLevel)) {
            return;
        }
        // Formatting before posting turns the arguments into text at call time, so later changes
        // to mutable arguments do not alter the line.
        final String line = format(message, args);
        final String lineTag = tag == null || tag.isEmpty() ? TAG : tag;
        Handler logHandler = handler;
        // Handler.post returns false when its looper is quitting; the line is then emitted on the
        // calling thread rather than lost.
        if (logHandler == null || !logHandler.post(new Runnable() {
            @Override
            public void run() {
                emit(logLevel, lineTag, line);
            }
        })) {
            emit(logLevel, lineTag, line);
        }
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            message = "";
        }
        // With no arguments the message is returned as is, so a literal '%' is not read as a
        // format.
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            // Locale.US keeps numbers the same on every device: %.2f of 1.5 gives "1.50", not
            // "1,50".
            return String.format(Locale.US, message, args);
        } catch (IllegalFormatException e) {
            // A format that does not fit its arguments, such as "count %d" with "abc", yields
            // "count %d [abc]".
            return message + " " + Arrays.toString(args);
        }
    }

    private static void emit(int logLevel, String tag, String line) {
        // Read once into a local so the null check and the call see the same logger.
        ExternalLogger logger = externalLogger;
        if (logger != null) {
            logger.log(logLevel, tag, line);
            return;
        }
        switch (logLevel) {
            case VERBOSE:
                Log.v(tag, line);
                break;
            case DEBUG:
                Log.d(tag, line);
                break;
            case INFO:
                Log.i(tag, line);
                break;
            case WARNING:
                Log.w(tag, line);
                break;
            // Covers CRITICAL and any level outside 0 to 3.
            default:
                Log.e(tag, line);
                break;
        }
    }
}
