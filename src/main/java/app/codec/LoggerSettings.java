/*
 * Mutable logger options: adapter, method count (2) and tag.
 */
package app.codec;

public final class LoggerSettings {
    public LogAdapter adapter;
    public int methodCount = 2;
    public String tag = "PRETTY_LOGGER";
}
