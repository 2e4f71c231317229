package com.talreren.core.log;

import android.content.Context;
import android.util.Log;

import com.talreren.internal.ContextProvider;

import java.util.Arrays;

import com.talreren.internal.FileLogHandler;
import com.talreren.internal.LogConfig;
import com.talreren.internal.LogConfigBuilder;
import com.talreren.internal.LogDispatcher;
import com.talreren.internal.LogFormatter;
import com.talreren.internal.LogManager;
import com.talreren.internal.TerminalLogHandler;

/** Class for logging debug messages.
 * <p>
 * Example of usage:
 * <pre>{@code
 * final int logMode = DmLog.TERMINAL_MODE;
 * DmLog.init(logMode, BuildConfig.DEBUG);
 * }</pre>
 */
public final class DmLog {

    public static final int TERMINAL_MODE = 1;
    public static final int FILE_MODE = 2;

    private DmLog() {}

    private static boolean isInitialized = false;


    /** Initializes the logger.
     *
     * @param logMode The log output mode. Can be one of the following:
     *                <ul>
     *                <li> {@link #TERMINAL_MODE} - log information will be displayed in terminal only </li>
     *                <li> {@link #FILE_MODE} - log information stored in a file on the device only </li>
     *                </ul>
     * @param isDebug Configures whether log mode is enabled or disabled.
     */
    public static void init(int logMode, boolean isDebug) {
        // When isDebug is false, logging stays off and no handlers are added; any handlers from an
        // earlier call are kept.
        isInitialized = isDebug;
        if (isDebug) {
            LogConfigBuilder configBuilder = new LogConfigBuilder();
            configBuilder.level = Log.DEBUG;
            configBuilder.tag = "Talreren-Android";
            if (configBuilder.formatter == null) {
                configBuilder.formatter = new LogFormatter();
            }
            LogConfig logConfig = new LogConfig(configBuilder);

            // The modes are bit flags, so TERMINAL_MODE | FILE_MODE (3) adds both handlers. Any
            // other value adds no handler, yet logging still counts as initialized.
            switch (logMode) {
                case TERMINAL_MODE: {
                    TerminalLogHandler terminalHandler = new TerminalLogHandler(logConfig);
                    // Handlers are added, not replaced, so calling init twice duplicates output;
                    // call deinitialize first.
                    LogManager.dispatcher.handlers.add(terminalHandler);
                    break;
                }
                case FILE_MODE: {
                    // File logging uses the application context from ContextProvider, which must
                    // already be set before this call.
                    FileLogHandler fileHandler = new FileLogHandler(ContextProvider.appContext);
                    LogManager.dispatcher.handlers.add(fileHandler);
                    break;
                }
                case TERMINAL_MODE | FILE_MODE: {
                    FileLogHandler fileHandler = new FileLogHandler(ContextProvider.appContext);
                    LogDispatcher dispatcher = LogManager.dispatcher;
                    dispatcher.handlers.add(fileHandler);
                    TerminalLogHandler handler = new TerminalLogHandler(logConfig);
                    dispatcher.handlers.add(handler);
                    break;
                }
            }
        }
    }

    /** Initializes the logger.
     * <p>
     * <b>Note:</b> Use more convenient alternative {@link #init(int, boolean)}<br><br>
     * @param context Not needed.
     * @param logMode The log output mode. Can be one of the following:
     *                <ul>
     *                <li> {@link #TERMINAL_MODE} - log information will be displayed in terminal only </li>
     *                <li> {@link #FILE_MODE} - log information stored in a file on the device only </li>
     *                </ul>
     * @param isDebug Configures whether log mode is enabled or disabled.
     */
    @Deprecated
    public static void init(Context context, int logMode, boolean isDebug) {
      // The context argument is ignored.
      init(logMode, isDebug);
    }

    /**
     * Calls that come before init, or after deinitialize, are dropped with no output.
     */
    public static void d(String tag, Object msg) {
        if (isInitialized) {
            LogDispatcher dispatcher = LogManager.dispatcher;
            if (tag != null) {
                // The tag is stored per thread; a null tag leaves the last tag set on this thread
                // in place.
                dispatcher.localTag.set(tag);
            }
            // Convert the object message to a string.
            String message;
            if (msg == null) {
                message = "null";
            } else if (!msg.getClass().isArray()) {
                message = msg.toString();
            } else if (msg instanceof boolean[]) {
                message = Arrays.toString((boolean[]) msg);
            } else if (msg instanceof byte[]) {
                message = Arrays.toString((byte[]) msg);
            } else if (msg instanceof char[]) {
                message = Arrays.toString((char[]) msg);
            } else if (msg instanceof short[]) {
                message = Arrays.toString((short[]) msg);
            } else if (msg instanceof int[]) {
                message = Arrays.toString((int[]) msg);
            } else if (msg instanceof long[]) {
                message = Arrays.toString((long[]) msg);
            } else if (msg instanceof float[]) {
                message = Arrays.toString((float[]) msg);
            } else if (msg instanceof double[]) {
                message = Arrays.toString((double[]) msg);
            } else if (msg instanceof Object[]) {
                // deepToString also prints nested arrays, such as an int[][] value, element by
                // element.
                message = Arrays.deepToString((Object[]) msg);
            } else {
                message = "Couldn't find a correct type for the object";
            }
            dispatcher.log(Log.DEBUG, message);
        }
    }

    public static void i(String tag, String message) {
        if (isInitialized) {
            LogDispatcher dispatcher = LogManager.dispatcher;
            if (tag != null) {
                dispatcher.localTag.set(tag);
            }
            dispatcher.log(Log.INFO, message);
        }
    }

    public static void w(String tag, String message) {
        if (isInitialized) {
            LogDispatcher dispatcher = LogManager.dispatcher;
            if (tag != null) {
                dispatcher.localTag.set(tag);
            }
            dispatcher.log(Log.WARN, message);
        }
    }

    public static void e(String tag, String message) {
        if (isInitialized) {
            LogDispatcher dispatcher = LogManager.dispatcher;
            if (tag != null) {
                dispatcher.localTag.set(tag);
            }
            dispatcher.log(Log.ERROR, message);
        }
    }

    /**
     * Turns logging off and removes every handler, so a later init starts again from an empty set.
     */
    public static void deinitialize() {
        isInitialized = false;
        LogManager.dispatcher.handlers.clear();
    }
}
