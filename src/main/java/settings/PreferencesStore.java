package settings;

/** The session's preferences store, handed out by RestClient. */
public interface PreferencesStore {
}
