/*
 * Receives one log entry as a level, a tag and a message.
 */
package app.codec;

public interface LogSink {
    void log(int level, String tag, String message);
}
