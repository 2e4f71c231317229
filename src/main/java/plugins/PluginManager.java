package plugins;

/** The plugins of the current session; handed out by ChatSession. */
public interface PluginManager {
}
